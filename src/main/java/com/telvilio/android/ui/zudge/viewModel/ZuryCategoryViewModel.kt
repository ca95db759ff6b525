/*
 * Fetches a searchable, paged category list through MainRepository, like ZudgeCategoryViewModel,
 * but exposes the preference store as a public property.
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
class ZuryCategoryViewModel @Inject constructor(
    private val repository: MainRepository,application: Application, val zzPref: ZZPref
): AndroidViewModel(application) {

    /**
     * The !! makes a missing API key throw NullPointerException here, before the repository is
     * ever called.
     */
    fun getAllCategoryList(
        search: String, page: String, limit: String
    ): Flow<ApiState<CategoryRespose>> =
        repository.getAllCategory(zzPref.getApiKey("api_key")!!,search,page,limit)
}
