package com.telvilio.android.ui.zudge

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ConstantMethodes
import com.telvilio.android.comm_utils.SharedPreference
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Screen for composing a joint question as text, video or gallery image, together with its
 * answer options.
 */
@AndroidEntryPoint
class JointQuestionsFragment : Fragment(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {
    lateinit var mView : View
    lateinit var mprogressBar : ProgressBar
    private var mQuestionVideo: String? = null
    private var mQuestionImg: String? = null
    private var from = "joint"

    private fun initComponents() {
        // Text is the starting type, so the edit card is shown and the text button is tinted
        // before any click.
        mView.findViewById<MaterialCardView>(R.id.cardEdit).visibility = View.VISIBLE
        mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), PorterDuff.Mode.MULTIPLY)
        mView.findViewById<ImageView>(R.id.btnTextType).setOnClickListener {
            // Choosing text only shows the edit card again; an already picked image or video is
            // left as it is.
            mView.findViewById<MaterialCardView>(R.id.cardEdit).visibility = View.VISIBLE
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(ContextCompat.getColor(this.requireContext(), R.color.sea_green), PorterDuff.Mode.MULTIPLY)

        }
        mView.findViewById<ImageView>(R.id.btnVideoType).setOnClickListener {
            CommonUtils.hideKeyboard(mView)
            // Records which picker was opened: "clickedvideo" for video, "clicked" for an image.
            from = "clickedvideo"
            // 45 is the request position for a picked video
            videoClick(mView.findViewById<VideoView>(R.id.video_preview), mView.findViewById<LinearLayout>(R.id.zudge_joint_Layout),
                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt),
                mView.findViewById<TextView>(R.id.progress), 45, "Gallery", mView.findViewById<ProgressBar>(R.id.progressBar))
            // Only the selected type button keeps the sea_green tint; the other two are cleared.
            mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnVideoType).setColorFilter(ContextCompat.getColor(this.requireContext(), R.color.sea_green), PorterDuff.Mode.MULTIPLY)
        }
        mView.findViewById<ImageView>(R.id.zudge_btnGallery).setOnClickListener {
            from = "clicked"
            // 44 is the request position for a picked image
            imageclick(mView.findViewById<ImageView>(R.id.uploadimg), mView.findViewById<ConstraintLayout>(R.id.imgLyt),
                mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout), 44)
            mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).setColorFilter(ContextCompat.getColor(this.requireContext(), R.color.sea_green), PorterDuff.Mode.MULTIPLY)
        }

        // start with two answer options
        for (i in 0 until 2) {
            // The keyboard is hidden before each option row is added, matching the tvAddMore
            // handler.
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }

        mView.findViewById<ImageView>(R.id.uploadimg).setOnClickListener {
            // Only an empty string starts a new pick; any other value is shown as the current
            // question image.
            if (mQuestionImg == "") {
                from = "clicked"
                imageclick(mView.findViewById<ImageView>(R.id.uploadimg), mView.findViewById<ConstraintLayout>(R.id.imgLyt),
                    mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout), 44)
                CommonUtils.hideKeyboard(mView)
            } else {
                Bottomsheet_dialogue.showImage(requireContext(), mQuestionImg)
            }
        }

        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).setOnClickListener {
            // Only an empty string starts a new pick; any other value is played as the current
            // question video.
            if (mQuestionVideo == "") {
                CommonUtils.hideKeyboard(mView)
                from = "clickedvideo"
                videoClick(mView.findViewById<VideoView>(R.id.video_preview), mView.findViewById<LinearLayout>(R.id.zudge_joint_Layout),
                    mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt),
                    mView.findViewById<TextView>(R.id.progress), 45, "Gallery", mprogressBar.findViewById<ProgressBar>(R.id.progressBar))
            } else {
                Bottomsheet_dialogue.playvideo(requireContext(), mQuestionVideo, requireContext())
            }
        }

        mView.findViewById<TextView>(R.id.tvAddMore).setOnClickListener {
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }
        //After filling questions facing invite
        mView.findViewById<MaterialButton>(R.id.btnNextInvite).setOnClickListener {
            val jOption = JSONObject()
            jOption.put(ConstantMethodes.API_GetQuizQuestion_CategoryID, questionCategeory.toString())
            jOption.put(ConstantMethodes.API_GetQuizQuestion_GetSubCategoryID, viewModel.getSubCategoryID)
            jOption.put(ConstantMethodes.CustomerID, SharedPreference.getStringValue(requireContext(),
                ConstantMethodes.CustomerID))
            jOption.put("Type","Joint")
            // This path sends an empty custom field, unlike btnNext, which sends the filled
            // options.
            jOption.put(ConstantMethodes.API_GetQuizQuestion_CustomFielded,"")
            zudgeSelMem = "false"
            // The reset "false" value is stored before the request goes out, so later reads of
            // ZudgeSelMem see it.
            SharedPreference.setStringValue(requireContext(), ConstantMethodes.ZudgeSelMem,zudgeSelMem )
            viewModel.getQuestions(jOption)
        }

        mView.findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {

            // Cleared on every tap so the shared error reflects only the current attempt.
            mView.findViewById<View>(R.id.error).visibility = View.GONE
            val jOption = JSONObject()
            // An incomplete form only shows the shared error and sends nothing; the per-option
            // check below runs only once this passes.
            if (!viewModel.isValidForm(jOptArray)){
                mView.findViewById<View>(R.id.error).visibility = View.VISIBLE
            }
            else {
                // Returns -1 when every option passes, otherwise the adapter position of the first
                // failing option, which is then flagged on its own row.
                val errPos = CommonUtils.validateNonMcsOptions(jOptArray) //error message in empty option with respect to recyclerview
                if (errPos == -1) {
                    CommonUtils.hideKeyboard(mView)
                    jOption.put(ConstantMethodes.API_GetQuizQuestion_CategoryID, questionCategeory.toString())
                    jOption.put(ConstantMethodes.API_GetQuizQuestion_GetSubCategoryID, viewModel.getSubCategoryID)
                    jOption.put(ConstantMethodes.CustomerID, SharedPreference.getStringValue(requireContext(),
                        ConstantMethodes.CustomerID))
                    jOption.put("Type", "Joint")
                    jOption.put(
                        ConstantMethodes.API_GetQuizQuestion_CustomFielded,
                        "{\"arrCustomFields\":$jOptArray}"
                    )
                    viewModel.customRequestQuestion(jOption, "joint")
                } else {
                    val item = optionAdapter?.getItem(errPos)
                    if(item!=null) {
                        val holder = mView.findViewById<RecyclerView>(R.id.jointInviteQuesRecycler).findViewHolderForAdapterPosition(errPos) as JointOptionsAdapter.OptAdapterView
                        holder.error.visibility = View.VISIBLE
                    }
                }
            }

        }
    }
}
