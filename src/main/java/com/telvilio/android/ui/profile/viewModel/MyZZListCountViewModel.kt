/*
 * Forwards a paged, filtered question-list query to the repository, adding the API key read from
 * ZZPref on every call; paging and filter values all travel as strings.
 */
package com.telvilio.android.ui.profile.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class MyZZListCountViewModel @Inject constructor(
    private val repository: MainRepository,
    application: Application,
     val zzPref: ZZPref

) : AndroidViewModel(application) {
    /**
     * Arguments pass through in declaration order after the key, which throws via !! when none is
     * saved.
     */
    fun getAllPendingHistoryQuestions(
        questionStatus:String,
        page:String,
        limit:String,
        sort_by:String,
        filter:String,
        search:String,
user_id:String

    ) = repository.getAllPendingHistoryQuestion(
        zzPref.getApiKey("api_key")!!,

        questionStatus,page,limit,sort_by,filter,search,user_id)

}
