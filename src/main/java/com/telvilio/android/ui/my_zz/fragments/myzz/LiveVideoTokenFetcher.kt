/*
 * Requests a live-video token for the fragment's id and hands the results to a
 * PendingLiveVideoTokenCollector.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel

class LiveVideoTokenFetcher(
    private val fragment: MyZZPendingDetailsFragment,
    private val liveToken: Lazy<LiveVideoViewModel>
) {
    suspend fun fetch() {
        liveToken.value.getLiveVideoToken(fragment.id)
            .collect(PendingLiveVideoTokenCollector(fragment))
    }
}
