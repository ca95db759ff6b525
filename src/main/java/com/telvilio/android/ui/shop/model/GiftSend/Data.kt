/*
 * Carries the credits, tokens and user_id values held inside a GiftSendResponse.
 */
package com.telvilio.android.ui.shop.model.GiftSend

class Data(
    val credits: Int,
    val tokens: Int,
    val user_id: Int
)
