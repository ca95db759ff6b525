package com.telvilio.android.ui.zudge

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.CommonUtils.createPartFromString
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import org.json.JSONArray

/**
 * Holds the media parts for a joint question. Each slot stays null until it is assigned, and both
 * requests pass all of them as they stand at call time, so a part set earlier is passed again.
 */
@AndroidEntryPoint
class JointQuestionsFragment : Hilt_JointQuestionsFragment(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {
    var image_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null
    var video_1: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null
    var video_thumb_1: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var question_image: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null
    private var mQuestion: String = ""
    /**
     * Must be assigned before createQuestion or ShareQuestion runs. Both read item_details, and
     * reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var optionItem: OptionsListItem

    private fun createQuestion() {
        // The block is suspended while the fragment is below STARTED, so the request is neither
        // built nor sent in the background.
        lifecycleScope.launchWhenStarted {
            // Flags go as text parts, so "0" and "1" are strings, not numbers or booleans.
            val question_is_poll = createPartFromString("0")
            val privacy = createPartFromString(ZudgeMainFragment.mPrivacy)
            val category_id = createPartFromString(ZudgeMainFragment.mCategoryID)
            val question = createPartFromString(mQuestion)
            // Here item_details comes from the chosen option. ShareQuestion sends the compiled
            // JSON instead.
            val item_details = createPartFromString(optionItem.item_details.toString())
            val PollQuestion = createPartFromString("")
            val pollData = createPartFromString("")
            val wantNotification = createPartFromString("0")
            val wantEmail = createPartFromString("")
            val wantSms = createPartFromString("0")
            val joint = createPartFromString("0")
            val share_to = createPartFromString("")
            val share_id = createPartFromString("")
            // This is "1" here, while ShareQuestion sends "0".
            val share_friend = createPartFromString("1")
            val compiled_details = createPartFromString("0")
            val shared_email = createPartFromString("")
            val battle_type = createPartFromString("0")
            val transaction_type = createPartFromString("0")
            Log.d(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image +
                        "---\n" + "---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" + question_video + "--" + question_video_thumb + "----\n" + optionItem.item_details
            )
            // Every argument is positional. Two swapped parts of the same type still compile but
            // fill the wrong fields, so the order must follow createZudgeQuestion's parameter
            // list.
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                question_is_poll,
                createPartFromString("1"),
                privacy,
                category_id,
                question,
                item_details,
                pollData,
                wantNotification,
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
                wantEmail,
                joint,
                wantSms,
                share_to,
                PollQuestion,
                compiled_details,
                share_id,
                share_friend,
                shared_email,
                battle_type,
                transaction_type
            )
                .collect(createQuestionCollector(this@JointQuestionsFragment))
        }
    }

    /**
     * Hands the share values to shareOptionBlock and runs the returned block once the fragment is
     * started.
     */
    private fun ShareOption(
        share_friend: String,
        share_id: String,
        compiledDetails: JSONArray,
        shareEmail: String
    ) {
        // shareOptionBlock is called right away, because arguments are evaluated eagerly. Only the
        // block it returns waits for STARTED.
        lifecycleScope.launchWhenStarted(
            shareOptionBlock(
                compiledDetails,
                this@JointQuestionsFragment,
                shareEmail,
                share_friend,
                share_id
            )

        )
    }

    /**
     * Sends the same request as createQuestion, but item_details is the serialised
     * compiledDetails. number, optionNo and shareEmail go only to the collector.
     */
    private fun ShareQuestion(
        number: String,
        optionNo: String,
        shareEmail: String,
        compiledDetails: JSONArray
    ) {
        lifecycleScope.launchWhenStarted {
            val question_is_poll = createPartFromString("0")
            val privacy = createPartFromString(ZudgeMainFragment.mPrivacy)
            val category_id = createPartFromString(ZudgeMainFragment.mCategoryID)
            val question = createPartFromString(mQuestion)
            // toString gives compact JSON text, e.g. [{"a":1}].
            val item_details = CommonUtils.createPartFromString(compiledDetails.toString())
            val PollQuestion = createPartFromString("")
            val pollData = createPartFromString("")
            val wantNotification = createPartFromString("0")
            val wantEmail = createPartFromString("")
            val wantSms = createPartFromString("0")
            val joint = createPartFromString("0")
            val share_to = createPartFromString("")
            val share_id = createPartFromString("")
            val share_friend = createPartFromString("0")
            val compiled_details = createPartFromString("0")
            val shared_email = createPartFromString("")
            val battle_type = createPartFromString("0")
            val transaction_type = createPartFromString("0")
            // This still reads optionItem, so optionItem must be set even though compiledDetails
            // supplies item_details.
            Log.e(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image +
                        "---\n" + "---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" + question_video + "--" + question_video_thumb + "----\n" + optionItem.item_details
            )
            // collect suspends this coroutine until the returned flow completes.
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                question_is_poll,
               createPartFromString("1"),
                privacy,
                category_id,
                question,
                item_details,
                pollData,
                wantNotification,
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
                wantEmail,
                wantSms,
                joint,
                share_to,
                PollQuestion,
                compiled_details,
                share_id,
                share_friend,
                shared_email,
                battle_type,
                transaction_type
            ).collect(
                shareQuestionCollector(this@JointQuestionsFragment, shareEmail, number, optionNo))
        }
    }
}
