package com.telvilio.android.ui.liveChat

/**
 * Applies an option string received by the broadcast receiver.
 * Sets the option to "Option <payload>" unless mFrom is "myZZ" or the payload is empty.
 */
fun LiveActivity.applyBroadcastOption(payload: String) {
    // In myZZ mode the option is never overwritten, and empty payloads are ignored.
    if (this.mFrom != "myZZ") {
        if (payload != "") {
            this.option = "Option $payload"
        }
    }
}
