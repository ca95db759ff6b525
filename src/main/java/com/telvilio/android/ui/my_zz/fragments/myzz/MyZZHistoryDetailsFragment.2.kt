package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.liveChat.ReportViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ZuryMembersAdapter
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyZZHistoryDetailsFragment :Hilt_MyZZHistoryDetailsFragment(), ShowOptionListAdapter.OnCheckBoxClickListener
    , ZuryMembersAdapter.OnCheckBoxClickListener
    , GiftAdapter.OnGiftClickListener
    , GiftStorageAdapter.OnGiftStorageClickListener
    , BuyCredAdapter.OnItemClickListener {
    lateinit var mView: View
    @Inject
    lateinit var mPref: ZZPref
    lateinit var mDialogg: BottomSheetDialog

    var mQueId = 0
    var bundle: Bundle? = null
    private lateinit var attach: ImageView
    private lateinit var tv_attach: TextView

    private var userid: String = ""

    // Click handlers wired up in onCreateView
    private fun onAskClick(view: View) {
        findNavController().navigate(R.id.askFragment2)
    }

    private fun onProfileClick(view: View) {
        // When the question's author is deleted, the profile click does nothing at all.
        if (!data.questionsDetail.user.is_deleted) {
            // With no stored api key the user goes to onboarding, and this activity finishes so
            // Back cannot return here.
            if (mPref.getApiKey("api_key").isNullOrEmpty()) {
                startActivity(
                    Intent(
                        requireContext(),
                        OnBoardingActivity::class.java
                    )
                )
                requireActivity().finish()
            } else if (mPref.getUserLoginID("userloginid")
                    .toString() == userid.toString()
            ) {
                findNavController().navigate(R.id.action_myZZHistoryDetailsFragment_to_profileFragment2)

            } else {
                val bundle = Bundle()
                // The other-profile screen reads these three keys; "from" is always "24" here and
                // "isfollow" is always empty.
                bundle.putSerializable("id", userid.toString())
                bundle.putSerializable("isfollow", "")
                bundle.putSerializable("from", "24")
                findNavController().navigate(
                    R.id.action_myZZHistoryDetailsFragment_to_OtherProfile,
                    bundle
                )
            }
        }
    }

    private fun onGiftClick(view: View) {
        if (mPref.getApiKey("api_key").isNullOrEmpty()) {
            startActivity(
                Intent(
                    requireContext(),
                    OnBoardingActivity::class.java
                )
            )
            requireActivity().finish()
        } else {
            getGiftList()
        }
    }
    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onCloseClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onShareClick(view: View) {
        // The share link embeds mQueId, which is still 0 if no question id was ever set.
        val link = "https://links.example/?apn=com.example.app&ibi=com.example.app.ios&link=https://www.verdicts.example/explore_verdict_detail/${mQueId}"
        CommonUtils.shortLink(requireContext(), link)
    }

    private fun onReportClick(view: View) {
        Log.e("sfwag", "sdfagr")

        Pendinf_report()
        // The dots icon stays disabled while the report sheet is open so repeated taps cannot
        // stack sheets; only the close button enables it again.
        mView.findViewById<ImageView>(R.id.explore_dots_card).isEnabled = false

    }

    private fun Pendinf_report() {
        Log.e("dhfyeg", "njgfe")
        try {
            mDialogg = BottomSheetDialog(requireContext())
            // The sheet is capped at 40% of the screen height, e.g. 2000 px gives 800 px.
            mDialogg.behavior.setMaxHeight((resources.displayMetrics.heightPixels * 0.40).toInt())
            mDialogg.setContentView(R.layout.report)
            mDialogg.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            mDialogg.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialogg.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            var closeImage: ImageView? = mDialogg.findViewById(R.id.close)
           // These !! throw if the report layout lacks the views; the catch below logs the error,
           // and no sheet is shown.
           attach = mDialogg.findViewById(R.id.iv_attach)!!
            tv_attach =mDialogg.findViewById(R.id.tv_attach)!!

            closeImage?.setOnClickListener {
                mView.findViewById<ImageView>(R.id.explore_dots_card).isEnabled = true
                mDialogg.dismiss()
            }
            var et_complaint = mDialogg.findViewById<EditText>(R.id.et_complaint)
            var tv_report = mDialogg.findViewById<TextView>(R.id.tv_submit)
            tv_report?.setOnClickListener {
                // Only a fully empty complaint is rejected; text of just spaces is still sent.
                if (et_complaint?.text.toString() == "") {
                    CommonUtils.showToast(requireContext(), "Please write something...")
                } else {
                    reportApi(et_complaint?.text.toString(), mDialogg)

                }

            }
            mDialogg.show()


        } catch (e: Exception) {
            Log.e("iv_report", e.localizedMessage)
        }
    }

    private fun reportApi(text: String, mDialog: BottomSheetDialog) {
        // viewModels() is scoped to this fragment, so every report reuses the same
        // ReportViewModel.
        val viewModel: ReportViewModel by viewModels()
        val queId = CommonUtils.createPartFromString(mQueId.toString())
        // Answer and live-chat ids go as "0", while the question id comes from mQueId.
        val answerId = CommonUtils.createPartFromString("0")
        val liveChatId = CommonUtils.createPartFromString("0")
        val comment = CommonUtils.createPartFromString(text.toString())
        // launchWhenStarted holds the request until the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.reportRequest(queId,requireContext(),comment,answerId,liveChatId, mDialog)
        }
    }

    private fun rating(
        id: String,
        position: Int,
        holder: RatingBar,
        qRatingAvg: Float,
        qRatingComment: String,
        s: String,
    ) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.rating)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val rating = dialog.findViewById<RatingBar>(R.id.rating)
        val review = dialog.findViewById<EditText>(R.id.review)
        val tv_cancel = dialog.findViewById<TextView>(R.id.cancel)
        val tv_text2 = dialog.findViewById<TextView>(R.id.text2)
        val tv_text1 = dialog.findViewById<TextView>(R.id.text1)
        val tv_submit = dialog.findViewById<TextView>(R.id.submit)
        val iv_close = dialog.findViewById<ImageView>(R.id.close)
        val lay1 = dialog.findViewById<LinearLayout>(R.id.lay1)
        review.setText(qRatingComment)
        rating.rating = qRatingAvg
        // "1" opens the dialog read-only: no submit or cancel, stars fixed, and an empty comment
        // shows "No comments".
        if (s == "1") {
            tv_cancel.visibility = View.GONE
            tv_submit.visibility = View.GONE
            tv_text2.visibility = View.GONE
            tv_text1.text = "Verdict Feedback"
            iv_close.visibility = View.VISIBLE
            review.isEnabled = false
            rating.setIsIndicator(true);
            if(qRatingComment == "")
            review.setText("No comments")
        } else {
            tv_cancel.visibility = View.VISIBLE
            tv_submit.visibility = View.VISIBLE
            tv_text2.visibility = View.VISIBLE
            iv_close.visibility = View.GONE
            review.isEnabled = true

        }
        iv_close.setOnClickListener {
            dialog.dismiss()
        }
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        tv_submit.setOnClickListener {
            // A rating of 0.0 means no stars were chosen, so submit does nothing and the dialog
            // stays open.
            if (rating.rating.toString() != "0.0") {
                reviewRating(
                    rating.rating.toString(),
                    review.text.toString(),
                    dialog,
                    id,
                    position
                )
            }
            Log.e("hyg", rating.rating.toString())
        }

        dialog.setCancelable(true)
        dialog.show()
    }

    private fun reviewRating(
        mrating: String,
        mreview: String,
        dialog: Dialog,
        id: String,
        position: Int,
    ) {
        val viewModel: LikeViewModel by viewModels()
        // The rating dialog is dismissed on every value the flow emits, whatever the result.
        lifecycleScope.launchWhenStarted {
            viewModel.reviewSave(mQueId.toString(), mrating,id,mreview)
                .collect {
                    dialog.dismiss()
                }  }

    }

}
