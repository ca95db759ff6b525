/*
 * Sends a like request for id with the given likeStatus. Each emitted state goes to a
 * HistoryLikeableCollector bound to the host and the list position.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import kotlinx.coroutines.flow.Flow
import kotlin.Lazy

suspend fun likeable(
    id: Int,
    likeStatus: String,
    likeResponseDelegate: Lazy<LikeViewModel>,
    host: MyZZHistoryFragment,
    position: Int
) {
    // Reading value resolves the lazy view model on first use. The id is sent as a string, and the
    // second argument is fixed at "0".
    val flow: Flow<ApiState<LikeResponseList>> =
        likeResponseDelegate.value.likeSave(
            id.toString(),
            "0",
            likeStatus
        )
    flow.collect(HistoryLikeableCollector(host, position))
}
