/*
 * Reacts to each state of the report request flow for the history fragment. Success closes the
 * fragment's dialog and toasts the server message, and an error code of 0 also resets paging and
 * reloads history. Failure toasts its message, and Loading does nothing.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class ReportApiFlowCollector(private val fragment: MyZZHistoryFragment):
    FlowCollector<ApiState<UpdateProfileResponse>> {
    override suspend fun emit(value: ApiState<UpdateProfileResponse>) {
        when (value) {
            is ApiState.Success -> {
                fragment.mDialogg.dismiss()
                // data is asserted non-null here, so a Success with no body throws.
                value.data!!.apply {
                    // Any error other than 0 only shows the message and leaves the list as it is.
                    when (error) {
                        0 -> {
                            Log.e("success", "success")
                            CommonUtils.showToast(
                                fragment.requireContext(),
                                value.data!!.msg
                            )
                            // Page goes back to 1 and the list is emptied before the reload, so it
                            // starts over.
                            fragment.page=1
                            fragment.mQuestionList.clear()
                            fragment.getHistoryQuestion("","","",false,false)
                        }
                        else -> {
                            Log.e("msggg", value.data!!.msg)
                            CommonUtils.showToast(
                                fragment.requireContext(),
                                value.data!!.msg
                            )

                        }
                    }
                }
            }
            is ApiState.Failure -> {

                Log.e("Fail", "Fail")

                CommonUtils.showToast(
                    fragment.requireContext(),
                    value.msg
                )
            }
            is ApiState.Loading ->
                Unit
        }
    }

}
