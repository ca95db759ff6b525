/*
 * One pass entry with a credits value, day count and details; mutable isSelect holds selection.
 */
package com.telvilio.android.ui.profile.model.BuyZudgePassModule

data class Credits(
    val created_at: String,
    val credits: Double,
    val days: Int,
    val details: String,
    var isSelect: Boolean,
    val id: Int,
    val status: String
)
