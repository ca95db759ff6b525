/*
 * View model that loads the current user's profile by the stored login id and returns the
 * repository's Flow of ApiState results.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MyzzMainViewModel @Inject constructor(
    application: Application,
    private val mainRepository: MainRepository,

    val zzPref: ZZPref) : AndroidViewModel(application) {

    fun getMyzzMain(): Flow<ApiState<UserProfileResponse>> {
        // Uses the userloginid entry, not the api key; the !! throws when it is null.
        val userLoginID = zzPref.getUserLoginID("userloginid")!!
        return mainRepository.userProfile(userLoginID)
    }
}
