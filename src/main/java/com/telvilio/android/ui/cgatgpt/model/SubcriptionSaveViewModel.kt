/*
 * Sends a subscription purchase, described by its duration and transaction id, to the repository
 * with the stored api key and returns the result flow.
 */
package com.telvilio.android.ui.cgatgpt.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SubcriptionSaveViewModel  @Inject constructor(
    val mPref: ZZPref,
    application: Application,
    private val mainRepository: MainRepository
) : AndroidViewModel(application) {
    /**
     * The repository receives four strings in a fixed order: key, a constant value, duration, then
     * transaction id. Its reply is parsed as chatGPTSaveResponse.
     */
    fun GptSubciption(duration: String,transactionId: String) : Flow<ApiState<chatGPTSaveResponse>> {
        return mainRepository.GptSubciption(mPref.getApiKey("api_key").toString(),"YOUR_SUBSCRIPTION_SECRET",duration,transactionId)
    }
}
