package com.telvilio.android.ui.zudge

import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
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
import org.json.JSONObject

@AndroidEntryPoint
class JointQuestionsFragment : Fragment(),
        JointOptionsAdapter.InviteZudgeListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Each part stays unassigned when its path is empty or reading it throws, and reading an
     * unassigned lateinit throws UninitializedPropertyAccessException, so check
     * ::name.isInitialized before use. Parts are never reset, so one assigned by an earlier call
     * stays in place.
     */
    lateinit var question_image: MultipartBody.Part
    lateinit var question_video: MultipartBody.Part
    lateinit var question_video_thumb:MultipartBody.Part
    lateinit var image_1: MultipartBody.Part
    lateinit var image_2: MultipartBody.Part
    lateinit var image_3: MultipartBody.Part
    lateinit var image_4: MultipartBody.Part
    lateinit var video_1: MultipartBody.Part
    lateinit var video_2: MultipartBody.Part
    lateinit var video_3: MultipartBody.Part
    lateinit var video_4: MultipartBody.Part

    lateinit var video_thumb_1: MultipartBody.Part
    lateinit var video_thumb_2: MultipartBody.Part
    lateinit var video_thumb_3: MultipartBody.Part
    lateinit var video_thumb_4: MultipartBody.Part

    /**
     * An empty string means no media for that slot, and the matching part is not built.
     */
    private var mQuestionImg: String = ""
    private var mQuestionVideo: String = ""
    private var mQuestionVideothumb: String = ""

    /**
     * Must be assigned before images() runs. Its item_preview_details must be non-null there, or
     * the !! throws outside any try and createQuestion() is not reached.
     */
    private lateinit var optionItem: OptionsListItem

    /**
     * Reads the question media and the media of the first four options into multipart
     * parts, then creates the question. Media that cannot be read is skipped.
     */
    private fun images() {

        // The question image has its own try, so a failure here never stops the video parts below.
        try {
            if (mQuestionImg.isNotEmpty()) {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                // The stored string is parsed back into a Uri and opened through the content
                // resolver, so it may be a content Uri as well as a file Uri.
                val photoUri: Uri? = mQuestionImg.toUri()
                val photoStream: InputStream? =
                    requireActivity().contentResolver.openInputStream(photoUri!!)
                // The whole file is read into memory as one byte array before the request body is
                // built.
                val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                // Create RequestBody instance from file
                val requestPhoto: RequestBody =
                    photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                // The form field name is the key the server reads. The file name is only the name
                // sent with that part.
                question_image =
                    MultipartBody.Part.createFormData("question_image", "image.jpg", requestPhoto)
            }

        } catch (e: Exception) {

        }

        // Video and its thumbnail share one try, so if the video cannot be read the thumbnail is
        // skipped too.
        try {
            if (mQuestionVideo.isNotEmpty()) {
                val photoUri: Uri? = mQuestionVideo.toUri()
                val photoStream: InputStream? =
                    requireActivity().contentResolver.openInputStream(photoUri!!)
                val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                // Create RequestBody instance from file
                val requestPhoto: RequestBody =
                    photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video =
                    MultipartBody.Part.createFormData("question_video", "video.mp4", requestPhoto)
            }

            // Runs whether or not a question video was set, so a thumbnail part can be built on
            // its own.
            if (mQuestionVideothumb.isNotEmpty()) {
                val videoUri: Uri? = mQuestionVideothumb.toUri()
                val videoStream: InputStream? =
                    requireActivity().contentResolver.openInputStream(videoUri!!)
                val videoBytes: ByteArray = CommonUtils.getBytes(videoStream!!)!!
                // Create RequestBody instance from file
                val requestVideo: RequestBody =
                    videoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video_thumb =
                    MultipartBody.Part.createFormData(
                        "question_video_thumb",
                        "video_thumb.mp4",
                        requestVideo
                    )
            }

        } catch (e: Exception) {

        }
        // Every entry is read, but only indices 0 to 3 map to parts. A fifth entry or later is
        // parsed and then ignored.
        val optionPoll = optionItem.item_preview_details!!.length()
        for (i in 0 until optionPoll) {
            // getString throws JSONException when a key is absent. That happens outside the
            // per-slot try blocks, so it ends the method before createQuestion().
            val obj: JSONObject = optionItem.item_preview_details!!.getJSONObject(i);
            val mOptionImg = obj.getString("image_value")
            val mOptionVideo = obj.getString("video_value")
            val mOptionVideoThumb = obj.getString("video_thumb_value")

            Log.d("createqustion","options"+mOptionImg+"-------"+i+"----"+mOptionImg+"--")
            try {
                // Index i fills the parts numbered i + 1. For example, i = 2 fills image_3,
                // video_3 and video_thumb_3.
                if (mOptionImg.isNotEmpty() && i==0) {
                    val photoUri: Uri? = mOptionImg.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_1 =
                        MultipartBody.Part.createFormData("image_1", "image.jpg", requestPhoto)
                }
            } catch (e: Exception) {

            }

            // As with the question media, the option video and its thumbnail share one try, so a
            // video that cannot be read also drops that option's thumbnail.
            try {
                if (mOptionVideo.isNotEmpty() && i==0) {
                    val photoUri: Uri? = mOptionVideo.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_1 =
                        MultipartBody.Part.createFormData("video_1", "video.mp4", requestPhoto)
                }

                if (mOptionVideoThumb.isNotEmpty() && i==0) {
                    val photoVideoUri: Uri? = mOptionVideoThumb.toUri()
                    val videoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoVideoUri!!)
                    val videoBytes: ByteArray = CommonUtils.getBytes(videoStream!!)!!
                    // Create RequestBody instance from file
                    val requestVideo: RequestBody =
                        videoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_1 =
                        MultipartBody.Part.createFormData(
                            "video_thumb_1",
                            "video_thumb.mp4",
                            requestVideo
                        )
                }

            } catch (e: Exception) {

            }



            // Each index check is a separate block. Only the block whose index matches i does any
            // work, and the other three are skipped by the condition.
            try {
                if (mOptionImg.isNotEmpty() && i==1) {
                    val photoUri: Uri? = mOptionImg.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_2 =
                        MultipartBody.Part.createFormData("image_2", "image.jpg", requestPhoto)
                }
            } catch (e: Exception) {

            }
            try {
                if (mOptionVideo.isNotEmpty() && i==1) {
                    val photoUri: Uri? = mOptionVideo.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_2 =
                        MultipartBody.Part.createFormData("video_2", "video.mp4", requestPhoto)
                }

                if (mOptionVideoThumb.isNotEmpty() && i==1) {
                    val photoVideoUri: Uri? = mOptionVideoThumb.toUri()
                    val videoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoVideoUri!!)
                    val videoBytes: ByteArray = CommonUtils.getBytes(videoStream!!)!!
                    // Create RequestBody instance from file
                    val requestVideo: RequestBody =
                        videoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_2 =
                        MultipartBody.Part.createFormData(
                            "video_thumb_2",
                            "video_thumb.mp4",
                            requestVideo
                        )
                }

            } catch (e: Exception) {

            }
            try {
                if (mOptionImg.isNotEmpty() && i==2) {
                    val photoUri: Uri? = mOptionImg.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_3 =
                        MultipartBody.Part.createFormData("image_3", "image.jpg", requestPhoto)
                }
            } catch (e: Exception) {

            }
            try {
                if (mOptionVideo.isNotEmpty() && i==2) {
                    val photoUri: Uri? = mOptionVideo.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_3 =
                        MultipartBody.Part.createFormData("video_3", "video.mp4", requestPhoto)
                }

                if (mOptionVideoThumb.isNotEmpty() && i==2) {
                    val photoVideoUri: Uri? = mOptionVideoThumb.toUri()
                    val videoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoVideoUri!!)
                    val videoBytes: ByteArray = CommonUtils.getBytes(videoStream!!)!!
                    // Create RequestBody instance from file
                    val requestVideo: RequestBody =
                        videoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_3 =
                        MultipartBody.Part.createFormData(
                            "video_thumb_3",
                            "video_thumb.mp4",
                            requestVideo
                        )
                }

            } catch (e: Exception) {

            }
            try {
                if (mOptionImg.isNotEmpty() && i==3) {
                    val photoUri: Uri? = mOptionImg.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_4 =
                        MultipartBody.Part.createFormData("image_4", "image.jpg", requestPhoto)
                }
            } catch (e: Exception) {

            }
            try {
                if (mOptionVideo.isNotEmpty() && i==3) {
                    val photoUri: Uri? = mOptionVideo.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_4 =
                        MultipartBody.Part.createFormData("video_4", "video.mp4", requestPhoto)
                }

                if (mOptionVideoThumb.isNotEmpty() && i==3) {
                    val photoVideoUri: Uri? = mOptionVideoThumb.toUri()
                    val videoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoVideoUri!!)
                    val videoBytes: ByteArray = CommonUtils.getBytes(videoStream!!)!!
                    // Create RequestBody instance from file
                    val requestVideo: RequestBody =
                        videoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_4 =
                        MultipartBody.Part.createFormData(
                            "video_thumb_4",
                            "video_thumb.mp4",
                            requestVideo
                        )
                }

            } catch (e: Exception) {

            }
        }

        // Runs after every slot has been tried, including when some media could not be read, so
        // any subset of the parts may be assigned at this point.
        createQuestion()

    }



}
