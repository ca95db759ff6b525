package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.ui.liveChat.ReportViewModel
import okhttp3.RequestBody

// Sends the report and handles the result in the history fragment
internal suspend fun reportApi(
    QuestionID: RequestBody,
    fragment: MyZZHistoryFragment,
    Details: RequestBody,
    type: RequestBody,
    report_type: RequestBody,
    reportViewModelDelegate: Lazy<ReportViewModel>
) {
    // Suspends until the flow completes. fragment.image_1 is read once, when report is called, and
    // each state goes to ReportApiFlowCollector.
    reportViewModelDelegate.value.report(QuestionID, fragment.image_1,Details,type,report_type).collect(ReportApiFlowCollector(fragment))
}
