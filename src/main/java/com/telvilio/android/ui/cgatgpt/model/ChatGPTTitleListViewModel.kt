/*
 * Requests one page of the user's chat titles through the repository and attaches the api key read
 * from preferences.
 */
package com.telvilio.android.ui.cgatgpt.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.UserTitleList
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ChatGPTTitleListViewModel  @Inject constructor(
    val mPref: ZZPref,
    application: Application,
    private val mainRepository: MainRepository
) : AndroidViewModel(application) {
    /**
     * page and limit pass through as strings and are not checked here, so empty or non-numeric
     * values reach the repository unchanged.
     */
    fun chatgptTitleList(page : String,limit : String) : Flow<ApiState<UserTitleList>> {
        return mainRepository.chatgptTitleList(mPref.getApiKey("api_key").toString(),page,limit)
    }
}
