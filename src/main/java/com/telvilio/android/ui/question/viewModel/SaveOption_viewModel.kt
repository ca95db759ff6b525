/*
 * Sends one question option, with optional image and video parts, to MainRepository.saveOption and
 * hands back the repository's Flow of ApiState<CreateQuestionResponse>. The stored api key is read
 * from ZZPref on each call and wrapped as a multipart text part.
 */
package com.telvilio.android.ui.question.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.zudge.model.createQuestions.CreateQuestionResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

class SaveOption_viewModel @Inject constructor(private val repository: MainRepository,
                                               private val mPref: ZZPref,
                                               application: Application

)
    : AndroidViewModel(application) {


    /**
     * The three media parts are nullable and passed through as given, so the repository gets null
     * for any media that is absent.
     */
    fun saveOption(
        quesId:Int,
        option:RequestBody,
        image_1:MultipartBody.Part?,
        video_1:MultipartBody.Part?,
        video_thumb_1:MultipartBody.Part?,
    ):  Flow<ApiState<CreateQuestionResponse>> {

        // If getApiKey yields null, toString() turns it into the text null, and that text is sent
        // as the key.
        return repository.saveOption(

            CommonUtils.createPartFromString(mPref.getApiKey("api_key").toString()),
            quesId,
            option,
            image_1,
            video_1,
            video_thumb_1
        )
    }



}
