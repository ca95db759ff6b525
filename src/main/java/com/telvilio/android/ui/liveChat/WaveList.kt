package com.telvilio.android.ui.liveChat

/**
 * A recorded audio clip (its length and address), sent as JSON on the "dummy_forconfirm" socket
 * event.
 */
data class WaveList(val duration: Int, val url: String)
