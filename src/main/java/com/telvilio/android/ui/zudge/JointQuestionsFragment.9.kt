package com.telvilio.android.ui.zudge

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

@AndroidEntryPoint
class JointQuestionsFragment : Fragment(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {

    private lateinit var from: String
    /**
     * Views and fields used by uploadImage must be assigned before it runs; reading an unassigned
     * lateinit property throws.
     */
    private lateinit var mopt_question_Layout: LinearLayout
    private lateinit var mshow_question_image: ImageView
    private lateinit var mQuestionImg: String
    private lateinit var mQuestionVideo: String
    private lateinit var mQuestionVideothumb: String

    lateinit var mView: View
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    lateinit var mShow_preview: VideoView
    private lateinit var mopt_Layout: LinearLayout
    var pos = 0

    /**
     * Routes a picked media Uri by `from`: "clicked" sets the question image, "clickedvideo" the
     * question video, "click" the video of option `pos`, and anything else the image of option
     * `pos`.
     */
    private fun uploadImage(imageUri: Uri, bytes: String) {
        Log.d("testignclick", "-------$from------$pos")

        when {
            from == "clicked" -> {
                Log.d("testignclick", "---------1")
                mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.VISIBLE
                val reducedbitmap = CommonUtils.getImageFilePath(imageUri, requireContext())
                    ?.let {
                        CommonUtils.bitmapChangeAspect(
                            it,
                            mView.findViewById<ImageView>(R.id.uploadimg),
                            mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout),
                            requireContext()
                        )
                    }
                // With no bitmap, a toast asks for another image and `mQuestionImg` keeps its
                // earlier value.
                if (reducedbitmap != null) {
                    val bm = CommonUtils.getImageFilePath(imageUri, requireContext())?.let { it1 ->
                        CommonUtils.bitmapChangeAspect(
                            it1,
                            mView.findViewById<ImageView>(R.id.uploadimg),
                            mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout),
                            requireContext()
                        )
                    }
                    mView.findViewById<ImageView>(R.id.uploadimg).setImageBitmap(bm)
                    mQuestionImg = imageUri.toString()
                } else {
                    CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
                }
            }
            from == "clickedvideo" -> {

                Log.d("testignclick", "---------2")

                // The clip from 00:00:00 to 00:00:02 is cut here; its returned path is used as the
                // thumbnail.
                val videoPath = Constant.executeCutVideoCommand(
                    requireContext(),
                    "00:00:00",//start time
                    "00:00:02",//end time
                    imageUri,
                    mView.findViewById<VideoView>(R.id.video_preview),
                    mView.findViewById<LinearLayout>(R.id.zudge_joint_Layout)
                );


                // With a null or empty path the thumbnail field is not assigned, though the video
                // Uri below still is.
                if (!videoPath.isNullOrEmpty()){
                    val imageFile = File(videoPath)

                    val photoURI = Uri.fromFile(imageFile)
                    mQuestionVideothumb = photoURI.toString()
                    Log.e("questthumb",photoURI.toString())
                }
                mQuestionVideo = imageUri.toString()

            }
            from == "click" -> {
                Log.d("testignclick", "---------3")

                // The video Uri and key are stored before the cut, so they stay set even when no
                // thumbnail path comes back.
                mOptionsList[pos].videoValue = imageUri.toString()
                // Keys are 1-based while `pos` is 0-based: pos 0 gives "video_1" and, below,
                // "video_thumb_1".
                mOptionsList[pos].video = "video_" + (pos + 1)

                val videoPath = Constant.executeCutVideoCommand(
                    requireContext(),
                    "00:00:00",//start time
                    "00:00:02",//end time
                    imageUri,
                    mShow_preview,
                    mopt_Layout
                );


                var photoURI: Uri
                if (!videoPath.isNullOrEmpty()) {
                    val imageFile = File(videoPath)

                    photoURI = Uri.fromFile(imageFile)

                    mOptionsList[pos].video_thumb_value = photoURI.toString()
                    mOptionsList[pos].video_thumb = "video_thumb_" + (pos + 1)
                }

            }

            else -> {
                Log.d("testignclick", "---------4")
                val reducedbitmap = CommonUtils.getImageFilePath(imageUri, requireContext())
                    ?.let {
                        CommonUtils.bitmapChangeAspect(
                            it,
                            mshow_question_image,
                            mopt_question_Layout,
                            requireContext()
                        )
                    }
                // Option `pos` gets its image Uri and key only when a bitmap was produced, for
                // example pos 2 gives "image_3".
                if (reducedbitmap != null) {
                    val bm = CommonUtils.getImageFilePath(imageUri, requireContext())?.let { it1 ->
                        CommonUtils.bitmapChangeAspect(
                            it1,
                            mshow_question_image,
                            mopt_question_Layout,
                            requireContext()
                        )
                    }
                    mshow_question_image.setImageBitmap(bm)

                    mOptionsList[pos].imageValue = imageUri.toString()
                    mOptionsList[pos].image = "image_" + (pos + 1)
                } else {
                    CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
                }

            }
        }
    }
}
