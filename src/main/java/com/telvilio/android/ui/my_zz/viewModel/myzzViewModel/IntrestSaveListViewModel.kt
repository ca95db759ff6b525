/*
 * View model that fetches the saved-interest list a page at a time, forwarding the stored api key
 * with search, page and limit and returning the repository's Flow.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.my_zz.model.myzzModel.intrestListModel.IntrestSaveListResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IntrestSaveListViewModel @Inject constructor(
    private val repository: MainRepository,
    application: Application,
    val zzPref: ZZPref
) : AndroidViewModel(application){

    fun getIntrestSaveList(search: String, page: String, limit: String): Flow<ApiState<IntrestSaveListResponse>> {
        // Throws NullPointerException when no api_key is stored, so the request is never built.
        val apiKey = zzPref.getApiKey("api_key")!!
        return repository.intrestSaveList(apiKey, search, page, limit)
    }

}
