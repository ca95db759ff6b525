/*
 * Builds the create-question multipart request. The caller supplies text fields as RequestBody
 * values and media as optional MultipartBody.Part values. This view model adds the stored API key
 * as the first part and hands everything to MainRepository. The returned flow carries the
 * QuestionDetailResponse state back to the caller.
 */
package com.telvilio.android.ui.zudge.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

@HiltViewModel
class ZudgeQuestionCreateViewModel @Inject constructor(
    private val repository: MainRepository,
    private val mPref: ZZPref,
    application: Application
) : AndroidViewModel(application){

    /**
     * Takes 34 parameters: 19 non-null RequestBody text fields and 15 nullable media parts. The
     * caller passes null for any image, video or thumbnail it does not send, but it must supply
     * every text field. All 19 text fields share the RequestBody type, so the compiler cannot
     * catch two swapped arguments. The positional order here must match
     * repository.createZudgeQuestion exactly: for example, exchanging schedule_time and max_time
     * would still compile but send each value under the other name.
     */
    fun createZudgeQuestion(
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
        id: RequestBody,
        random_assign_option: RequestBody,
        t_invite_users: RequestBody,
        invite_users: RequestBody,
        is_submitted: RequestBody,
        reselect_user_ids: RequestBody,
        debit_credit: RequestBody,
        reselect_users: RequestBody
    ): Flow<ApiState<QuestionDetailResponse>> =

        repository.createZudgeQuestion(
            CommonUtils.createPartFromString(mPref.getApiKey("api_key").toString()),
            question_for,
            question_type,
            privacy_type,
            category_id,
            question,
            options,
            user_ids,
            isLive,
            image_1,
            image_2,
            image_3,
            image_4,
            question_image,
            video_1,
            video_thumb_1,
            video_2,
            video_thumb_2,
            video_3,
            video_thumb_3,
            video_4,
            video_thumb_4,
            question_video,
            video_thumb,
            schedule_time,
            live_z11,
            max_time,
            id,
            random_assign_option,
            t_invite_users,
            invite_users,
            is_submitted,
            reselect_user_ids,
            debit_credit,
            reselect_users
        )
}
