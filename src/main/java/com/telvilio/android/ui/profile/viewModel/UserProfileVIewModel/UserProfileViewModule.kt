/*
 * Groups the profile screen's repository calls: own and other profiles, question lists, pass and
 * credit lists and purchases, logout and help requests. Each method reads credentials from ZZPref
 * at call time and forwards its arguments unchanged, and the view model keeps no state of its own.
 */
package com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class UserProfileViewModule @Inject constructor (
    application: Application,
    private val mainRepository: MainRepository,
    val zzPref: ZZPref

) : AndroidViewModel(application)  {
    /**
     * Uses the saved login id instead of the API key, and throws if none is stored.
     */
    fun getUserProfile() = mainRepository.userProfile(zzPref.getUserLoginID("userloginid")!!)
    /**
     * The key is inserted through a string template rather than !!, so this call does not throw
     * when no key is stored.
     */
    fun getOtherUserProfile(

        id: String
    ) = mainRepository.otheruserProfile("${zzPref.getApiKey("api_key")}",id)

    fun getOtherProfile(
        user_id:String,
        question_for:String,
        sort_by:String,
        search:String,
        page:String,
        limit:String
    ) = mainRepository.otherProfile(
        zzPref.getApiKey("api_key")!!,user_id,question_for,sort_by,search,page,limit
    )

    fun getbuyzudgepasslist(
        page:String,
        limit:String

    ) = mainRepository.buyzudgepasslist(
        zzPref.getApiKey("api_key")!!,page,limit)
    /**
     * Also needs a device token saved under "Device token"; if either value is missing, the call
     * throws before the request.
     */
    fun getLogoutApi() = mainRepository.logout(zzPref.getApiKey("api_key")!!, zzPref.getDeviceToken("Device token")!!,"1")
    fun getbuycreditlist(
        page:String,
        limit:String

    ) = mainRepository.buycreditlist(
        zzPref.getApiKey("api_key")!!,page,limit
    )
    fun getbuycreditSave(
        id:String

    ) = mainRepository.buycreditSave(
        zzPref.getApiKey("api_key")!!,"BUY_CREDIT_SECRET_PLACEHOLDER",id
    )
    fun getbuyzudgepassSave(
        id:String

    ) = mainRepository.buyzudgepassSave(
        zzPref.getApiKey("api_key")!!,id,
        )


    fun helpsupprt(
        title: String,
        desc:String,
         email: String,
        phone: String,
        type: String,
        username: String,

    ) = mainRepository.helpSupport(
        zzPref.getApiKey("api_key")!!,title ,desc,email,phone,type,username
    )



}
