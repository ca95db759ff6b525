package com.telvilio.android.ui.my_zz.fragments.myzz

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ZuryMembersAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class MyZZHistoryDetailsFragment : Hilt_MyZZHistoryDetailsFragment(),
    ShowOptionListAdapter.OnCheckBoxClickListener, ZuryMembersAdapter.OnCheckBoxClickListener,
    GiftAdapter.OnGiftClickListener,
    GiftStorageAdapter.OnGiftStorageClickListener, BuyCredAdapter.OnItemClickListener {

    private lateinit var broadcastReceiver: BroadcastReceiver
    lateinit var mView: View

    var bundle: Bundle? = null
    lateinit var mPref: ZZPref

    lateinit var mShowOptionListAdapter: ShowOptionListAdapter
    var mOptionList: List<Option>? = null
    var dates: Long = 0

    var mQueId = 0

    @SuppressLint("Range", "UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda20(
        `this`: MyZZHistoryDetailsFragment,
        data: Data,
        view: View,
    ) {
        // With no stored api_key, the user is sent to onboarding and this activity finishes, so no
        // like request is made. The handlers below use the same guard.
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            // is_like 1 sends "0" and any other value sends "1". The request value is chosen from
            // the current is_like before likes() updates it.
            if (data.questionsDetail.is_like == 1) {
                likes(data.questionsDetail.id, "0", data)
            } else {
                likes(data.questionsDetail.id, "1", data)
            }
        }
    }

    @SuppressLint("Range", "UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda21(`this`: MyZZHistoryDetailsFragment, view: View) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            val likeAction =
                MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToLike(
                    mQueId.toString(), "0"
                )
            findNavController().navigate(likeAction)
        }
    }

    @SuppressLint("Range", "UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda22(`this`: MyZZHistoryDetailsFragment, view: View) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {

            val mComments =
                MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToComment2(
                    mQueId.toString(), "0", ""
                )
            findNavController().navigate(mComments)
        }
    }

    @SuppressLint("Range", "UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda23(`this`: MyZZHistoryDetailsFragment, view: View) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            val mComments =
                MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToComment2(
                    mQueId.toString(), "0", ""
                )
            findNavController().navigate(mComments)
        }
    }

    private fun questionDetailLambda24(
        `this`: MyZZHistoryDetailsFragment, view: TextView,
        text: String
    ): Boolean {
        // The status is set to "link" before navigating. Returning true marks the link click as
        // handled.
        mPref.setStatus("link")
        val privacypolicy =
            MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToPrivacyPolicy2(
                text.toString()
            )
        findNavController().navigate(privacypolicy)
        return true
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda26(`this`: MyZZHistoryDetailsFragment, data: Data, view: View) {
        Bottomsheet_dialogue.playvideo(
            requireContext(),
            data.questionsDetail.video,
            requireContext()
        )
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda27(`this`: MyZZHistoryDetailsFragment, data: Data, view: View) {
        val status = mView.findViewById<TextView>(R.id.status_text).text.toString()
        // The recorded video plays only when the status label reads exactly "Live pending". Any
        // other text makes the tap do nothing.
        if (status == "Live pending") {
            Bottomsheet_dialogue.playvideo(
                requireContext(),
                data.questionsDetail.recorded_url,
                requireContext()
            )
        }
    }

    override fun onPause() {
        // The receiver must have been registered before this point, because unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        requireContext().unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    // Shows how long the first answer took and stores the hours elapsed since it in dates
    private fun calculatetime(data: Data, time: TextView) {
        if (data.answers.isNotEmpty()) {

            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            // Both createdAt strings must match the pattern exactly, including milliseconds, or
            // parse throws a ParseException. answers[0] is taken as the first answer.
            val format2 = format.parse(data.answers[0].createdAt)
            val format1 = format.parse(data.questionsDetail.createdAt)
            val difference: Long = format2.time - format1.time

            // Despite its name this holds hours, not days. Whole days are dropped by % 24, so
            // 90,061,000 ms (1 d 1 h 1 m 1 s) shows as "1h : 1m".
            val dayDifference: Long = difference / (60 * 60 * 1000) % 24

            val mymints = difference / (60 * 1000) % 60

            mView.findViewById<LinearLayout>(R.id.mTimeTakenLayout).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.mborder).visibility = View.VISIBLE
            time.text = "" + dayDifference.toString() + "h : " + mymints + "m"

            // The current time is formatted in UTC but re-parsed in the device zone. The resulting
            // Date is the UTC wall-clock time read as local time, which matches how the createdAt
            // values are parsed with the same default zone.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val sd = Calendar.getInstance().time
            val sdff = simpleDateFormat.format(sd)

            val dateToStr = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(sdff)

            val asFormat = format.parse(data.answers[0].createdAt)

            val different: Long = dateToStr.time - asFormat.time
            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            // Integer division truncates to whole hours. For example, 7,199,999 ms gives 1 and
            // 7,200,000 ms gives 2.
            dates = different / (hoursInMilli)
            Log.d("tehjh", "" + dateToStr + "--" + asFormat + "--" + dates)
        }
    }


    private fun likesLambda28(
        lazy: Lazy<LikeViewModel>,
    ): LikeViewModel =
        lazy.value


    fun likes(id: Int, like_status: String, data: Data) {
        // viewModels() resolves through the fragment's ViewModelStore, so each call to likes
        // reuses the same LikeViewModel rather than creating a new one.
        val viewModel: LikeViewModel by viewModels()
        // Collection pauses while the fragment is below STARTED, so the view updates below run
        // only while the fragment is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.getLikesDetailsList(id.toString(), like_status)
                .collect { response ->
                    response.onSuccess {

                        // success is compared as the string "true". Any other value, including a
                        // missing success flag, shows the snackbar instead.
                        if (it.meta.success == "true") {

                            if (like_status == "0") {
                                data.questionsDetail.is_like = 1
                                val context = requireContext()
                                mView.findViewById<View>(R.id.likeitlayout).setBackgroundColor(
                                    ContextCompat.getColor(
                                        context, R.color.myzz_profile
                                    )
                                )

                                mView.findViewById<TextView>(R.id.likeit).text = getString(R.string.like)

                                Glide.with(requireContext())
                                    .load(R.drawable.ic_likes)
                                    .into(mView.findViewById<ImageView>(R.id.likeit_image))
                                // The shown count is derived from the unchanged like_counts, not
                                // from the on-screen text. With like_counts 5, it shows 6 on this
                                // branch and 4 on the other, no matter how often it toggles.
                                mView.findViewById<TextView>(R.id.likecounts).text =
                                    (data.questionsDetail.like_counts.toString().toInt() + 1)
                                        .toString()

                            } else {

                                data.questionsDetail.is_like = 0
                                mView.findViewById<View>(R.id.likeitlayout).setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.bottomlineadapter
                                    )
                                )

                                Glide.with(requireContext())
                                    .load(R.drawable.outline_thumb_up_black_18dp)
                                    .into(mView.findViewById<ImageView>(R.id.likeit_image))
                                mView.findViewById<TextView>(R.id.likecounts).text =
                                    (data.questionsDetail.like_counts.toString().toInt() - 1)
                                        .toString()
                            }

                        } else {
                            Snackbar.make(
                                requireView(), "Login Already exist", Snackbar.LENGTH_SHORT
                            ).show()
                        }

                    }
                    response.onFailure { errorCommonModel, code ->

                        Snackbar.make(
                            requireView(), errorCommonModel, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
        }
    }


    override fun catergoryclick(
        id: Int, position: Int, from: String,
        moptionclikcLinear: LinearLayout, size: Int,
    ) {
        // mOptionList must be set before any option click, or !! throws. The loop then keeps a
        // single selection: every option is cleared and only position is marked.
        val newlist = mOptionList!!

        for (i in newlist.indices) {
            newlist[i].selected = false
        }
        newlist[position].selected = true
        mShowOptionListAdapter.notifyDataSetChanged()
    }

    override fun videoPreView(url: String) {
        Bottomsheet_dialogue.playvideo(requireContext(), url, requireContext())
    }

    override fun imagePreview(url: String) {
        Bottomsheet_dialogue.showImage(requireContext(), url)
    }

    override fun ratingclick(
        id: Int, position: Int, holder: RatingBar, qRatingAvg: Float,
        qRatingComment: String, s: String,
    ) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            Log.e("dsedf", "" + qRatingAvg + "......" + s)
            // s "0" always sends the rating. For other values, a rating is sent only when
            // qRatingAvg is above 0, so a zero-star rating is skipped.
            if (s == "0") {
                rating(id.toString(), position, holder, qRatingAvg, qRatingComment, s)
            } else {
                if (qRatingAvg > 0) {
                    rating(id.toString(), position, holder, qRatingAvg, qRatingComment, s)
                }
            }
        }
    }

    override fun onQShare(id: Int) {
        // The shared link is built from mQueId, the question shown here, not from the id argument.
        val sb =
            "https://links.example/?apn=com.example.android&ibi=com.example.ios&link=https://www.app.example/explore_verdict_detail/" + mQueId
        CommonUtils.shortLink(requireContext(), sb)
    }

    override fun likesave(id: Int, position: Int, likestatus: String) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            likeable(id, likestatus, position)
        }
    }

    override fun profileCLick(id: Int, isAnonumus: String) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            // Anonymous authors ("1") open no profile. Ids are compared as strings, so a null
            // login id renders as "null" and never matches.
            if (isAnonumus != "1") {
                val token = mPref.getUserLoginID("userloginid")
                if ("$token" == "$id") {
                    findNavController().navigate(R.id.action_myZZHistoryDetailsFragment_to_profileFragment2)
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("id", id.toString())
                    bundle.putSerializable("isfollow", "")
                    // "from" is passed as "24" to the other-profile screen.
                    bundle.putSerializable("from", "24")
                    findNavController().navigate(
                        R.id.action_myZZHistoryDetailsFragment_to_OtherProfile,
                        bundle
                    )
                }
            }
        }
    }

    // status count
    override fun countclick(id: Int, position: Int, status: String) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            // "like" opens the like list for this item id with mode "2". Any other status opens
            // the comments of question mQueId with mode "1" and this id.
            if (status == "like") {
                val likesList =
                    MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToLike(
                        id.toString(), "2"
                    )
                findNavController().navigate(likesList)
            } else {
                val displayComment =
                    MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToComment2(
                        mQueId.toString(), "1", id.toString()
                    )
                findNavController().navigate(displayComment)
            }
        }
    }
}
