/*
 * Describes one shop item with separate credit and token prices per unit, available quantity, a
 * status flag and a display ordering.
 */
package com.telvilio.android.ui.shop.model.ProductListmodel

data class Product(
    val credit_price_per_unit: Double,
    val desc: String,
    val item_id: String,
    val item_type: String,
    val ordering: Int,
    val id: Int,
    val qty_available: Int,
    val status: Boolean,
    val thumbnail: String,
    val token_price_per_unit: Double
)
