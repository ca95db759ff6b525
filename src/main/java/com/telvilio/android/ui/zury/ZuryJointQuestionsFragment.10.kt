package com.telvilio.android.ui.zury

import android.net.Uri
import android.util.Log
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@AndroidEntryPoint
class ZuryJointQuestionsFragment : Hilt_ZuryJointQuestionsFragment(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {
    var question_video: MultipartBody.Part? = null
    var question_image: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null
    private var mQuestionImg: String = ""
    private var mQuestionVideo: String = ""
    private var mQuestionVideothumb: String = ""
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
    private lateinit var optionItem: OptionsListItem


    // Reads the question media and the media of the first four options into
    // multipart parts, then creates the question. Unreadable media are skipped.
    private fun images() {
        // Each URI is opened through the ContentResolver; an empty string means no media for that
        // slot. If the fragment is detached, requireActivity() throws inside these try blocks, so
        // every read is skipped and createQuestion() still runs.
        try {
            if (mQuestionImg.isNotEmpty()) {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                val imageStream: InputStream? =
                    requireActivity().getContentResolver().openInputStream(
                        Uri.parse(
                            mQuestionImg
                        )
                    )

                // A null stream from openInputStream fails the !! and is swallowed by the catch,
                // leaving question_image unchanged. The whole file is held in memory as one byte
                // array.
                val buf = CommonUtils.getBytes(imageStream!!)
                // An offset of 0 with no count sends the whole array, so the part length equals
                // buf.size.
                val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                question_image =
                    MultipartBody.Part.createFormData(
                        "question_image",
                        "image.jpg",
                        file
                    )
            }
        } catch (e: Exception) {
        }

        // The question video and its thumbnail share one try, so a failed video read also skips
        // the thumbnail.
        try {
            if (mQuestionVideo.isNotEmpty()) {

                val imageStream: InputStream? =
                    requireActivity().getContentResolver().openInputStream(
                        Uri.parse(
                            mQuestionVideo
                        )
                    )

                val buf = CommonUtils.getBytes(imageStream!!)
                val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                question_video = MultipartBody.Part.createFormData(
                    "question_video",
                    "video.mp4",
                    file
                )
            }
            if (mQuestionVideothumb.isNotEmpty()) {
                val imageStream: InputStream? =
                    requireActivity().getContentResolver().openInputStream(
                        Uri.parse(
                            mQuestionVideothumb
                        )
                    )

                val buf = CommonUtils.getBytes(imageStream!!)
                val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                question_video_thumb = MultipartBody.Part.createFormData(
                    "question_video_thumb",
                    "video_thumb.mp4",
                    file
                )
            }
        } catch (e: Exception) {
        }


        // optionItem must be initialised and item_preview_details must be non-null before this
        // runs, or the throw escapes images() and createQuestion() is never reached. Only indices
        // 0 to 3 fill a slot. Later entries are read but produce no part.
        for (m in 0 until optionItem.item_preview_details!!.length()) {

            var get = optionItem.item_preview_details!!.getJSONObject(m)
            // Every entry must carry image_value, video_value and video_thumb_value. getString
            // throws if a key is missing, this loop catches nothing, and createQuestion() is then
            // skipped.
            var img: String = get.getString("image_value")
            var vdo: String = get.getString("video_value")
            var vdo_thumb: String = get.getString("video_thumb_value")
            Log.d("createqustion", "options" + img + "-------" + m + "----" + img + "--")


            // Index m fills the slot numbered m + 1. For example, m = 2 fills image_3, video_3 and
            // video_thumb_3.
            if (img != null && m == 0 && img != "") {
                // The image has its own try, so a failed image read does not stop this option's
                // video or thumbnail reads.
                try {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                img
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    // A slot is assigned only after a successful read. On failure it keeps
                    // whatever it held before this call.
                    image_1 = MultipartBody.Part.createFormData("image_1", "image.jpg", file)
                } catch (e: Exception) {
                }
            }

            // A failed video read also skips its thumbnail.
            try {
                if (vdo != null && m == 0 && vdo != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_1 = MultipartBody.Part.createFormData("video_1", "video.mp4", file)
                }
                if (vdo_thumb != null && m == 0 && vdo_thumb != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo_thumb
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_thumb_1 = MultipartBody.Part.createFormData(
                        "video_thumb_1",
                        "video_thumb.mp4",
                        file
                    )
                }
            } catch (e: Exception) {
            }

            if (img != null && m == 1 && img != "") {
                try {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                img
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    image_2 = MultipartBody.Part.createFormData("image_2", "image.jpg", file)
                } catch (e: Exception) {
                }
            }

            // The same image-then-video split repeats for indices 1 to 3. The form field names
            // must match the slot numbers the request expects.
            try {
                if ((vdo != null && m == 1) && vdo != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_2 = MultipartBody.Part.createFormData("video_2", "video.mp4", file)
                }
                if ((vdo_thumb != null && m == 1) && vdo_thumb != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo_thumb
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_thumb_2 = MultipartBody.Part.createFormData(
                        "video_thumb_2",
                        "video_thumb.mp4",
                        file
                    )
                }
            } catch (e: Exception) {
            }

            if (img != null && m == 2 && img != "") {

                try {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                img
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    image_3 = MultipartBody.Part.createFormData("image_3", "image.jpg", file)
                } catch (e: Exception) {
                }

            }

            try {
                if ((vdo != null && m == 2 ) && vdo != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_3 = MultipartBody.Part.createFormData("video_3", "video.mp4", file)
                }
                if (vdo_thumb!=null && m == 2  && vdo_thumb != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo_thumb
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_thumb_3 = MultipartBody.Part.createFormData(
                        "video_thumb_3",
                        "video_thumb.mp4",
                        file
                    )
                }
            } catch (e: Exception) {
            }

            if (img != null && m == 3 && img != "") {
                try {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                img
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    image_4 = MultipartBody.Part.createFormData("image_4", "image.jpg", file)
                } catch (e: Exception) {
                }
            }

            try {
                if ((vdo != null && m == 3 && vdo != "") ) {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_4 = MultipartBody.Part.createFormData("video_4", "video.mp4", file)
                }

                if ( (vdo_thumb != null && m == 3 ) && vdo_thumb != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo_thumb
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_thumb_4 = MultipartBody.Part.createFormData(
                        "video_thumb_4",
                        "video_thumb.mp4",
                        file
                    )
                }
            } catch (e: Exception) {
            }
        }
        // This runs once the loop finishes, whether any media was read or not. Slots that were
        // skipped or failed still hold their earlier values, which are null if they were never
        // set.
        createQuestion()
    }


}
