/*
 * Groups an Int cart value with one ProductDetail record as the response payload.
 */
package com.telvilio.android.ui.shop.model.ProductDetailModel

data class Data(
    val cart: Int,
    val product_detail: ProductDetail
)
