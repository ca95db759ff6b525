/*
 * Looks up the fragment's LiveVideoViewModel, requests a live video token for its question id, and
 * suspends while LiveVideoTokenCollector handles each emitted state until the flow completes.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.viewModels

import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel

 suspend fun fetchLiveVideoToken(fragment: MyZZHistoryDetailsFragment, data: Data) {
     fragment.viewModels<LiveVideoViewModel>()
     .value
         .getLiveVideoToken(fragment.mQueId.toString())
     .collect(LiveVideoTokenCollector(fragment, data))
 }
