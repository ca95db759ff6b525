/*
 * Saves a like status for an id through the lazily created like view model, and collects the
 * results with LikeCollector. The collector gets the caller's mutable like flag and count holders,
 * plus the count text and icon views, for the row at the given position.
 */
package com.telvilio.android.ui.profile.fragments

import android.widget.ImageView
import android.widget.TextView
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import kotlin.jvm.internal.Ref

suspend fun OtherMyQFragment.likeable(
    id: Int,
    likeStatus: String,
    likeResponseDelegate: kotlin.Lazy<LikeViewModel>,
    isLikes: Ref.IntRef,
    outer: OtherMyQFragment,
    position: Int,
    likeCounts: Ref.IntRef,
    likeCount1: TextView,
    likeIcon: ImageView
) {

    likeResponseDelegate.value.likeSave(id.toString(), "0", likeStatus)
        .collect(
            LikeCollector(
                isLikes,
                outer,
                position,
                likeCounts,
                likeCount1,
                likeIcon
            )
        )
}
