/*
 * Shows another user's profile screen within app navigation. onCreateView reads the id, isfollow
 * and from arguments, wires the buttons and starts the profile load. setData later fills the
 * header from the loaded Data. Network work runs in lifecycleScope coroutines that collect
 * view-model flows into collector objects, each given this fragment. A three-dot menu leads to
 * report and block dialogs that both end in reportApi, while adapter row clicks arrive in
 * onClickItem and lead to navigation or a like request.
 */
package com.telvilio.android.ui.profile.fragments

import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.liveChat.ReportViewModel
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.profile.adapter.OtherProfileAdapter
import com.telvilio.android.ui.profile.model.OtherProfile.Questions
import com.telvilio.android.ui.profile.model.UserProfile.Data
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import org.json.JSONObject

@AndroidEntryPoint
class OtherProfile : Hilt_OtherProfile(), OtherProfileAdapter.OnItemClickListener {

    /**
     * Built in onCreateView from the fragment context rather than injected; read for the stored
     * API key and the logged-in user id.
     */
    internal lateinit var mPref: ZZPref
    internal lateinit var mView: View
    internal lateinit var mQuestionList: ArrayList<Questions>
    internal lateinit var mOtherProfileAdapter: OtherProfileAdapter
    /**
     * These are internal, so other code in the same module can read and change them; page is sent
     * as text with every question request.
     */
    internal var loading = true
    internal var page: Int = 1
    internal lateinit var mDialogg: BottomSheetDialog
    /**
     * Starts as the isfollow argument and is replaced in setData by the loaded profile's value;
     * only the exact text "true" counts as following.
     */
    private lateinit var isFollow: String
    private lateinit var from: String
    private lateinit var userid: String
    /**
     * Both flags are compared only with "1"; any other text, including the initial "0", is treated
     * as not reported or not blocked.
     */
    internal var user_reported = "0"
    internal var user_blocked = "0"
    private lateinit var showDialog: Dialog
    internal var userName = ""
    /**
     * Label maps keyed by string indices "0", "1" and so on, filled in onCreateView.
     */
    private var sortBy: HashMap<String, String> = HashMap()
    private var filterSearch: HashMap<String, String> = HashMap()
    /**
     * The by viewModels() delegates scope both view models to this fragment and create them on
     * first access.
     */
    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    private val mFollowStatusViewModule: FollowStatusViewModule by viewModels()
    private var plus: ImageView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_other_profile, container, false)
        // A fresh empty list is created each time the view is inflated.
        mQuestionList = arrayListOf()
        mView.findViewById<ImageView>(R.id.mPencilButtonn).setOnClickListener {
            findNavController().navigate(R.id.askFragment2)
        }
        mPref = ZZPref(requireContext())
        filterSearch.put("0", "All")
        filterSearch.put("1", "Zury")
        filterSearch.put("2", "Zudge")
        filterSearch.put("3", "Live Hearing")
        filterSearch.put("4", "Likes >=10")
        filterSearch.put("5", "Likes <10")
        filterSearch.put("6", "Comments >=10")
        filterSearch.put("7", "Comments <10")

        sortBy.put("0", "Latest ")
        sortBy.put("1", "Oldest")
        sortBy.put("2", "Likes (Highest)")
        sortBy.put("3", "Likes (Lowest)")
        sortBy.put("4", "Comment (Highest)")
        sortBy.put("5", "Comment (Lowest)")

        // getSerializable is used here only to test whether each key is present; the values are
        // then read with getString. The three fields are set only when id, isfollow and from all
        // exist.
        if (arguments?.getSerializable("id") != null) {
            if (arguments?.getSerializable("isfollow") != null) {
                if (arguments?.getSerializable("from") != null) {
                    userid = arguments?.getString("id")!!
                    isFollow = arguments?.getString("isfollow")!!
                    from = arguments?.getString("from")!!
                }
            }
        }

        // For a from value of "24" or the empty string, otherprofile hides the follow icon, the
        // availability block, a second row and the list. Any other value leaves them visible.
        when (from) {
            "24" -> {
                otherprofile()
            }
            "" -> {
                otherprofile()
            }
        }

        // The RecyclerView and ProfileScrollListener share one LinearLayoutManager, so the
        // listener sees the same positions that the list lays out.
        val layoutManager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.otherRv).layoutManager = layoutManager
        mView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.otherRv).addOnScrollListener(ProfileScrollListener(layoutManager, this))
        mView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.otherRv).addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))

        mView.findViewById<ImageView>(R.id.fitler).setOnClickListener {
        }
        mView.findViewById<ImageView>(R.id.sorting).setOnClickListener {
        }


        // Runs after userid is read from the arguments, because the request is built from it.
        getUserProfile()

        mView.findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            findNavController().popBackStack()
        }



        mView.findViewById<TextView>(R.id.mTitle).setOnClickListener {
            findNavController().popBackStack()
        }


        mView.findViewById<TextView>(R.id.btnFollow).setOnClickListener {
            // Clicks do nothing once isFollow is "true"; setData also hides this button in that
            // case.
            if (!isFollow.equals("true")) {
                followStatus()
            }
        }

        mView.findViewById<ImageView>(R.id.doticon)
            .setOnClickListener {

                // The key goes through a string template, so a null key becomes the text "null"
                // and takes the else branch. Only a stored empty string sends the user to
                // onboarding.
                if ("${mPref.getApiKey("api_key")}".equals("")) {
                    startActivity(
                        Intent(
                            requireContext(),
                            OnBoardingActivity::class.java
                        )
                    )
                    // Finishing the activity keeps Back from returning to this profile.
                    requireActivity().finish()
                } else {
                    try {
                        // mDialogg is shared with ReportDailog; each opened sheet replaces the
                        // instance held there.
                        mDialogg = BottomSheetDialog(requireContext())
                        mDialogg.setContentView(R.layout.user_report_dailog)
                        mDialogg.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        // Because the sheet cannot be cancelled, it closes only through the close
                        // icon or one of the two actions.
                        mDialogg.setCancelable(false)
                        mDialogg.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        mDialogg.window?.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        val report = mDialogg.findViewById<TextView>(R.id.dialog_report)
                        val block = mDialogg.findViewById<TextView>(R.id.dialog_block)
                        val mClose = mDialogg.findViewById<ImageView>(R.id.close)

                        // The report action is disabled once user_reported is "1".
                        report?.isEnabled = !user_reported.equals("1")



                        // The label follows user_blocked, and showPopUp reads the same flag to
                        // pick its question.
                        if (user_blocked.equals("1")) {
                            block?.text = "Unblock"
                        } else {
                            block?.text = "Block"
                        }




                        report?.setOnClickListener {
                            mDialogg.dismiss()
                            ReportDailog()
                        }

                        block?.setOnClickListener {
                            mDialogg.dismiss()
                            showPopUp()


                        }

                        mClose?.setOnClickListener {
                            mDialogg.dismiss()
                        }
                        mDialogg.show()
                    } catch (e: Exception) {
                        // Any failure while building the sheet is logged under the iv_report tag
                        // instead of ending the click handler with an exception.
                        Log.e("iv_report", e.localizedMessage)
                    }
                }
            }


        return mView
    }



    /**
     * Confirms a block or an unblock in a dialog that cannot be cancelled. Only the message
     * differs between the two cases; the Yes action is the same.
     */
    private fun showPopUp() {
        showDialog = Dialog(requireContext())
        showDialog.setCancelable(false)
        showDialog.setContentView(R.layout.blockaccount)
        showDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        showDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val mText = showDialog.findViewById<TextView>(R.id.lable)
        val mClose = showDialog.findViewById<ImageView>(R.id.close)
        val mYes = showDialog.findViewById<CardView>(R.id.cvYes)
        val mNo = showDialog.findViewById<CardView>(R.id.cvNo)



        if (user_blocked.equals("1")) {
            // The label is the string resource, a space, userName, then " ?". userName starts out
            // as "" in this class, so if it is never set the text ends in "  ?".
            mText?.text = getString(R.string.Are_You_Sure_You_Are_Unblocking) + " " + userName + " ?"
        } else {
            mText?.text = getString(R.string.Are_You_Really_Blocking) + " " + userName + " ?"
        }



        mClose.setOnClickListener {
            showDialog.dismiss()
        }
        mYes.setOnClickListener {
            showDialog.dismiss()

            // Sends an empty reason with report type "2". The arguments are identical whether the
            // dialog offered Block or Unblock. userid must parse as an Int, or toInt throws before
            // any request is made.
            reportApi("", userid.toInt(), "2")


        }
        mNo.setOnClickListener {
            showDialog.dismiss()

        }
        showDialog.show()
    }



    /**
     * Opens a bottom sheet that collects complaint text and submits it as report type "1".
     */
    fun ReportDailog() {

        try {
            mDialogg = BottomSheetDialog(requireContext())
            mDialogg.setContentView(R.layout.report)
            mDialogg.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            mDialogg.setCancelable(false)
            mDialogg.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialogg.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val mClose = mDialogg.findViewById<ImageView>(R.id.close)
            mClose?.setOnClickListener {
                mDialogg.dismiss()
            }
            val mComplainttxt = mDialogg.findViewById<EditText>(R.id.et_complaint)
            val mCross = mDialogg.findViewById<TextView>(R.id.report)
            mCross?.setOnClickListener {
                // Empty text only shows a toast and keeps the sheet open. Text such as "spam"
                // leads to reportApi("spam", id, "1").
                if (mComplainttxt?.text.toString().equals("")) {
                    CommonUtils.showToast(requireContext(), "Please write something...")
                } else {
                    reportApi(mComplainttxt?.text.toString(), userid.toInt(), "1")
                }


            }


            mDialogg.show()
        } catch (e: Exception) {
            Log.e("iv_report", e.localizedMessage)
        }
    }

    /**
     * Wraps each value in a multipart part and submits them. The image part stays null and the
     * question id is fixed at "0".
     */
    private fun reportApi(complainttxt: String, userid: Int, s: String) {
        // viewModels here returns a Lazy delegate rather than the view model, and that delegate is
        // passed on to reportApiSubmit.
        val mReportViewModel = viewModels<ReportViewModel>()
        var image: MultipartBody.Part? = null
        Log.e("er", "$userid")
        // The Int goes through a template, so a userid of 42 becomes a part holding "42".
        val userIdString = CommonUtils.createPartFromString("$userid")
        val questionId = CommonUtils.createPartFromString("0")
        val reportType = CommonUtils.createPartFromString(s)
        val reason = CommonUtils.createPartFromString(complainttxt)


        // launchWhenStarted suspends the block while the fragment is below STARTED, so toasts are
        // not shown from the background.
        // The result goes to ReportResultCollector, which reloads the profile (and with it the
        // reported and blocked flags).
        lifecycleScope.launchWhenStarted {
            reportApiSubmit(userIdString, image, reason, questionId, reportType, mReportViewModel, this@OtherProfile)
        }
    }



    /**
     * Plays a short sound, then sends the follow request for userid with the value "1". The result
     * goes to FollowStatusCollector.
     */
    private fun followStatus() {
        val player =
            MediaPlayer.create(requireContext(), R.raw.soft_bubble_pop_sound)
        // The player releases itself when playback completes, so each tap creates a new player
        // without keeping the old one.
        player.setOnCompletionListener { it.release() }
        player.start()
        lifecycleScope.launchWhenStarted {

            mFollowStatusViewModule.followstatus("${userid}", "1")
                .collect(FollowStatusCollector(this@OtherProfile))
        }
    }


    /**
     * Loads the viewed user's profile and collects the result with UserProfileCollector. It is
     * internal, so code outside this class in the module can trigger a reload.
     */
    internal fun getUserProfile() {
        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getOtherUserProfile("${userid}")
                .collect(UserProfileCollector(this@OtherProfile))
        }
    }

    internal fun getUserProfilequestion() {
        lifecycleScope.launchWhenStarted {
            // page is sent as text, so page 2 is sent as "2", together with the empty and fixed
            // arguments shown.
            mUserProfileViewModule.getOtherProfile("${userid}", "", "", "", "${page}", "40")
                .collect(UserProfileQuestionCollector(this@OtherProfile))
        }
    }

    /**
     * Fills the header views from a loaded profile and refreshes isFollow, the follow button, the
     * ratings, the avatar and the live indicator.
     */
    internal fun setData(mOtherUserProfile: Data) {
        mView.findViewById<TextView>(R.id.tvUserName).text = mOtherUserProfile.empId
        mView.findViewById<TextView>(R.id.tvLevel).text =mOtherUserProfile.rankName
        mView.findViewById<TextView>(R.id.tvMyzz).text = "${mOtherUserProfile.myzzCount}"
        mView.findViewById<TextView>(R.id.tvMyQ).text = "${mOtherUserProfile.myQuestionsCount}"
        mView.findViewById<TextView>(R.id.tvfollowing).text = "${mOtherUserProfile.following}"
        mView.findViewById<TextView>(R.id.tvfollower).text = "${mOtherUserProfile.followers}"
        // Whether tvlike shows like_count or "0" depends on whether the ImgProfile view exists in
        // this layout, not on the count itself.
        if (mView.findViewById<ShapeableImageView>(R.id.ImgProfile) != null) {
            mView.findViewById<TextView>(R.id.tvlike).text = mOtherUserProfile.like_count
        } else{
            mView.findViewById<TextView>(R.id.tvlike).text ="0"
        }

        // The value goes through a template, so a Boolean true becomes "true", matching the string
        // checks above.
        isFollow = "${mOtherUserProfile.isFollow}"

        // The follow button shows only when the user is not followed and the viewed id differs
        // from the logged-in id. With isFollow "false", login id "12" and userid "7", it shows the
        // red add icon. When both ids are "7", it is hidden and the checkbox icon is shown.
        if (!isFollow.equals("true") && "${mPref.getUserLoginID("userloginid")}" != userid) {
            mView.findViewById<ImageView>(R.id.tvFollowIcon)
                .setImageResource(R.drawable.red_add_icon)
            mView.findViewById<TextView>(R.id.btnFollow).visibility = View.VISIBLE
        } else {
            mView.findViewById<ImageView>(R.id.tvFollowIcon)
                .setImageResource(R.drawable.checkbox)
            mView.findViewById<TextView>(R.id.btnFollow).visibility = View.GONE
        }


        Log.e("rfrfr","${mOtherUserProfile.q_rating_avg}")

        // Compares the rendered text, so an average of 0.0 shows "Quality 0", while 4.5 shows
        // "Quality 4.5".
        if("${mOtherUserProfile.q_rating_avg}".equals("0.0")){
            mView.findViewById<TextView>(R.id.qualityTv).setText("Quality 0")
        }else{
            mView.findViewById<TextView>(R.id.qualityTv).setText("Quality ${mOtherUserProfile.q_rating_avg}")
        }

        if("${mOtherUserProfile.t_rating_avg}".equals("0.0")){
            mView.findViewById<TextView>(R.id.timeTv).setText("Time 0")
        }else{
            mView.findViewById<TextView>(R.id.timeTv).setText("Time ${mOtherUserProfile.t_rating_avg}")
        }

        Log.e("bbgh","${mView.findViewById<ShapeableImageView>(R.id.ImgProfile)}" +
                "dfsd${mOtherUserProfile.like_count}")

        if (mView.findViewById<ShapeableImageView>(R.id.ImgProfile) != null) {
            // The image value is cast to String? before loading, so the loader may receive null.
            CommonUtils.imageprogressbarCircular(
                requireContext(), mOtherUserProfile.image as String?,
                mView.findViewById<ShapeableImageView>(R.id.ImgProfile)
                )
        }

        // Only the exact text "false" gives the plain live icon; any other value shows the green
        // one.
        if (mOtherUserProfile.live.equals("false")) {
            mView.findViewById<LinearLayout>(R.id.onlinestatus)
                .setBackground(
                    requireActivity().resources.getDrawable(
                        R.drawable.live_icon
                    )
                )
        } else {
            mView.findViewById<LinearLayout>(R.id.onlinestatus)
                .setBackground(
                    requireActivity().resources.getDrawable(
                        R.drawable.livegreen_icon
                    )
                )
        }
    }


    /**
     * Routes adapter clicks by their status text. A status that matches none of the four branches
     * is ignored.
     */
    override fun onClickItem(id: Int, status: String, position: Int, like_type: String) {
        when (status) {
            "like" -> {

                // The id is passed as text, with the fixed second argument "0".
                val action =
                    OtherProfileDirections.actionOtherProfileToLike(
                        "${id}",

                        "0"
                    )
                this.findNavController().navigate(action)

            }
            "comment" -> {
                val action =
                    OtherProfileDirections.actionOtherProfileToComment2(
                        "${id}",
                        "0",
                    ""
                    )

                this.findNavController().navigate(action)
            }

            "detail" -> {
                // Unlike the like and comment routes, this route passes the raw Int id, along with
                // fixed values for the other arguments.
                val action =
                    OtherProfileDirections.actionOtherProfileToMyZZHistoryDetailsFragment(
                    "otherques",
                    id,
                    0,
                    "no",
                    "",
                    ""
                )
                this.findNavController().navigate(action)
            }
            "savelike" -> {
                // The adapter position is forwarded together with the id and the like type.
                hitLikeApi(id, position, like_type)
            }
        }
    }

    /**
     * Hides the header and list sections for the from values chosen in onCreateView. mView must
     * already be inflated.
     */
    fun otherprofile() {
        mView.findViewById<View>(R.id.view5).visibility = View.GONE
        mView.findViewById<ImageView>(R.id.tvFollowIcon).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.mLLavailability).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.linearLayout2).visibility = View.GONE
        mView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.otherRv).visibility =
            View.GONE
    }

    private fun hitLikeApi(id: Int, mPosition: Int, mlikestatus: String){

        // As in reportApi, the Lazy delegate is passed on without being resolved here.
        val mLikeViewModel = viewModels<LikeViewModel>()
        lifecycleScope.launchWhenStarted {
            // This call has a different argument list from the enclosing method, so it resolves to
            // a separate hitLikeApi that receives the view-model delegate and this fragment.
            hitLikeApi(id, mlikestatus, mLikeViewModel, this@OtherProfile, mPosition)
        }
    }
}
