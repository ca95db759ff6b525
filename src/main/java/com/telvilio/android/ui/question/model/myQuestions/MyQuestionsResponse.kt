/*
 * Response envelope; Gson matches the data, error and msg keys by field name.
 */
package com.telvilio.android.ui.question.model.myQuestions

data class MyQuestionsResponse(
    val `data`: Data,
    val error: Int,
    val msg: String
)
