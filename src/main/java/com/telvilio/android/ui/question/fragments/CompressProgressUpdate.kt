package com.telvilio.android.ui.question.fragments

/** Updates the compression percentage label on the answer fragment while the selected video is being compressed. */
suspend fun updateCompressProgress(page: MeAndOtherDetailPage, percent: Float) {
    // percent is truncated toward zero, so 42.9 shows "42%".
    page.progressValue.text = "Compressing...${percent.toLong()}%"
}
