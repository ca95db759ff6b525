package com.telvilio.android.ui.random

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import org.json.JSONArray

@AndroidEntryPoint
class RandomJointQuestion : Hilt_RandomJointQuestion(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {

    /**
     * Sent as is, so if it is never set the question text is empty.
     */
    private var mQuestion = ""
    private lateinit var optionItem: OptionsListItem
    /**
     * Each media part stays null until it is set, and null parts are passed through unchanged.
     */
    private var question_image: MultipartBody.Part? = null
    private var image_1: MultipartBody.Part? = null
    private var image_2: MultipartBody.Part? = null
    private var image_3: MultipartBody.Part? = null
    private var image_4: MultipartBody.Part? = null

    private var video_1: MultipartBody.Part? = null
    private var video_thumb_1: MultipartBody.Part? = null
    private var video_2: MultipartBody.Part? = null
    private var video_thumb_2: MultipartBody.Part? = null
    private var video_3: MultipartBody.Part? = null
    private var video_thumb_3: MultipartBody.Part? = null
    private var video_4: MultipartBody.Part? = null
    private var video_thumb_4: MultipartBody.Part? = null
    private var question_video: MultipartBody.Part? = null
    private var question_video_thumb: MultipartBody.Part? = null


    /**
     * Sends the question built from mQuestion, optionItem and the media parts. The launch only
     * runs while the lifecycle is at least STARTED and suspends otherwise. CreateQuestionCollector
     * handles the result.
     */
    private fun createQuestion() {
        lifecycleScope.launchWhenStarted {

            val questionMethod = CommonUtils.createPartFromString("2")

            val questionPrivacy = CommonUtils.createPartFromString(Random_main.mPrivacy)
            val questionCategoryID=CommonUtils.createPartFromString(Random_main.mCategoryID)

            val question = CommonUtils.createPartFromString(mQuestion)


            // optionItem must be initialized before this runs, or reading it throws
            // UninitializedPropertyAccessException. The options go out as the JSON text of
            // item_details.
            val optionDetails = CommonUtils.createPartFromString(optionItem.item_details.toString())

            val questionImage_link = CommonUtils.createPartFromString("")

            val questionVideoLink = CommonUtils.createPartFromString("")
            val questionVideoId = CommonUtils.createPartFromString("0")
            val questionVideoThumb = CommonUtils.createPartFromString("")
            val alternateDuration = CommonUtils.createPartFromString("0")
            val modifyDuration = CommonUtils.createPartFromString("0")
            val storyText=CommonUtils.createPartFromString("");
            val storyVideo = CommonUtils.createPartFromString("");
            // This is "1" here but "0" in ShareQuestion, so only a created question is added to
            // the story.
            val hasToAddOnStory= CommonUtils.createPartFromString("1");
            val variationId=CommonUtils.createPartFromString("0");
            val varationName=CommonUtils.createPartFromString("");
            val TotalQuestionSize=CommonUtils.createPartFromString("0");
            val CreatorsPreviousQuestionId=CommonUtils.createPartFromString("0");

            // Null media parts print as "null", so this line shows which slots are filled.
            Log.d("createqustion", "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image + "---" +
                    "\n---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" +
                    question_video + "--" + question_video_thumb + "----\n" + optionItem.item_details)

            // Arguments are positional, so adding or moving a part means matching the parameter
            // order of createZudgeQuestion exactly.
            mZudgeQuestionCreateViewModel.createZudgeQuestion(questionMethod,CommonUtils.createPartFromString("1"), questionPrivacy,questionCategoryID,question, optionDetails, questionVideoLink, questionVideoId,
                image_1, image_2, image_3, image_4, question_image,
                video_1, video_thumb_1, video_2, video_thumb_2, video_3, video_thumb_3, video_4, video_thumb_4, question_video,
                question_video_thumb, questionVideoThumb, modifyDuration, alternateDuration, storyText,questionImage_link,variationId,storyVideo,hasToAddOnStory,varationName,TotalQuestionSize,CreatorsPreviousQuestionId
            ).collect(CreateQuestionCollector(this@RandomJointQuestion))

        }

    }


    /**
     * Hands the options to shareOptionCoroutine, only while the lifecycle is at least STARTED.
     */
    private fun ShareOption(number: String, optionNo: String, options: JSONArray, type: String) {
        lifecycleScope.launchWhenStarted {

            shareOptionCoroutine(options, this@RandomJointQuestion, type, number, optionNo)
        }
    }

    /**
     * Sends the same kind of request as createQuestion, but takes its options from OptionsArray
     * and does not add the question to the story. ShareQuestionCollector receives type, number and
     * optionNo to finish the share.
     */
    private fun ShareQuestion(number: String, optionNo: String, type: String, OptionsArray: JSONArray) {
        lifecycleScope.launchWhenStarted {

           val questionMethodBody = CommonUtils.createPartFromString("2")

            val questionPrivacy = CommonUtils.createPartFromString(Random_main.mPrivacy)
           val  questionCategoryID=CommonUtils.createPartFromString(Random_main.mCategoryID);
            val question = CommonUtils.createPartFromString(mQuestion)

            val optionDetails = CommonUtils.createPartFromString(OptionsArray.toString())
            val questionImage_link = CommonUtils.createPartFromString("")
            val questionVideoLink = CommonUtils.createPartFromString("")
            val questionVideoId = CommonUtils.createPartFromString("0")
            val questionVideoThumb = CommonUtils.createPartFromString("")
            val alternateDuration = CommonUtils.createPartFromString("0")
            val modifyDuration = CommonUtils.createPartFromString("0")
            val storyText=CommonUtils.createPartFromString("");
            val storyVideo = CommonUtils.createPartFromString("");
            val hasToAddOnStory= CommonUtils.createPartFromString("0");
            val storyId=CommonUtils.createPartFromString("0");
            val varationName=CommonUtils.createPartFromString("");
            val TotalQuestionSize=CommonUtils.createPartFromString("0");
            val CreatorsPreviousQuestionId=CommonUtils.createPartFromString("0");

            // This log still reads optionItem.item_details, so optionItem must be initialized here
            // too, even though OptionsArray supplies the options.
            Log.e("createqustion", "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image + "---" +
                "\n---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" +
                question_video + "--" + question_video_thumb + "----\n" + optionItem.item_details)

            mZudgeQuestionCreateViewModel.createZudgeQuestion(questionMethodBody,CommonUtils.createPartFromString("1"), questionPrivacy,questionCategoryID,question, optionDetails, questionVideoLink, questionVideoId,
                image_1, image_2, image_3, image_4, question_image,
                video_1, video_thumb_1, video_2, video_thumb_2, video_3, video_thumb_3, video_4, video_thumb_4, question_video,
                question_video_thumb, questionVideoThumb, alternateDuration, modifyDuration, storyText,questionImage_link,storyId,storyVideo,hasToAddOnStory,varationName,TotalQuestionSize,CreatorsPreviousQuestionId)
                .collect(ShareQuestionCollector(this@RandomJointQuestion, type, number, optionNo))

        }
    }



}
