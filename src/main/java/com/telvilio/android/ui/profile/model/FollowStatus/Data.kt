/*
 * Has no fields; FollowStatusResponse uses it as data, which keeps no values.
 */
package com.telvilio.android.ui.profile.model.FollowStatus

class Data
