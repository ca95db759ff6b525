/*
 * Sends a like save for id through the lazy LikeViewModel and feeds each emitted state to a
 * LikeResultCollector for position.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel

suspend fun hitLikeApi(id: Int, likeStatus: String, likeResponse: Lazy<LikeViewModel>, profile: OtherProfile, position: Int) {

    likeResponse.value.likeSave(id.toString(),"0",likeStatus)
        .collect(LikeResultCollector(profile,position))
}
