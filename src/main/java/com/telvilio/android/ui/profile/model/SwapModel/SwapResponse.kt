/*
 * Response carrying a Userslist payload together with an error code and a message.
 */
package com.telvilio.android.ui.profile.model.SwapModel

import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

data class SwapResponse(
    val `data`: Userslist,
    val error: Int,
    val msg: String
)
