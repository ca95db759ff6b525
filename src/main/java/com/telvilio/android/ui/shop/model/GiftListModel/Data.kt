/*
 * Groups a gift list with a total and the my_credits and my_tokens balances.
 */
package com.telvilio.android.ui.shop.model.GiftListModel

data class Data(
    val gift_list: List<Gift>,
    val total: Int,
    val my_credits: Double,
    val my_tokens: Double

)
