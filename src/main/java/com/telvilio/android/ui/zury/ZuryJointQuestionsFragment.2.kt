package com.telvilio.android.ui.zury

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import dagger.hilt.android.AndroidEntryPoint

// Click handlers wired up in initComponents, which switch the question media
// views and update the button tint colors.
@AndroidEntryPoint
class ZuryJointQuestionsFragment : Hilt_ZuryJointQuestionsFragment(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {
    private lateinit var mView: View
    private var mQuestionImg: String? = null
    private var from: String? = ""
    private var mQuestionVideo:String?=""
    private var mQuestionVideothumb:String?=""

    override fun initComponents() {

        // Pick a video when none is set yet, otherwise play the uploaded one
        mView.findViewById<VideoView>(R.id.video_preview).setOnClickListener {

            // Only the empty string counts as "no video". The delete handler resets the field to
            // "", so the next tap opens the picker again instead of playing.
            if (mQuestionVideo=="") {
                CommonUtils.hideKeyboard(mView)
                // from is set before videoClick runs, so it already holds the tag while the picker
                // is open.
                from = "clickedvideo"
                videoClick(
                    mView.findViewById(R.id.video_preview),
                    mView.findViewById(R.id.zury_joint_Layout), mView.findViewById(R.id.audioVideoLyt),mView.findViewById(R.id.progress),45,"Gallery",mView.findViewById(R.id.progressBar))
            }else{
                Bottomsheet_dialogue.playvideo(requireContext(), mQuestionVideo, requireContext())
            }
        }

        mView.findViewById<MaterialCardView>(R.id.cardEdit).apply {
            setOnClickListener {
                // Inside apply, visibility refers to the card itself, not to the fragment view.
                visibility=View.VISIBLE
                mView.findViewById<ImageView>(R.id.btnVideoType).apply {
                    clearColorFilter()
                }
                mView.findViewById<ImageView>(R.id.btnGallery).apply {
                    clearColorFilter()
                }
                mView.findViewById<ImageView>(R.id.btnTextType).apply {
                    setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
                }

            }
        }
        /*
        Joint Question Section
         */

        mView.findViewById<ImageView>(R.id.btnVideoType).setOnClickListener {
            CommonUtils.hideKeyboard(mView)
            from = "clickedvideo"
            videoClick(
                mView.findViewById(R.id.video_preview),
                mView.findViewById(R.id.zury_joint_Layout), mView.findViewById(R.id.audioVideoLyt),mView.findViewById(R.id.progress),45,"Gallery",mView.findViewById(R.id.progressBar))
            mView.findViewById<ImageView>(R.id.btnTextType).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnGallery).apply {
                clearColorFilter()
            }
            // Exactly one of the three type buttons carries the sea_green tint. The other two are
            // cleared first, then the tapped one is tinted.
            mView.findViewById<ImageView>(R.id.btnVideoType).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sea_green
                ), android.graphics.PorterDuff.Mode.MULTIPLY
            )
        }

        mView.findViewById<ImageView>(R.id.btnGallery).setOnClickListener {
                // The image picker uses the tag "clicked" and the video picker uses
                // "clickedvideo".
                from = "clicked"
                imageclick(
                    mView.findViewById(R.id.uploadimg),
                    mView.findViewById(R.id.imgLyt),
                    mView.findViewById(R.id.zury_question_Layout), 44)
                    mView.findViewById<ImageView>(R.id.btnTextType).apply {
                        clearColorFilter()
                    }
                    mView.findViewById<ImageView>(R.id.btnVideoType).apply {
                        clearColorFilter()
                    }
                    mView.findViewById<ImageView>(R.id.btnGallery).setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sea_green
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
        }

        //Button Cancel Image
        mView.findViewById<ImageView>(R.id.img_delete).setOnClickListener {
            // Removing the image resets the field to "", not null, hides its layout and moves the
            // highlight back to the text type button.
            mQuestionImg = ""
            mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.GONE
            mView.findViewById<ImageView>(R.id.btnVideoType).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnGallery).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnTextType).apply {
                setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sea_green
                    ), android.graphics.PorterDuff.Mode.MULTIPLY
                )
            }
        }

        mView.findViewById<ImageView>(R.id.img_deletevideo).setOnClickListener {
            // The video and its thumbnail are reset to "" together, which matches the empty check
            // in the preview click handler.
            mQuestionVideo=""
            mQuestionVideothumb=""
            // Hiding the video layout and moving the highlight to the text type button mirrors the
            // image delete handler.
            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility=View.GONE
            mView.findViewById<ImageView>(R.id.btnVideoType).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnGallery).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnTextType).apply {
                setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sea_green
                    ), android.graphics.PorterDuff.Mode.MULTIPLY
                )
            }
        }

        // Button Save Option
        mView.findViewById<ImageView>(R.id.addOpt).setOnClickListener {
            addOptions()
        }
    }

}
