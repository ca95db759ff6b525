/*
 * Asks MainRepository to change the status of a question option and returns its Flow of
 * ApiState<DeleteResponse>. The api key comes from ZZPref on every call.
 */
package com.telvilio.android.ui.question.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.question.model.delete.DeleteResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class StatusChange @Inject constructor(
    application: Application,
    val mPref:ZZPref,
    private val mainRepository: MainRepository
) : AndroidViewModel(application) {


    /**
     * The arguments are passed on in the order status, qId, optionID. A change to either signature
     * must keep these positions aligned.
     */
    fun changeStatus(qId:String, status:String, optionID:String):  Flow<ApiState<DeleteResponse>> {

        return mainRepository.changeStatus(

            mPref.getApiKey("api_key").toString(),
            status,
            qId,
            optionID
        )
    }


}
