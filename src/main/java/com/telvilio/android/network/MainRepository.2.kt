package com.telvilio.android.network

import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.likeComment.model.AnswerSave.AnswerSaveResponse
import com.telvilio.android.ui.likeComment.model.CommentDelete.CommentDeleteResponse
import com.telvilio.android.ui.likeComment.model.CommentList.CommentListReponse
import com.telvilio.android.ui.likeComment.model.CommentSave.CommentSaveResponse
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import com.telvilio.android.ui.likeComment.model.Review.ReviewResponse
import com.telvilio.android.ui.onboarding.model.AssignUser.AssignUserResponse
import kotlinx.coroutines.flow.Flow

/**
 * Each method passes its arguments on to the same-named ApiInterface call, or a close variant of
 * that name, with no checks, so empty strings go through unchanged. Every argument is a String
 * passed by position, so a reordered argument still compiles and silently sends the wrong field.
 * The call sits inside a lambda handed to Constant.result, so calling a method here does not by
 * itself make the request.
 */
class MainRepository(private val apiInterface: ApiInterface) {

    // like
    fun like(api_key: String,queID:String,listType:String,limit:String,user_id:String): Flow<ApiState<LikeResponseList>> = Constant.result { apiInterface.like(api_key,queID,listType,limit,user_id) }

    // save like
    fun likeSave(api_key: String,queID:String,like_type:String,like_status:String): Flow<ApiState<LikeResponseList>> = Constant.result { apiInterface.likeSave(api_key,queID,like_type,like_status) }

    // review
    fun reviewSave(api_key: String, queID:String, rating:String, user_id:String, comment:String): Flow<ApiState<ReviewResponse>> = Constant.result { apiInterface.review(api_key,queID,rating,user_id,comment) }

    // assign user
    fun assignUser(api_key: String, queID:String, unique_key:String, url:String, type:String, option_no:String): Flow<ApiState<AssignUserResponse>> = Constant.result { apiInterface.Assignuser(api_key,queID,unique_key,url,type,option_no) }

    // commentsave
    fun commentsave(api_key: String, id:String, queID:String, comment:String, reply_comment_id : String): Flow<ApiState<CommentSaveResponse>> = Constant.result { apiInterface.commentSave(api_key,id,queID,comment,reply_comment_id) }

    // ansave
    fun anssave(api_key: String, id:String, queID:String, ansID:String, comment:String, reply_comment_id : String): Flow<ApiState<AnswerSaveResponse>> = Constant.result { apiInterface.ansSave(api_key,id,queID,ansID,comment,reply_comment_id) }

    // commentdelete
    fun commentdelete(api_key: String, comment_id:String): Flow<ApiState<CommentDeleteResponse>> = Constant.result { apiInterface.commentDelete(api_key,comment_id) }

    // comment list
    fun commentlist(api_key: String, queID:String): Flow<ApiState<CommentListReponse>> = Constant.result { apiInterface.commentList(api_key,queID) }
}
