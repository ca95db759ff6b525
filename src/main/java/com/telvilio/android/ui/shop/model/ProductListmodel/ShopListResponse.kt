/*
 * Wraps the product list Data with a numeric code, an error value and a message.
 */
package com.telvilio.android.ui.shop.model.ProductListmodel

data class ShopListResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
