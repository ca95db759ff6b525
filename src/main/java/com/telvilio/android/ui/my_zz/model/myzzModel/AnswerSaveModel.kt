package com.telvilio.android.ui.my_zz.model.myzzModel

/** The answer/save/ reply: error 0 when the answer was stored, with the server's message. */
data class AnswerSaveModel(
    val error: Int,
    val msg: String
)
