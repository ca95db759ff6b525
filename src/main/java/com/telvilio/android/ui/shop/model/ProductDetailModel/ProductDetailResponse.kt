/*
 * Pairs the code, error and msg fields with the Data holding cart and product_detail.
 */
package com.telvilio.android.ui.shop.model.ProductDetailModel

data class ProductDetailResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
