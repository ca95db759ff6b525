/*
 * Declares a payload type with no properties, so its instances carry no fields.
 */
package com.telvilio.android.ui.shop.model.CartSave

class Data(
)
