package com.telvilio.android.ui.zudge

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import okhttp3.MultipartBody
import org.json.JSONArray

/**
 * The media parts below are sent with every create request and stay null unless assigned, and the
 * string fields keep their values between calls.
 */
@AndroidEntryPoint
class Zudge24HoursFragment : Hilt_Zudge24HoursFragment(), ZudgeListAdapter.OnCheckBoxClickListener,
    BuyCredAdapter.OnItemClickListener {
    private var question_image: MultipartBody.Part? = null
    private var image_1: MultipartBody.Part? = null
    private var image_2: MultipartBody.Part? = null
    private var image_3: MultipartBody.Part? = null
    private var image_4: MultipartBody.Part? = null
    private var video_1: MultipartBody.Part? = null
    private var video_2: MultipartBody.Part? = null
    private var video_3: MultipartBody.Part? = null
    private var video_4: MultipartBody.Part? = null
    private var video_thumb_1: MultipartBody.Part? = null
    private var video_thumb_2: MultipartBody.Part? = null
    private var video_thumb_3: MultipartBody.Part? = null
    private var video_thumb_4: MultipartBody.Part? = null
    private var question_video: MultipartBody.Part? = null
    private var video_thumb: MultipartBody.Part? = null

    private var jointQUesID: String = ""
    private var isSendTime: String? = null
    private var mIslive: String = ""
    private var mUserIds: String = ""
    private var live_z11: String = ""
    private var time: String = ""
    private var scheduletime: String = ""
    private var reselect_users: String = ""

    private var InviteQuestionId: String = ""

    private fun CreateShareQuestion() {
        Log.d("Invitecreatequstion", "tss")
        val questionFor = CommonUtils.createPartFromString("")
        val questionTypes = CommonUtils.createPartFromString("")
        val privacyType = CommonUtils.createPartFromString("")
        val categoryID = CommonUtils.createPartFromString("")
        val questionText = CommonUtils.createPartFromString("")
        val options = CommonUtils.createPartFromString("")
        val userIds = CommonUtils.createPartFromString(mUserIds)
        val isLive = CommonUtils.createPartFromString("")
        val sceduletime = CommonUtils.createPartFromString("")

        val isLive_z11 = CommonUtils.createPartFromString(live_z11)
        val time = CommonUtils.createPartFromString("")

        val id = CommonUtils.createPartFromString(InviteQuestionId)
        val randomAssignOption = CommonUtils.createPartFromString("")
        val tInviteUsers = CommonUtils.createPartFromString("")
        val inviteUsers = CommonUtils.createPartFromString("")
        // The share request is marked submitted and non-debiting; every text field other than
        // userIds, live_z11, id and reselect_users is empty.
        val isSubmitted = CommonUtils.createPartFromString("1")
        val reselectUserIds = CommonUtils.createPartFromString("")
        val debitCredit = CommonUtils.createPartFromString("0")
        val reselectUsers = CommonUtils.createPartFromString(reselect_users)
        // launchWhenStarted suspends the collection while the fragment is below STARTED, so
        // results are not delivered to a stopped view.
        lifecycleScope.launchWhenStarted {
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                questionFor,
                questionTypes,
                privacyType,
                categoryID,
                questionText,
                options,
                userIds,
                isLive,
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
                video_thumb,
                sceduletime,
                isLive_z11,
                time,
                id,
                randomAssignOption,
                tInviteUsers,
                inviteUsers,
                isSubmitted,
                reselectUserIds,
                debitCredit,
                reselectUsers
            )
                .collect(CreateShareQuestionCollector(this@Zudge24HoursFragment))

        }

    }

    /**
     * pos goes only to the collector, which gets it together with the response.
     */
    private fun Inviteupdatequestion(InviteUsers: JSONArray,pos:Long) {
        // Only the exact text "isSendTime" recomputes the schedule; otherwise scheduletime keeps
        // whatever an earlier call left in it, possibly empty.
        if (isSendTime == "isSendTime"){

            // Schedule at the next five-minute mark, formatted in UTC
            val calendar = Calendar.getInstance()
            // A whole five minutes is always added, even on a mark: at 10:35 remainder 0 gives add
            // 5 (10:40), and at 10:37 remainder 2 gives add 3 (10:40).
            val minute = calendar[Calendar.MINUTE]
            val reminder = minute % 5
            val add = when {
                reminder > 0 -> {
                    5 - reminder
                }

                reminder == 0 -> {
                    5
                }

                else -> {
                    minute
                }
            }
            val calendar7 = Calendar.getInstance()
            // Seconds and milliseconds are left as they are, so 10:37:23 becomes 10:40:23 rather
            // than 10:40:00.
            calendar7.add(Calendar.MINUTE, add)
            val dt: Date = calendar7.time
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The instant is written as UTC wall-clock time with no zone suffix, so 10:40 local at
            // UTC+2 is sent as 08:40:00.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val ISO_8601_24H_FULL_FORMAT =
                simpleDateFormat.format(dt)
            scheduletime = ISO_8601_24H_FULL_FORMAT

            Log.e("scheduletime",ISO_8601_24H_FULL_FORMAT)
        }

        // scheduletime is a field and is never cleared here, so once any call has set it, later
        // calls also send time as "0".
        if (!scheduletime.isNullOrEmpty()){
            time = "0"
        }

        Log.d("createqustion", "tss")
        val questionFor = CommonUtils.createPartFromString("")
        val questionTypes = CommonUtils.createPartFromString("")
        val privacyType = CommonUtils.createPartFromString("")
        val categoryID = CommonUtils.createPartFromString("")
        val questionText = CommonUtils.createPartFromString("")
        val options = CommonUtils.createPartFromString("")
        val userIds = CommonUtils.createPartFromString(mUserIds)
        val isLive = CommonUtils.createPartFromString(mIslive)
        val sceduletime = CommonUtils.createPartFromString(scheduletime)

        val isLive_z11 = CommonUtils.createPartFromString(live_z11)
        // The initializer reads the field time, since the local of the same name is only in scope
        // after this line.
        val time = CommonUtils.createPartFromString(time)

        val id = CommonUtils.createPartFromString(jointQUesID)
        // The invitee array goes as its JSON text, e.g. [1,2] becomes the string "[1,2]".
        val inviteUsers = CommonUtils.createPartFromString(InviteUsers.toString())
        val randomAssignOption = CommonUtils.createPartFromString("")
        // The invite flag is "1" here and isSubmitted is left empty, unlike the share and
        // ask-again requests.
        val tInviteUsers = CommonUtils.createPartFromString("1")
        val isSubmitted = CommonUtils.createPartFromString("")
        val reselectUserIds = CommonUtils.createPartFromString("")
        val debitCredit = CommonUtils.createPartFromString("0")
        val reselectUsers = CommonUtils.createPartFromString(reselect_users)
        lifecycleScope.launchWhenStarted {
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                questionFor,
                questionTypes,
                privacyType,
                categoryID,
                questionText,
                options,
                userIds,
                isLive,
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
                video_thumb,
                sceduletime,
                isLive_z11,
                time,
                id,
                randomAssignOption,
                tInviteUsers,
                inviteUsers,
                isSubmitted,
                reselectUserIds,
                debitCredit,
                reselectUsers
            )
                .collect(InviteupdatequestionCollector(this@Zudge24HoursFragment,pos))

        }

    }

    private fun AskAgain() {
        if (isSendTime == "isSendTime"){

            // Schedule at the next five-minute mark, formatted in UTC
            val calendar = Calendar.getInstance()
            val minute = calendar[Calendar.MINUTE]
            val reminder = minute % 5
            val add = when {
                reminder > 0 -> {
                    5 - reminder
                }

                reminder == 0 -> {
                    5
                }

                else -> {
                    minute
                }
            }
            val calendar7 = Calendar.getInstance()
            calendar7.add(Calendar.MINUTE, add)
            val dt: Date = calendar7.time
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val ISO_8601_24H_FULL_FORMAT =
                simpleDateFormat.format(dt)
            scheduletime = ISO_8601_24H_FULL_FORMAT

            Log.e("scheduletime",ISO_8601_24H_FULL_FORMAT)
        }

        // A live_z11 of "1" takes precedence: time becomes "1" even when a schedule time exists.
        if (live_z11 == "1"){
            time = "1"
        }else{
            if (!scheduletime.isNullOrEmpty()){
                time = "0"
            }
        }

        val questionID = CommonUtils.createPartFromString(jointQUesID)
        // Reads the field time as just set above, not this local.
        val time = CommonUtils.createPartFromString(time)
        val isLive = CommonUtils.createPartFromString(mIslive)
        val sceduletime = CommonUtils.createPartFromString(scheduletime)
        // This local shadows the field from here on; the initializer still reads the field value.
        val live_z11 = CommonUtils.createPartFromString(live_z11)
        val userIds = CommonUtils.createPartFromString(mUserIds)
        // Ask-again sends no invitees: the flag is "0", the list is empty and isSubmitted is "1".
        val tInviteUsers = CommonUtils.createPartFromString("0")
        val inviteUsers = CommonUtils.createPartFromString("")
        val isSubmitted = CommonUtils.createPartFromString("1")

        lifecycleScope.launchWhenStarted {
            mZudgeAskAgainViewModel.askAgain(
                questionID,
                time,
                isLive,
                sceduletime,
                live_z11,
                userIds,
                tInviteUsers,
                inviteUsers,
                isSubmitted
            )
                .collect(AskAgainCollector(this@Zudge24HoursFragment))

        }

    }

}
