/*
 * Holds one product's fields in a flat, read-only data class.
 */
package com.telvilio.android.ui.shop.model.ProductDetailModel

/**
 * Both prices are per-unit Doubles, one in credits and one in tokens, and created_at stays a
 * String.
 */
data class ProductDetail(
    val cart_qty: Int,
    val created_at: String,
    val credit_price_per_unit: Double,
    val desc: String,
    val id: Int,
    val item_id: String,
    val item_type: String,
    val ordering: Int,
    val qty_available: Int,
    val status: Boolean,
    val thumbnail: String,
    val token_price_per_unit: Double
)
