/*
 * Describes one gift entry: received fields plus mutable selection and count state with defaults.
 */
package com.telvilio.android.ui.shop.model.GiftListModel

data class Gift(
    val USD: String,
    val credit_transaction: Double,
    val credits: String,
    val feature_name: String,
    val id: Int,

    var check: Boolean = false,


    var itemCount: Int = 1,
    var subtotal: Double = 0.0,
    var total: Double = 0.0,


    var gift_type: Int,
    val image: String,
    var quantity: Int,
    val is_important: Boolean,
    val is_reported: Boolean,
    val myzz_count: Int,
    val status: Boolean,
    val token_transaction: Double,
    val tokens: String,
    val type: String
)
