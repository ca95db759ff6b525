/*
 * Holds one option entry as a mutable, Serializable record with user and invitee details, text,
 * video and image content with per-kind selection flags, and layout state. The two @Transient
 * fields are skipped by Java serialization and come back null afterwards.
 */
package com.telvilio.android.ui.zudge.model

import java.io.Serializable
import java.util.HashMap
import org.json.JSONArray

/**
 * Defaults select text only. Data-class equality also compares the transient fields.
 */
data class JointOptionsList(

    var userImage: String = "",
    var userName: String = "",
    var image: String = "",
    var optionNo: String = "",
    var random_no: String = "",
    var optionText: String = "",
    var userId: String = "",
    var video: String = "",
    var video_thumb: String = "",
    var textValue: String = "",
    var videoValue: String = "",
    var video_thumb_value: String = "",
    var imageValue: String = "",
    var textSelected: Boolean = true,
    var videoSelected: Boolean = false,
    var imageSelected: Boolean = false,
    var isValidationOk: Int = 0,
    var layoutType: Int = -1,
    var layoutVisibility: Int = 0,

    @Transient
    var item_details: JSONArray? = null,

    @Transient
    var serverDynamicsFields: HashMap<String, String>? = null,

    var inviteUserImage: String = "",
    var inviteUserName: String = "",
    var inviteUserLevel: String = "",

    ) : Serializable
