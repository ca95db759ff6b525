package com.telvilio.android.network

import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import com.telvilio.android.ui.onboarding.model.resend_otp.ResendOtpResponse
import com.telvilio.android.ui.zudge.model.createQuestions.CreateQuestionResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Sends question, option and OTP requests to the API and exposes their results as flows.
class MainRepository  @Inject constructor(
private val apiInterface: ApiInterface,
) {
    /**
     * Every image, video and thumbnail part is nullable, so a question can be sent with any subset
     * of media. Each text field must always be supplied.
     */
    fun createZudgeQuestion(
        api_key: RequestBody,
        question_for: RequestBody,
        question_type: RequestBody,
        privacy_type: RequestBody,
        category_id: RequestBody,
        question: RequestBody,
        options: RequestBody,
        user_ids: RequestBody,
        isLive: RequestBody,
        image_1: MultipartBody.Part?,
        image_2: MultipartBody.Part?,
        image_3: MultipartBody.Part?,
        image_4: MultipartBody.Part?,
        question_image: MultipartBody.Part?,
        video_1: MultipartBody.Part?,
        video_thumb_1: MultipartBody.Part?,
        video_2: MultipartBody.Part?,
        video_thumb_2: MultipartBody.Part?,
        video_3: MultipartBody.Part?,
        video_thumb_3: MultipartBody.Part?,
        video_4: MultipartBody.Part?,
        video_thumb_4: MultipartBody.Part?,
        question_video: MultipartBody.Part?,
        video_thumb: MultipartBody.Part?,
        schedule_time: RequestBody,
        live_z11: RequestBody,
        max_time: RequestBody,
        id : RequestBody,
        random_assign_option : RequestBody,
        t_invite_users : RequestBody,
        invite_users : RequestBody,
        is_submitted : RequestBody,
        reselect_user_ids : RequestBody,
        debit_credit : RequestBody,
        reselect_users : RequestBody,
    ): Flow<ApiState<QuestionDetailResponse>> = Constant.result {
        // All text fields share the RequestBody type, so swapping two of them still compiles. This
        // positional list must follow askZudgeQuestion's parameter order exactly.
        apiInterface.askZudgeQuestion(
            api_key,
            question_for, question_type, privacy_type, category_id, question,
            options, user_ids, isLive, image_1, image_2, image_3, image_4,
            question_image, video_1, video_thumb_1, video_2, video_thumb_2,
            video_3, video_thumb_3, video_4, video_thumb_4,
            question_video, video_thumb, schedule_time, live_z11, max_time, id,
            random_assign_option,t_invite_users, invite_users, is_submitted, reselect_user_ids, debit_credit,
            reselect_users)

    }

    fun ashAgain(
        api_key: RequestBody,
        old_question_id: RequestBody,
        max_time: RequestBody,
        is_live: RequestBody,
        schedule_time: RequestBody,
        live_z11: RequestBody,
        user_ids: RequestBody,
        t_invite_users : RequestBody,
        invite_users : RequestBody,
        is_submitted : RequestBody
    ): Flow<ApiState<QuestionDetailResponse>> = Constant.result {
        // Arguments are passed by position without names, so the same ordering rule applies here:
        // a swapped pair of RequestBody values compiles unnoticed.
        apiInterface.askAgain(api_key,
            old_question_id, max_time,is_live, schedule_time, live_z11, user_ids,t_invite_users, invite_users, is_submitted )
    }
    /**
     * Takes the user ID as a plain String instead of a RequestBody. The call is wrapped by
     * Constant.result like the others, so callers still receive an ApiState flow.
     */
    fun resendOTP(userID :String): Flow<ApiState<ResendOtpResponse>> = Constant.result{
        apiInterface.resendOtp(userID)
    }

    /**
     * questionid is a plain Int rather than a RequestBody, unlike the other text fields. The
     * single image, video and thumbnail parts may each be null.
     */
    fun saveOption(api_key: RequestBody,
                   questionid: Int,
                   options: RequestBody,
                   image_1: MultipartBody.Part?,
                   video_1: MultipartBody.Part?,
                   video_thumb_1: MultipartBody.Part?): Flow<ApiState<CreateQuestionResponse>> = Constant.result{
        apiInterface.saveOption(api_key, questionid, options, image_1, video_1,video_thumb_1)
    }
}
