/*
 * One parsed interest entry: a numeric id and its name.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.intrestListModel

data class Interest(
    val id: Int,
    val name: String
)
