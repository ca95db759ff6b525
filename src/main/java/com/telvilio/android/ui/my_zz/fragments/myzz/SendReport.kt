/*
 * Submits a report through the lazily created view model, placing the fragment's image_1 between
 * question id and details, and suspends while ReportCollector handles each state and the sheet.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.ui.liveChat.ReportViewModel
import kotlin.Lazy
import okhttp3.RequestBody

suspend fun MyZZHistoryDetailsFragment.sendReport(
    questionId: RequestBody, details: RequestBody, type: RequestBody, reportType: RequestBody, reportViewModelDelegate: Lazy<ReportViewModel>,
    mDialog:BottomSheetDialog) {
    reportViewModelDelegate.value.report(
        questionId,
        image_1,
        details,
        type,
        reportType
    ).collect(ReportCollector(this,mDialog))


}
