/*
 * Fetches a searchable, paged category list through MainRepository, reading the API key from
 * ZZPref on each call.
 */
package com.telvilio.android.ui.zudge.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryRespose
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class ZudgeCategoryViewModel @Inject constructor(
    private val repository: MainRepository,
    private val mPref: ZZPref,
    application: Application
): AndroidViewModel(application) {

    /**
     * The three arguments pass through unchanged as raw strings, after the API key, in the
     * repository's order.
     */
    fun getAllCategoryList(
        search: String, page: String, limit: String
    ): Flow<ApiState<CategoryRespose>> =
        repository.getAllCategory(
            mPref.getApiKey("api_key").toString(), search, page, limit
        )

}
