package com.telvilio.android.ui.zudge

import android.net.Uri
import android.util.Log
import android.view.View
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
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives invite actions from the options adapter and permission results, then prepares the
 * question and option media for upload.
 */
@AndroidEntryPoint
class JointQuestionsFragment : Hilt_JointQuestionsFragment(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {

    /**
     * Must be assigned before imageslink reaches the invite branch, or the lateinit access throws.
     */
    lateinit var mView: View

    /**
     * Must be set before imageslink runs, or the lateinit access throws before any option is read.
     */
    private lateinit var optionItem: OptionsListItem

    var mOptionVal: MutableList<Option>? = ArrayList()
    var InviteQuestionId = ""
    private var optionId = ""

    private var mQuestionImg: String? = null
    private var mQuestionVideo: String? = null
    private var mQuestionVideothumb: String? = null

    /**
     * The parts are only ever assigned, never cleared, so a slot left empty in one call keeps
     * whatever an earlier call put there.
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


    /**
     * Turns the chosen question and option media into multipart upload parts, then either
     * stores the option id and shares the question, or builds and shares an invite link.
     * Media that can't be read is skipped.
     */
    private fun imageslink(
        randomNo: String, optionNo: String, userId: String, type: String
    ) {

        try {
            // Both a null and an empty mQuestionImg skip the part: null throws at the !! and is
            // swallowed by the empty catch.
            if (mQuestionImg!!.length > 0) {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                // openInputStream may return null. The !! turns that into an exception, which the
                // catch swallows, so the part stays as it was.
                val inputStream: InputStream = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionImg)
                )!!
                val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                // Every part is tagged "multipart/form-data", whether it holds an image or a
                // video. Its real kind shows only in the form field name and filename.
                val requestBody = byteArray.toRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
                question_image =
                    MultipartBody.Part.createFormData("question_image", "image.jpg", requestBody)
            }
        } catch (e: Exception) {
        }
        // Video and thumbnail share one try, so a null or unreadable question video also skips the
        // thumbnail. A null mQuestionVideo throws at the !! and lands in the empty catch.
        try {
            if (mQuestionVideo!!.length > 0) {
                val inputStream: InputStream = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionVideo)
                )!!
                val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                val requestBody = byteArray.toRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
                question_video =
                    MultipartBody.Part.createFormData("question_video", "video.mp4", requestBody)

            }
            if (mQuestionVideothumb!!.length > 0) {
                val inputStream: InputStream = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionVideothumb)
                )!!
                val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                val requestBody = byteArray.toRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
                question_video_thumb = MultipartBody.Part.createFormData(
                    "question_video_thumb",
                    "video_thumb.mp4",
                    requestBody
                )

            }
        } catch (e: Exception) {
        }


        // Only the first four options get upload parts
        for (j in 0 until optionItem.item_preview_details!!.length()) {

            // These reads sit outside any try. A null item_preview_details, or an entry missing
            // image_value, video_value or video_thumb_value, throws out of the method before
            // anything is shared.
            val jsonObject: JSONObject = optionItem.item_preview_details!!.getJSONObject(j)
            val image: String = jsonObject.getString("image_value")
            val video: String = jsonObject.getString("video_value")
            val video_thumb: String = jsonObject.getString("video_thumb_value")
            Log.d("createqustion", "options" + image + "-------" + j + "----" + image + "--")

            try {
                // Option index j maps to suffix j + 1, so entry 0 fills image_1, video_1 and
                // video_thumb_1.
                if (image.length > 0 && j == 0) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(image))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    image_1 =
                        MultipartBody.Part.createFormData("image_1", "image.jpg", requestBody)
                }

            } catch (e: Exception) {
            }

            // Video and thumbnail of one option share this try, so a failed video read leaves that
            // option's thumbnail part unset as well.
            try {
                if (video.length > 0 && j == 0) {

                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_1 =
                        MultipartBody.Part.createFormData("video_1", "video.mp4", requestBody)
                }
                if (video_thumb.length > 0 && j == 0) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video_thumb))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_thumb_1 = MultipartBody.Part.createFormData(
                        "video_thumb_1",
                        "video_thumb.mp4",
                        requestBody
                    )
                }
            } catch (e: Exception) {
            }

            try {
                if (image.length > 0 && j == 1) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(image))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    image_2 =
                        MultipartBody.Part.createFormData("image_2", "image.jpg", requestBody)
                }

            } catch (e: Exception) {
            }

            try {
                if (video.length > 0 && j == 1) {

                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_2 =
                        MultipartBody.Part.createFormData("video_2", "video.mp4", requestBody)
                }
                if (video_thumb.length > 0 && j == 1) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video_thumb))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_thumb_2 = MultipartBody.Part.createFormData(
                        "video_thumb_2",
                        "video_thumb.mp4",
                        requestBody
                    )
                }
            } catch (e: Exception) {
            }

            try {
                if (image.length > 0 && j == 2) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(image))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    image_3 =
                        MultipartBody.Part.createFormData("image_3", "image.jpg", requestBody)
                }

            } catch (e: Exception) {
            }

            try {
                if (video.length > 0 && j == 2) {

                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_3 =
                        MultipartBody.Part.createFormData("video_3", "video.mp4", requestBody)
                }
                if (video_thumb.length > 0 && j == 2) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video_thumb))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_thumb_3 = MultipartBody.Part.createFormData(
                        "video_thumb_3",
                        "video_thumb.mp4",
                        requestBody
                    )
                }
            } catch (e: Exception) {
            }

            try {
                if (image.length > 0 && j == 3) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(image))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    image_4 =
                        MultipartBody.Part.createFormData("image_4", "image.jpg", requestBody)
                }

            } catch (e: Exception) {
            }

            try {
                if (video.length > 0 && j == 3) {

                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_4 =
                        MultipartBody.Part.createFormData("video_4", "video.mp4", requestBody)
                }
                if (video_thumb.length > 0 && j == 3) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video_thumb))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_thumb_4 = MultipartBody.Part.createFormData(
                        "video_thumb_4",
                        "video_thumb.mp4",
                        requestBody
                    )
                }
            } catch (e: Exception) {
            }


        }



        // An empty InviteQuestionId means a new question is shared. Otherwise an invite link is
        // built for the existing question id.
        if (InviteQuestionId.equals("")) {
            val jsonArray = JSONArray()
            val jsonObject_questions = JSONObject()


            // A null mOptionVal throws here. When several options match optionNo, the last one
            // wins. With no match, optionId keeps its previous value, which starts as "".
            for (i in mOptionVal?.indices!!) {
                if (mOptionVal!!.get(i).optionNo.equals(optionNo)) {
                    Log.e("hgetg", mOptionVal!!.get(i).id.toString())
                    optionId = mOptionVal!!.get(i).id.toString()
                }
            }


            // Only option_no, user_id and unique_key carry values. Text and media fields are
            // always sent as empty strings.
            jsonObject_questions.put("option_no", optionNo)
            jsonObject_questions.put("option_text", "")
            jsonObject_questions.put("video", "")
            jsonObject_questions.put("video_thumb", "")
            jsonObject_questions.put("image", "")

            // The friend's user_id is sent only for the "getfriend" type; every other type sends
            // an empty one.
            if (type.equals("getfriend")) {
                jsonObject_questions.put("user_id", userId)
            } else {
                jsonObject_questions.put("user_id", "")
            }
            jsonObject_questions.put("unique_key", randomNo)
            // The array always holds exactly one option object.
            jsonArray.put(jsonObject_questions)
            ShareQuestion(randomNo, optionNo, type, jsonArray)

        } else {
            // Both types show the invite button and hide Next. Only the non-"getfriend" branch
            // goes on to build and shorten a link.
            if (type.equals("getfriend")) {
                mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility = View.VISIBLE
                mView.findViewById<MaterialButton>(R.id.btnNext).visibility = View.GONE
            } else {
                mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility = View.VISIBLE
                mView.findViewById<MaterialButton>(R.id.btnNext).visibility = View.GONE

                // The long link is built from a fixed target link and domain prefix. The question
                // id, random key and option are appended to it afterwards as one string.
                val dynamicLink = Firebase.dynamicLinks.dynamicLink {
                    link = Uri.parse("https://app.example/")
                    domainUriPrefix = "https://links.example/link"
                }

                CommonUtils.shortLink(
                    requireContext(),
                    dynamicLink.uri.toString() +
                            "?qid=" + InviteQuestionId.toString() + "%26rand=" + randomNo + "%26option=" + optionNo
                )

            }

        }
    }

}
