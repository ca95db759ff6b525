/*
 * Handles the profile-update result. On Success with error code 0, it reloads the profile through
 * myzzdata and stores the returned role in isZudge. For an "onOff" update, it also passes the
 * returned role and toggle flags to setToggleOnOrOff. For any role other than "Zudge", it then
 * sets the status views from accept_zury_que. Failure toasts the message and Loading does nothing.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class MyzzUpdateCollector(
    private val fragment: MyZZFragment,
    private val onButton: String
) : FlowCollector<ApiState<UpdateProfileResponse>> {
    override suspend fun emit(apiState: ApiState<UpdateProfileResponse>) {
        when (apiState) {
            is ApiState.Success -> {
                val apiResponse = apiState.data
                if (apiResponse!!.error == 0) {
                    fragment.myzzdata()
                    // isZudge is overwritten before the role check below, so that check uses the
                    // role returned by the server, not the one used to build the request.
                    fragment.isZudge = apiState.data?.data!!.role
                    // Only "onOff" updates refresh the toggles; a "multi" update leaves them as
                    // they are.
                    if (onButton == "onOff") fragment.setToggleOnOrOff(
                        apiState.data.data.role,
                        apiState.data.data.accept_zury_que,
                        apiState.data.data.accept_zudge_que,
                        apiState.data.data.accept_zudge_live_que,
                        apiState.data.data.live_toggle_status
                    )

                    if (fragment.isZudge != "Zudge") {

                        // The value is compared as the string "0": that case hides myzz_button and
                        // shows off_img. Any other value, including an empty string, makes
                        // mLLavailability visible and shows on_img.
                        if (apiState.data.data.accept_zury_que == "0") {
                            fragment.requireView().findViewById<LinearLayout>(R.id.myzz_button).visibility =
                                View.GONE
                            fragment.mView.findViewById<ShapeableImageView>(R.id.imgStatus)
                                .setImageResource(R.drawable.off_img)


                        } else {

                            fragment.mView.findViewById<LinearLayout>(R.id.mLLavailability).visibility =
                                View.VISIBLE
                            fragment.mView.findViewById<ShapeableImageView>(R.id.imgStatus)
                                .setImageResource(R.drawable.on_img)


                        }
                    }

                }
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), apiState.msg)
            }
            is ApiState.Loading -> {
            }
            else -> {}
        }

    }


}
