package com.telvilio.android.ui.random

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fragment for a joint question. It turns the chosen question and option media into multipart
 * parts, then either shares the question or prepares an invite link, depending on
 * InviteQuestionId.
 */
@AndroidEntryPoint
class RandomJointQuestion : Fragment(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {

    lateinit var mView: View
    /**
     * These parts are never cleared in imageslink, so a part keeps its last successful read when a
     * later read fails or its source string is empty.
     */
    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null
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
    var mOptionVal: List<Option>? = ArrayList()
    /**
     * An empty value selects the ShareQuestion branch of imageslink. Any other value selects the
     * invite branch.
     */
    var InviteQuestionId = ""
    private var optionId = ""
    private lateinit var optionItem: OptionsListItem
    private lateinit var mQuestionImg: String
    private lateinit var mQuestionVideo: String
    private lateinit var mQuestionVideothumb: String

    // Reads the chosen question and option media into upload parts, then shares the chosen option.
    private fun imageslink(randomNo: String, optionNo: String, userId: String, type: String) {
        // Each read sits in its own try and swallows every failure. That includes an unset
        // lateinit, a bad URI, or a null stream, and the matching part is simply left as it was.
        try {
            if (mQuestionImg!!.length > 0) {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                val asset = mQuestionImg
                val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_image = MultipartBody.Part.createFormData("question_image", "" + ("image" + ".jpg"), requestfile)

            }
        } catch (e: Exception) {

        }
        try {
            // The video and its thumb share one try, so if the video read throws, the thumb is
            // skipped too.
            if (mQuestionVideo!!.length > 0) {
                val asset = mQuestionVideo
                val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video = MultipartBody.Part.createFormData("question_video", "" + ("video" + ".mp4"), requestfile)

            }
            if (mQuestionVideothumb!!.length > 0) {
                val asset = mQuestionVideothumb
                val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video_thumb = MultipartBody.Part.createFormData("question_video_thumb", "" + ("video_thumb" + ".mp4"), requestfile)

            }
        } catch (e: Exception) {

        }
        // Row i fills slot i + 1, so index 0 gives image_1 and index 3 gives image_4. Rows past
        // index 3 are read and logged but fill nothing. getString runs outside the try blocks, so
        // a row missing any of the three keys throws out of this method.
        for (i in 0 until optionItem.item_preview_details!!.length()) {
            val objDetail: JSONObject = optionItem.item_preview_details!!.getJSONObject(i)
            var img = objDetail.getString("image_value")
            var video = objDetail.getString("video_value")
            var video_thumb = objDetail.getString("video_thumb_value")
            Log.d("createqustion", "options" + img + "-------" + i + "----" + img + "--")
            try {
                if (img.length > 0 && i == 0) {
                    val asset = img
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_1 = MultipartBody.Part.createFormData("image_1", "" + ("image" + ".jpg"), requestfile)

                }
            } catch (e: Exception) {

            }
            // As with the question media, a failed option video read also skips that option's
            // thumb.
            try {
                if (video.length > 0 && i == 0) {
                    val asset = video
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_1 = MultipartBody.Part.createFormData("video_1", "" + ("video" + ".mp4"), requestfile)

                }
                if (video_thumb.length > 0 && i == 0) {
                    val asset = video_thumb
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_1 = MultipartBody.Part.createFormData("video_thumb_1", "" + ("video_thumb" + ".mp4"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (img.length > 0 && i == 1) {
                    val asset = img
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_2 = MultipartBody.Part.createFormData("image_2", "" + ("image" + ".jpg"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (video.length > 0 && i == 1) {
                    val asset = video
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_2 = MultipartBody.Part.createFormData("video_2", "" + ("video" + ".mp4"), requestfile)

                }
                if (video_thumb.length > 0 && i == 1) {
                    val asset = video_thumb
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_2 = MultipartBody.Part.createFormData("video_thumb_2", "" + ("video_thumb" + ".mp4"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (img.length > 0 && i == 2) {
                    val asset = img
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_3 = MultipartBody.Part.createFormData("image_3", "" + ("image" + ".jpg"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (video.length > 0 && i == 2) {
                    val asset = video
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_3 = MultipartBody.Part.createFormData("video_3", "" + ("video" + ".mp4"), requestfile)

                }
                if (video_thumb.length > 0 && i == 2) {
                    val asset = video_thumb
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_3 = MultipartBody.Part.createFormData("video_thumb_3", "" + ("video_thumb" + ".mp4"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (img.length > 0 && i == 3) {
                    val asset = img
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_4 = MultipartBody.Part.createFormData("image_4", "" + ("image" + ".jpg"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (video.length > 0 && i == 3) {
                    val asset = video
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_4 = MultipartBody.Part.createFormData("video_4", "" + ("video" + ".mp4"), requestfile)

                }
                if (video_thumb.length > 0 && i == 3) {
                    val asset = video_thumb
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_4 = MultipartBody.Part.createFormData("video_thumb_4", "" + ("video_thumb" + ".mp4"), requestfile)

                }
            } catch (e: Exception) {

            }
        }

        // Only this branch puts "id" in the option object, and only the other branch calls
        // ShareQuestion.
        if(InviteQuestionId!=""){
            val optionsArray = JSONArray()
            val jsonObject = JSONObject()
            // This keeps the id of the last option whose optionNo matches. If none matches,
            // optionId keeps whatever it held before, starting as "". A null mOptionVal throws
            // here.
            for (item in mOptionVal?.indices!!) {
                if (mOptionVal!![item].optionNo == optionNo) {
                    Log.e("hgetg", mOptionVal!![item].id.toString())
                    optionId = mOptionVal!![item].id.toString();
                }
            }
            jsonObject.put("id", optionId)
            jsonObject.put("option_no", optionNo)
            jsonObject.put("option_text", "")
            jsonObject.put("video", "")
            jsonObject.put("video_thumb", "")
            jsonObject.put("image", "")
            // user_id is only sent for "getfriend". Every other type sends an empty string.
            if (type == "getfriend") {
                jsonObject.put("user_id", userId)
            } else {
                jsonObject.put("user_id", "")
            }
            // unique_key carries the caller's randomNo, the same value placed in the invite link's
            // rand parameter.
            jsonObject.put("unique_key", randomNo)
            optionsArray.put(jsonObject)
            Log.e("OptionsArray", optionsArray.toString())

            // Both types show btnNextInvite and hide btnNext. Only non-"getfriend" types also
            // build a link.
            if(type!="getfriend") {
                mView.findViewById<MaterialButton>(R.id.btnNextInvite)
                    .visibility = View.VISIBLE
                mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                    View.GONE

                val dynamicLink1 = Firebase.dynamicLinks.dynamicLink {
                    link = Uri.parse("https://share.example/")
                    domainUriPrefix = "https://share.example/link"
                }
                // "%26" is the percent-encoded "&". The values are appended after the built link
                // as one string: qid, then rand, then option. For example, qid 12, rand 845,
                // option 2 gives "...?qid=12%26rand=845%26option=2".
                val firstURL = dynamicLink1.uri.toString() + "?qid=" + InviteQuestionId + "%26rand=" + randomNo + "%26option=" + optionNo;
                CommonUtils.shortLink(requireContext(), firstURL);
            }else{
                mView.findViewById<MaterialButton>(R.id.btnNextInvite)
                    .visibility = View.VISIBLE
                mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                    View.GONE
            }
        }else{
            val optionsArray = JSONArray()
            val jsonObject = JSONObject()
            // This lookup sets optionId, but this branch's JSON never includes an "id" key.
            for (item in mOptionVal?.indices!!) {
                if (mOptionVal!![item].optionNo == optionNo) {
                    Log.e("hgetg", mOptionVal!![item].id.toString())
                    optionId = mOptionVal!![item].id.toString();
                }
            }
            jsonObject.put("option_no", optionNo)
            jsonObject.put("option_text", "")
            jsonObject.put("video", "")
            jsonObject.put("video_thumb", "")
            jsonObject.put("image", "")
            if (type == "getfriend") {
                jsonObject.put("user_id", userId)
            } else {
                jsonObject.put("user_id", "")
            }
            jsonObject.put("unique_key", randomNo)
            optionsArray.put(jsonObject)
            // optionsArray always holds exactly one object, the chosen option.
            ShareQuestion(randomNo, optionNo, type, optionsArray)
        }
    }

}
