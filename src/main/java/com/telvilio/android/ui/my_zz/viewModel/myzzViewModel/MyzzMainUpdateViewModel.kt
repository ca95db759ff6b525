/*
 * View model that sends profile updates as multipart parts: getMyzzUpdate forwards every field
 * plus the stored api key to the repository, and getMyzzMianLoadroutine wraps plain strings as
 * parts and calls it. The three accept flags travel as plain Ints, all other text fields as
 * RequestBody parts, and the result is a Flow of ApiState.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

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

class MyzzMainUpdateViewModel  @Inject constructor(
    application: Application,
    private val mainRepository: MainRepository,

    val zzPref: ZZPref

) : AndroidViewModel(application) {

        fun getMyzzUpdate(
            first_name :RequestBody,
            last_name :RequestBody,
            mobile :RequestBody,
            gender :RequestBody,
            age_range :RequestBody,
            race :RequestBody,
            is_available :RequestBody,
            av_duration :RequestBody,
            is_live :RequestBody,
            live_duration :RequestBody,
            image :MultipartBody.Part?,
            region :RequestBody,
            accept_zury_que : Int,
            accept_zudge_que :Int,
            accept_zudge_live_que :Int,
            about :RequestBody,
            update_type :RequestBody,
            username :RequestBody,
            live_hearing_price: RequestBody
    ): Flow<ApiState<UpdateProfileResponse>> {
        // The api key is wrapped into a part with the same helper as the fields, and the !! throws
        // when none is stored. Arguments are positional, so their order must match the
        // repository's parameters.
        return mainRepository.MyZZupdateProfile(
            CommonUtils.createPartFromString(zzPref.getApiKey("api_key")!!),
            first_name,
            last_name,
            mobile,
            gender,
            age_range,
            race,
            is_available,
            av_duration,
            is_live,
            live_duration,
            image,
            region,
            accept_zury_que,
            accept_zudge_que,
            accept_zudge_live_que,
            about,
            update_type,
            username,live_hearing_price)
    }



    /** MyZZFragment's form of getMyzzUpdate: the plain values it holds, sent as update_type "1". */
    fun getMyzzMianLoadroutine(onButton: String, acceptZuryQue: Int, acceptZudgeQue: Int, acceptZudgeLiveQue: Int,
        isAvailable: String, avDuration: String, isLive: String, liveDuration: String, region: String, about: String,
        liveHearingPrice: String): Flow<ApiState<UpdateProfileResponse>> {
        // Shorthand that turns each plain string into a RequestBody part.
        val p = { v: String -> CommonUtils.createPartFromString(v) }
        // First name, last name, mobile, gender, age range, race and username go as empty parts
        // and image as null; for example accept flags 1, 0, 1 and isAvailable "1" arrive as ints
        // 1, 0, 1, an is_available part of "1", and update_type "1".
        return getMyzzUpdate(p(""), p(""), p(""), p(""), p(""), p(""), p(isAvailable), p(avDuration), p(isLive),
            p(liveDuration), null, p(region), acceptZuryQue, acceptZudgeQue, acceptZudgeLiveQue, p(about), p("1"),
            p(""), p(liveHearingPrice))
    }
}
