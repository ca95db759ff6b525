/*
 * Holds one option entry of a question, with text, video and image variants, their selection
 * flags, and question, user and invite details. It is Serializable so it can travel by Java
 * serialization, but the JSON arrays and the map are @Transient, so they are skipped and come back
 * null in a deserialized copy.
 */
package com.telvilio.android.ui.zudge.model

import java.io.Serializable
import java.util.HashMap

import org.json.JSONArray

/**
 * Every property has a default, so OptionsListItem() gives an empty item with text selected, video
 * and image unselected, and layoutType -1. The data-class equals and copy cover all constructor
 * properties, transient ones included.
 */
data class OptionsListItem(
    var image: String = "",
    var optionNo: String = "",
    var optionText: String = "",
    var userId: String = "",
    var video: String = "",
    var video_thumb: String = "",
    var swap_users_ids: String = "",
    var swap_fixed_ids: String = "",
    var from: String = "",
    var textValue: String = "",
    var videoValue: String = "",
    var video_thumb_value: String = "",
    var imageValue: String = "",
    var textSelected : Boolean = true,
    var videoSelected : Boolean = false,
    var imageSelected : Boolean = false,
    var isValidationOk : Int = 0,
    @Transient
    var item_details: JSONArray? = null,
    @Transient
    var item_preview_details: JSONArray? = null,
    @Transient
    var serverDynamicsFields: HashMap<String, String>? = null,
    var questionText: String = "",
    var questionImage: String = "",
    var questionVideo: String = "",
    var userImage: String = "",
    var userName: String = "",
    var layoutType: Int = -1,
    var layoutVisibility: Int = 0,
    var inviteUserImage: String = "",
    var inviteUserName: String = "",
    var inviteUserLevel: String = ""

) : Serializable
