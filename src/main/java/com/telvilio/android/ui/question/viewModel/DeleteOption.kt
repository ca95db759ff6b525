/*
 * Sends an option-delete request through MainRepository. The key stored in mPref under "api_key"
 * comes first, then the question id and option number.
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

class DeleteOption @Inject constructor(
    application: Application,
    val mPref: ZZPref,
    private val mainRepository: MainRepository
) : AndroidViewModel(application) {

    fun OptionDelete(
        qId: String,
        option_no: String
    ): Flow<ApiState<DeleteResponse>> {
        // Argument order is key, then qId, then option_no. The flow is returned without being
        // collected here.
        return mainRepository.OptionDelete(
            mPref.getApiKey("api_key").toString(), qId, option_no
        )

    }
}
