/*
 * View model that requests the pending history questions, forwarding status, paging, sort, filter,
 * search and user id with the stored api key and returning a Flow of ZZQuestionsResponse.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.ZZQuestionsResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MyZZHistoryPendingViewModel @Inject constructor(
    private val repository: MainRepository, application: Application,


    val zzPref: ZZPref):AndroidViewModel(application) {

    fun getAllPendingHistoryQuestions(
        questionStatus: String,
        page: String,
        limit: String,
        sort_by: String,
        filter: String,
        search: String,
        user_id: String
    ): Flow<ApiState<ZZQuestionsResponse>> {
        val apiKey = zzPref.getApiKey("api_key")!!
        // The eight Strings pass positionally, key first, so a reordering would still compile but
        // send wrong values.
        return repository.getAllPendingHistoryQuestion(
            apiKey, questionStatus, page, limit, sort_by, filter, search, user_id
        )
    }
}
