/*
 * Wraps a reply with a status code, an empty payload, an error value and a message.
 */
package com.telvilio.android.ui.shop.model.CartSave

data class CartSaveResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
