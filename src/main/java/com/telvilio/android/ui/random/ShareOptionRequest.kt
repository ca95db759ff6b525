/*
 * Sends the given options and the fragment's collected media parts through the fragment's
 * create-question view model, then passes every emitted state to ShareOptionCollector. Most text
 * fields go out as empty parts. Only the options JSON, the vote type, the alert and share flags,
 * and the invite question id carry values.
 */
package com.telvilio.android.ui.random

import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import org.json.JSONArray

suspend fun submitShareOption(
    options: JSONArray,
    question: RandomJointQuestion,
    type: String,
    number: String,
    optionNo: String
) {

    val questionText = CommonUtils.createPartFromString("")
    val questionTextType = CommonUtils.createPartFromString("")
    val questionImage1 = CommonUtils.createPartFromString("")
    val questionVideo = CommonUtils.createPartFromString("")
    val questionVideoThumb = CommonUtils.createPartFromString("")
    // JSONArray.toString gives compact JSON, for example ["a","b"], sent as a single part.
    val optionsJsonVal = CommonUtils.createPartFromString(options.toString())
    val question_id = CommonUtils.createPartFromString("")


    val category_name1 = CommonUtils.createPartFromString("")
    val category_name2 = CommonUtils.createPartFromString("")
    val category_name3 = CommonUtils.createPartFromString("")
    val category_name4 = CommonUtils.createPartFromString("")

    val vote_type = CommonUtils.createPartFromString("0")

    // This is read at call time. ShareOptionCollector overwrites InviteQuestionId on success, so a
    // repeated call sends the id stored by the previous success.
    val questionShareT = CommonUtils.createPartFromString(question.InviteQuestionId)
    val profileType = CommonUtils.createPartFromString("")

    val zz_lat = CommonUtils.createPartFromString("")
    val zz_log = CommonUtils.createPartFromString("")
    val artImage = CommonUtils.createPartFromString("")


    val isAlert = CommonUtils.createPartFromString("0")
    val is_share = CommonUtils.createPartFromString("0")


    Log.e(
        "createqustion",
        "options" + question.image_1 + "-------" + question.image_2 + "------" + question.image_3 + "------" + question.image_4 + "-------" + question.question_image + "---\n---" + question.video_1 + "---" + question.video_thumb_1 + "-------" + question.video_2 + "---" + question.video_thumb_2 + "------" + question.video_3 + "---" + question.video_thumb_3 + "------" + question.video_4 + "---" + question.video_thumb_4 + "------" + question.question_video + "--" + question.question_video_thumb + "----\n" + options.toString()
    )
    // The arguments are positional and must follow the create method's parameter order. For
    // example, category_name3 comes after the question video thumbnail rather than next to the
    // other category parts.
    val response = question.mZudgeQuestionCreateViewModel.createZudgeQuestion(
        questionText,
        questionTextType,
        questionImage1,
        questionVideo,
        questionVideoThumb,
        optionsJsonVal,
        category_name1,
        category_name2,
        question.image_1,
        question.image_2,
        question.image_3,
        question.image_4,
        question.question_image,
        question.video_1,
        question.video_thumb_1,
        question.video_2,
        question.video_thumb_2,
        question.video_3,
        question.video_thumb_3,
        question.video_4,
        question.video_thumb_4,
        question.question_video,
        question.question_video_thumb,
        category_name3,
        vote_type,
        question_id,
        questionShareT,
        category_name4,
        profileType,
        zz_lat,
        zz_log,
        artImage,
        isAlert,
        is_share
    )
    // collect suspends until the flow completes. A new collector receives type, number and
    // optionNo so the success handling can choose its branch and build the URL.
    response.collect(ShareOptionCollector(question, type, number, optionNo))

}
