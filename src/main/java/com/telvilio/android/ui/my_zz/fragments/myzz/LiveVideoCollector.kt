/*
 * Turns live-video API states into a launch of LiveActivity. On success it copies the tokens, uid,
 * question details, assigned users, channel name, app ID and role from the response into the
 * fragment's shared bundle. It also adds the fragment's data list and question ID, sets mFrom from
 * isLiveAudience, and starts LiveActivity with the bundle as extras. Loading shows a progress bar,
 * which the success and failure branches hide, and failures also show the message as a toast. Any
 * exception in the success path is caught and logged under tag "kb", and then no activity starts.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.content.Intent
import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.liveChat.LiveActivity
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoResponse
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

class LiveVideoCollector(
    private val fragment: MyZZHistoryDetailsFragment
) : FlowCollector<ApiState<LiveVideoResponse>> {

    override suspend fun emit(state: ApiState<LiveVideoResponse>) {
        when (state) {

            is ApiState.Success -> {
                try {
                    // The bundle lives on the fragment, so each success overwrites the same keys.
                    // A key that is skipped on a later run, such as uid, keeps its earlier value.
                    fragment.bundle.putString(
                        "RTC_Token",
                        state.data?.data?.RTC_Token
                    )

                    fragment.bundle.putString(
                        "RTM_TOKEN",
                        state.data?.data?.RTM_Token
                    )

                    // uid is only stored when the response carries data
                    state.data?.data?.let {
                        fragment.bundle.putInt(
                            "uid",
                            it.uid
                        )
                    }

                    // If questions_detail is null, this cast throws, so the rest of the launch is
                    // skipped and the exception is logged.
                    fragment.bundle.putSerializable(
                        "questionDetail",
                        state.data?.data?.questions_detail as Serializable
                    )

                    fragment.bundle.putSerializable(
                        "dataList",
                        fragment.data
                    )

                    // From here on, data is asserted non-null. A null body or null data throws
                    // NullPointerException, which the catch below logs.
                    fragment.bundle.putSerializable(
                        "assigned_users",
                        state.data!!.data!!.assigned_users as Serializable
                    )

                    fragment.bundle.putString(
                        "zudge_channel_name",
                        state.data!!.data!!.zudge_channel_name
                    )

                    fragment.bundle.putString(
                        "appID",
                        state.data!!.data!!.appID
                    )

                    fragment.bundle.putString(
                        "queID",
                        fragment.mQueId.toString()
                    )

                    // Only the exact string "yes" selects audience. Any other value, null
                    // included, launches as schedule.
                    if (fragment.isLiveAudience == "yes") {
                        fragment.bundle.putString(
                            "mFrom",
                            "audience"
                        )
                    } else {
                        fragment.bundle.putString(
                            "mFrom",
                            "schedule"
                        )
                    }

                    fragment.bundle.putInt(
                        "role",
                        state.data!!.data!!.role
                    )

                    // context!! throws if the fragment is detached, and the catch below handles
                    // that like the other errors.
                    val intent =
                        Intent(fragment.context!!, LiveActivity::class.java)

                    intent.putExtras(fragment.bundle)

                    fragment.startActivity(intent)

                    // The progress bar is hidden after a successful launch, or in the catch block
                    // when an exception occurs above.
                    ZZProgressBar.hideProgress()

                } catch (e: Exception) {
                    ZZProgressBar.hideProgress()
                    // Only the message is logged, and a null message is logged as the text "null".
                    Log.d(
                        "kb",
                        "" + e.message
                    )
                }
            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()

                CommonUtils.showToast(
                    fragment.requireActivity(),
                    state.msg
                )
            }

            is ApiState.Loading -> {
                // The progress bar shown here is hidden by the Failure branch, after
                // LiveActivity starts, or when the Success branch throws.
                ZZProgressBar.showProgress(
                    fragment.requireContext()
                )
            }

            else -> {}
        }
    }
}
