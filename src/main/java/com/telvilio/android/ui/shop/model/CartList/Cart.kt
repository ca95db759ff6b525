/*
 * One cart line, holding a product plus mutable quantity and subtotal.
 */
package com.telvilio.android.ui.shop.model.CartList

data class Cart(
    val created_at: String,
    val id: Int,
    var subTotal: Int,
    val product: Product,
    var qty: Int
)
