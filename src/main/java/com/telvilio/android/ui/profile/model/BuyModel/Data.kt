/*
 * Declares no properties, so a BuyResponse payload carries no values of its own.
 */
package com.telvilio.android.ui.profile.model.BuyModel

class Data
