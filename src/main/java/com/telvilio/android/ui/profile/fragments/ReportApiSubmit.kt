package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.ui.liveChat.ReportViewModel
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Sends a report through the lazily created [ReportViewModel] and hands every emitted
 * state to the profile screen.
 */
suspend fun reportApiSubmit(
    questionId: RequestBody,
    image1: MultipartBody.Part?,
    details: RequestBody,
    type: RequestBody,
    reportType: RequestBody,
    reportViewModel: Lazy<ReportViewModel>,
    profile: OtherProfile
) {
    // Reading value creates the view model on first use; collect suspends this call until the
    // report flow completes or is cancelled.
    reportViewModel.value.report(
        questionId,
        image1,
        details,
        type,
        reportType
    ).collect(ReportResultCollector(profile))
}
