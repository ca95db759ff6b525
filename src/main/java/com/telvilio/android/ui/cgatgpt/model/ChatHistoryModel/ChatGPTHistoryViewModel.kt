/*
 * Requests one page of chat history for a single title id through the repository and attaches the
 * api key read from preferences.
 */
package com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.UserTitleList
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ChatGPTHistoryViewModel  @Inject constructor(
    val mPref: ZZPref,
    application: Application,
    private val mainRepository: MainRepository
) : AndroidViewModel(application) {
    /**
     * Arguments go to the repository in the order key, title id, page, limit. The reply is typed
     * as UserTitleList, the same type the title list call uses.
     */
    fun chatgptHistory(title_id :String,page : String,limit : String) : Flow<ApiState<UserTitleList>> {
        return mainRepository.chatgptHistory(mPref.getApiKey("api_key").toString(),title_id,page,limit)
    }
}
