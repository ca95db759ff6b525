/*
 * Saves an item's like status through the lazily resolved LikeViewModel. Each result is passed to
 * SaveLikeCollector with the fragment and list position.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel

suspend fun saveLike(id: Int, likeStatus: String, likeResponseDelegate: Lazy<LikeViewModel>, fragment: OthersMyZZFragment,
                     position: Int) {
    likeResponseDelegate.value.likeSave(id.toString(), "0", likeStatus)
            .collect(SaveLikeCollector(fragment, position))
}
