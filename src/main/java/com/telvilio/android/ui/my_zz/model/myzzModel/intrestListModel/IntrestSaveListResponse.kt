/*
 * Reply envelope holding the interest list, an error code and a message.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.intrestListModel

data class IntrestSaveListResponse(
    val `data`: Data,
    val error: Int,
    val msg: String
)
