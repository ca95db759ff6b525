/*
 * Response envelope pairing a code, error value and message with a Data payload.
 */
package com.telvilio.android.ui.profile.model.BuyCreditModule

data class BuyCreditResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
