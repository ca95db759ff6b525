/*
 * The cart payload, which holds a count alongside the list of Cart lines.
 */
package com.telvilio.android.ui.shop.model.CartList

data class Data(
    val cart_count: Int,
    val cart_list: List<Cart>
)
