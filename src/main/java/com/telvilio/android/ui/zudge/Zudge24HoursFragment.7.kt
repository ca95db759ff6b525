package com.telvilio.android.ui.zudge

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray

@AndroidEntryPoint
class Zudge24HoursFragment : Hilt_Zudge24HoursFragment(), ZudgeListAdapter.OnCheckBoxClickListener
                            , BuyCredAdapter.OnItemClickListener{

    var mOptionsListItem: OptionsListItem? = null
    private lateinit var questionTypes: RequestBody
    //  1) for joint Question pass  question_type=1  2) for normal question pass question_type =0

    private var image_1: MultipartBody.Part? = null
    private var image_2: MultipartBody.Part? = null
    private var image_3: MultipartBody.Part? = null
    private var image_4: MultipartBody.Part? = null
    private var question_image: MultipartBody.Part? = null
    private var video_1: MultipartBody.Part? = null
    private var video_2: MultipartBody.Part? = null
    private var video_3: MultipartBody.Part? = null
    private var video_4: MultipartBody.Part? = null
    private var question_video: MultipartBody.Part? = null
    private var video_thumb: MultipartBody.Part? = null
    private var video_thumb_1: MultipartBody.Part? = null
    private var video_thumb_2: MultipartBody.Part? = null
    private var video_thumb_3: MultipartBody.Part? = null
    private var video_thumb_4: MultipartBody.Part? = null
    private var time: String? = null
    private var live_z11: String? = null
    private var isSendTime: String? = null
    private var mUserIds: String? = null
    private var scheduletime: String? = null
    private var reselect_users: String? = null
    var InviteQuestionId: String? = null

    // Sends the question as a shared invite. inviteUsersArray goes out as its JSON text, and
    // mNoofTimesShare is handed to the collector that handles the reply.
    private fun ShareQuestion(inviteUsersArray: JSONArray, mNoofTimesShare: Long) {
        if (isSendTime == "isSendTime") {
            // schedule at the next five-minute mark, in UTC
            val calendar = Calendar.getInstance()
            val minutes: Int = calendar[Calendar.MINUTE]
            // Worked example: at 10:07 remMinutes is 2 and 3 minutes are added, giving 10:10. At
            // 10:10 remMinutes is 0 and a full 5 are added, giving 10:15, so the slot is always
            // strictly in the future.
            val remMinutes = minutes % 5
            var addMinutes: Int = 0
            if (remMinutes > 0) {
                addMinutes = 5 - remMinutes;
            }else if(remMinutes == 0){
                addMinutes = 5-remMinutes;
                if (addMinutes == 0){
                    addMinutes = 5
                }
            }

            var timeZone = Calendar.getInstance()
            timeZone.add(Calendar.MINUTE,addMinutes)
            val DateFormatTo = timeZone.time
            // Seconds are kept here, so 10:07:42 local becomes 10:10:42 in UTC. createQuestion
            // instead forces them to :00.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val timeZoneZZ = "UTC"
            dateFormat.timeZone = TimeZone.getTimeZone(timeZoneZZ)
            scheduletime = dateFormat.format(DateFormatTo)
        }
        // Once any schedule time is set, time becomes "0". It keeps its earlier value when there
        // is no schedule.
        if (scheduletime!=null && scheduletime!!.isNotEmpty()){
            time ="0"
        }
        Log.e("scheduletime..", scheduletime)

        var ds =""

        val strBuilder = StringBuilder()
        strBuilder.append("options").append(image_1).append("-------")
            .append(image_2).append("------").append(image_3).append("------")
            .append(image_4).append("-------")
            .append(question_image).append("---\n---").append(video_1)
            .append("---").append(video_thumb_1).append("-------").append(video_2).append("--")
            .append(video_thumb_2).append("------")
            .append(video_3).append("---").append(video_thumb_3).append("------").append(video_4)
            .append("---").append(video_thumb_4).append("------")
            .append(question_video).append("----").append(video_thumb).append("----\n").append(mOptionsListItem?.item_details).append("----maxtime-").append(time)
        Log.e("createqustion", strBuilder.toString())

        // The request is built and sent only while the fragment is at least STARTED. It suspends
        // while stopped, so field values are read when it resumes, not when this was called.
        lifecycleScope.launchWhenStarted {

            val questionFor: RequestBody = CommonUtils.createPartFromString("0")

            Log.e("jhfwh", getMFrom())
            // getMFrom() must match one of these two values on the first run. Otherwise the
            // lateinit questionTypes is read unassigned when the request is built and throws.
            if (getMFrom()== "zudge_normal_question") {
                questionTypes = CommonUtils.createPartFromString("0")
            } else if(getMFrom()== "zudge_joint_question") {
                questionTypes = CommonUtils.createPartFromString("1")
            }

            val privacy_type = CommonUtils.createPartFromString(getMPrivacy())
            val category_id = CommonUtils.createPartFromString(getMCategory())
            val question = CommonUtils.createPartFromString(getMQuestion())
            val random_assign_option  = CommonUtils.createPartFromString("")
            val options = CommonUtils.createPartFromString(mOptionsListItem?.item_details.toString())
            val id = CommonUtils.createPartFromString(mUserIds)
            val is_live = CommonUtils.createPartFromString(getMIslive())
            val schtime = CommonUtils.createPartFromString(scheduletime)
            Log.e("schtimescheduletime", scheduletime)
            val maxTime = CommonUtils.createPartFromString(getTime())
            val livez11 = CommonUtils.createPartFromString(getLive_z11())
            val allow_ads = CommonUtils.createPartFromString("")
            val iniviteUsers = CommonUtils.createPartFromString(inviteUsersArray.toString())
            // Invite-flow flags: not submitted, t_invite_users on, contest off, and
            // i_reselect_user_ids fixed at "1".
            val isSubmitted = CommonUtils.createPartFromString("0")
            val t_invite_users = CommonUtils.createPartFromString("1")
            val reselect_user_ids = CommonUtils.createPartFromString("")
            ds = "1"
            val i_reselect_user_ids = CommonUtils.createPartFromString(ds)
            val InviteQuestionContest = CommonUtils.createPartFromString("0")

            val mStrBuilder = StringBuilder()
            mStrBuilder.append("questionFor=").append(questionFor).append("..questionTypes=").append(questionTypes)
                .append("..privacyType=").append(privacy_type).append("..categoryId=").append(category_id).append("..question=").append(question)
                .append("..random_assign_option=").append(random_assign_option).append("..options=")
                .append(options).append("..userIds=").append(id).append("..isLIVE=")
                .append(is_live).append("..scheduleTime=").append(schtime).append("..maxtime=").append(maxTime).append("..live_z11=")
                .append(livez11).append("..id=").append(allow_ads).append("..invite_users=").append(iniviteUsers).append("..is_submitted=")
                .append(isSubmitted).append("..t_invite_users=").append(t_invite_users).append("..reselect_user_ids=").append(reselect_user_ids)
            Log.e("Request..", mStrBuilder.toString())

            // The argument order matters. Here i_reselect_user_ids comes before
            // InviteQuestionContest, while createQuestion passes these two the other way round.
            getMZudgeQuestionCreateViewModel().createZudgeQuestion(questionFor, questionTypes, privacy_type, category_id,
                question, options, id, is_live, image_1,image_2, image_3, image_4, question_image, video_1, video_thumb_1,
                video_2, video_thumb_2, video_3, video_thumb_3, video_4, video_thumb_4, question_video,
                video_thumb, schtime, livez11, maxTime, allow_ads,  random_assign_option, t_invite_users, iniviteUsers, isSubmitted,
                reselect_user_ids, i_reselect_user_ids, InviteQuestionContest).collect(ShareQuestionCollector(this@Zudge24HoursFragment, mNoofTimesShare))

        }
    }

    // Request code 11 is the only result handled. Any result code other than RESULT_OK is only
    // logged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11){
            when(resultCode){
                RESULT_OK ->{
                    // A null InviteQuestionId also passes this check. Only an empty string skips
                    // CreateShareQuestion.
                    if (InviteQuestionId != "") {
                        CreateShareQuestion()
                    }
                    Log.e("RESULT_OK", "jjhnv")

                }else ->{
                    Log.e("nbfbf", "jjhnv")

                }
            }
        }
    }

    // Submits the question directly, with no invite list, and hands the reply to
    // CreateQuestionCollector.
    private fun createQuestion() {

        Log.d("issend", "---"+isSendTime)
        if (isSendTime == "isSendTime") {
            // schedule at the next five-minute mark, in UTC
            val calendar = Calendar.getInstance()
            val minutes: Int = calendar[Calendar.MINUTE]
            // Same rounding as ShareQuestion: 10:07 gives 10:10, and 10:10 gives 10:15.
            val remMinutes = minutes % 5
            var addMinutes: Int = 0
            if (remMinutes > 0) {
                addMinutes = 5 - remMinutes;
            }else if(remMinutes == 0){
                addMinutes = 5-remMinutes;
                if (addMinutes == 0){
                    addMinutes = 5
                }
            }

            var timeZone = Calendar.getInstance()
            timeZone.add(Calendar.MINUTE,addMinutes)
            val DateFormatTo = timeZone.time
            // Minutes only, so that ":00" can be appended. Worked example: at 10:07:42 local the
            // stored value is the UTC form of 10:10:00.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val timeZoneZZ = "UTC"
            dateFormat.timeZone = TimeZone.getTimeZone(timeZoneZZ)
            scheduletime = dateFormat.format(DateFormatTo)+":00"
            Log.e("scheduletime", scheduletime)
        }
        // live_z11 == "1" takes precedence and sets time to "1" even when a schedule time exists.
        if (live_z11 == "1"){
            time ="1"
        }else if(scheduletime!=null && scheduletime!!.isNotEmpty()){
            time ="0"
        }
        Log.e("scheduletime..", time)

        val mBuilder = StringBuilder()

        mBuilder.append("options").append(image_1).append("-------").append(image_2).append("------")
            .append(image_3).append("------").append(image_4).append("-------")
            .append(question_image).append("---\n---")
            .append(video_1).append("---").append(video_thumb_1).append("-------").append(video_2)
            .append("--").append(video_thumb_2).append("------")
            .append(video_3).append("---").append(video_thumb_3).append("------").append(video_4)
            .append("---").append(video_thumb_4).append("------")
            .append(question_video).append("----").append(video_thumb)
            .append("----\n").append(mOptionsListItem?.item_details).append("----maxtime-")
            .append(time).append("----live_z11-").append(live_z11)
        Log.e("createqustion", mBuilder.toString())

        Log.e("questioncreate", mOptionsListItem?.item_details.toString())
        lifecycleScope.launchWhenStarted {

            val questionFor: RequestBody = CommonUtils.createPartFromString("0")

            if (getMFrom() == "zudge_normal_question") {
                questionTypes = CommonUtils.createPartFromString("0")
            } else if (getMFrom() == "zudge_joint_question") {
                questionTypes = CommonUtils.createPartFromString("1")
            }

            val privacy_type = CommonUtils.createPartFromString(getMPrivacy())
            val category_id = CommonUtils.createPartFromString(getMCategory())
            val question = CommonUtils.createPartFromString(getMQuestion())
            val random_assign_option = CommonUtils.createPartFromString("")
            val options = CommonUtils.createPartFromString(mOptionsListItem?.item_details.toString())
            val id = CommonUtils.createPartFromString(mUserIds)
            val is_live = CommonUtils.createPartFromString(getMIslive())
            val livez11 = CommonUtils.createPartFromString(getLive_z11())
            val schtime = CommonUtils.createPartFromString(scheduletime)
            val maxTime = CommonUtils.createPartFromString(getTime())
            val allow_ads = CommonUtils.createPartFromString("")
            // Direct-submit flags, the reverse of ShareQuestion: invite list empty, submitted,
            // t_invite_users off, contest on. i_reselect_user_ids carries reselect_users.
            val iniviteUsers  = CommonUtils.createPartFromString("")
            val isSubmitted = CommonUtils.createPartFromString("1")
            val t_invite_users = CommonUtils.createPartFromString("0")
            val reselect_user_ids = CommonUtils.createPartFromString("")
            val InviteQuestionContest = CommonUtils.createPartFromString("1")
            val i_reselect_user_ids = CommonUtils.createPartFromString(reselect_users)

            getMZudgeQuestionCreateViewModel().createZudgeQuestion(questionFor, questionTypes, privacy_type, category_id,
                question, options, id, is_live, image_1, image_2, image_3, image_4, question_image, video_1, video_thumb_1,
                video_2, video_thumb_2, video_3, video_thumb_3, video_4, video_thumb_4, question_video,
                video_thumb, schtime, livez11, maxTime,  allow_ads,  random_assign_option, t_invite_users, iniviteUsers, isSubmitted,
                reselect_user_ids, InviteQuestionContest, i_reselect_user_ids).collect(CreateQuestionCollector(this@Zudge24HoursFragment))
        }
    }

}
