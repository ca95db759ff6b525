/*
 * Pairs a list of Rating entries with an overall total count.
 */
package com.telvilio.android.ui.shop.model.RatingList

data class Data(
    val rating_list: List<Rating>,
    val total: Int
)
