/*
 * Handles the save-interests request. Loading shows progress, and Failure hides it and toasts the
 * message. Success hides it and calls saveintrestList on the fragment, but only when the error
 * code is 0. A nonzero error code ends with progress hidden and no feedback.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.intrestSaveModel.IntrestSaveResponse
import kotlinx.coroutines.flow.FlowCollector

class IntrestSaveCollector(
    private val fragment: MyZZFragment,
) : FlowCollector<ApiState<IntrestSaveResponse>> {

    override suspend fun emit(apiState: ApiState<IntrestSaveResponse>) {
        when (apiState) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                val apiResponse = apiState.data
                if (apiResponse!!.error == 0) {
                    fragment.saveintrestList()
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireActivity(), apiState.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
            else -> {}
        }

    }


}
