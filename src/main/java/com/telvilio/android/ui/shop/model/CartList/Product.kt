/*
 * The product nested in each Cart, with per-unit credit and token prices, available quantity,
 * status and thumbnail.
 */
package com.telvilio.android.ui.shop.model.CartList

data class Product(
    val cart: Int,
    val created_at: String,
    val credit_price_per_unit: Int,
    val desc: String,
    val id: Int,
    val item_id: String,
    val item_type: String,
    val ordering: Int,
    val qty_available: Int,
    val status: Boolean,
    val thumbnail: String,
    val token_price_per_unit: Int
)
