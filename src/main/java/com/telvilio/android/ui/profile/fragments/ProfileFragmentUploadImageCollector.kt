/*
 * Turns each ApiState of a profile update request into UI work on a ProfileFragment. Loading shows
 * the shared progress indicator and Success or Failure hides it, so the indicator depends on a
 * Loading state arriving before the final one. On a successful response with error 0, the
 * isDeleted flag picks the follow-up: "False" loads the chosen image into the profile view, and
 * "True" closes the fragment's dialog and clears the session. Server errors and failures show
 * their message as a toast.
 */
package com.telvilio.android.ui.profile.fragments

import android.net.Uri
import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFragmentUploadImageCollector(
    private val isDeleted: String,
    private val uri: Uri?,
    private val profileFragment: ProfileFragment
) : FlowCollector<ApiState<UpdateProfileResponse>> {
    override suspend fun emit(it: ApiState<UpdateProfileResponse>) {
        when (it) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                if (it.data!!.error == 0) {
                    when {
                        // Matching is exact and case-sensitive, so any other isDeleted value, or a
                        // null uri, leaves the screen unchanged after success.
                        isDeleted == "False" -> {
                            uri?.let {
                                CommonUtils.imageprogressbarCircular(
                                    profileFragment.requireContext(),
                                    uri,
                                    profileFragment.mView.findViewById<ShapeableImageView>(R.id.ImgProfile)
                                )
                            }
                        }
                        isDeleted == "True" -> {
                            profileFragment.mDialog.dismiss()
                            profileFragment.clearSession()
                        }
                    }

                } else {
                    CommonUtils.showToast(profileFragment.requireContext(), it.data.msg)
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(profileFragment.requireContext(), it.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(profileFragment.requireActivity())
            }
            else -> Unit
        }
    }
}
