/*
 * Sends a report through MainRepository and hands back the result as a Flow of ApiState wrapping
 * UpdateProfileResponse. The stored api_key goes first as a text part, followed by the caller's
 * multipart parts.
 */
package com.telvilio.android.ui.liveChat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReportViewModel @Inject constructor(
    application: Application,
    private val mainRepository: MainRepository, val zzPref: ZZPref
) : AndroidViewModel(application) {

    fun report(
        id: RequestBody, attachment: MultipartBody.Part?, detail: RequestBody,type: RequestBody,report_type:RequestBody
    ): Flow<ApiState<UpdateProfileResponse>> {
        return mainRepository.report_it(
            CommonUtils.createPartFromString(zzPref.getApiKey("api_key")!!),id,attachment,detail,type,report_type
        )
    }
}
