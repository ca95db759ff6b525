/*
 * Bundles the code, error and msg fields with the GiftSend Data payload.
 */
package com.telvilio.android.ui.shop.model.GiftSend

data class GiftSendResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
