package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.navigation.fragment.findNavController
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.AnswerSaveModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the answer/save/ reply: a stored answer shows the server's message and goes back to the
 * My ZZ tabs, where the question has left Pending; an error reply or a failure only shows its
 * message.
 */
class SaveAnswerCollector(private val fragment: MyZZPendingDetailsFragment) : FlowCollector<ApiState<AnswerSaveModel>> {
    override suspend fun emit(value: ApiState<AnswerSaveModel>) {
        when (value) {
            is ApiState.Success -> {
                val response = value.data!!
                CommonUtils.showToast(fragment.requireContext(), response.msg)
                if (response.error == 0) {
                    fragment.findNavController().navigateUp()
                }
            }
            is ApiState.Failure -> CommonUtils.showToast(fragment.requireContext(), value.msg)
            else -> {}
        }
    }
}
