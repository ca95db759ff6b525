/*
 * Holds an activity and a text, and shows that text as a toast on the activity when show is
 * called.
 */
package com.telvilio.android.ui.liveChat

import com.telvilio.android.comm_utils.CommonUtils

internal class LoginFailureToast(
    private val activity: LiveActivity,
    private val text: CharSequence,
) {
    fun show() {
        CommonUtils.showToast(activity, text.toString())
    }
}
