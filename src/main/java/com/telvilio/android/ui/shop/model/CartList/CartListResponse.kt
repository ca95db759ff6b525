/*
 * An envelope pairing cart Data with the code, error and msg fields.
 */
package com.telvilio.android.ui.shop.model.CartList

data class CartListResponse(
    val code: Int,
    val `data`: Data,
    val error: Int,
    val msg: String
)
