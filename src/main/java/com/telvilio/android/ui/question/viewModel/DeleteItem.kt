/*
 * Forwards a delete request to MainRepository. It puts the key stored in mPref under "api_key"
 * ahead of the question id and status.
 */
package com.telvilio.android.ui.question.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.question.model.delete.DeleteResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class DeleteItem @Inject constructor(
    application: Application,
    val mPref: ZZPref,
    private val mainRepository: MainRepository
) : AndroidViewModel(application) {

    fun deleteItem(
        qId: String,
        status: String
    ): Flow<ApiState<DeleteResponse>> {
        // The key is read again on every call. The returned flow is handed back without being
        // collected here, so the caller collects it.
        return mainRepository.deleteItem(mPref.getApiKey("api_key").toString(), qId, status)

    }
}
