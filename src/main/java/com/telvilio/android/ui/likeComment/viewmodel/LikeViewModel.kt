/*
 * Lets the UI fetch a list of likes, save a like and save a review. Each method puts the string
 * form of mPref's "api_key" value before the caller's String arguments. It then hands back the
 * matching MainRepository Flow of ApiState unchanged.
 */
package com.telvilio.android.ui.likeComment.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import com.telvilio.android.ui.likeComment.model.Review.ReviewResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class LikeViewModel @Inject constructor(
    application: Application, val mPref: ZZPref, private val mainRepository: MainRepository
) :
    AndroidViewModel(application) {

    fun like(
        queID: String, listType: String, limit: String, user_id: String
    ): Flow<ApiState<LikeResponseList>> {
        return mainRepository.like(
            mPref.getApiKey("api_key").toString(),
            queID,
            listType, limit, user_id
        )
    }

    /**
     * Returns the same LikeResponseList type as like, so the same model parses the save result.
     */
    fun likeSave(
        queID: String, like_type: String, like_status: String
    ): Flow<ApiState<LikeResponseList>> {
        return mainRepository.likeSave(
            mPref.getApiKey("api_key").toString(),
            queID,
            like_type, like_status
        )
    }

    /**
     * The rating is passed as a String and is not checked here before it is sent.
     */
    fun reviewSave(
        queID: String,
        rating: String,
        user_id: String,
        comment: String
    ): Flow<ApiState<ReviewResponse>> {
        return mainRepository.reviewSave(
            mPref.getApiKey("api_key").toString(),
            queID,
            rating, user_id, comment
        )
    }


}
