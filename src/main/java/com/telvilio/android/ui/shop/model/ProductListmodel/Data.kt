/*
 * Groups a list of Product items with a total count and a cart count.
 */
package com.telvilio.android.ui.shop.model.ProductListmodel

data class Data(
    val product_list: List<Product>,
    val total: Int,
    val cart: Int
)
