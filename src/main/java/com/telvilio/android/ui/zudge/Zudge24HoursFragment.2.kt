package com.telvilio.android.ui.zudge

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.OptionPreviewModel
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.Collections

/**
 * This screen lists users in zudge24RV, lets checked users be reordered or swiped out, and builds
 * the multipart parts sent with the question.
 */
@AndroidEntryPoint
class Zudge24HoursFragment : Hilt_Zudge24HoursFragment(), ZudgeListAdapter.OnCheckBoxClickListener, BuyCredAdapter.OnItemClickListener {

    lateinit var mView: View
    lateinit var mZZPref: ZZPref
    var mOptionsListItem: OptionsListItem? = null
    private var mOptionsArrayList: ArrayList<OptionPreviewModel>? = null
    private var mOptionsList: ArrayList<String>? = null
    private var mQuestionImg: String? = null
    private var mQuestionVideo: String? = null
    private var mQuestionVideoThumb: String? = null
    private var time: String? = null
    private var schtime: String? = null
    private var mZudgesList: ArrayList<Userslist>? = null
    private var mIslive: String? = null
    private var jointFrom: String? = null
    private var Inviteusers: Int = 0
    private var mSwapid: String? = null
    private var reselect_users: String? = null
    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var video_thumb: MultipartBody.Part? = null
    var image_1: MultipartBody.Part? = null
    var video_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null
    var video_thumb_1: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null

    /**
     * Rows can be dragged up or down and swiped left. Both gestures act on mZudgesList by adapter
     * position.
     */
    private var simpleItemTouchCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        ItemTouchHelper.LEFT
    ) {

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {

            val from = viewHolder.adapterPosition
            val to = target.adapterPosition

            if (from < to) {
                for (i in from until to) {
                    // Adjacent pairs swap only when at least one of the two is checked, so two
                    // unchecked rows never trade places. Dragging from 1 to 3 checks pair (1,2),
                    // then (2,3), and each swap is skipped when both rows in that pair are
                    // unchecked.
                    if (mZudgesList?.get(i)?.is_checked == true || mZudgesList?.get(i + 1)?.is_checked == true) {
                        Collections.swap(mZudgesList, i, i + 1)
                    }
                }
            } else {
                // This walks the same adjacent pairs as the forward case, but upward: dragging
                // from 3 to 1 checks pair (3,2), then (2,1).
                for (i in from downTo to + 1) {
                    if (mZudgesList?.get(i)?.is_checked == true || mZudgesList?.get(i - 1)?.is_checked == true) {
                        Collections.swap(mZudgesList, i, i - 1)
                    }
                }
            }

            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            removeItem(viewHolder.adapterPosition) // swipe to delete
        }

        fun removeItem(position: Int) {
            try {
                // Only checked rows are removed by a swipe; an unchecked row stays in the list. A
                // bad position throws, and the catch below swallows it.
                if (mZudgesList!![position].is_checked == true) {

                    Log.d("removeItem", "callremoveit")

                    mZudgesList?.removeAt(position)
                    Log.d("removeItem", mZudgesList.toString())
                    // The refresh is posted to the main looper because adapter notifications must
                    // run on the UI thread.
                    Thread(Runnable {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(Runnable {
                            mView.findViewById<RecyclerView>(R.id.zudge24RV).adapter?.notifyDataSetChanged()

                        })
                    }).start()


                }
            } catch (e: Exception) {

            }


        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
            mView = inflater.inflate(R.layout.fragment_zudge24_hours, container, false)
            mZZPref = ZZPref(requireContext())
            // The options come from a shared field on ZudgeOptionsMainTabFragment, so this screen
            // shows whatever that fragment last stored there.
            mOptionsListItem = ZudgeOptionsMainTabFragment.mOptionsListItemm
            // The credit-purchase flag is reset to "0" every time this view is created.
            mZZPref.buyCredit = "0"
            Log.e("time24", time)
            Log.e("swaopidd", mSwapid)
            Log.e("mOptionsListItem", mOptionsListItem.toString())
            Log.e("jointFrom", jointFrom)
            // A null jointFrom is not equal to "", so it takes the "1" branch.
            if (jointFrom == "") {
                reselect_users = "0"
            } else {
                reselect_users = "1"
            }

            try {
                Log.d("userficed", mOptionsListItem!!.swap_users_ids)
                mOptionsListItem!!.swap_users_ids = ""
                // The empty assignment above is overwritten at once. swap_users_ids ends up equal
                // to swap_fixed_ids. If mOptionsListItem is null, the catch swallows the failure
                // and the ids stay untouched.
                mOptionsListItem!!.swap_users_ids = mOptionsListItem!!.swap_fixed_ids

                Log.d("userficed", mOptionsListItem!!.swap_users_ids)
            } catch (e:Exception){

            }


            // The list starts empty on every view creation. Anything held from an earlier view is
            // dropped before getAllZudge runs.
            mZudgesList = ArrayList()
            val zudge24RV = mView.findViewById<RecyclerView>(R.id.zudge24RV)
            zudge24RV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            zudge24RV.hasFixedSize()
            Log.d("scheduletime", "----"+schtime)
        // The upload parts are built only when jointFrom is exactly the empty string. A null
        // jointFrom skips them and also sets reselect_users to "1" above.
        if (jointFrom == "") {
            try {
                if(!mQuestionImg.isNullOrEmpty()){
                    val contentResolver = requireActivity().contentResolver
                    val inputStream = contentResolver.openInputStream(Uri.parse(mQuestionImg))!!
                    val byte = CommonUtils.getBytes(inputStream)!!
                    val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                    question_image = MultipartBody.Part.createFormData("question_image", "image.jpg", requestFile)
                }
            }catch (e:Exception){}
            // The question video and its thumbnail share this try, so a failed video read also
            // leaves video_thumb null.
            try {
                if(!mQuestionVideo.isNullOrEmpty() ){
                    val contentResolver = requireActivity().contentResolver
                    val  inputStream = contentResolver.openInputStream(Uri.parse(mQuestionVideo))!!
                    val byte = CommonUtils.getBytes(inputStream)!!
                    val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                    question_video = MultipartBody.Part.createFormData("question_video", "video.mp4", requestFile)

                }
                if(!mQuestionVideoThumb.isNullOrEmpty() ){
                    val contentResolver = requireActivity().contentResolver
                    val  inputStream = contentResolver.openInputStream(Uri.parse(mQuestionVideoThumb))!!
                    val byte = CommonUtils.getBytes(inputStream)!!
                    val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                    video_thumb = MultipartBody.Part.createFormData("video_thumb", "video_thumb.mp4", requestFile)
                    Log.e("video_thumb=====",video_thumb.toString())

                }
            }catch (e:Exception){}

            mOptionsList = ArrayList()
            mOptionsArrayList = ArrayList()
            Log.d("createqustion", "options" + mOptionsListItem?.item_preview_details!!.length().toString() + "-------")
            // Each of the first four options gets its own image, video and thumbnail parts
            for (i in 0 until mOptionsListItem?.item_preview_details!!.length()) {
                val obj = mOptionsListItem?.item_preview_details!!.getJSONObject(i)
                val items = obj.getString("image_value")
                val video_original = obj.getString("video_value")
                var video_thumb_original = obj.getString("video_thumb_value")
                Log.e("video_thumb_value",video_thumb_original)

                try {
                    if (items.isNotEmpty() && i == 0) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(items))!!
                        val byte = CommonUtils.getBytes(inputStream)!!
                        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                        image_1 = MultipartBody.Part.createFormData("image_1", "image.jpg", requestFile)
                    }
                }catch (e:Exception){}
                // The video and its thumbnail share one try, so if reading the video fails, that
                // option's thumbnail is skipped too. The image above sits in its own try and is
                // unaffected.
                try {
                    if (video_original.isNotEmpty() && i == 0) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_1 = MultipartBody.Part.createFormData("video_1", "video.mp4", requestFile1)
                    }
                    if (video_thumb_original.isNotEmpty() && i == 0) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_thumb_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_thumb_1 = MultipartBody.Part.createFormData("video_thumb_1", "video_thumb.mp4", requestFile1)
                    }
                }catch (e:Exception){}
                try {
                    if (items.isNotEmpty() && i == 1) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(items))!!
                        val byte = CommonUtils.getBytes(inputStream)!!
                        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                        image_2 = MultipartBody.Part.createFormData("image_2", "image.jpg", requestFile)
                    }

                }catch (e:Exception){}
                try {
                    if (video_original.isNotEmpty() && i == 1) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_2 = MultipartBody.Part.createFormData("video_2", "video.mp4", requestFile1)
                    }
                    if (video_thumb_original.isNotEmpty() && i == 1) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_thumb_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_thumb_2 = MultipartBody.Part.createFormData("video_thumb_2", "video_thumb.mp4", requestFile1)
                    }
                }catch (e:Exception){}
                try {
                    if (items.isNotEmpty() && i == 2) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(items))!!
                        val byte = CommonUtils.getBytes(inputStream)!!
                        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                        image_3 = MultipartBody.Part.createFormData("image_3", "image.jpg", requestFile)
                    }

                }catch (e:Exception){}
                try {
                    if (video_original.isNotEmpty() && i == 2) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_3 = MultipartBody.Part.createFormData("video_3", "video.mp4", requestFile1)
                    }
                    if (video_thumb_original.isNotEmpty() && i == 2) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_thumb_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_thumb_3 = MultipartBody.Part.createFormData("video_thumb_3", "video_thumb.mp4", requestFile1)
                    }
                }catch (e:Exception){}
                try {
                    if (items.isNotEmpty() && i == 3) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(items))!!
                        val byte = CommonUtils.getBytes(inputStream)!!
                        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                        image_4 = MultipartBody.Part.createFormData("image_4", "image.jpg", requestFile)
                    }
                }catch (e:Exception){}
                try {
                    if (video_original.isNotEmpty() && i == 3) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_4 = MultipartBody.Part.createFormData("video_4", "video.mp4", requestFile1)
                    }
                    if (video_thumb_original.isNotEmpty() && i == 3) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_thumb_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_thumb_4= MultipartBody.Part.createFormData("video_thumb_4", "video_thumb.mp4", requestFile1)
                    }
                }catch (e:Exception){}
                Log.e("createqustion", "options" + items + "-------")
            }

      }
            mView.findViewById<MaterialButton>(R.id.ShareSubmit).setOnClickListener {
                // A failed submission is retried exactly once. A second failure is swallowed, with
                // no message to the user.
                try{
                questionCreation()
                }catch (e:Exception){
                    try{
                        questionCreation()
                    }catch (e:Exception){

                    }
                }
            }

            // The invite tab is hidden when mIslive is exactly "1" and shown for every other
            // value, including null.
            if (mIslive == "1") {
                mView.findViewById<TextView>(R.id.inviteTv).visibility = View.GONE
            } else {
                mView.findViewById<TextView>(R.id.inviteTv).visibility = View.VISIBLE
            }

            mView.findViewById<MaterialButton>(R.id.CvSubmit).setOnClickListener {

                // The click counter is read on each tap. Once it reaches 1, further taps only grey
                // out the button instead of creating the question.
                if (mZZPref.getTelviLioClick("zudgezuryclick") >= 1) {
                    mView.findViewById<MaterialButton>(R.id.CvSubmit).isClickable = false
                    mView.findViewById<MaterialButton>(R.id.CvSubmit).background.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.greylightcolor
                        )
                    )
                } else {
                    questionCreationTelviLio()
                }
            }
            Log.e("ddf", mZZPref.getTelviLioClick("zudgezuryclick").toString())
            // The counter is read once, when the view is created. At 2 or more the refresh button
            // is greyed; below that it gets a listener that does nothing.
            if (mZZPref.getTelviLioClick("zudgezuryclick") >= 2) {
                mView.findViewById<MaterialButton>(R.id.Cvrefresh).isClickable = false
                mView.findViewById<MaterialButton>(R.id.Cvrefresh).background.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.greylightcolor
                    )
                )
            } else {
                mView.findViewById<MaterialButton>(R.id.Cvrefresh).setOnClickListener {

                }

            }

            mView.findViewById<TextView>(R.id.selectTv).setOnClickListener {
                // While Inviteusers is 2, taps on the select and following tabs are ignored.
                if (Inviteusers != 2) {
                    submitClick(1)
                    // to enable
                    mView.findViewById<MaterialButton>(R.id.ShareSubmit).isClickable = true
                    mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.VISIBLE
                    mView.findViewById<TextView>(R.id.selectTv)
                        .setTextColor(requireContext().resources.getColor(R.color.colorPrimary))
                    mView.findViewById<TextView>(R.id.followingTv)
                        .setTextColor(requireContext().resources.getColor(R.color.lightblack))
                    mView.findViewById<TextView>(R.id.inviteTv)
                        .setTextColor(requireContext().resources.getColor(R.color.lightblack))
                }

            }
            mView.findViewById<TextView>(R.id.followingTv).setOnClickListener {
                if (Inviteusers != 2) {
                    submitClick(2)
                    // to disable
                    mView.findViewById<MaterialButton>(R.id.ShareSubmit).isClickable = false
                    mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.VISIBLE
                    mView.findViewById<TextView>(R.id.selectTv)
                        .setTextColor(requireContext().resources.getColor(R.color.lightblack))
                    mView.findViewById<TextView>(R.id.followingTv)
                        .setTextColor(requireContext().resources.getColor(R.color.colorPrimary))
                    mView.findViewById<TextView>(R.id.inviteTv)
                        .setTextColor(requireContext().resources.getColor(R.color.lightblack))

                }

            }


        // With Inviteusers at 1, the list is hidden, the invite tab is highlighted, and both other
        // tabs are made unclickable. Only the invite dialog stays reachable.
        if (Inviteusers == 1) {
            mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.GONE
            mView.findViewById<TextView>(R.id.selectTv)
                .setTextColor(requireContext().resources.getColor(R.color.lightblack))
            mView.findViewById<TextView>(R.id.followingTv)
                .setTextColor(requireContext().resources.getColor(R.color.lightblack))
            mView.findViewById<TextView>(R.id.inviteTv)
                .setTextColor(requireContext().resources.getColor(R.color.colorPrimary))

            // to invite individually
            mView.findViewById<TextView>(R.id.selectTv).isClickable = false
            mView.findViewById<TextView>(R.id.followingTv).isClickable = false

            mView.findViewById<TextView>(R.id.inviteTv).setOnClickListener {
                inviteBottomDialog()
            }


        }


        // getAllZudge runs only for Inviteusers 0 or 2. With 1, the list is never loaded.
        if (Inviteusers == 2 || Inviteusers == 0) {
            mView.findViewById<TextView>(R.id.inviteTv).setOnClickListener {

                try {
                    // With Inviteusers at 2 the invite tab opens the bottom sheet. With 0 it opens
                    // the same invite dialog used for 1. Any exception from either is swallowed.
                    if (Inviteusers == 2) {
                        OpenBottomSheetDialog()
                    } else {
                        inviteBottomDialog()
                    }
                } catch (e: Exception) {

                }

            }
            getAllZudge()
        }

        // The touch helper is attached last, after mZudgesList has been replaced, so drags and
        // swipes always work on the current list.
        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(mView.findViewById<RecyclerView>(R.id.zudge24RV))
        return mView
    }

}
