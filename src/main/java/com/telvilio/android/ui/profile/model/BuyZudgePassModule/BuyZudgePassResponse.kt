/*
 * Response envelope with code, error value and message around a Data payload of pass entries.
 */
package com.telvilio.android.ui.profile.model.BuyZudgePassModule

data class BuyZudgePassResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
