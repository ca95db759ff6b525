/*
 * One rank history entry: rank and its date as strings, and current_rank as an integer.
 */
package com.telvilio.android.ui.onboarding.model.rankHistory

data class Data(
    val rank: String,
    val rank_date: String,
    val current_rank: Int
)
