package com.telvilio.android.ui.zury

import android.graphics.Bitmap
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

@AndroidEntryPoint
class ZuryJointQuestionsFragment : Hilt_ZuryJointQuestionsFragment(), JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {
    private lateinit var mopt_Layout: LinearLayout
    lateinit var mShow_preview: VideoView
    lateinit var mView: View
    private lateinit var mopt_question_Layout: LinearLayout
    private lateinit var mshow_question_image: ImageView
    private var mQuestionImg: String? = null
    private var mQuestionVideo: String? = null
    private var mQuestionVideothumb: String? = null
    private lateinit var from: String
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    var pos = 0

    // Routes the picked media by `from`: question image, question video, option video or option image.
    fun uploadImage(imageUri: Uri, bytes: String) {
        // from is lateinit and read here, so it must be set before this call or this line throws.
        Log.d("testignclick","-------"+from+"------"+pos)
        if (from == "clicked") {
            Log.d("testignclick","---------1")
            mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.VISIBLE
            var bitmap: Bitmap? = null
            val realPath = CommonUtils.getImageFilePath(imageUri, requireContext())
            if (realPath != null) {
                bitmap =
                    CommonUtils.bitmapChangeAspect(realPath,
                        mView.findViewById<ImageView>(R.id.uploadimg),
                        mView.findViewById<LinearLayout>(R.id.zury_question_Layout),requireContext())
            }

            // A null bitmap, whether the path did not resolve or bitmapChangeAspect returned null,
            // leaves mQuestionImg unchanged and asks for another image.
            if (bitmap != null) {
                val cameraImgImg = CommonUtils.getImageFilePath(imageUri, requireContext())
                val bitmap1 = if (cameraImgImg != null) {
                    CommonUtils.bitmapChangeAspect(cameraImgImg,
                        mView.findViewById<ImageView>(R.id.uploadimg),
                        mView.findViewById<LinearLayout>(R.id.zury_question_Layout),requireContext())
                } else {
                    null
                }
                this.mView.findViewById<ImageView>(R.id.uploadimg).setImageBitmap(bitmap1)
                // Stores the picked Uri string, not the resolved file path.
                mQuestionImg = imageUri.toString()
            } else {
                CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
            }
        } else if (from == "clickedvideo") {
            Log.d("testignclick","---------2")

            val videoThum = Constant.executeCutVideoCommand(requireContext(),"00:00:00","00:00:02",imageUri,mView.findViewById<VideoView>(R.id.video_preview),mView.findViewById<LinearLayout>(R.id.zury_joint_Layout))
            // The thumbnail is only replaced when a non-empty path comes back. mQuestionVideo is
            // set either way, so a failed cut keeps any earlier thumbnail.
            if(!videoThum.isNullOrEmpty()){
                mQuestionVideothumb=Uri.fromFile(File(videoThum)).toString()
                Log.e("questthumb",mQuestionVideothumb!!)
            }
            mQuestionVideo=imageUri.toString()
        }

        else if(from=="click")
        {
            Log.d("testignclick","---------3")
            // pos must index an existing option, or this throws. The keys are 1-based: pos 0 gives
            // "video_1" and "video_thumb_1".
            mOptionsList[pos].videoValue = imageUri.toString()
            mOptionsList[pos].video = "video_" + (pos + 1)
            val videoThum=Constant.executeCutVideoCommand(requireContext(),"00:00:00","00:00:02",imageUri,mShow_preview,mopt_Layout)
            if(!videoThum.isNullOrEmpty()){
                mOptionsList[pos].video_thumb_value=Uri.fromFile(File(videoThum)).toString()
                mOptionsList[pos].video_thumb = "video_thumb_" + (pos + 1)
            }
        }

        else {
            Log.d("testignclick","---------4")
            var bitmap: Bitmap? = null
            val realPath = CommonUtils.getImageFilePath(imageUri, requireContext())
            if (realPath != null) {
                bitmap = CommonUtils.bitmapChangeAspect(realPath, mshow_question_image, mopt_question_Layout,requireContext())
            }
            if (bitmap != null) {
                val cameraImgImg = CommonUtils.getImageFilePath(imageUri, requireContext())
                val bitmap1 = if (cameraImgImg != null) {
                    CommonUtils.bitmapChangeAspect(cameraImgImg, mshow_question_image, mopt_question_Layout,requireContext())
                } else {
                    null
                }
                this.mshow_question_image.setImageBitmap(bitmap1)
                // The option's image fields change only after a bitmap was produced. On failure
                // the option keeps its earlier image.
                mOptionsList[pos].imageValue = imageUri.toString()
                mOptionsList[pos].image = "image_" + (pos + 1)
            } else {
                CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
            }
        }
    }
}
