/*
 * Wraps a gift list payload with a status code, error value and message.
 */
package com.telvilio.android.ui.shop.model.GiftListModel

data class GiftListResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
