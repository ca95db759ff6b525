/*
 * Turns each state of an interest-list request into UI changes. Success with error 0 passes the
 * interest list to the fragment's chips method, and any other code toasts the server message.
 * Failure toasts its message. Loading does nothing, so no progress indicator appears.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.intrestListModel.IntrestSaveListResponse

import kotlinx.coroutines.flow.FlowCollector

class InterestListCollector(
    private val fragment: MyZZFragment
) : FlowCollector<ApiState<IntrestSaveListResponse>> {
    override suspend fun emit(value: ApiState<IntrestSaveListResponse>) {
        when(value){
            is ApiState.Success -> {
                // Nothing catches a null data here, so it throws out of emit to the collecting
                // coroutine.
                if (value.data!!.error == 0) {
                    fragment.chips(value.data.data.interestList)

                } else {
                    CommonUtils.showToast(fragment.requireContext(), value.data.msg)
                }
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireActivity(), value.msg)
            }
            is ApiState.Loading -> {
            }
        }
    }
}
