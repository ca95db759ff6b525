/*
 * View model that sends one answer to the repository's save call and hands back its Flow of
 * ApiState results for the caller to collect.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.my_zz.model.myzzModel.AnswerSaveModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AnswerSaveViewModel @Inject constructor(
    private val repository: MainRepository,
    application: Application,
    val zzPref: ZZPref


) : AndroidViewModel(application)
{

    fun getSaveAnswer(
        question_id: String,
        option_id: String,
        comment: String,
        is_anonymous: String
    ): Flow<ApiState<AnswerSaveModel>> {
        // The stored api_key must exist; the !! throws NullPointerException before any request
        // when it is null.
        val apiKey = zzPref.getApiKey("api_key")!!
        return repository.saveAnswerr(apiKey, question_id, option_id, comment, is_anonymous)
    }

}
