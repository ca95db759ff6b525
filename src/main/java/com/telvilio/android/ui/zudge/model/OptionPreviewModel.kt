/*
 * Holds mutable display fields for previewing one option; every field defaults to null except
 * mOptionsListItem, which callers must always pass.
 */
package com.telvilio.android.ui.zudge.model

data class OptionPreviewModel(
    var optionsText: String? = null,
    var inviteUserImage: String? = null,
    var inviteUserName: String? = null,
    var inviteUserLevel: String? = null,
    var layoutType: String? = null,
    var imageValue: String? = null,
    var videoValue: String? = null,
    var video_thumb: String? = null,
    var mOptionsListItem: OptionsListItem
)
