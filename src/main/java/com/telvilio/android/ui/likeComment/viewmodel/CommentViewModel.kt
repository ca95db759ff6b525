/*
 * Lets the UI save, list and delete comments on questions and their answers. Each method reads the
 * "api_key" value from mPref and turns it into a string. It passes that value first, then the
 * caller's arguments unchanged, to the matching MainRepository call. It returns that call's Flow
 * of ApiState as it is, and the caller collects the Flow to learn the outcome. The ViewModel keeps
 * no state of its own between calls.
 */
package com.telvilio.android.ui.likeComment.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.likeComment.model.AnswerCommentList.AnswerCommentListResponse
import com.telvilio.android.ui.likeComment.model.AnswerSave.AnswerSaveResponse
import com.telvilio.android.ui.likeComment.model.CommentDelete.CommentDeleteResponse
import com.telvilio.android.ui.likeComment.model.CommentList.CommentListReponse
import com.telvilio.android.ui.likeComment.model.CommentSave.CommentSaveResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class CommentViewModel @Inject constructor(
    application: Application, val mPref: ZZPref, private val mainRepository: MainRepository
) :
    AndroidViewModel(application) {


    fun commentsave(
        id: String,
        queID: String,
        comment: String,
        reply_comment_id: String
    ): Flow<ApiState<CommentSaveResponse>> {
        return mainRepository.commentsave(
            mPref.getApiKey("api_key").toString(),
            id,
            queID,
            comment,
            reply_comment_id
        )
    }

    /**
     * Works like commentsave with ansID added after queID, and every argument is a String. If two
     * arguments are swapped against the repository's order, the code still compiles but the wrong
     * values are sent.
     */
    fun anssave(
        id: String,
        queID: String,
        ansID: String,
        comment: String,
        reply_comment_id: String
    ): Flow<ApiState<AnswerSaveResponse>> {
        return mainRepository.anssave(
            mPref.getApiKey("api_key").toString(),
            id,
            queID,
            ansID,
            comment,
            reply_comment_id
        )
    }

    fun commentlist(
        queID: String
    ): Flow<ApiState<CommentListReponse>> {
        return mainRepository.commentlist(
            mPref.getApiKey("api_key").toString(),
            queID

        )
    }

    /**
     * Both ids are needed, because the list is fetched for one answer of the question.
     */
    fun answercommentlist(
        queID: String,
        ansID: String
    ): Flow<ApiState<AnswerCommentListResponse>> {
        return mainRepository.answercommentlist(
            mPref.getApiKey("api_key").toString(),
            queID,
            ansID
        )
    }

    /**
     * Only the key and the comment id are sent.
     */
    fun commentdelete(
        comment_id: String
    ): Flow<ApiState<CommentDeleteResponse>> {
        return mainRepository.commentdelete(
            mPref.getApiKey("api_key").toString(),
            comment_id
        )
    }


}
