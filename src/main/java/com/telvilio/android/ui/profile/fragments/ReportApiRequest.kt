package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.ui.liveChat.ReportViewModel

import kotlin.Lazy

import okhttp3.RequestBody

/**
 * Sends a report with the fragment's image_1 plus the given parts, then suspends while
 * ReportStateCollector handles every emitted state.
 */
internal suspend fun OthersMyZZFragment.reportApiRequest(
    questionId: RequestBody,
    details: RequestBody,
    type: RequestBody,
    reportType: RequestBody,
    reportViewModel: Lazy<ReportViewModel>
) {
    reportViewModel.value.report(questionId, image_1, details, type, reportType).collect(
        ReportStateCollector(this)
    )
}
