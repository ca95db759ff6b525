/*
 * Shows a read-only detail screen for a random question and passes the same data on to the next
 * screen. The fragment reads the question text, category, privacy, media strings and an options
 * item from its arguments. It then fills the toolbar, a shortened title, image and video previews,
 * and a vertical list of options. That list is built by turning each JSON object of the item's
 * item_preview_details into an OptionPreviewModel for OptionsPreviewAdapter. The submit button
 * puts the same seven values back into a new bundle and navigates on. All setup runs only when
 * hasInitializedRootView is still false; later calls re-find questionImg and return the view.
 */
package com.telvilio.android.ui.random

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.ui.zudge.adapter.OptionsPreviewAdapter
import com.telvilio.android.ui.zudge.model.OptionPreviewModel
import com.telvilio.android.ui.zudge.model.OptionsListItem

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

@AndroidEntryPoint
class RandomQuestionDetailFragment : Hilt_RandomQuestionDetailFragment() {
    /**
     * Source of the options list; it also goes into every OptionPreviewModel and is forwarded
     * unchanged on submit.
     */
    private lateinit var mOptionListItem: OptionsListItem
    private lateinit var mView: View
    private lateinit var mQuestion: String
    /**
     * Holds the title text actually displayed, after the length check below.
     */
    private var CharLimit: String = ""
    /**
     * The three media strings start empty so that an empty value reads as "no media" in the
     * visibility checks further down.
     */
    private var mQuestionImg: String = ""
    private var mQuestionVideo: String = ""
    private var mQuestionVideothumb: String = ""
    private lateinit var mPrivacy: String
    private lateinit var mCategory: String
    private lateinit var questionImg: ImageView
    private lateinit var mOptionsList: ArrayList<String>
    /**
     * Overwritten on every loop pass; only the list keeps every model.
     */
    private lateinit var mOptionPreviewModel: OptionPreviewModel
    private lateinit var mOptionsArrayList: ArrayList<OptionPreviewModel>
    private lateinit var mOptionsPreviewAdapter: OptionsPreviewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mView = getPersistentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_random_question_detail
        )!!
        // Done outside the guard, so questionImg is re-bound each time the view is requested.
        questionImg = mView.findViewById(R.id.ranquestionImg)
        // The flag is set first, so every listener and the options list are attached at most once
        // per view.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true

            mView.findViewById<TextView>(R.id.toolbarTitle).text = (getString(R.string.Random))

            mView.findViewById<ImageView>(R.id.searchicon).visibility = View.GONE
            mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
                findNavController().popBackStack()
            }

            mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
                findNavController().popBackStack()

            }

            // Only these four keys are checked. The three media keys are read with !! below, so
            // callers must pass them as non-null strings too, empty when absent.
            if (arguments?.getSerializable("optionsItems") != null && arguments?.getString("question") != null && arguments?.getString(
                    "category"
                ) != null && arguments?.getString("privacy") != null
            ) {
                mQuestion = arguments?.getString("question")!!
                mOptionListItem =
                    arguments?.getSerializable("optionsItems")!! as OptionsListItem
                mCategory = arguments?.getString("category")!!
                mPrivacy = arguments?.getString("privacy")!!
                mQuestionImg = arguments?.getString("question_img")!!
                mQuestionVideo = arguments?.getString("question_video")!!
                mQuestionVideothumb= arguments?.getString("video_thumb")!!
            }

            // The limit comes from a string resource parsed as an Int. With a limit of 50, a
            // 60-character question shows its first 50 characters plus "...". A question of
            // exactly 50 characters is shown whole, without "...", because the test is >.
            CharLimit = if (mQuestion.length > getString(R.string.Qshow_char_limit).toInt()) {
                mQuestion.substring(
                    0,
                    getString(R.string.Qshow_char_limit).toInt()
                ) + "..."
            } else {
                mQuestion
            }
            // Shows the possibly shortened text; mQuestion itself keeps the full question, which
            // is what gets forwarded on submit.
            mView.findViewById<TextViewDrawable>(R.id.tvQuestionTitle).text = CharLimit

            Log.e("ranquestionImg",mQuestionImg)
            Log.e("mQuestionVideothumb",mQuestionVideothumb)
            // The image container is only ever made visible here, never hidden, so its initial
            // state comes from the layout.
            if(mQuestionImg!=""){
                mView.findViewById<LinearLayout>(R.id.rand_img_Layout).visibility=View.VISIBLE
            }

            // If getImageFilePath returns null, bitmap stays null and the ImageView is given no
            // bitmap.
            var bitmap: Bitmap? =  null;
            CommonUtils.getImageFilePath(Uri.parse(mQuestionImg),requireContext())?.let { bitmap =  CommonUtils.bitmapChangeAspect(it,questionImg,mView.findViewById(R.id.rand_img_Layout),requireContext()) };
            questionImg.setImageBitmap(bitmap)
            // getMediaPlay receives the thumbnail string; the full video URL is used only by the
            // tap handler below.
            if(mQuestionVideothumb!=""){
                mView.findViewById<ConstraintLayout>(R.id.ran_mSchQueVidPrev).visibility=View.VISIBLE
                CommonUtils.getMediaPlay(requireContext(),mView.findViewById(R.id.ran_questionVideo),mQuestionVideothumb,mView.findViewById(R.id.all_quest_Layout))
            }


            mView.findViewById<ImageView>(R.id.ranquestionImg).setOnClickListener {
                // with makes Bottomsheet_dialogue the receiver, so its Context extension showImage
                // can be called on requireContext().
                with(Bottomsheet_dialogue) { requireContext().showImage(mQuestionImg) }
            }
            // Tapping the video preview plays mQuestionVideo, not the thumbnail shown in the
            // preview.
            mView.findViewById<ConstraintLayout>(R.id.ran_mSchQueVidPrev).setOnClickListener {
                with(Bottomsheet_dialogue) { requireContext().playvideo(
                    mQuestionVideo,
                    requireContext()
                ) }
            }


            val rvOptions = mView.findViewById<RecyclerView>(R.id.optionsRV)
            rvOptions.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvOptions.hasFixedSize()
            mOptionsList = ArrayList()
            mOptionsArrayList = ArrayList()


            // The !! means item_preview_details must be present. Each entry must hold every key
            // read below, since JSONObject.getString throws JSONException for a missing key.
            val optionsArray = mOptionListItem.item_preview_details
            for (i in 0 until optionsArray!!.length()) {
                val userDetail = mOptionListItem.item_preview_details!!.getJSONObject(i)
                val mOption_text = userDetail.getString("option_text")
                val mlayout_type = userDetail.getString("layout_type")
                val minvite_img = userDetail.getString("invite_img")
                val minviteName = userDetail.getString("invite_name")
                val minvite_level = userDetail.getString("invite_level")
                val mOption_img = userDetail.getString("image_value")
                val mvideo_value = userDetail.getString("video_value")
                val mOption_no = userDetail.getString("option_no")
                val mvideo_thumb_value = userDetail.getString("video_thumb_value")

                // The argument order differs from the read order: layout_type is fifth here. For
                // example, three JSON objects give three models in the same order.
                mOptionPreviewModel = OptionPreviewModel(
                    mOption_text,
                    minvite_img,
                    minviteName,
                    minvite_level,
                    mlayout_type,
                    mOption_img,
                    mvideo_value,
                    mvideo_thumb_value,
                    mOptionListItem
                )
                mOptionsArrayList.add(mOptionPreviewModel)
            }

            mOptionsPreviewAdapter = OptionsPreviewAdapter(requireActivity(), mOptionsArrayList,"")
            rvOptions.adapter = (mOptionsPreviewAdapter)
            // The bundle reuses the exact keys read from the arguments, so the next destination
            // can read them by the same names. The Serializable cast holds because the item came
            // from getSerializable.
            mView.findViewById<CardView>(R.id.btnSubmit).setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("optionsItems", mOptionListItem as Serializable)
                bundle.putString("question", mQuestion)
                bundle.putString("category", mCategory)
                bundle.putString("privacy", mPrivacy)
                bundle.putString("question_img",mQuestionImg)
                bundle.putString("question_video",mQuestionVideo)
                bundle.putString("video_thumb",mQuestionVideothumb)
                findNavController().navigate(
                    R.id.action_randomQuestionDetailFragment_to_randomQuestionViewFragment,
                    bundle
                )
            }
        }
        // Returns the same root view on every call, whether or not setup ran this time.
        return mView
    }


}
