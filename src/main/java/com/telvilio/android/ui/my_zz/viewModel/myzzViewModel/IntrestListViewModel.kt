/*
 * View model that pages through categories by forwarding the stored api key, search, page and
 * limit to the repository and returning its Flow.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryRespose
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IntrestListViewModel @Inject constructor(
    private val repository: MainRepository,
    application: Application,
    val zzPref: ZZPref


) : AndroidViewModel(application) {

    fun getIntrestLlist(search: String, page: String, limit: String): Flow<ApiState<CategoryRespose>> {
        // A null key does not throw here: toString turns it into the text "null", which is then
        // sent as the key.
        return repository.getAllCategory(zzPref.getApiKey("api_key").toString(), search, page, limit)
    }
}
