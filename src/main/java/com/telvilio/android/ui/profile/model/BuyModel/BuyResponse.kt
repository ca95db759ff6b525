/*
 * Purchase response envelope with code, error value, message and a fieldless Data payload.
 */
package com.telvilio.android.ui.profile.model.BuyModel

data class BuyResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
