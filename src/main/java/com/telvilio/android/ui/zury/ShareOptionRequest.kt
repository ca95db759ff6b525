/*
 * Sends the question options to the create-question endpoint from ZuryJointQuestionsFragment and
 * routes the responses to ShareOptionCollector. Nearly all text parts are empty. The options JSON,
 * the fragment's current InviteQuestionId and two scores of 0 carry the values, while the
 * fragment's image and video fields are passed through unchanged. Because the collector overwrites
 * InviteQuestionId on success, a later call sends the id from the previous creation.
 */
package com.telvilio.android.ui.zury

import android.util.Log

import com.telvilio.android.comm_utils.CommonUtils

import org.json.JSONArray

/**
 * Suspends until the view model's flow completes, because collect suspends. type, number and
 * optionNo are only forwarded to the collector.
 */
suspend fun ZuryJointQuestionsFragment.shareOptionRequest(optionsArray:JSONArray,type:String,number:String,optionNo:String) {
    val picturePart =
        CommonUtils.createPartFromString("")
    val videoFilePart =
        CommonUtils.createPartFromString("")
    val mTimer =
        CommonUtils.createPartFromString("")
    val mCategory =
        CommonUtils.createPartFromString("")
    val mlat =
        CommonUtils.createPartFromString("")
    val mlongi =
        CommonUtils.createPartFromString("")
    // This is the only caller-supplied content, serialized with JSONArray.toString.
    val mQuestions =
        CommonUtils.createPartFromString(optionsArray.toString())
    val mlaunchform =
        CommonUtils.createPartFromString("")
    val mCountryCode =
        CommonUtils.createPartFromString("")
    val mFriendName =
        CommonUtils.createPartFromString("")
    val mFriendEmail =
        CommonUtils.createPartFromString("")
    val mFriendMobile =
        CommonUtils.createPartFromString("")
    val mFriendCountryCode =
        CommonUtils.createPartFromString("")
    val mInviteType =
        CommonUtils.createPartFromString("")
    // The id is read from the fragment at call time, so it reflects the last successful share.
    val mInviteQuestionId =
        CommonUtils.createPartFromString(InviteQuestionId)
    val mInvitePoll =
        CommonUtils.createPartFromString("")
    val mPollId =
        CommonUtils.createPartFromString("")
    // Both scores are sent as the string 0.
    val mZudgeQuestionScore =
        CommonUtils.createPartFromString("0")
    val mZudgeProfileScore =
        CommonUtils.createPartFromString("0")
    // Writes the media fields and optionItem.item_details into one log line. The text is not sent.
    StringBuilder().apply {
        append("options")
            .append(image_1)
            .append("-------")
            .append(image_2)
            .append("------")
            .append(image_3)
            .append("------")
            .append(image_4)
            .append("-------")
            .append(question_image)
            .append("---\n---")
            .append(video_1)
            .append("---")
            .append(video_thumb_1)
            .append("-------")
            .append(video_2)
            .append("---")
            .append(video_thumb_2)
            .append("------")
            .append(video_3)
            .append("---")
            .append(video_thumb_3)
            .append("------")
            .append(video_4)
            .append("---")
            .append(video_thumb_4)
            .append("------")
            .append(question_video)
            .append("--")
            .append(question_video_thumb)
            .append("----\n")
            .append(optionItem.item_details)
    }.also { Log.e("createqustion", it.toString()) }
    // The arguments are positional, so their order must match createZudgeQuestion's parameter list
    // exactly.
    mZudgeQuestionCreateViewModel.createZudgeQuestion(
        mCategory, mCountryCode, mTimer, mlat, mlongi, mQuestions, mlaunchform, mInviteType,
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
        videoFilePart,
        mPollId,
        mInvitePoll,
        mInviteQuestionId,
        picturePart,
        mFriendName,
        mFriendEmail,
        mFriendMobile,
        mFriendCountryCode,
        mZudgeQuestionScore,
        mZudgeProfileScore
    )
        .collect(ShareOptionCollector(this@shareOptionRequest,type,number,optionNo))
}
