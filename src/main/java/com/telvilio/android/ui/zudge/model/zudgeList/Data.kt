/*
 * Payload of the user-list response: a total, a credits value and the user entries.
 */
package com.telvilio.android.ui.zudge.model.zudgeList

data class Data(
    val total: Int,
    val credits: Double,
    val userslist: List<Userslist>
)
