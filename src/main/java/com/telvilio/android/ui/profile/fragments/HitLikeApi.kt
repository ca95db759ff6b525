/*
 * Saves a like status for an id through the lazily created like view model, and hands each result
 * to HitLikeApiCollector for the given position.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel

suspend fun OtherMyQFragment.hitLikeApi(
    id: Int,
    likeStatus: String,
    likeResponseDelegate: kotlin.Lazy<LikeViewModel>,
    outer: OtherMyQFragment,
    position: Int
) {

    likeResponseDelegate.value.likeSave(id.toString(), "0", likeStatus)
        .collect(HitLikeApiCollector(outer, position))
}
