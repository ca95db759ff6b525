/*
 * Fetches the user list and the rank history through MainRepository, and keeps one selected user
 * entry in LiveData so that other screens holding the same view model can read it. Every request
 * reads the API key from ZZPref at call time and passes it ahead of the caller's arguments.
 */
package com.telvilio.android.ui.zudge.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.onboarding.model.rankHistory.RankHistoryResponse
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.model.zudgeList.ZudgeListResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class UserListSharedViewModel @Inject constructor(
    private val repository: MainRepository,
    private val mPref: ZZPref,
    application: Application
): AndroidViewModel(application)  {


    /**
     * The selected entry starts with no value, so observers receive nothing until setDataFromList
     * runs.
     */
    var mUserInfo: MutableLiveData<Userslist> = MutableLiveData()



    /**
     * Forwards all seventeen string filters in this exact order, with the stored API key first.
     * The flow comes straight from the repository, and the caller collects it.
     */
    fun getUserList(
        userType: String, search: String, max_time:String,following:String,followers: String, suggestions: String, schedule_time: String, limit: String, category_id: String, swap_users_ids: String, live_z11: String, page: String, assigned_users: String, filter_by_credits: String, activity_72_filter: String, user_id: String, is_random: String
    ): Flow<ApiState<ZudgeListResponse>> =

        repository.getUserList(
            mPref.getApiKey("api_key").toString(), userType, search,max_time,following,followers,suggestions,schedule_time,limit, category_id, swap_users_ids, live_z11, page, assigned_users, filter_by_credits, activity_72_filter, user_id, is_random
        )

    fun getRank(
        page: String,
        limit: String
    ): Flow<ApiState<RankHistoryResponse>> =

        repository.getRank(
            mPref.getApiKey("api_key").toString(), page, limit
        )

    /**
     * Assigning value calls setValue, which LiveData only allows on the main thread.
     */
    fun setDataFromList(
        userInfo: Userslist
    ){
        mUserInfo.value = userInfo
    }

    /**
     * Returns the mutable holder itself, so callers can observe it and can also overwrite it.
     */
    fun getDataFromList() = mUserInfo


}
