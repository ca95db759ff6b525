/*
 * Lets screens load question lists two ways: a filtered list of a user's questions and an explore
 * feed. Each passes the key stored in mPref under "api_key", followed by the caller's string
 * parameters, to MainRepository. Both return the repository's ApiState flow of MyQuestionsResponse
 * without collecting it.
 */
package com.telvilio.android.ui.question.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.question.model.myQuestions.MyQuestionsResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class MyQuestionSharedViewModel @Inject constructor(
    private val repository: MainRepository,
    private val mPref: ZZPref,
    application: Application
) : AndroidViewModel(application) {

    fun getAllQuestionByFilter(
        search: String,
        page: String,
        limit: String,
        filter: String,
        sort_by: String,
        filter_search: String,
        user_id: String
    ): Flow<ApiState<MyQuestionsResponse>> {
        // This calls getAllMyQuestion despite the method's own name. The parameters pass through
        // unchanged in declaration order, after the key.
        return repository.getAllMyQuestion(
            mPref.getApiKey("api_key").toString(),
            search, page, limit, filter, sort_by, filter_search, user_id
        )
    }

    fun getExplore(
        category_ids: String,
        question_for: String,
        sort_by: String,
        search: String,
        filter_by: String,
        page: String,
        limit: String,
        filter_search: String,
        swap_question_ids: String
    ): Flow<ApiState<MyQuestionsResponse>> {
        // Nine caller strings follow the key in declaration order. Page and limit stay strings,
        // with no numeric checks here.
        return repository.getExplore(
            mPref.getApiKey("api_key").toString(),
            category_ids, question_for, sort_by, search, filter_by, page, limit,
            filter_search, swap_question_ids
        )
    }
}
