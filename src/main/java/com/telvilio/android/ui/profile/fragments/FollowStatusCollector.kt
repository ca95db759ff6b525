/*
 * Reacts to a follow request's result: on success it swaps the follow icon to the checkbox
 * drawable, hides the follow button and reloads the other user's profile, while failure and
 * loading leave the screen unchanged.
 */
package com.telvilio.android.ui.profile.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telvilio.android.R
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.FollowStatus.FollowStatusResponse

import kotlinx.coroutines.flow.FlowCollector

class FollowStatusCollector(private val profile: OtherProfile): FlowCollector<ApiState<FollowStatusResponse>> {
    override suspend fun emit(value: ApiState<FollowStatusResponse>) {
        when (value) {
            is ApiState.Success -> {
                profile.mView.findViewById<ImageView>(R.id.tvFollowIcon).setImageResource(R.drawable.checkbox)
                profile.mView.findViewById<TextView>(R.id.btnFollow).visibility = View.GONE
                // Asks the fragment to reload the profile once the follow views have been updated.
                profile.getUserProfile()
            }
            is ApiState.Failure -> {}
            is ApiState.Loading -> {}
        }
    }
}
