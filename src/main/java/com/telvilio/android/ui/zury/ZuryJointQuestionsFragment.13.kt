package com.telvilio.android.ui.zury

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray

@AndroidEntryPoint
class ZuryJointQuestionsFragment : Hilt_ZuryJointQuestionsFragment(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {
    private var mQuestion: String = ""

    lateinit var optionItem: OptionsListItem

    var question_image: MultipartBody.Part? = null

    /**
     * The media parts are fields so they are still set when SharecreateQuestion reads them. Each
     * stays null until assigned.
     */
    var image_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null

    var video_thumb_1: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null

    var video_1: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null

    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null

    // Builds the multipart request for a joint question and collects the creation result.
    private fun SharecreateQuestion(
        number: String,
        optionNo: String,
        type: String,
        OptionsArray: JSONArray
    ) {

        // launchWhenStarted runs this block only while the fragment is at least STARTED and
        // suspends it below that, so the request and its collection pause in the background and
        // are cancelled on destroy.
        lifecycleScope.launchWhenStarted {

            val askingTo: RequestBody = CommonUtils.createPartFromString("1")
            val continuous: RequestBody = CommonUtils.createPartFromString("1")
            // Privacy and category come from ZuryMainFragment's shared values at the moment the
            // coroutine starts, so they must be set before this point.
            val privacy: RequestBody = CommonUtils.createPartFromString(ZuryMainFragment.mPrivacys)
            val category: RequestBody = CommonUtils.createPartFromString(ZuryMainFragment.mCategoryIDs)
            val question: RequestBody = CommonUtils.createPartFromString(mQuestion)
            // The whole options array goes as one text part in its JSON form, e.g. an array of two
            // objects is sent as "[{...},{...}]".
            val options: RequestBody = CommonUtils.createPartFromString(OptionsArray.toString())
            val tags: RequestBody = CommonUtils.createPartFromString("")

            val timeNeeded: RequestBody = CommonUtils.createPartFromString("0")
            val locationReq: RequestBody = CommonUtils.createPartFromString("0")
            val limitTime: RequestBody = CommonUtils.createPartFromString("1440")

            val hashTag: RequestBody = CommonUtils.createPartFromString("")
            val gender: RequestBody = CommonUtils.createPartFromString("")
            val urls: RequestBody = CommonUtils.createPartFromString("")
            val geoHash: RequestBody = CommonUtils.createPartFromString("0")
            val ageRange: RequestBody = CommonUtils.createPartFromString("0")
            val tagUser: RequestBody = CommonUtils.createPartFromString("")
            val sugestRes: RequestBody = CommonUtils.createPartFromString("0")
            val shortlist: RequestBody = CommonUtils.createPartFromString("0")

            // optionItem is lateinit, so it must be assigned before this runs or reading
            // item_details throws UninitializedPropertyAccessException.
            Log.d("createqustion", "options$image_1-------$image_2------$image_3------$image_4-------$question_image" +
                    "---\n" +
                    "---$video_1---$video_thumb_1-------$video_2---$video_thumb_2------$video_3---$video_thumb_3------$video_4---$video_thumb_4" +
                    "------$question_video--$question_video_thumb----\n" +
                    optionItem.item_details)
            // Arguments are positional, so moving one silently swaps fields in the request. Media
            // parts that are still null are passed as null.
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                askingTo,
                continuous,
                privacy,
                category,
                question,
                options,
                tags,
                locationReq,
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
                CommonUtils.createPartFromString(""),
                timeNeeded,
                limitTime,
                hashTag,
                gender,
                ageRange,
                urls,
                geoHash,
                tagUser,
                sugestRes,
                shortlist
            ).collect {
                when (it) {

                    is ApiState.Loading -> {
                    }

                    is ApiState.Failure -> {
                    }

                    is ApiState.Success -> {
                        // On success the type argument picks between "0", "1" and every other
                        // value.
                        when (type) {
                            "0" -> {
                            }
                            "1" -> {
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
