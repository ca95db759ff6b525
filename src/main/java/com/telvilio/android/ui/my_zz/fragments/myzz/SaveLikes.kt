/*
 * Sends likeStatus for the given id through the lazily created view model, passing "0" as its
 * second argument, and suspends while LikesCollector handles each state.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import kotlin.Lazy

suspend fun MyZZHistoryDetailsFragment.saveLikes(
    id:Int, likeStatus: String, likeResponseDelegate: Lazy<LikeViewModel>,
    question:Data) {
    likeResponseDelegate.value.likeSave(
        id.toString(),
        "0", likeStatus
    ).collect(LikesCollector(likeStatus,this,question))



}
