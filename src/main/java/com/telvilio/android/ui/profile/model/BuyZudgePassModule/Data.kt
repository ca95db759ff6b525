/*
 * Payload of a pass response: the list of Credits entries plus an integer total.
 */
package com.telvilio.android.ui.profile.model.BuyZudgePassModule

data class Data(
    val credits_list: List<Credits>,
    val total: Int
)
