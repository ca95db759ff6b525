/*
 * Wraps a reply's code, error and msg values around its Data payload.
 */
package com.telvilio.android.ui.shop.model.RatingList

data class RatingResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
