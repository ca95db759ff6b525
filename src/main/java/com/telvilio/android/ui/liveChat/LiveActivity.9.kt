package com.telvilio.android.ui.liveChat

import android.text.Editable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.likeComment.model.LikeResponse.Results
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import com.telvilio.android.ui.question.model.my_question_detail.AssignedUser
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

@AndroidEntryPoint
class LiveActivity : AppCompatActivity(), View.OnClickListener,
    LikesAdapter.Listener, ShowOptionListAdapter.OnCheckBoxClickListener,
    MyZZPendingAdapter.OnItemClickListener,GiftAdapter.OnGiftClickListener, GiftStorageAdapter.OnGiftStorageClickListener,InstantGiftAdapter.InstantGiftClickListener {
    internal lateinit var mDialog: BottomSheetDialog

    private var mFrom: String = ""
    private var mQueID: String = ""
   
    private var userList: ArrayList<Results> = ArrayList()
    private lateinit var likeAdapter: LikesAdapter
    private var assigned: List<AssignedUser>? = null
    private var inputStream: InputStream? = null
    private var image_1: MultipartBody.Part? = null
    private fun viewProfile() {


        try {

            mDialog = BottomSheetDialog(this)
            // Caps the sheet at 40% of screen height, so a 2000 px tall screen gives an 800 px
            // limit.
            mDialog.behavior.maxHeight = (resources.displayMetrics.heightPixels * 0.4).toInt()
            mDialog.setContentView(R.layout.live_profile)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val close = mDialog.findViewById<ImageView>(R.id.close)
            val picture = mDialog.findViewById<CircleImageView>(R.id.iv_userProfile)
            val username = mDialog.findViewById<TextView>(R.id.tv_name)
            val userLevel = mDialog.findViewById<TextView>(R.id.tv_level)
            val myZz = mDialog.findViewById<TextView>(R.id.tv_myzz)
            val myQ = mDialog.findViewById<TextView>(R.id.tv_myQ)
            val following = mDialog.findViewById<TextView>(R.id.tv_following)
            val followers = mDialog.findViewById<TextView>(R.id.tv_followers)
            val likes = mDialog.findViewById<TextView>(R.id.tv_likesprofiles)

            val qualityRating = mDialog.findViewById<TextView>(R.id.tv_lQuality)
            val timeRating = mDialog.findViewById<TextView>(R.id.tv_lTime)



            // mFrom picks the data source: "myZZ" reads userDetial.user, while "schedule" and
            // "audience" read the first entry of assigned. Any other value leaves the views as the
            // layout defines them.
            when (mFrom) {
                "myZZ" -> {

                    // When privacy equals "2", the picture stays unloaded and the name shows
                    // "Anonymous". The counts and ratings below are still filled in.
                    if (userDetial.privacy != "2") {
                        picture?.let {
                            Glide.with(this).load(userDetial.user.image).error(R.drawable.user)
                                .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(
                                    it
                                )
                        }
                        username?.text = userDetial.user.username


                    } else {
                        username?.text = "Anonymous"
                    }


                    likes?.text = userDetial.user.likes
                    userLevel?.text = userDetial.user.rankName
                    following?.text = userDetial.user.following.toString()
                    followers?.text = userDetial.user.followers.toString()
                    myQ?.text = userDetial.user.myQuestionsCount.toString()
                    myZz?.text = userDetial.user.myzzCount.toString()
                    qualityRating?.text = "Quality " + userDetial.user.q_rating_avg
                    timeRating?.text = "Time " + userDetial.user.t_rating_avg

                }

                "schedule" ,"audience"-> {
                    // Visibility here still follows userDetial.privacy, while the shown values
                    // come from assigned.
                    if (userDetial.privacy != "2") {
                        picture?.let {
                            // assigned!! throws if assigned is null, and indexing throws if it is
                            // empty. The catch below then logs the error, and the dialog is never
                            // shown.
                            Glide.with(this).load(
                                assigned!![0].image
                            ).error(R.drawable.user)
                                .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(it)
                        }
                        username?.text = assigned?.get(0)?.username
                    } else {
                        username?.text = "Anonymous"
                    }
                    // If assigned is null, toString() on the null result puts the text "null" into
                    // these fields.
                    likes?.text = assigned?.get(0)?.like_count.toString()
                    userLevel?.text = assigned?.get(0)?.rank_name
                    followers?.text = assigned?.get(0)?.followers.toString()
                    following?.text = assigned?.get(0)?.following.toString()
                    myZz?.text = assigned?.get(0)?.myzz_count.toString()
                    myQ?.text = assigned?.get(0)?.my_questions_count.toString()
                    qualityRating?.text = "Quality " + assigned?.get(0)?.q_rating_avg
                    timeRating?.text = "Time " + assigned?.get(0)?.t_rating_avg


                }
            }

            // The listener reads the shared mDialog property when clicked, so it dismisses
            // whichever dialog was assigned to mDialog last.
            close?.setOnClickListener {
                mDialog.dismiss()

            }


            mDialog.show()

        } catch (e: Exception) {
            Log.e("iv_report", e.localizedMessage)
        }


    }


    private fun reportApi(remark: Editable?, mDialog: BottomSheetDialog) {
        val submitPostViewModel: ReportViewModel by viewModels()
        try {
            // The attachment part is built only when inputStream is set. Any failure while reading
            // it is swallowed, and image_1 keeps its earlier value.
            if (inputStream != null) {
                val mediaType: MediaType? = "multipart/form-data".toMediaTypeOrNull()
               val inputData: ByteArray = CommonUtils.getBytes(inputStream!!)!!
                val BODY =
                    RequestBody.create(mediaType, inputData)

                image_1 =
                    MultipartBody.Part.createFormData(
                        "attachment",
                        "image.jpg",
                        BODY
                    )

            }
        } catch (e: Exception) {
        }

        Log.e("er", mQueID)

        val queId = CommonUtils.createPartFromString(mQueID)

        // These are fixed values sent with every report.
        val assigned = CommonUtils.createPartFromString("1")
        val type = CommonUtils.createPartFromString("0")
        val comment = CommonUtils.createPartFromString(remark.toString())

        // launchWhenStarted runs the block only while the activity is at least STARTED, and
        // suspends it while the activity is stopped.
        lifecycleScope.launchWhenStarted {

            submitPostViewModel.submitReport(queId, this@LiveActivity, comment, assigned,type)
        }



    }




    private fun showAudienceList() {
        try {

            mDialog = BottomSheetDialog(this)
            mDialog.behavior.maxHeight = (resources.displayMetrics.heightPixels * 0.4).toInt()
            mDialog.setContentView(R.layout.audience_list)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val close = mDialog.findViewById<ImageView>(R.id.ImgBtn)
            val recyclerView = mDialog.findViewById<RecyclerView>(R.id.intrestListRV)
            val llm = LinearLayoutManager(this)
            llm.orientation = RecyclerView.VERTICAL
            recyclerView?.layoutManager = llm

            close?.setOnClickListener {
                mDialog.dismiss()

            }

            // A new adapter is made on each open, but it shares the userList instance, so the list
            // reflects the current contents of userList.
            likeAdapter =
                LikesAdapter(this, userList,this,false,false)
            recyclerView?.adapter = likeAdapter






            mDialog.show()

        } catch (e: Exception) {
            Log.e("audience_count", e.localizedMessage)
        }


    }
   

    private fun hitFollowApi() {

        // Both values default to 0. If mFrom matches no branch, 0 and 0 are sent.
        var toFollowId = 0
        var status = 0

        when (mFrom) {
            "audience" -> {
                // For "audience" only the id is set, so status stays 0. "schedule" instead toggles
                // between 1 and 2.
                toFollowId = assigned!![0].id
            }
            "myZZ" -> {
                toFollowId = userDetial.user.id
                // status is 1 when the user is not yet followed and 2 when already followed.
                status = if (!userDetial.user.isFollow) 1 else 2

            }
            "schedule" -> {
                toFollowId = assigned!![0].id
                status = if (!assigned!![0].is_follow) 1 else 2

            }
        }

        val followInfo by viewModels<FollowStatusViewModule>()
        lifecycleScope.launchWhenStarted {


            followInfo.submitFollow(toFollowId, status, this@LiveActivity)
        }


    }



}
