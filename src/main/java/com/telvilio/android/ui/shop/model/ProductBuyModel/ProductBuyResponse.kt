/*
 * Pairs the code, error and msg fields with the field-less ProductBuyModel Data.
 */
package com.telvilio.android.ui.shop.model.ProductBuyModel

data class ProductBuyResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
