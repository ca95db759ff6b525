package com.telvilio.android.ui.random

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fragment that builds the parts for a joint question upload. It also receives JointOptionsAdapter
 * invite callbacks and EasyPermissions results.
 */
@AndroidEntryPoint
class RandomJointQuestion : Fragment(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {

    /**
     * Multipart parts sent with the question, where null means the part is absent. images() only
     * ever sets these, never clears them, so a part built by an earlier call stays in place when a
     * later read fails or its string is empty.
     */
    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null

    /**
     * Numbered 1 to 4 to match indices 0 to 3 of optionItem.item_preview_details.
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
     * Content URI strings for the question media. An empty string means there is no media of that
     * kind, and no part is built for it.
     */
    private var mQuestionImg: String = ""
    private var mQuestionVideo: String = ""
    private var mQuestionVideothumb: String = ""

    /**
     * Must be assigned before images() runs. Reading it earlier throws outside any try block, so
     * no parts are built and no question is created.
     */
    private lateinit var optionItem: OptionsListItem

    // Builds the multipart parts for the question media and the first four options,
    // then creates the question. Unreadable media is skipped silently.
    private fun images() {
        if (mQuestionImg.length > 0) {
            try {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                val paramsResolver: ContentResolver =
                    requireActivity().getContentResolver()
                val inputStream: InputStream? =
                    paramsResolver.openInputStream(Uri.parse(mQuestionImg))
                // A null stream or null bytes throws here, and the empty catch drops only this
                // image. requireActivity() also throws when the fragment is detached, with the
                // same result.
                val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                val requestFile: RequestBody =
                    bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                // The form field name is what the receiving side reads. The file name is fixed and
                // never follows the source file.
                question_image =
                    MultipartBody.Part.createFormData(
                        "question_image",
                        "image.jpg",
                        requestFile
                    )
            } catch (e: Exception) {
            }
        }

        // A failure on the video also skips its thumbnail
        try {
            if (mQuestionVideo.length > 0) {
                val paramsResolver: ContentResolver =
                    requireActivity().getContentResolver()
                val inputStream: InputStream? =
                    paramsResolver.openInputStream(Uri.parse(mQuestionVideo))
                val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                val requestFile: RequestBody =
                    bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                question_video = MultipartBody.Part.createFormData(
                    "question_video",
                    "video.mp4",
                    requestFile
                )
            }

            // Checked regardless of mQuestionVideo, so a thumbnail can be sent without a video.
            if (mQuestionVideothumb.length > 0) {
                val paramsResolver: ContentResolver =
                    requireActivity().getContentResolver()
                val inputStream: InputStream? =
                    paramsResolver.openInputStream(Uri.parse(mQuestionVideothumb))
                val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                val requestFile: RequestBody =
                    bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                // The thumbnail part is named video_thumb.mp4, the same as the option thumbnails
                // below.
                question_video_thumb = MultipartBody.Part.createFormData(
                    "question_video_thumb",
                    "video_thumb.mp4",
                    requestFile
                )
            }
        } catch (e: Exception) {
        }

        // A null item_preview_details, or a missing image_value, video_value or video_thumb_value
        // key, throws here outside every try block, so createQuestion() is never reached. Every
        // entry is read, but only indices 0 to 3 produce parts. With five entries, index 4 is read
        // and then dropped.
        for (i in 0 until optionItem.item_preview_details!!.length()) {

            var image: String =
                optionItem.item_preview_details!!.getJSONObject(i).getString("image_value")
            var video: String =
                optionItem.item_preview_details!!.getJSONObject(i).getString("video_value")
            var video_thumb: String =
                optionItem.item_preview_details!!.getJSONObject(i).getString("video_thumb_value")

            Log.d("createqustion", "options" + image + "-------" + i + "----" + image + "--")
            // The option image and the option video are handled independently, so an entry with
            // only a video still gets its video_N part.
            if (image.length > 0) {

                // Index i fills image_(i+1), so i == 2 sets image_3.
                if (i == 0) {

                    try {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(image))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        image_1 =
                            MultipartBody.Part.createFormData(
                                "image_1",
                                "image.jpg",
                                requestFile
                            )
                    } catch (e: Exception) {
                    }

                }

                if (i == 1) {

                    try {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(image))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        image_2 =
                            MultipartBody.Part.createFormData(
                                "image_2",
                                "image.jpg",
                                requestFile
                            )
                    } catch (e: Exception) {
                    }

                }
                if (i == 2) {

                    try {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(image))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        image_3 =
                            MultipartBody.Part.createFormData(
                                "image_3",
                                "image.jpg",
                                requestFile
                            )
                    } catch (e: Exception) {
                    }

                }
                if (i == 3) {

                    try {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(image))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        image_4 =
                            MultipartBody.Part.createFormData(
                                "image_4",
                                "image.jpg",
                                requestFile
                            )
                    } catch (e: Exception) {
                    }

                }

            }

            // A failure on an option video also skips its thumbnail
            if (i == 0) {

                // Each option index has its own try, so a failed read at one index does not stop
                // the later indices or the final createQuestion() call.
                try {
                    if (video.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_1 =
                            MultipartBody.Part.createFormData(
                                "video_1",
                                "video.mp4",
                                requestFile
                            )
                    }
                    // Runs even when video is empty, so an option can carry a thumbnail without a
                    // video.
                    if (video_thumb.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video_thumb))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_thumb_1 =
                            MultipartBody.Part.createFormData(
                                "video_thumb_1",
                                "video_thumb.mp4",
                                requestFile
                            )
                    }
                } catch (e: Exception) {
                }

            }

            if (i == 1) {

                try {
                    if (video.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_2 =
                            MultipartBody.Part.createFormData(
                                "video_2",
                                "video.mp4",
                                requestFile
                            )
                    }
                    if (video_thumb.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video_thumb))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_thumb_2 =
                            MultipartBody.Part.createFormData(
                                "video_thumb_2",
                                "video_thumb.mp4",
                                requestFile
                            )
                    }
                } catch (e: Exception) {
                }

            }
            if (i == 2) {

                try {
                    if (video.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_3 =
                            MultipartBody.Part.createFormData(
                                "video_3",
                                "video.mp4",
                                requestFile
                            )
                    }
                    if (video_thumb.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video_thumb))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_thumb_3 =
                            MultipartBody.Part.createFormData(
                                "video_thumb_3",
                                "video_thumb.mp4",
                                requestFile
                            )
                    }
                } catch (e: Exception) {
                }

            }
            if (i == 3) {

                try {
                    if (video.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_4 =
                            MultipartBody.Part.createFormData(
                                "video_4",
                                "video.mp4",
                                requestFile
                            )
                    }
                    if (video_thumb.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video_thumb))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_thumb_4 =
                            MultipartBody.Part.createFormData(
                                "video_thumb_4",
                                "video_thumb.mp4",
                                requestFile
                            )
                    }
                } catch (e: Exception) {
                }

            }
        }
        // Called once all reads have finished, even when every part is still null.
        createQuestion()
    }

}
