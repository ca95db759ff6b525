package com.telvilio.android.network

import com.telvilio.android.UserTitleList
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.cgatgpt.model.chatGPTSaveResponse
import com.telvilio.android.ui.likeComment.model.AnswerCommentList.AnswerCommentListResponse
import com.telvilio.android.ui.onboarding.model.login.LoginResponse
import com.telvilio.android.ui.onboarding.model.resetPassword.ResetPasswordResponse
import com.telvilio.android.ui.profile.model.LogoutModule.LogoutResponse
import kotlinx.coroutines.flow.Flow

// Repository functions that call the API for answer comments, login and social login,
// logout, password reset, and the ChatGPT save, subscription, title list and history requests.
class MainRepository constructor(
    private val apiInterface: ApiInterface
) {
    fun answercommentlist(api_key: String, queID: String, ansID: String): Flow<ApiState<AnswerCommentListResponse>> {
        // The request goes to Constant.result as a lambda instead of being made here;
        // Constant.result decides when it runs and how failures become ApiState.
        return Constant.result { apiInterface.answercommentList(api_key, queID, ansID) }
    }

    fun login(email: String, password: String, deviceToken: String): Flow<ApiState<LoginResponse>> {
        return Constant.result { apiInterface.login(email, password, deviceToken) }
    }

    fun Socillogin(
        login_type: String,
        type_id: String,
        email: String,
        username: String,
        first_name: String,
        last_name: String,
        devicetoken: String
    ): Flow<ApiState<LoginResponse>> {
        return Constant.result {
            // All seven values are Strings passed by position, so this order must match
            // ApiInterface.Socillogin; a swap still compiles and sends fields under the wrong
            // names.
            apiInterface.Socillogin(
                login_type,
                type_id,
                email,
                username,
                first_name,
                last_name,
                devicetoken
            )
        }
    }

    fun logout(
        api_key: String,
        deviceToken: String,
        is_logout: String
    ): Flow<ApiState<LogoutResponse>> {
        // Forwards to logoutApi under a different name; the three Strings are positional.
        return Constant.result { apiInterface.logoutApi(api_key, deviceToken, is_logout) }
    }


    fun resetPassword(
        otp: String,
        user_id: String,
        password: String
    ): Flow<ApiState<ResetPasswordResponse>> {
        return Constant.result { apiInterface.resetPassword(otp, user_id, password) }
    }

    fun chatGPTSave(
        api_key: String,
        type: String,
        msg: String,
        unique_no: String
    ): Flow<ApiState<chatGPTSaveResponse>> {
        return Constant.result { apiInterface.chatgptsave(api_key, type, msg, unique_no) }
    }

    fun GptSubciption(
        api_key: String,
        gpt_token: String,
        duration: String,
        transactionId: String
    ): Flow<ApiState<chatGPTSaveResponse>> {
        return Constant.result {
            // Like chatGPTSave, this yields ApiState<chatGPTSaveResponse>, so both share one
            // response type.
            apiInterface.GptSubciption(
                api_key,
                gpt_token,
                duration,
                transactionId
            )
        }
    }


    fun chatgptTitleList(
        api_key: String,
        page: String,
        limit: String
    ): Flow<ApiState<UserTitleList>> {
        return Constant.result { apiInterface.chatgptTitleList(api_key, page, limit) }
    }

    fun chatgptHistory(
        api_key: String,
        title_id: String,
        page: String,
        limit: String
    ): Flow<ApiState<UserTitleList>> {
        // page and limit pass through as Strings unchanged; no paging arithmetic happens here.
        return Constant.result { apiInterface.chatgptHistory(api_key, title_id, page, limit) }
    }
}
