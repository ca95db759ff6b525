package com.telvilio.android.ui.zury

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import org.json.JSONArray

@AndroidEntryPoint
class ZuryJointQuestionsFragment : Fragment(), JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks{


    private var mQuestion: String = ""

    /**
     * A null part means no media for that slot. Both requests read these same fields.
     */
    var question_image: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var image_1: MultipartBody.Part? = null
    var video_1: MultipartBody.Part? = null
    var video_thumb_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null

    /**
     * Must be assigned before createQuestion or CreateShareQuestion runs.
     */
    lateinit var optionItem: OptionsListItem
    var InviteQuestionId: String = ""

    // sends the create question request
    private fun createQuestion() {
        // Runs only while the fragment is at least STARTED and pauses while it is stopped, so the
        // request may go out later than this call.
        lifecycleScope.launchWhenStarted {

            val l_description_flag = CommonUtils.createPartFromString("1")
            val description_flag = CommonUtils.createPartFromString("1")

            // The ZuryMainFragment values are read when the coroutine runs, not when
            // createQuestion is called.
            val question_flag = CommonUtils.createPartFromString(ZuryMainFragment.mPrivacys)
            val answer_flag = CommonUtils.createPartFromString(ZuryMainFragment.mCategoryIDs)
            val question_name = CommonUtils.createPartFromString(mQuestion)
            // optionItem is lateinit; if it was never assigned, this throws inside the coroutine
            // and no request is sent.
            val question_details = CommonUtils.createPartFromString(optionItem.item_details.toString())
            val answer_id = CommonUtils.createPartFromString("")

            val img_time_1 = CommonUtils.createPartFromString("")

            val video_time_1 = CommonUtils.createPartFromString("0")
            var expires_time = CommonUtils.createPartFromString("1440")

            val color1_image_time = CommonUtils.createPartFromString("")
            val color1_video_time = CommonUtils.createPartFromString("")
            val color2_image_time = CommonUtils.createPartFromString("")

            val top_flag = CommonUtils.createPartFromString("1")
            val color1 = CommonUtils.createPartFromString("0")

            val invite_option_id = CommonUtils.createPartFromString("")

            val color1_type = CommonUtils.createPartFromString("0")
            val color2_type = CommonUtils.createPartFromString("0")

            Log.d("createqustion", "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image + "---\n---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" + question_video + "--" + question_video_thumb + "----\n" + optionItem.item_details)


            // Arguments are positional and nearly all the same part type, so a swap still compiles
            // but sends fields under the wrong names. The order must match createZudgeQuestion
            // exactly.
            val flow = mZudgeQuestionCreateViewModel.createZudgeQuestion(l_description_flag,description_flag,question_flag,answer_flag,question_name,question_details,answer_id,video_time_1,image_1,image_2,image_3,image_4,question_image,video_1,video_thumb_1,video_2,video_thumb_2,video_3,video_thumb_3,video_4,video_thumb_4,question_video,question_video_thumb,CommonUtils.createPartFromString(""),img_time_1,expires_time,color1_image_time,color1_video_time,color1,color2_image_time,top_flag,invite_option_id,color1_type,color2_type)
            // Suspends until the flow completes. Each emitted result goes to the collector.
            flow.collect(CreateQuestionCollector(this@ZuryJointQuestionsFragment))

        }

    }


    // creates the shared question for the invited question id
    private fun CreateShareQuestion() {

        Log.d("Invitecreatequstion", "tss")
        // Runs synchronously, so it always happens before the share request below is built and
        // sent.
        DeleteOption("2")

        val question_flag = CommonUtils.createPartFromString("")
        val answer_flag = CommonUtils.createPartFromString("")
        val question_name = CommonUtils.createPartFromString("")
        val question_details = CommonUtils.createPartFromString("")
        // The question text goes in question_invite here; question_name stays empty.
        val question_invite = CommonUtils.createPartFromString(mQuestion)
        val option_invite_details =
            CommonUtils.createPartFromString(optionItem.item_details.toString())
        val color1 = CommonUtils.createPartFromString("")
        val color2 = CommonUtils.createPartFromString("")
        val flag = CommonUtils.createPartFromString("")
        val color3 = CommonUtils.createPartFromString("")
        val color4 = CommonUtils.createPartFromString("")
        val video_flag = CommonUtils.createPartFromString("")
        // InviteQuestionId is sent as category_id. It is an empty string if it was never set.
        val category_id = CommonUtils.createPartFromString(InviteQuestionId)
        val question_id = CommonUtils.createPartFromString("")
        val top_flag = CommonUtils.createPartFromString("1")
        val invite_flag = CommonUtils.createPartFromString("")
        val hidden_field = CommonUtils.createPartFromString("")
        val sender_id = CommonUtils.createPartFromString("1")
        val video_flag2 = CommonUtils.createPartFromString("0")

        // Unlike createQuestion, the string parts above are built before launch, so they hold the
        // values from the time of the call.
        lifecycleScope.launchWhenStarted {

            // The argument order differs from createQuestion's call and must match the parameters
            // positionally.
            val flow = mZudgeQuestionCreateViewModel.createZudgeQuestion(
                question_flag,
                answer_flag,
                question_name,
                question_details,
                question_invite,
                option_invite_details,
                color2,
                flag,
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
                color3, video_flag, color4, category_id, color1, invite_flag, question_id, top_flag,
                hidden_field,
                sender_id,
                video_flag2

            )
            flow.collect(ShareQuestionCollector(this@ZuryJointQuestionsFragment))
        }
    }

    
    private fun ShareOption(
        QuestionNo: String,
        OptionNo: String,
        images: JSONArray,
        OptionName: String
    ) {
        // The work is deferred until the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted(
            ShareOption1(
                images,
                this@ZuryJointQuestionsFragment,
                OptionName,
                QuestionNo,
                OptionNo
            )
        )
    }



}
