package com.telvilio.android.ui.zury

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
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class ZuryJointQuestionsFragment : Hilt_ZuryJointQuestionsFragment(),
    JointOptionsAdapter.InviteZudgeListener,
 EasyPermissions.PermissionCallbacks {

    /**
     * This must be set before imagesLink runs, and its item_preview_details must be non-null,
     * because the loop dereferences it with !!.
     */
    lateinit var optionItem: OptionsListItem

    lateinit var mView: View

    /**
     * These are filled by imagesLink from content URIs. Each stays null when its source string is
     * empty or reading fails.
     */
    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null

    /**
     * Suffix 1..4 matches the index 0..3 of the entry in item_preview_details.
     */
    var image_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null

    var video_1: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null

    var video_thumb_1: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null

     /**
      * This is searched by optionNo to find the id of the chosen option. It must be non-null when
      * imagesLink runs.
      */
     var mOptionVal : List<Option>? = ArrayList()
    private var optionId: String = ""
    /**
     * An empty value means no question exists yet, which selects the create path in imagesLink.
     */
    var InviteQuestionId: String = ""
    /**
     * These hold content URI strings. Empty means no media was chosen.
     */
    private var mQuestionImg: String = ""
    private var mQuestionVideo: String = ""
    private var mQuestionVideothumb: String = ""

    // Builds the upload parts for the question and option media, then either creates the
    // question for the chosen option or shows the invite button and shares a link to it.
    private fun imagesLink(optionNo: String, randomNo: String, userid: String,  type: String) {

        // Any failure here, including a null stream or a null byte array hitting !!, is swallowed.
        // question_image then stays unassigned and the method carries on.
        try {

            if (mQuestionImg.length > 0) {
                Log.d("mquesionvideo", "--detail----" +mQuestionImg)

                val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionImg)
                )

                // getBytes reads the whole stream into memory, so the request body holds the full
                // file content.
                val mFile =
                    CommonUtils.getBytes(
                        file_path!!
                    )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_image = MultipartBody.Part.createFormData(
                    "question_image",
                    "image.jpg",
                    mFile
                )

            }
        } catch (e: Exception) {

        }

        // The question video and thumbnail share this try block, so a failure on the video also
        // skips the thumbnail.
        try {
            if (mQuestionVideo.length > 0) {

                val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionVideo)
                )

                val mFile =
                    CommonUtils.getBytes(
                        file_path!!
                    )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video = MultipartBody.Part.createFormData(
                    "question_video",
                    "video.mp4",
                    mFile
                )

            }
            if (mQuestionVideothumb.length > 0) {


                val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionVideothumb)
                )

                val mFile =
                    CommonUtils.getBytes(
                        file_path!!
                    )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video_thumb = MultipartBody.Part.createFormData(
                    "question_video_thumb",
                    "video_thumb.mp4",
                    mFile
                )


            }
        } catch (e: Exception) {

        }

        // Entry index i fills the parts with suffix i + 1, so entries 0..3 map to
        // image_1..image_4, video_1..video_4 and video_thumb_1..video_thumb_4. Entries from index
        // 4 on attach nothing.
        for (i in 0 until optionItem.item_preview_details!!.length()) {
            val json_data = optionItem.item_preview_details!!.getJSONObject(i)
            // These getString calls sit outside every try block. An entry missing image_value,
            // video_value or video_thumb_value throws JSONException out of this method before any
            // question is created or link is shared.
            val optionImage = json_data.getString("image_value")
            val optionVideo = json_data.getString("video_value")
            val optionThumb= json_data.getString("video_thumb_value")
            Log.d("createqustion", "options" + optionImage + "-------" + i + "----" + optionImage + "--")


                try {
                    // An empty string means the slot has no media. The part is then not assigned,
                    // so a part set by an earlier call keeps its value.
                    if (optionImage.length > 0&&i==0) {

                        val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                            Uri.parse(optionImage)
                        )

                        val mFile =
                            CommonUtils.getBytes(
                                file_path!!
                            )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        image_1 = MultipartBody.Part.createFormData(
                            "image_1",
                            "image.jpg",
                            mFile
                        )

                    }
                } catch (e: Exception) {

                }
                // The video and its thumbnail share one try block. A failure reading the video
                // skips the thumbnail for the same option, but the image above is unaffected.
                try {
                    if (optionVideo.length > 0&&i==0) {

                        val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                            Uri.parse(optionVideo)
                        )

                        val mFile =
                            CommonUtils.getBytes(
                                file_path!!
                            )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_1 = MultipartBody.Part.createFormData(
                            "video_1",
                            "video.mp4",
                            mFile
                        )

                    }
                    if (optionThumb.length > 0&&i==0) {

                        val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                            Uri.parse(optionThumb)
                        )

                        val mFile =
                            CommonUtils.getBytes(
                                file_path!!
                            )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_thumb_1 = MultipartBody.Part.createFormData(
                            "video_thumb_1",
                            "video_thumb.mp4",
                            mFile
                        )

                    }
                } catch (e: Exception) {

                }

            try {
                if (optionImage.length > 0&&i==1) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionImage)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_2 = MultipartBody.Part.createFormData(
                        "image_2",
                        "image.jpg",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
            try {
                if (optionVideo.length > 0&&i==1) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionVideo)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_2 = MultipartBody.Part.createFormData(
                        "video_2",
                        "video.mp4",
                        mFile
                    )

                }
                if (optionThumb.length > 0&&i==1) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionThumb)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_2 = MultipartBody.Part.createFormData(
                        "video_thumb_2",
                        "video_thumb.mp4",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
            try {
                if (optionImage.length > 0&&i==2) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionImage)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_3 = MultipartBody.Part.createFormData(
                        "image_3",
                        "image.jpg",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
            try {
                if (optionVideo.length > 0&&i==2) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionVideo)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_3 = MultipartBody.Part.createFormData(
                        "video_3",
                        "video.mp4",
                        mFile
                    )

                }
                if (optionThumb.length > 0&&i==2) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionThumb)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_3 = MultipartBody.Part.createFormData(
                        "video_thumb_3",
                        "video_thumb.mp4",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
            try {
                if (optionImage.length > 0&&i==3) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionImage)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_4 = MultipartBody.Part.createFormData(
                        "image_4",
                        "image.jpg",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
            try {
                if (optionVideo.length > 0&&i==3) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionVideo)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_4 = MultipartBody.Part.createFormData(
                        "video_4",
                        "video.mp4",
                        mFile
                    )

                }
                if (optionThumb.length > 0&&i==3) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionThumb)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_4 = MultipartBody.Part.createFormData(
                        "video_thumb_4",
                        "video_thumb.mp4",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
        }

            // An empty InviteQuestionId takes the create path through SharecreateQuestion. A
            // non-empty one sends the option with its existing "id" and shows the invite button
            // instead.
            if (InviteQuestionId == "") {
                var optionsArray = JSONArray()
                var options = JSONObject()
                // This throws NullPointerException if mOptionVal is null. If several options share
                // optionNo, the last match wins. With no match, optionId keeps its earlier value,
                // which starts as "".
                for(i in mOptionVal?.indices!!){
                    if(mOptionVal!![i].optionNo.equals(optionNo)){
                     Log.e("hgetg",mOptionVal!![i].id.toString())
                    optionId= mOptionVal!![i].id.toString()}
                }
                options.put("option_no", optionNo)
                options.put("option_text", "")
                options.put("video", "")
                options.put("video_thumb", "")
                options.put("image", "")
                // user_id is filled only for the "getfriend" type. Every other type sends an empty
                // user_id.
                if (type == "getfriend") {
                    options.put("user_id", userid)
                } else {
                    options.put("user_id", "")
                }
                // The same randomNo is used as unique_key here and as rand in the share link,
                // which ties the option to the link.
                options.put("unique_key", randomNo)


                optionsArray.put(options)

                    SharecreateQuestion(randomNo, optionNo, type, optionsArray)

            } else {
                var optionsArray = JSONArray()
                var options = JSONObject()
                // This is the same lookup as the create path. Its result is sent as "id", so a
                // missed match sends "" or a stale id.
                for(i in mOptionVal?.indices!!){
                    if(mOptionVal!![i].optionNo.equals(optionNo)){
                        Log.e("hgetg",mOptionVal!![i].id.toString())
                        optionId= mOptionVal!![i].id.toString()}
                }
                options.put("id", optionId)
                options.put("option_no", optionNo)
                options.put("option_text", "")
                options.put("video", "")
                options.put("video_thumb", "")
                options.put("image", "")
                if (type == "getfriend") {
                    options.put("user_id", userid)
                } else {
                    options.put("user_id", "")
                }
                options.put("unique_key", randomNo)


                optionsArray.put(options)
                Log.e("OptionsArray",optionsArray.toString())

                    // Both branches show btnNexInvite and hide btnNext. Only the non-"getfriend"
                    // branch builds and shortens a share link.
                    if (type == "getfriend") {

                                    // mView must be initialised before this call, or accessing the
                                    // lateinit throws.
                                    mView.findViewById<MaterialButton>(R.id.btnNexInvite).visibility =
                                        View.VISIBLE
                                    mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                                        View.GONE

                    } else {


                        mView.findViewById<MaterialButton>(R.id.btnNexInvite).visibility =
                            View.VISIBLE
                        mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                            View.GONE

                        // The dynamic link is built locally from the base link. The query string
                        // is concatenated onto its uri afterwards rather than set through the
                        // builder.
                        val dynamicLink =
                            Firebase.dynamicLinks.dynamicLink {
                                link = Uri.parse("https://links.example/share")
                            }

                        // %26 is the percent-encoded "&", so rand and option are appended in
                        // encoded form after qid. For example, InviteQuestionId "12", randomNo
                        // "ab" and optionNo "2" give "<link>?qid=12%26rand=ab%26option=2".
                        val shareLink = dynamicLink.uri.toString() + "?qid=" + InviteQuestionId+"%26rand="+randomNo+"%26option="+optionNo
                        CommonUtils.shortLink(requireContext(), shareLink)

                    }
                }


        }

}
