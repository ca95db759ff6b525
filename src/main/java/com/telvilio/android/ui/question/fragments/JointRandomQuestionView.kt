/*
 * Shows one randomly chosen option of a question and sends that option's number back together with
 * the question id. onCreateView reads the navigation arguments, wires the buttons and starts a
 * detail fetch. Each successful fetch fills the header through setData, stores the option list,
 * picks a random index and binds an adapter holding just that option. The fetch handler writes
 * listsize, mRnds and random_assign_option; the retry button and UpdateQuestion read them. So a
 * fetch has to succeed before retry or submit can do anything.
 */
package com.telvilio.android.ui.question.fragments

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.playvideo
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.showImage
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel
import com.telvilio.android.ui.question.adapter.MeAndOtherOptionAdapter
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import okhttp3.MultipartBody

/**
 * Extends the Hilt-generated base class so the view models can be injected, and implements the
 * adapter's listener so the adapter's callbacks reach this fragment.
 */
@AndroidEntryPoint
class JointRandomQuestionView : Hilt_JointRandomQuestionView(), MeAndOtherOptionAdapter.OnCheckBoxClickListener {

    /**
     * Number of options from the last successful fetch. The retry button uses it as the upper
     * bound for a random index, and it stays 0 until a fetch succeeds.
     */
    var listsize = 0
    /**
     * Index into mOptionList of the option on screen; with listsize 4 it is in the range 0..3.
     */
    var mRnds = 0

    lateinit var option_no: String
    /**
     * Set only when a detail fetch succeeds. UpdateQuestion reads it, so submitting before then
     * does nothing.
     */
    lateinit var random_assign_option: String
    private var questionImg: ImageView? = null
    /**
     * Multipart media parts that UpdateQuestion hands to createZudgeQuestion in a fixed positional
     * order. They are nullable, and a null part is passed through as it is.
     */
    private var question_image: MultipartBody.Part? = null
    private var image_1: MultipartBody.Part? = null
    private var image_2: MultipartBody.Part? = null
    private var image_3: MultipartBody.Part? = null
    private var image_4: MultipartBody.Part? = null

    private var video_1: MultipartBody.Part? = null
    private var video_2: MultipartBody.Part? = null
    private var video_3: MultipartBody.Part? = null
    private var video_4: MultipartBody.Part? = null

    private var video_thumb_1: MultipartBody.Part? = null
    private var video_thumb_2: MultipartBody.Part? = null
    private var video_thumb_3: MultipartBody.Part? = null
    private var video_thumb_4: MultipartBody.Part? = null

    private var question_video: MultipartBody.Part? = null
    private var video_thumb: MultipartBody.Part? = null

    /**
     * Starts as an empty list and is replaced by the question's options on each successful fetch.
     */
    var mOptionList: List<Option>? = ArrayList<Option>()
    private val navArgs by navArgs<JointRandomQuestionViewArgs>()
    private var mFrom = ""
    /**
     * Holds the question id from the navigation arguments. It stays "" if reading the arguments
     * throws, and the fetch then requests that empty id.
     */
    private var mQueId: String = ""
    /**
     * Inflated at the start of onCreateView. setData and the fetch handler look up all their views
     * through it, so neither may run before it is set.
     */
    lateinit var mView: View
    private val mQuestionDetailViewModel: QuestionDetailViewModel by viewModels()
    private val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()
    /**
     * Rebuilt on every successful fetch rather than updated in place.
     */
    lateinit var mShowOptionListAdapter: MeAndOtherOptionAdapter
    private var mQuestion: String = ""
    lateinit var mPref: ZZPref
    /**
     * Overwritten with the question's id on each successful fetch.
     */
    var questionID: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mPref = ZZPref(requireContext())
        mView = inflater.inflate(R.layout.fragment_joint_random_question_view, container, false)
        // Must run before getQuestionDetails, because the fetch reads mQueId.
        getArgsData()

        // The title and the back icon both just pop the back stack.
        mView.findViewById<TextView>(R.id.mTitle).setOnClickListener {
            findNavController().popBackStack()
        }

        mView.findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            findNavController().popBackStack()
        }
        // The first fetch starts here. With launchWhenStarted, collection begins only once the
        // fragment reaches STARTED.
        getQuestionDetails()

        mView.findViewById<CardView>(R.id.jbtnSubmit).setOnClickListener {
            UpdateQuestion()
        }

        // Only the layout manager is set here; the adapter is attached later by the fetch success
        // handler.
        val mRecycleView = mView.findViewById<RecyclerView>(R.id.mRv)
        mRecycleView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRecycleView.setHasFixedSize(true)
        // Fixed label text that the response never changes.
        mView.findViewById<TextView>(R.id.by_me_text1).text = "Pending"
        mView.findViewById<CardView>(R.id.tryBtn).setOnClickListener {
            // The index picked here is replaced at 160 once the new fetch succeeds. Before the
            // first successful fetch listsize is 0, so no index is picked here.
            if (listsize > 0) mRnds = (0..listsize - 1).random()
            // Each retry launches a new fetch, and its success handler picks a fresh random index
            // of its own.
            getQuestionDetails()
        }
        return mView
    }

    /**
     * Any exception from reading the arguments is logged and swallowed, so mFrom and mQueId keep
     * their "" defaults.
     */
    private fun getArgsData() {
        try {
            mFrom = navArgs.mFrom
            mQueId = navArgs.mQueId.toString()
        } catch (e: Exception) {
            Log.e("NavError", e.message.toString())
        }
    }

    private fun getQuestionDetails() {

        // Each call starts a new coroutine that suspends while the fragment is stopped, so every
        // retry adds another collector.
        lifecycleScope.launchWhenStarted {

            // The question id goes to getQuestionDetail together with the fixed strings "1" and
            // "20".
            mQuestionDetailViewModel.getQuestionDetail(mQueId, "1", "20")
                .collect {
                    // Loading is ignored here, while Failure and Success both hide the progress
                    // bar.
                    when (it) {

                        is ApiState.Loading -> {
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(requireContext(), it.msg)
                        }
                        is ApiState.Success -> {
                            ZZProgressBar.hideProgress()

                            // The details block becomes visible only after a successful response.
                            mView.findViewById<LinearLayout>(R.id.layoutDetails).visibility =
                                View.VISIBLE


                            // The header is filled from the response before the options are
                            // processed.
                            setData(it.data?.data!!)
                            mOptionList = it.data.data.questionsDetail.option
                            questionID = it.data.data.questionsDetail.id
                            mPref.getUserID("user_id")
                            var RandomQuiestionList = ArrayList<Option>()
                            listsize = mOptionList!!.size
                            Log.e("jhng", mOptionList!!.size.toString())
                            // Picks a uniformly random index: with 3 options the range is 0..2.
                            mRnds = (0..listsize - 1).random()
                            Log.e("rand", mRnds.toString())
                            // Only the randomly picked option is shown
                            for (data in mOptionList!!.indices) {
                                if (data == mRnds) {
                                    random_assign_option = mOptionList!![data].optionNo
                                    RandomQuiestionList.add(mOptionList!![data])
                                }
                                // The adapter gets the activity, the list holding at most one
                                // option, the whole response data wrapped in a list, and this
                                // fragment as listener.
                                mShowOptionListAdapter =
                                    MeAndOtherOptionAdapter(
                                        requireActivity(),RandomQuiestionList,
                                        listOf(it.data.data), this@JointRandomQuestionView
                                    )
                                val mRecycleView =
                                    mView.findViewById<RecyclerView>(R.id.mRv)
                                mRecycleView.adapter = mShowOptionListAdapter
                            }
                        }
                    }
                }
        }
    }

    /**
     * Fills the header from one response: poster details unless privacy is "2", the question text,
     * an optional image, an optional video and the audience label.
     */
    @SuppressLint("SetTextI18n")
    fun setData(data: Data) {
        // Any exception while filling the poster's name, picture or rank is swallowed, so the rest
        // of the header is still filled.
        try {
            if (data.questionsDetail.privacy != "2") {
                mView.findViewById<TextView>(R.id.qDname).text =
                    data.questionsDetail.user.empId
                CommonUtils.imageprogressbarCircular(
                    requireContext(),
                    data.questionsDetail.user.image,
                    mView.findViewById(R.id.qDUserImg)
                )
                mView.findViewById<TextView>(R.id.qDlevel).text =
                    data.questionsDetail.user.rankName
            }
        } catch (e: Exception) {

        }

        runCatching { Base64.decode(data.questionsDetail.question, Base64.DEFAULT) }

        // The question text is shown exactly as received.
        mView.findViewById<TextViewDrawable>(R.id.qQuestion).text =
            data.questionsDetail.question
        // The image section appears only for a non-empty URL; Glide downloads the image to a File
        // first.
        if(!data.questionsDetail.image.isNullOrEmpty()){
            mView.findViewById<LinearLayout>(R.id.me_othr_image_Layout).visibility = View.VISIBLE
            Glide.with(requireContext()).asFile().load(data.questionsDetail.image).into(object : SimpleTarget<File>(){
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?) {
                    // The download can finish after the fragment is detached or its view
                    // destroyed, and requireView or requireActivity would then throw.
                    if (!isAdded || this@JointRandomQuestionView.view == null) return
                    val myBitmap = BitmapFactory.decodeFile(resource.toString())
                    Log.e("getWidth",myBitmap.width.toString())
                    Log.e("getHeight",myBitmap.height.toString())
                    val wm = requireActivity().windowManager
                    val disp: Display = wm.defaultDisplay
                    val width:Int = disp.width
                    val height:Int = disp.height
                    // The preview bitmap comes from bitmapChangeAspect, which is given the
                    // downloaded file's path, the preview view, its layout and the context.
                    requireView().findViewById<ImageView>(R.id.mQueImgPrev).setImageBitmap(
                        CommonUtils.bitmapChangeAspect(
                            resource.absolutePath,
                            requireView().findViewById<ImageView>(R.id.mQueImgPrev),
                            requireView().findViewById(R.id.me_othr_image_Layout),
                            requireContext()
                        )
                    )
                    // Tapping the preview opens the full image from its original URL.
                    requireView().findViewById<ImageView>(R.id.mQueImgPrev)
                        .setOnClickListener {
                            requireContext().showImage(
                                data.questionsDetail.image)
                        }

                }

            })


        }
        // The video preview appears only for a non-empty URL. Tapping it plays the video, and
        // getMediaPlayer receives the preview view, the parsed Uri and the outer layout.
        if(!data.questionsDetail.video.isNullOrEmpty()){
            mView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev)
                .visibility = View.VISIBLE


            requireView().findViewById<ConstraintLayout>(R.id.mSchQueVidPrev)
                .setOnClickListener {
                    requireContext().playvideo(
                        data.questionsDetail.video,
                        requireContext()
                    )
                }
            CommonUtils.getMediaPlayer(requireActivity(),
                requireView().findViewById(R.id.mSchIVQueVidPrev),
                Uri.parse(data.questionsDetail.video),
                requireView().findViewById(R.id.joint_q__Layout)
            )
        }

        // "0" shows the first assigned user's rank, or an empty label if nobody is assigned. "1"
        // shows the member count, so 5 gives "Zury Members (5)". Any other value leaves the label
        // unchanged.
        when (data.questionsDetail.questionFor) {
            "0" -> {
                if (data.assignedUsers.isNotEmpty()) {
                    mView.findViewById<TextView>(R.id.qAskPerson).text =
                        data.assignedUsers[0].rankName
                } else {
                    mView.findViewById<TextView>(R.id.qAskPerson).text = ""

                }
            }
            "1" -> {
                mView.findViewById<TextView>(R.id.qAskPerson).text =
                    "Zury Members (" + data.assignedUsersCount + ")"
            }
            "2" -> {
            }

        }
    }

    override fun catergoryclick(id: Int, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Navigates to the video preview with the given URL, using an action from
     * MeAndOtherDetailPage's generated directions.
     */
    override fun videoPreView(url: String) {
        val actin = MeAndOtherDetailPageDirections.actionMeAndOtherDetailPageToVideoPreview(url)
        findNavController().navigate(actin)
    }

    /**
     * Besides the media parts, the only state-derived values sent are mQueId and
     * random_assign_option; every other text part is a fixed "" or "0", in the positional order
     * createZudgeQuestion expects.
     */
    private fun UpdateQuestion() {
        if (!::random_assign_option.isInitialized) return
        Log.e(
            "createqustion",
            "options" + random_assign_option + "---" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image + "---\n" +
                    "---" + video_1 + "--" + video_thumb_1 + "-------" + video_2 + "--" + video_thumb_2 + "------" + video_3 + "--" + video_thumb_3 + "------" + video_4 + "--" +
                    "" + video_thumb_4 + "------" + question_video + "--" + video_thumb + "----\n" + mOptionList
        )
        // As with the fetch, collection runs only while the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted {
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                image_1,
                image_2,
                image_3,
                image_4,
                question_image,
                video_1,
                video_thumb_1,
                video_2,
                video_thumb_2,
                video_3,
                video_thumb_3,
                video_4,
                video_thumb_4,
                question_video,
                video_thumb,
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(mQueId),
                CommonUtils.createPartFromString(random_assign_option),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString("0"),
            ).collect {
                // Loading shows the progress bar and Failure toasts the message. Success hides the
                // progress bar and leaves the screen only when the response's error is 0; any
                // other value stays on the screen without a message.
                when (it) {
                    is ApiState.Failure -> {
                        CommonUtils.showToast(requireContext(), it.msg)
                        ZZProgressBar.hideProgress()
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())
                    }
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()

                        if (it.data!!.error == 0) {
                            findNavController().popBackStack()
                        }
                    }
                    else -> {}
                }
            }

        }
    }

}
