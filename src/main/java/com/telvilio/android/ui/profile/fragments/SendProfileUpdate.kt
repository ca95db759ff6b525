/*
 * Sends edited profile fields as multipart bodies through the update-profile view model and reacts
 * to the ApiState stream that comes back. The caller's RequestBody values fill the name, phone,
 * gender, age, description, user id and isDeleted slots. The other slots get fixed strings, one
 * null and the fragment's current country. Loading shows the shared progress indicator, and
 * Success or Failure hides it.
 */
package com.telvilio.android.ui.profile.fragments

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import kotlinx.coroutines.launch
import okhttp3.RequestBody

internal fun ProfileUpdateFragment.sendProfileUpdate(
    fname: RequestBody,
    lname: RequestBody,
    telephone: RequestBody,
    gender: RequestBody,
    age: RequestBody,
    describe: RequestBody,
    userid: RequestBody,
    isDeleted: RequestBody
) {
    // lifecycleScope cancels this coroutine, and with it the collection, when the fragment's
    // lifecycle is destroyed.
    lifecycleScope.launch {
        mUpdateProfileViewModel.getUpdateProfile(
            fname,
            lname,
            telephone,
            gender,
            age,
            describe,
            CommonUtils.createPartFromString("0"),
            CommonUtils.createPartFromString(""),
            CommonUtils.createPartFromString(""),
            CommonUtils.createPartFromString(""),
            null,
            CommonUtils.createPartFromString(mCountry.toString()),
            CommonUtils.createPartFromString(""),
            CommonUtils.createPartFromString("0"),
            userid,
            isDeleted
        ).collect {
            when (it) {
                is ApiState.Success -> {
                    ZZProgressBar.hideProgress()
                    // Error 0 counts as success and pops this fragment off the back stack; any
                    // other code keeps the screen open and shows the server message.
                    if (it.data!!.error == 0) {
                        findNavController().popBackStack()
                    } else {
                        CommonUtils.showToast(requireContext(), it.data.msg)
                    }
                }
                is ApiState.Failure -> {
                    ZZProgressBar.hideProgress()
                    CommonUtils.showToast(requireContext(), it.msg)
                }
                is ApiState.Loading -> {
                    ZZProgressBar.showProgress(requireActivity())
                }
            }
        }
    }
}
