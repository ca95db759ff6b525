/*
 * Holds one gift's quantity, image and type as plain values.
 */
package com.telvilio.android.firebase

data class gifts_jsonItem(
    val gift_qty: Int,
    val gift_img: String,
    val gift_type: Int
)
