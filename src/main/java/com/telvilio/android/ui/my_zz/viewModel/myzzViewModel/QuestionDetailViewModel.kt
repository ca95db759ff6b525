/*
 * Fetches question detail pages from the repository as a Flow of ApiState, adding the stored API
 * key to each request. Hilt supplies the application, repository and preferences.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class QuestionDetailViewModel @Inject constructor(
    application: Application,
    private val mainRepository: MainRepository,
    val zzPref: ZZPref
) :
    AndroidViewModel(application) {
    /**
     * The key is read from zzPref on every call, so a changed key applies to the next request; the
     * string arguments pass through unchanged.
     */
    fun getQuestionDetail(
        questionid: String,
        page: String,
        limit: String
    ): Flow<ApiState<QuestionDetailResponse>> {
        // A null key from zzPref throws NullPointerException before the repository is called.
        return mainRepository.questionDetail(zzPref.getApiKey("api_key")!!,questionid,page,limit)
    }
}
