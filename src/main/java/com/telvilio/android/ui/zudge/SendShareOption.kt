/*
 * Builds a share-option question request from the joint-questions screen and hands the response
 * states to ShareOptionCollector. Every text part comes from CommonUtils.createPartFromString.
 * Only the options JSON, the source and flag values and the current InviteQuestionId carry
 * content. The image and video parts are taken directly from the fragment's fields. Collecting
 * suspends the caller until the request flow completes. The type, number and optionNo arguments
 * pass through unchanged to the collector.
 */
package com.telvilio.android.ui.zudge

import com.telvilio.android.comm_utils.CommonUtils
import org.json.JSONArray
import android.util.Log

internal suspend fun JointQuestionsFragment.sendShareOption(
    optionsArray: JSONArray, type: String,
    number: String,
    optionNo: String
) {
    val questionOne = CommonUtils.createPartFromString("")
    val caption1 = CommonUtils.createPartFromString("")
    val caption2 = CommonUtils.createPartFromString("")
    val caption3 = CommonUtils.createPartFromString("")
    val caption4 = CommonUtils.createPartFromString("")
    // The whole option array travels as a single part holding its JSON text.
    val options = CommonUtils.createPartFromString(optionsArray.toString())
    val questiontwo = CommonUtils.createPartFromString("")
    val caption5 = CommonUtils.createPartFromString("")


    val audio = CommonUtils.createPartFromString("")
    val noOfPeople = CommonUtils.createPartFromString("")

    val questionSource = CommonUtils.createPartFromString("0")
    // Sends the fragment's current InviteQuestionId. On success the collector overwrites that
    // field with the returned id, so a later call sends the new id.
    val question_id = CommonUtils.createPartFromString(InviteQuestionId)
    val location_lat =
        CommonUtils.createPartFromString("")
    val location_long =
        CommonUtils.createPartFromString("")
    val location_name = CommonUtils.createPartFromString("")
    val location_addr =
        CommonUtils.createPartFromString("")

    val isHintRequired = CommonUtils.createPartFromString("0")
    val isQuestionPublic = CommonUtils.createPartFromString("0")

    var category_ids = CommonUtils.createPartFromString("")

    Log.e("createqustion",
        "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 +"-------" + question_image +
                "---\n---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 +
                "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" + question_video + "--" + question_video_thumb +"----\n"+optionsArray
    )

    // The arguments are positional, so their order must match the parameter list of
    // createZudgeQuestion. Here questiontwo comes after question_id, not after questionOne.
    mZudgeQuestionCreateViewModel.createZudgeQuestion(
        questionOne,
        caption1,
        caption2,
        caption3,
        caption4,
        options,
        caption5,
        audio,
        image_1,
        image_2,
        image_3,
        image_4,
        question_image,
        video_1,
        video_thumb_1,
        video_2,
        video_thumb_2,
        video_3,
        video_thumb_3,
        video_4,
        video_thumb_4,
        question_video,
        question_video_thumb,
        noOfPeople,
        questionSource,
        category_ids,
        question_id,
        questiontwo,
        location_name,
        location_lat,
        location_long,
        location_addr,
        isHintRequired,
        isQuestionPublic
    ).collect(ShareOptionCollector(this, type, number, optionNo))
}
