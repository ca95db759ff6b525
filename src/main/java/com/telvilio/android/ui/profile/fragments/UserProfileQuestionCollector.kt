/*
 * Appends each page of the profile's question list and keeps the paging state that
 * ProfileScrollListener reads. Loading shows a progress bar on the activity, and Success and
 * Failure hide it. A non-empty page is added to mQuestionList, then page is incremented and
 * loading is set to true so the next scroll can ask for more.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.OtherProfileAdapter
import com.telvilio.android.ui.profile.model.OtherProfile.OtherProfileResponse

import kotlinx.coroutines.flow.FlowCollector

class UserProfileQuestionCollector(private val profile: OtherProfile): FlowCollector<ApiState<OtherProfileResponse?>> {
    override suspend fun emit(value: ApiState<OtherProfileResponse?>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // An empty page does not reset page or loading, so after a scroll-triggered
                // request no further pages are requested.
                if (value.data!!.data.questions_list.isNotEmpty()) {
                    profile.mQuestionList.addAll(value.data.data.questions_list)
                    // First page creates the adapter, later pages only refresh it
                    if (profile.page < 2) {
                        // For example, page 1 builds and attaches the adapter, then page becomes
                        // 2, so later pages only notify.
                        profile.mOtherProfileAdapter = OtherProfileAdapter(
                            profile.requireContext(),
                            profile.mQuestionList,
                            profile
                        )
                        profile.mView.findViewById<RecyclerView>(R.id.otherRv).adapter =
                            profile.mOtherProfileAdapter
                    } else {
                        profile.mOtherProfileAdapter.notifyDataSetChanged()
                    }
                    profile.page++
                    profile.loading = true
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                // Page is not incremented here, so a later scroll requests the same page again.
                profile.loading = true
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(
                    profile.requireActivity()
                )
            }
        }
    }
}
