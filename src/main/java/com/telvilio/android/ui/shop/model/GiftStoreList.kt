/*
 * One gift store entry, with price amounts held as strings and transaction amounts as doubles.
 */
package com.telvilio.android.ui.shop.model

import java.io.Serializable

/**
 * Serializable lets instances go through Java object serialization, and every field type here is
 * itself serializable.
 */
data class GiftStoreList(
    val USD: String,
    val credit_transaction: Double,
    val credits: String,
    val feature_name: String,
    val id: Int,
    val image: String,
    val is_important: Boolean,
    val is_reported: Boolean,
    val myzz_count: Int,
    val status: Boolean,
    val token_transaction: Double,
    val tokens: String,
    val type: String
):Serializable
