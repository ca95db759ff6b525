/*
 * Serializable holder for the data payload's strings, sent as the broadcast's "data" extra; fields
 * default to empty strings but become null when copied from a missing key.
 */
package com.telvilio.android.firebase

import java.io.Serializable

data class NotiResponse(

    var is_hide: String? = "",
    var badge: String? = "",
    var notification_count: String? = "",
    var body: String? = "",
    var title: String? = "",
    var user: String? = "",
    var live: String? = "",
    var question: String? = "",
    var notify_type: String? = "",
    var status: String? = "",
    var is_reported: String? = "",
    var type: String? = "",
    var gifts_json: String? = "",
    var is_extend: String? = "",
    var call_end_time: String? = "",
    var choose_option: String? = "",
    var is_logout: String? = ""

) : Serializable
