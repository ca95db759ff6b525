/*
 * Sends one like-status update through a LikeViewModel and passes the responses to a
 * PendingLikesCollector.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data

class LikeSaver(
    private val id: Int,
    private val likeStatus: String,
    private val likeResponse: Lazy<LikeViewModel>,
    private val fragment: MyZZPendingDetailsFragment,
    private val questionData: Data
) {

    suspend fun save() {
        // Reading likeResponse.value creates the view model on first access; the id is sent as
        // text and the second argument is always "0".
        likeResponse.value.likeSave(id.toString(), "0", likeStatus).collect(
            PendingLikesCollector(
                likeStatus,
                fragment,
                questionData
            )
        )
    }
}
