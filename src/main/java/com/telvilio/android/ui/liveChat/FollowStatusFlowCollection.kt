package com.telvilio.android.ui.liveChat

import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import kotlin.Lazy
import kotlin.jvm.internal.Ref

/**
 * Requests the follow status for the given id and type and collects the result.
 */
suspend fun LiveActivity.collectFollowStatus(
    id: Ref.IntRef,
    type: Ref.IntRef,
    mFollowStatusViewModule: Lazy<FollowStatusViewModule>
) {
    // Reading value creates the view model on first use. Both refs are sent as decimal strings,
    // e.g. 42 becomes "42".
    mFollowStatusViewModule.value
        .followstatus(id.element.toString(), type.element.toString())
        .collect(HitFollowStatusCollector(this))
}
