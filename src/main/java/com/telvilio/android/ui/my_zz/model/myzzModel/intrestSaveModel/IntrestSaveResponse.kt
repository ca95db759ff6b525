/*
 * Reply carrying only an integer error code, with no message or data.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.intrestSaveModel

data class IntrestSaveResponse(
    val error: Int
)
