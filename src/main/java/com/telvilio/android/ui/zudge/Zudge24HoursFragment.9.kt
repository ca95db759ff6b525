package com.telvilio.android.ui.zudge

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.databinding.FragmentZudge24HoursBinding
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import okhttp3.MultipartBody
import okhttp3.RequestBody

@AndroidEntryPoint
class Zudge24HoursFragment : BaseFragment<FragmentZudge24HoursBinding>(),
    ZudgeListAdapter.OnCheckBoxClickListener, BuyCredAdapter.OnItemClickListener {

    private var mIslive = ""
    private var mUserIds : String? = ""
    private var time : String? = null
    private var scheduletime : String? = null
    private var reselect_users : String? = null
    private var random_assign_option: String? = null
    private var question_image: MultipartBody.Part? = null
    private var question_video: MultipartBody.Part? = null
    private var video_thumb: MultipartBody.Part? = null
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
    var live_z11: String? = null
    var isSendTime: String? = null
    private var jointQUesID : String? = ""

    private fun updatequestion(){
        // equals on a nullable String is null-safe here; a null isSendTime skips the rescheduling
        // and keeps any earlier scheduletime.
        if(isSendTime.equals("isSendTime")) {
            // Round the schedule time up to the next 5-minute mark, formatted in UTC
            var currentMin: Int = Calendar.getInstance()[Calendar.MINUTE]
            val requiredTimeDifference = 5
            val remainder = currentMin % requiredTimeDifference
            if (remainder > 0) {
                // From here currentMin holds the minutes to add, not the clock minute, e.g. minute
                // 23 gives remainder 3 and adds 2, landing on 25.
                currentMin = requiredTimeDifference - remainder
            } else if (remainder == 0) currentMin = requiredTimeDifference
            val cal = Calendar.getInstance()
            // Seconds are not cleared, so 10:23:41 becomes 10:25:41.
            cal.add(Calendar.MINUTE, currentMin)
            val d = cal.time
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The string is written in UTC whatever the device time zone, so its hour can differ
            // from the local clock.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val mSellectedTime = sdf.format(d)

            scheduletime = mSellectedTime
            Log.e("scheduletime", mSellectedTime)
        }

        // Live wins over a schedule; when neither applies, time keeps its previous value, which is
        // null on first use.
        if(live_z11.equals("1")) {
            time = "1"
         }else if (!scheduletime.isNullOrEmpty()){
            time = "0"
        }
        Log.d("createqustion", "tss")

        val image = ""
        val imageR: RequestBody = CommonUtils.createPartFromString(image)

        val videoUrl = ""
        val videoUrlR: RequestBody = CommonUtils.createPartFromString(videoUrl)

        val questionVideo = ""
        val question_videoRs: RequestBody = CommonUtils.createPartFromString(questionVideo)

        val tags = ""
        val tagsR: RequestBody = CommonUtils.createPartFromString(tags)

        val poll = ""
        val pollR: RequestBody = CommonUtils.createPartFromString(poll)

        val options = ""
        val optionsR: RequestBody = CommonUtils.createPartFromString(options)

        val mUserIdR: RequestBody = CommonUtils.createPartFromString(mUserIds)
        val mIsliveR: RequestBody = CommonUtils.createPartFromString(mIslive)
        val mSchedule : RequestBody = CommonUtils.createPartFromString(scheduletime)
        val mTimeR : RequestBody = CommonUtils.createPartFromString(time)
        val mLiveR : RequestBody = CommonUtils.createPartFromString(live_z11)
        val mJoinIDR : RequestBody = CommonUtils.createPartFromString(jointQUesID)
        val mRandomR : RequestBody = CommonUtils.createPartFromString(random_assign_option)
        val mTagInviteUserR : RequestBody = CommonUtils.createPartFromString("")
        val mInviteUserR : RequestBody = CommonUtils.createPartFromString("")
        val mIsSubmitR : RequestBody = CommonUtils.createPartFromString("")
        val mReselectIDR : RequestBody = CommonUtils.createPartFromString("")
        // The debit field is always sent as "0" from this screen.
        val mDebitR : RequestBody = CommonUtils.createPartFromString("0")
        val mReselectR : RequestBody = CommonUtils.createPartFromString(reselect_users)

        // Collection waits until the fragment is at least STARTED and is cancelled with its
        // lifecycle.
        lifecycleScope.launchWhenStarted {
            // Arguments are positional and almost all share the RequestBody or MultipartBody.Part
            // type, so a swapped pair still compiles; the order must match createZudgeQuestion's
            // parameters exactly.
            getMZudgeQuestionCreateViewModel().createZudgeQuestion(
                imageR,
                question_videoRs,
                tagsR,
                pollR,
                    videoUrlR,
                optionsR,
                mUserIdR,
                    mIsliveR,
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
                    mSchedule,
                    mLiveR,mTimeR,mJoinIDR,mRandomR,mTagInviteUserR,mInviteUserR,mIsSubmitR,mReselectIDR,mDebitR,mReselectR)
                .collect(QuestionCreateCollector(this@Zudge24HoursFragment))
        }
    }

    internal fun getUserProfile() {
        lifecycleScope.launchWhenStarted {
            getMUserProfileViewModule().getUserProfile().collect(UserProfileCollector(this@Zudge24HoursFragment))
        }
    }

    override fun onItemClick(mUserInfo: Userslist) {

    }

    private fun noSKUMessage() {
    }
}
