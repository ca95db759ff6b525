/*
 * Drives the question-creation screen from the states of a question-detail request. It shows a
 * progress indicator while loading and hides it on success or failure. On a success whose code is
 * 1, it navigates to the question tabs with mfrom set to zury_normal_question.
 */
package com.telvilio.android.ui.zury.zury99

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class CreateQuestionCollector(private val zuryFragment: Zury24HoursFragment99) : FlowCollector<ApiState<QuestionDetailResponse>> {
     override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when(value){
            is ApiState.Success ->{
                ZZProgressBar.hideProgress()
                val data = value.data
                // data!! throws on a Success that carries null data. Any code other than 1 only
                // hides the progress, with no navigation.
                if(data!!.code==1){
                    val bundle = Bundle()
                    bundle.putString("mfrom", "zury_normal_question")
                    zuryFragment.findNavController().navigate(R.id.action_global_questionMainTabFragment2,bundle)
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                // requireContext throws if the fragment is not attached when Loading arrives.
                ZZProgressBar.showProgressCreate(zuryFragment.requireContext())
            }
            else ->{
                // Do nothing
            }
        }
    }
}
