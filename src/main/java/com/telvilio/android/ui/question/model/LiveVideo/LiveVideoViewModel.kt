/*
 * Exposes the live video token request to the UI: the view model reads the stored API key from
 * ZZPref and passes it with the question id to MainRepository, returning the repository's flow
 * unchanged.
 */
package com.telvilio.android.ui.question.model.LiveVideo

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class LiveVideoViewModel @Inject constructor(
    application: Application,
    val mPref: ZZPref,
    private val mainRepository: MainRepository
) :
    AndroidViewModel(application) {


    /**
     * Each call asks the repository for a new flow; the caller must collect it to receive the
     * ApiState updates for question qId.
     */
    fun getLiveVideoToken(qId: String): Flow<ApiState<LiveVideoResponse>> {
        return mainRepository.getLiveVideoToken(
            mPref.getApiKey("api_key").toString(),
            qId
        )
    }
}
