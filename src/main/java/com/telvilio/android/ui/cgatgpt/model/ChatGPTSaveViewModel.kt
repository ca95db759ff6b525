/*
 * Forwards a chat entry's type, message and unique number, with the api key read from preferences,
 * to the repository and returns the resulting flow.
 */
package com.telvilio.android.ui.cgatgpt.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ChatGPTSaveViewModel  @Inject constructor(
    val mPref: ZZPref,
    application: Application,
    private val mainRepository: MainRepository
) : AndroidViewModel(application) {
    /**
     * The flow is returned without being collected here, so the caller picks when and in which
     * scope to collect it.
     */
    fun chatGPTSave(type : String,msg : String,unique_no:String) : Flow<ApiState<chatGPTSaveResponse>> {
        return mainRepository.chatGPTSave(mPref.getApiKey("api_key").toString(),type,msg,unique_no)
    }
}
