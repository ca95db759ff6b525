/*
 * Re-sends an earlier question as a multipart request through MainRepository. The stored API key
 * is added as a text part ahead of the caller's parts.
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
import okhttp3.RequestBody

@HiltViewModel
class ZudgeAskAgainViewModel @Inject constructor(
    private val repository: MainRepository,
    private val mPref: ZZPref,
    application: Application
):AndroidViewModel(application) {

    /**
     * Every argument must already be a RequestBody, and only the API key is converted here,
     * through CommonUtils.createPartFromString. All the parts share one type, so the compiler
     * cannot catch two swapped arguments. The order must therefore match repository.ashAgain
     * exactly.
     */
    fun askAgain(
        old_question_id: RequestBody,
        max_time: RequestBody,
        is_live: RequestBody,
        schedule_time: RequestBody,
        live_z11: RequestBody,
        user_ids: RequestBody,
        t_invite_users: RequestBody,
        invite_users: RequestBody,
        is_submitted: RequestBody
    ): Flow<ApiState<QuestionDetailResponse>> =
        repository.ashAgain(
            CommonUtils.createPartFromString(mPref.getApiKey("api_key").toString()),
            old_question_id, max_time, is_live, schedule_time, live_z11, user_ids, t_invite_users, invite_users, is_submitted
        )
}
