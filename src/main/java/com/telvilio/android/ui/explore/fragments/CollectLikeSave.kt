/*
 * Sends a like-save request through the lazily created LikeViewModel, with the id as text and a
 * fixed second argument, and suspends while LikeCollector handles each emitted state until the
 * flow completes.
 */
package com.telvilio.android.ui.explore.fragments

import android.widget.ImageView
import android.widget.TextView
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import kotlin.jvm.internal.Ref
import kotlin.Lazy

suspend fun collectLikeSave(
    id: Int,
    status: String,
    likeResponse: Lazy<LikeViewModel>,
    isLikes: Ref.IntRef,
    fragment: AllExploreFragment,
    position: Int, likeCounts: Ref.IntRef, likeCount1: TextView, likeicon : ImageView

) {
    likeResponse.value.likeSave(id.toString(), "0", status)
        .collect(
            LikeCollector(
                isLikes, fragment, position, likeCounts, likeCount1,likeicon
            )
        )
}
