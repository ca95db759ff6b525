package com.telvilio.android.network

import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.ZZQuestionsResponse
import com.telvilio.android.ui.onboarding.model.rankHistory.RankHistoryResponse
import com.telvilio.android.ui.question.model.myQuestions.MyQuestionsResponse
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryRespose
import com.telvilio.android.ui.zudge.model.zudgeList.ZudgeListResponse
import kotlinx.coroutines.flow.Flow

/**
 * Fetches category, user list, question, explore and rank data from the API
 * and exposes each result as a Flow of ApiState.
 */
class MainRepository(private val apiInterface: ApiInterface) {


    /**
     * Each method forwards its values unchanged to Constant.result, which supplies the Flow of
     * ApiState; paging values stay Strings and are not checked here.
     */
    fun getAllCategory(api_key: String, search: String, page: String, limit: String): Flow<ApiState<CategoryRespose>> = Constant.result {
        apiInterface.allCategory(api_key, search, page, limit)
    }

    fun getUserList(
        api_key: String,
        userType: String,
        search: String,
        max_time: String,
        following: String,
        followers: String,
        suggestions: String,
        schedule_time: String,
        limit: String,
        category_id: String,
        swap_users_ids: String,
        live_z11: String,
        page: String,
        assigned_users: String,
        filter_by_credits: String,
        activity_72_filter: String,
        user_id: String,
        is_random: String

    ): Flow<ApiState<ZudgeListResponse>> = Constant.result {
        // Every argument here is a String passed by position, so swapping two compiles without
        // error; keep this order matching ApiInterface.getUserList when a filter is added or
        // moved.
        apiInterface.getUserList(
            api_key,
            userType,
            search,
            max_time,
            following,
            followers,
            suggestions,
            schedule_time,
            limit,
            category_id,
            swap_users_ids,
            live_z11,
            page,
            assigned_users,
            filter_by_credits,
            activity_72_filter,
            user_id,
            is_random
        )
    }

    fun getAllMyQuestion(
        api_key: String,
        search: String,
        page: String,
        limit: String,
        filter: String,
        sort_by: String,
        filter_search: String,
        user_id: String
    ): Flow<ApiState<MyQuestionsResponse>> = Constant.result {
        // Same positional String rule: the order must match ApiInterface.getAllMyQuestion.
        apiInterface.getAllMyQuestion(
            api_key,
            search,
            page,
            limit,
            filter,
            sort_by,
            filter_search,
            user_id
        )
    }

    /**
     * Explore results reuse MyQuestionsResponse from getAllMyQuestion, so a change to that model
     * affects both calls.
     */
    fun getExplore(
        api_key: String,
        category_ids: String,
        question_for: String,
        sort_by: String,
        search: String,
        filter_by: String,
        page: String,
        limit: String,
        filter_search: String,
        swap_question_ids: String,
    ): Flow<ApiState<MyQuestionsResponse>> = Constant.result {
        // All ten values are Strings passed by position; the order must match ApiInterface.explore
        // exactly.
        apiInterface.explore(
            api_key,
            category_ids,
            question_for,
            sort_by,
            search,
            filter_by,
            page,
            limit,
            filter_search,
            swap_question_ids
        )
    }

    fun getAllPendingHistoryQuestion(
        api_key: String,
        question_status: String,
        page: String,
        limit: String,
        sort_by: String,
        filter: String,
        search: String,
        user_id: String
    ): Flow<ApiState<ZZQuestionsResponse>> = Constant.result {
        // Same positional String rule: the order must match
        // ApiInterface.getAllPendingHistoryQuestion.
        apiInterface.getAllPendingHistoryQuestion(
            api_key,
            question_status,
            page,
            limit,
            sort_by,
            filter,
            search,
            user_id
        )
    }

    fun getRank(
        api_key: String,
        page: String,
        limit: String
    ): Flow<ApiState<RankHistoryResponse>> = Constant.result {
        apiInterface.getRank(
            api_key,
            limit,
            page
        )
    }

}
