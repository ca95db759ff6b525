/*
 * One credit pack with price, credit count and details; mutable isSelect holds selection.
 */
package com.telvilio.android.ui.profile.model.BuyCreditModule

data class Credits(
    val amount: Double,
    val credits: Double,
    val details: String,
    val id: Int,
    var isSelect: Boolean,
    val status: String
)
