/*
 * Sends a report request through ReportViewModel and hands every ApiState it emits to
 * ReportApiCollector, which acts on the hosting AllExploreFragment.
 */
package com.telvilio.android.ui.explore.fragments

import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.liveChat.ReportViewModel
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

internal class ReportApiCall(
    private val questionId: RequestBody,
    private val fragment: AllExploreFragment,
    private val details: RequestBody,
    private val type: RequestBody,
    private val reportType: RequestBody,
    private val reportViewModel: Lazy<ReportViewModel>
) {

    /**
     * Must run in a coroutine and suspends until the flow completes; fragment.image_1 is read at
     * call time, so set it first.
     */
    suspend fun execute() {
        val flow: Flow<ApiState<UpdateProfileResponse>> = reportViewModel.value.report(
            questionId, fragment.image_1, details, type, reportType
        )

        val collector = ReportApiCollector(fragment)

        flow.collect(collector)
    }


}
