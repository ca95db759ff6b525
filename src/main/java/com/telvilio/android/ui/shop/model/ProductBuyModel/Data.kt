/*
 * Declares a Data type with no fields, used as ProductBuyResponse's payload.
 */
package com.telvilio.android.ui.shop.model.ProductBuyModel

class Data
