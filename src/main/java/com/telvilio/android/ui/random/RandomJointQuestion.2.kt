package com.telvilio.android.ui.random

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RandomJointQuestion : Hilt_RandomJointQuestion(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {

    private var from: String? = null
    lateinit var mprogressBar: ProgressBar
    lateinit var mView: View

    private var mQuestionImg: String? = null
    private var mQuestionVideo: String? = null

    /**
     * Reads mView on every call and inside each listener, so mView must be assigned before this
     * runs or the lateinit access throws. The audioVideoLyt listener also needs mprogressBar
     * assigned.
     */
    private fun initComponents() {
        // The text type starts selected: the edit card is shown and btnTextType is tinted, the
        // same state its own click listener restores.
        mView.findViewById<MaterialCardView>(R.id.cardEdit).isVisible = true
        mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.sea_green),
            PorterDuff.Mode.MULTIPLY
        )
        // Each type button clears the tint on the other two and tints itself, so only one of text,
        // video and gallery is highlighted at a time.
        mView.findViewById<ImageView>(R.id.btnTextType).setOnClickListener {
            mView.findViewById<MaterialCardView>(R.id.cardEdit).isVisible = true
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )
        }

        mView.findViewById<ImageView>(R.id.btnVideoType).setOnClickListener {
            CommonUtils.hideKeyboard(mView)
            // from is set before videoClick is called, so it already holds the video value while
            // the picker is open.
            from = "clickedvideo"
            videoClick(mView.findViewById(R.id.video_preview), mView.findViewById(R.id.zudge_joint_Layout), mView.findViewById(R.id.audioVideoLyt),mView.findViewById(R.id.progress), 45, "Gallery", mView.findViewById(R.id.progressBar))
            mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnVideoType).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )
        }

        mView.findViewById<ImageView>(R.id.zudge_btnGallery).setOnClickListener {
            from = "clicked"
            imageclick(mView.findViewById(R.id.uploadimg), mView.findViewById(R.id.imgLyt), mView.findViewById(R.id.jointuploadimg_Layout), 44)
            mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )
        }

        /* Adds view for options */
        for (i in 0..1) {
            // The range 0..1 is inclusive, so the form starts with two option rows. tvAddMore adds
            // one more row per click.
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }

        //uploaded image onclick
        mView.findViewById<ImageView>(R.id.uploadimg).setOnClickListener {
            // Only an empty string opens the picker. Any other value, including null, goes to the
            // bottom sheet preview.
            if (mQuestionImg == "") {
                from = "clicked"
                imageclick(mView.findViewById(R.id.uploadimg), mView.findViewById(R.id.imgLyt), mView.findViewById(R.id.jointuploadimg_Layout), 44)
                CommonUtils.hideKeyboard(mView)
            } else {
                Bottomsheet_dialogue.apply {
                    showImage(requireContext(), mQuestionImg)
                }
            }
        }

        /* Video onclick */
        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).setOnClickListener {
            // Same rule as the image: only an empty string starts video selection. Any other value
            // is played in the bottom sheet.
            if (mQuestionVideo == "") {
                CommonUtils.hideKeyboard(mView)
                from = "clickedvideo"
                videoClick(mView.findViewById(R.id.video_preview), mView.findViewById(R.id.zudge_joint_Layout), mView.findViewById(R.id.audioVideoLyt),mView.findViewById(R.id.progress), 45, "Gallery", mprogressBar.findViewById(R.id.progressBar))
            } else {
                Bottomsheet_dialogue.apply {
                    playvideo(requireContext(), mQuestionVideo, requireContext())
                }
            }
        }

        /* AddMore Options */
        mView.findViewById<TextView>(R.id.tvAddMore).setOnClickListener {
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }

        mView.findViewById<MaterialButton>(R.id.btnNextInvite).setOnClickListener {
            onNextInviteClick(it)
        }

        mView.findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            onNextClick(it)
        }
    }

}
