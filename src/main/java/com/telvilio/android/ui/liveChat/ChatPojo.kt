/*
 * Holds one chat message, a sender name and its text, both empty by default.
 */
package com.telvilio.android.ui.liveChat

data class ChatPojo(
    var userName: String = "", var msg: String = ""
)
