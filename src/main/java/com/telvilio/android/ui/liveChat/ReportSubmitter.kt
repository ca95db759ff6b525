/*
 * Sends a report through the lazily obtained ReportViewModel, passing the activity's image_1 with
 * the given request parts, and collects the flow with a ReportCollector. submit suspends until
 * that flow completes.
 */
package com.telvilio.android.ui.liveChat

import okhttp3.RequestBody

internal class ReportSubmitter(
    private val questionId: RequestBody,
    private val activity: LiveActivity,
    private val details: RequestBody,
    private val type: RequestBody,
    private val reportType: RequestBody,
    private val reportViewModelDelegate: Lazy<ReportViewModel>,
) {
    suspend fun submit() {
        reportViewModelDelegate.value.report(
            questionId,
            activity.image_1,
            details,
            type,
            reportType
        ).collect(ReportCollector(activity))
    }
}
