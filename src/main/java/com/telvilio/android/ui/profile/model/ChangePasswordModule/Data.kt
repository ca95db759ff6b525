/*
 * Declares no fields, so ChangePasswordResponse's data object keeps no values.
 */
package com.telvilio.android.ui.profile.model.ChangePasswordModule

class Data
