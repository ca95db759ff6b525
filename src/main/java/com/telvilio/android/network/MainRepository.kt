package com.telvilio.android.network

import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.liveChat.ModelLive
import com.telvilio.android.ui.onboarding.model.forgotPassaword.ForgotPasswordResponse
import com.telvilio.android.ui.onboarding.model.register.RegisterResponse
import com.telvilio.android.ui.onboarding.model.verifyOtp.VerifiyOtpResponse
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoResponse
import com.telvilio.android.ui.question.model.delete.DeleteResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Each method wraps one ApiInterface call in Constant.result, so callers get a Flow of ApiState
 * instead of the raw response.
 */
class MainRepository @Inject constructor(
    private val apiInterface: ApiInterface,
    private val mPref: ZZPref

) {


    fun register(
        email: String,
        password: String,
        first_name: String,
        last_name: String,
        userId: String,
        age_range: Int,
        gender: Int,
        region: String,
        race: Int,
        facebook_link: String,
        linkdinLing: String,
        twitterLik: String,
        instagramLink: String,
        tikTokLink: String,
        is_celeb: String,
        about: String,
        mobile: String,
        otherLink: String,
        promocode: String
    ): Flow<ApiState<RegisterResponse>> {
        return Constant.result {
            // Arguments are passed by position, and most are Strings, so reordering them here or
            // in ApiInterface.register would send values in the wrong fields without a compile
            // error.
            apiInterface.register(
                email,
                password,
                first_name,
                last_name,
                userId,
                age_range,
                gender,
                region,
                race,
                facebook_link,
                linkdinLing,
                twitterLik,
                instagramLink,
                tikTokLink,
                is_celeb,
                about,
                mobile,
                otherLink,
                promocode


            )
        }
    }

    fun verifiedOtp(userID:String,otp:String,deviceToken:String,otpType:String):Flow<ApiState<VerifiyOtpResponse>>{
        return Constant.result {
            // Besides the caller's deviceToken, the token stored in preferences under "Device
            // token" is read at call time and sent as a fifth argument, so both values reach the
            // server.
            apiInterface.verifyOtp(userID,otp,deviceToken,otpType,mPref.getDeviceToken("Device token").toString())
        }
    }

    fun getLiveVideoToken(api_key: String,question_id:String):Flow<ApiState<LiveVideoResponse>>{
        return Constant.result {
            apiInterface.getVideoToken(api_key,question_id)
        }
    }
    fun forgetPassword(email: String):Flow<ApiState<ForgotPasswordResponse>>{
        return Constant.result {
            apiInterface.forgetPassword(email)
        }
    }
    fun deleteItem( api_key:String,question_id: String,status :String):Flow<ApiState<DeleteResponse>>{
        return Constant.result {
            apiInterface.deleteItem(api_key,question_id,status)
        }
    }
    fun OptionDelete( api_key:String,question_id: String,option_no :String):Flow<ApiState<DeleteResponse>>{
        return Constant.result {
            apiInterface.OptionDelete(api_key,question_id,option_no)
        }
    }
    fun joinLive(
        api_key: String, question_id: String, type: String, recording: String, option_no: String, cname: String,
        uid: String, rtc_token: String
    ): Flow<ApiState<ModelLive>> {
        return Constant.result {
            // The same positional rule applies: the eight String arguments must keep the order
            // ApiInterface.joinLive declares.
            apiInterface.joinLive(api_key, question_id, type, recording, option_no,cname, uid, rtc_token)
        }
    }




}
