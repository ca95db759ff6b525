/*
 * Wraps a Data payload, imported from another package, together with code, error and msg values.
 */
package com.telvilio.android.ui.question.model.my_question_detail

import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data

data class MyQuestionDetailResponse(
    val code: Int,
    val data: Data,
    val error: Int,
    val msg: String
)
