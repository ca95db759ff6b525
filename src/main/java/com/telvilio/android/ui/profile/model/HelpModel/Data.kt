/*
 * Has no fields; HelpResponse uses it as data, which keeps no values.
 */
package com.telvilio.android.ui.profile.model.HelpModel

class Data
