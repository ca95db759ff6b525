package com.telvilio.android.ui.random

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList

/**
 * Collects the media for one question and its options, and receives permission results and
 * option-adapter callbacks.
 */
@AndroidEntryPoint
class RandomJointQuestion : Hilt_RandomJointQuestion(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {
    private var mQuestionImg: String? = null
    private var mQuestionVideo: String? = null
    private var mQuestionVideothumb: String? = null
    /**
     * Index into mOptionsList used only by the option branches; it must be within the list or
     * those branches throw.
     */
    var pos = 0

    private lateinit var mopt_Layout: LinearLayout
    private lateinit var mopt_question_Layout: LinearLayout
    private lateinit var mshow_question_image: ImageView

    private lateinit var mOptionsList: ArrayList<JointOptionsList>

    private val intentValue = 0
    private lateinit var from: String
    lateinit var mShow_preview: VideoView

    lateinit var mView: View

    // Stores the picked image or video URI for the question or the option at pos, depending on "from".
    fun uploadImage(imageUri: Uri, bytes: String) {
        // from is lateinit, so calling this before it is assigned throws.
        Log.d("testignclick", "-------$from------$pos")
        // "clicked" is the question image, "clickedvideo" the question video, "click" an option
        // video, and any other value an option image.
        if (from == "clicked") {
            Log.d("testignclick", "---------1")
            // The layout is shown before decoding, so it stays visible even when the toast path
            // runs.
            mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.VISIBLE
            val filePath = CommonUtils.getImageFilePath(imageUri, requireContext())

            val realBitmap = if (filePath != null) {
                CommonUtils.bitmapChangeAspect(
                    filePath,
                    mView.findViewById<ImageView>(R.id.uploadimg),
                    mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout),
                    requireContext()
                )
            } else {

                null
            }
            // mQuestionImg changes only when the bitmap decodes; otherwise the previous value is
            // kept.
            if (realBitmap != null) {
                val filePathupload =
                    CommonUtils.getImageFilePath(imageUri, requireContext())
                val realBitmap =
                    if (filePathupload != null) {
                        CommonUtils.bitmapChangeAspect(
                            filePathupload,
                            mView.findViewById<ImageView>(R.id.uploadimg),
                            mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout),
                            requireContext()
                        )
                    } else {
                        null
                    }
                mView.findViewById<ImageView>(R.id.uploadimg).setImageBitmap(realBitmap)
                mQuestionImg = imageUri.toString()
            } else {
                val errText = getString(R.string.select_another_image)
                CommonUtils.showToast(requireActivity(), errText)
            }
        } else if (from == "clickedvideo") {
            Log.d("testignclick", "---------2")

            // Cuts the first two seconds of the video to produce a thumbnail file
            val mPreviewVideothumb = Constant.executeCutVideoCommand(
                requireContext(),
                "00:00:00",
                "00:00:02",
                imageUri,
                mView.findViewById<VideoView>(R.id.video_preview),
                mView.findViewById<LinearLayout>(R.id.zudge_joint_Layout)
            )
            // A null or empty path means no thumbnail, so mQuestionVideothumb keeps its earlier
            // value.
            if (!mPreviewVideothumb.isNullOrEmpty()) {
                var thumb = File(mPreviewVideothumb)

                // Uri.fromFile gives a file-scheme URI string for the local thumbnail.
                val thumbUrl = thumb.let { Uri.fromFile(it) }.toString()
                mQuestionVideothumb = thumbUrl
                Log.e("questthumb", mQuestionVideothumb!!)
            }
            // Set whether or not a thumbnail was produced.
            mQuestionVideo = imageUri.toString()
        } else {
            if (from == "click") {
                Log.d("testignclick", "---------3")
                mOptionsList[pos].videoValue = imageUri.toString()
                // Keys are 1-based, so pos 0 gives "video_1".
                mOptionsList[pos].video = "video_" + (pos + 1)

                // Same two-second cut as for the question video, but previewed in the option
                // views.
                val mPreviewVideothumb = Constant.executeCutVideoCommand(
                    requireContext(),
                    "00:00:00",
                    "00:00:02",
                    imageUri,
                    mShow_preview,
                    mopt_Layout
                )

                if (!mPreviewVideothumb.isNullOrEmpty()) {
                    var thumb = File(mPreviewVideothumb)
                    val thumbUrl = thumb.let { Uri.fromFile(it) }.toString()
                    mOptionsList[pos].video_thumb_value = thumbUrl
                    mOptionsList[pos].video_thumb = "video_thumb_" + (pos + 1)


                }

            } else {
                Log.d("testignclick", "---------4")
                // The URI and key are stored before decoding, so they stay in the list even when
                // the toast below is shown.
                mOptionsList[pos].imageValue = imageUri.toString()
                mOptionsList[pos].image = "image_" + (pos + 1)

                val filePath = CommonUtils.getImageFilePath(imageUri, requireContext())
                var realBitmap = if (filePath != null) {

                    CommonUtils.bitmapChangeAspect(
                        filePath, mshow_question_image, mopt_question_Layout, requireContext()
                    )
                } else {

                    null
                }
                if (realBitmap != null) {
                    val filePathupload = CommonUtils.getImageFilePath(imageUri, requireContext())
                    realBitmap = if (filePathupload != null) {

                        CommonUtils.bitmapChangeAspect(
                            filePathupload, mshow_question_image, mopt_question_Layout, requireContext()
                        )
                    } else {

                        null
                    }
                    mshow_question_image.setImageBitmap(realBitmap)

                } else {
                    val errText = getString(R.string.select_another_image)
                    CommonUtils.showToast(requireActivity(), errText)
                }


            }
        }
    }


}
