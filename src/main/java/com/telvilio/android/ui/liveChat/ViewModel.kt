/*
 * Asks MainRepository to join a live session and returns a Flow of ApiState carrying ModelLive.
 * The stored api_key goes first, followed by the caller's strings in the same order.
 */
package com.telvilio.android.ui.liveChat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ViewModel @Inject constructor(
    application: Application, val mPref: ZZPref, private val mainRepository: MainRepository,

) : AndroidViewModel(application) {

    fun joinLive(
        qId: String, type: String, recording: String,option_no : String,cname:String,uid:String,rtc_token:String
    ): Flow<ApiState<ModelLive>> {
        // If getApiKey yields null, toString sends the text "null" instead of throwing as
        // ReportViewModel does.
        return mainRepository.joinLive(mPref.getApiKey("api_key").toString(), qId,type,recording,option_no,cname,uid,rtc_token)
    }
}
