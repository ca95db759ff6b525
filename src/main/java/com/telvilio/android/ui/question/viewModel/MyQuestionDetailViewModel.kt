/*
 * Declares a view model that receives mPref and MainRepository by injection but has no body, so it
 * makes no calls of its own.
 */
package com.telvilio.android.ui.question.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class MyQuestionDetailViewModel @Inject constructor(
    application: Application,
    private val mPref: ZZPref,
    private val mainRepository: MainRepository

) : AndroidViewModel(application)
