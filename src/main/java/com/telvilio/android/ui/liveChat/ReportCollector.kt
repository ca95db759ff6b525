/*
 * Handles the report API result. Every Success dismisses mDialog first, then shows the server
 * message as a toast; with error 0 it also disables iv_report. A Failure shows its message, and
 * other states do nothing.
 */
package com.telvilio.android.ui.liveChat

import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ReportCollector(
    private val activity: LiveActivity,
) : FlowCollector<ApiState<UpdateProfileResponse?>> {
    override suspend fun emit(value: ApiState<UpdateProfileResponse?>) {
        if (value is ApiState.Success) {
            // The dialog is dismissed before the error code is checked, so it closes even when the
            // server rejects the report.
            activity.mDialog!!.dismiss()
            if (value.data!!.error == 0) {
                Log.e("success", "success")
                CommonUtils.showToast(activity, value.data!!.msg!!)
                // Disabling iv_report stops the same screen from sending a second report through
                // it.
                activity.iv_report.isEnabled = false
            } else {
                Log.e("msggg", value.data!!.msg!!)
                CommonUtils.showToast(activity, value.data!!.msg!!)
            }
        } else if (value is ApiState.Failure) {
            Log.e("Fail", "Fail")
            CommonUtils.showToast(activity, value.msg)
        }
    }
}
