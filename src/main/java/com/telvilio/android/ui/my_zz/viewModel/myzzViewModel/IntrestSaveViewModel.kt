/*
 * View model that saves one interest by id, pairing it with the stored api key and returning the
 * repository's Flow of ApiState results.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.my_zz.model.myzzModel.intrestSaveModel.IntrestSaveResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IntrestSaveViewModel @Inject constructor(
    private val repository: MainRepository,
    application: Application,
    val zzPref: ZZPref

):AndroidViewModel(application){

    fun getIntrestSave(id: String): Flow<ApiState<IntrestSaveResponse>> {
        // The !! makes a stored api_key a precondition; without one the call throws before
        // reaching the repository.
        val apiKey = zzPref.getApiKey("api_key")!!
        return repository.intrestsave(apiKey, id)
    }
}
