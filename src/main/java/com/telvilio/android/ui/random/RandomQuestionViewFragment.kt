/*
 * Shows a question next to one of its options and submits it as a new question. onCreateView reads
 * the question text, options, category, privacy and media URIs from the arguments, shows the
 * question image or video, and turns each media URI into a multipart part. setupOption previews
 * the option at index mRnds and reads only that option's media into the numbered part fields. The
 * try button picks mRnds at random and calls setupOption again. createQuestion sends the text
 * values and parts through ZudgeQuestionCreateViewModel and passes the resulting flow to
 * QuestionCreateCollector, which navigates away on success.
 */
package com.telvilio.android.ui.random

import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Hilt supplies the dependencies of the view model obtained through viewModels(), and that view
 * model is scoped to this fragment.
 */
@AndroidEntryPoint
class RandomQuestionViewFragment : Hilt_RandomQuestionViewFragment() {
    /**
     * Root view inflated in onCreateView; setupOption looks its views up through it, so it must be
     * set before setupOption runs.
     */
    private lateinit var mView: View

    /**
     * Rebuilt on each setupOption call and handed to a new adapter; it holds only the preview of
     * the option at mRnds.
     */
    private lateinit var mOptionsArrayList: ArrayList<OptionPreviewModel>
    private lateinit var mOptionsPreviewAdapter: OptionsPreviewAdapter
    private lateinit var questionImg: ImageView
    /**
     * Trimmed question text from the arguments; it is shown in tvQuestionTitle and sent as a text
     * part.
     */
    private lateinit var mQuestion: String
    /**
     * Options from the arguments: item_preview_details gives one JSON entry per option for the
     * preview, and item_details is sent as text.
     */
    private lateinit var mOptionListItem: OptionsListItem
    private lateinit var mOptionsList: ArrayList<String>
    private lateinit var mOptionPreviewModel: OptionPreviewModel
    private val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()
    /**
     * Index into item_preview_details of the option that is shown and submitted. It stays 0 until
     * the try button picks another.
     */
    private var mRnds: Int = 0
    private lateinit var mPrivacy: String
    private lateinit var mCategory: String
    /**
     * Content URI strings from the arguments. An empty string means the media is absent, and its
     * part then stays null.
     */
    private var mQuestionImg: String = ""
   private var mQuestionVideo: String = ""
   private var mQuestionVideothumb: String = ""
    /**
     * option_no of the picked option, set by setupOption and sent with the question.
     */
    private lateinit var random_assign_option: String
    /**
     * Question-level upload parts built in onCreateView. A skipped or failed read leaves a part
     * null, and it is then passed to the request as null.
     */
    private var question_image: MultipartBody.Part? = null
    private var question_video: MultipartBody.Part? = null
    private var video_thumb: MultipartBody.Part? = null
    /**
     * Per-option upload parts whose suffix is the option index plus one. After setupOption only
     * the slot for index mRnds can be non-null, and an index of 4 or more fills none.
     */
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



    /**
     * Order matters here: the arguments must be read before the media reads and before
     * setupOption, which needs mOptionListItem. The click listeners are wired last.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_random_question_view, container, false)

        // The toolbar shows the Random title and hides the search icon.
        val toolbarTitle: TextView = mView.findViewById(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.Random)
        questionImg = mView.findViewById(R.id.ranviewquestionImg)
        mView.findViewById<ImageView>(R.id.searchicon).visibility = View.GONE

        // The back icon and the toolbar title both pop this fragment off the navigation back
        // stack.
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().popBackStack()
        }

        mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
            findNavController().popBackStack()
        }


        // The fields are filled only when options, question, category and privacy are all present.
        // question_img, question_video and video_thumb are then read with !!, so those keys must
        // also be present, even as empty strings. mQuestion and mOptionListItem are assigned
        // nowhere else, yet later steps read both.
        if (arguments?.getSerializable("optionsItems") != null && arguments?.getString("question") != null && arguments?.getString(
                "category"
            ) != null && arguments?.getString("privacy") != null
        ) {
            mQuestion =
                Base64.encode(arguments?.getString("question")!!.trim().toByteArray(), Base64.DEFAULT)
                    .toString()
            mQuestion = arguments?.getString("question")!!.trim()
            // The serializable argument is cast directly, so it must be an OptionsListItem.
            mOptionListItem = arguments?.getSerializable("optionsItems") as OptionsListItem
            mCategory = arguments?.getString("category")!!
            mPrivacy = arguments?.getString("privacy")!!
            mQuestionImg = arguments?.getString("question_img")!!
            mQuestionVideo = arguments?.getString("question_video")!!
            mQuestionVideothumb = arguments?.getString("video_thumb")!!
        }


        // A failure while reading the question image is logged and the image layout is hidden.
        // question_image then stays null and the question is submitted without it.
        try {

            // The image URI is read twice. One read goes through a file path, and
            // bitmapChangeAspect scales the result against the layout for display; the other reads
            // the raw bytes for upload.
            if (mQuestionImg != "") {
                mView.findViewById<LinearLayout>(R.id.rand_img_Layout).visibility = View.VISIBLE
                val imageFilePath = CommonUtils.getImageFilePath(mQuestionImg.toUri(), requireContext())
                // A null file path leaves the bitmap null, so the image view shows nothing.
                var encryptedBitmap = imageFilePath?.let {
                    CommonUtils.bitmapChangeAspect(
                        it,
                        questionImg,
                        mView.findViewById(R.id.rand_img_Layout),
                        requireContext()
                    )
                }
                questionImg.setImageBitmap(encryptedBitmap)

                // The stream's bytes become a multipart/form-data body under the form name
                // question_image with the fixed file name image.jpg. A null stream or null bytes
                // leave question_image null.
                requireActivity().contentResolver.openInputStream(mQuestionImg.toUri())?.let { inputstream ->
                    CommonUtils.getBytes(inputstream)
                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                }?.let { requestFile ->
                    question_image = MultipartBody.Part.createFormData(
                        "question_image",
                        "image.jpg",
                        requestFile
                    )
                }
            }

        } catch (e: Exception) {
            // The image layout is hidden so that no empty image frame stays on screen.
            Log.e("RandomQuestionView", "question image read failed", e)
            mView.findViewById<LinearLayout>(R.id.rand_img_Layout).visibility = View.GONE
        }
        // The video and its thumbnail are read in separate tries, so a failed video read does not
        // skip the thumbnail part.
        try {
            // The video bytes are only uploaded here, not shown; the preview below depends on the
            // thumbnail URI instead.
            if (mQuestionVideo != "") {
                requireActivity().contentResolver.openInputStream(mQuestionVideo.toUri())
                    ?.let { inputstream ->
                        CommonUtils.getBytes(inputstream)
                            ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    }?.let { requestFile ->
                        question_video = MultipartBody.Part.createFormData(
                            "question_video",
                            "video.mp4",
                            requestFile
                        )
                    }
            }
        } catch (e: Exception) {
            // A failed video read leaves question_video null, and the question is still
            // submittable.
            Log.e("RandomQuestionView", "question video read failed", e)
        }
        try {
            // A non-empty thumbnail URI makes the video preview visible and calls getMediaPlay
            // with the thumbnail URI. The thumbnail bytes are then uploaded under the form name
            // video_thumb.
            if (mQuestionVideothumb != "") {
                mView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev).visibility =
                    View.VISIBLE
                CommonUtils.getMediaPlay(requireActivity(), mView.findViewById<VideoView>(R.id.questionVideo), mQuestionVideothumb, mView.findViewById<LinearLayout>(R.id.all_quest_Layout))

                requireActivity().contentResolver.openInputStream(mQuestionVideothumb.toUri())
                    ?.let { inputstream ->
                        CommonUtils.getBytes(inputstream)
                            ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    }?.let { requestFile ->
                        video_thumb = MultipartBody.Part.createFormData(
                            "video_thumb",
                            "video_thumb.mp4",
                            requestFile
                        )
                    }
            }

        } catch (e: Exception) {
            // A failure here leaves video_thumb null, while a preview already made visible stays
            // visible.
            Log.e("RandomQuestionView", "question video thumbnail read failed", e)
        }



        // The first build shows the option at index 0, because mRnds starts at 0.
        setupOption()


        // The title shows the trimmed plain question text.
        val tvQuestionTitle: TextViewDrawable = mView.findViewById(R.id.tvQuestionTitle)
        tvQuestionTitle.text = mQuestion



        // Tapping the image opens mQuestionImg in a bottom sheet.
        mView.findViewById<ImageView>(R.id.ranviewquestionImg).setOnClickListener {
            with(Bottomsheet_dialogue) { requireContext().showImage(mQuestionImg) }

        }

        mView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev).setOnClickListener {

            // Tapping the preview plays mQuestionVideo, not the thumbnail URI used to make the
            // preview visible.
            with(Bottomsheet_dialogue) { requireContext().playvideo(mQuestionVideo, requireContext()) }
        }


        // Picks a new index in the range [0, length); with three options the result is 0, 1 or 2,
        // possibly the same as before. setupOption then rebuilds the preview and the option parts.
        // The range must be non-empty, because random() throws on an empty range.
        mView.findViewById<CardView>(R.id.tryBtn).setOnClickListener {
            mRnds = (0 until mOptionListItem.item_preview_details?.length()!!).random()
            setupOption()

        }

        // Submits with whatever parts onCreateView and the most recent setupOption call left in
        // the fields.
        mView.findViewById<CardView>(R.id.btnSubmit).setOnClickListener {
            createQuestion()
        }







        return mView
    }

    /**
     * Builds the list for the option at mRnds and reads that option's media into the matching
     * numbered parts. It runs once from onCreateView and again on each try.
     */
    private fun setupOption() {
        // The layout manager is replaced on every call, together with the adapter below.
        val optionsRV: RecyclerView = mView.findViewById(R.id.optionsRV)
        optionsRV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        optionsRV.hasFixedSize()
        mOptionsList = arrayListOf()
        mOptionsArrayList = arrayListOf()
        // An earlier pick's media parts are dropped, so only the picked option's media is sent.
        image_1 = null; image_2 = null; image_3 = null; image_4 = null; video_1 = null; video_2 = null; video_3 = null; video_4 = null
        video_thumb_1 = null; video_thumb_2 = null; video_thumb_3 = null; video_thumb_4 = null
        // Only the iteration where i equals mRnds does any work. For example, with four entries
        // and mRnds 2, only entry 2 is read, only image_3, video_3 and video_thumb_3 can be
        // filled, and the list gets one item.
        for (i in 0 until mOptionListItem.item_preview_details?.length()!!) {
            if (i == mRnds) {
                // The entry must hold every key read below, because JSONObject.getString throws
                // JSONException when a key is missing, and these reads sit outside any try.
                val optionList = mOptionListItem.item_preview_details!!.getJSONObject(i)
                random_assign_option = optionList.getString("option_no")
                val mOptionname = optionList.getString("option_text")
                val mLayoutType = optionList.getString("layout_type")
                val mInviteImg = optionList.getString("invite_img")
                val mInviteName = optionList.getString("invite_name")
                val mInviteLevel = optionList.getString("invite_level")


                // These media values are content URI strings; an empty string skips the read for
                // that kind of media.
                val mImageValue = optionList.getString("image_value")
                val mVideoValue = optionList.getString("video_value")
                val mVideoThumbValue = optionList.getString("video_thumb_value")

                // The i checks choose the slot: index 0 fills the _1 parts, index 1 the _2 parts,
                // and so on. Any exception is swallowed and leaves that part null.
                if (mImageValue != "") {
                    if (i == 0) {
                        try {
                            requireActivity().contentResolver.openInputStream(mImageValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    image_1 = MultipartBody.Part.createFormData(
                                        "image_1",
                                        "image.jpg",
                                        requestFile
                                    )
                                }
                        } catch (_: Exception) {
                        }


                    }

                }

                // The video and its thumbnail share one try, so an exception on the video read
                // also skips the thumbnail read for the same slot.
                try {
                    if (mVideoValue != "") {
                        if (i == 0) {
                            requireActivity().contentResolver.openInputStream(mVideoValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    video_1 = MultipartBody.Part.createFormData(
                                        "video_1",
                                        "video.mp4",
                                        requestFile
                                    )
                                }

                        }
                    }
                    if (mVideoThumbValue != "") {
                        if (i == 0) {
                            requireActivity().contentResolver.openInputStream(mVideoThumbValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    video_thumb_1 = MultipartBody.Part.createFormData(
                                        "video_thumb_1",
                                        "video_thumb.mp4",
                                        requestFile
                                    )
                                }
                        }
                    }
                } catch (_: Exception) {
                }

                // Same pattern for index 1, under the form names image_2, video_2 and
                // video_thumb_2.
                try {
                    if (mImageValue != "") {
                        if (i == 1) {
                            requireActivity().contentResolver.openInputStream(mImageValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    image_2 = MultipartBody.Part.createFormData(
                                        "image_2",
                                        "image.jpg",
                                        requestFile
                                    )
                                }
                        }

                    }
                } catch (_: Exception) {
                }

                // For index 1, the video and thumbnail reads again share one try.
                try {
                    if (mVideoValue != "") {
                        if (i == 1) {
                            requireActivity().contentResolver.openInputStream(mVideoValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    video_2 = MultipartBody.Part.createFormData(
                                        "video_2",
                                        "video.mp4",
                                        requestFile
                                    )
                                }

                        }
                    }
                    if (mVideoThumbValue != "") {
                        if (i == 1) {
                            requireActivity().contentResolver.openInputStream(mVideoThumbValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    video_thumb_2 = MultipartBody.Part.createFormData(
                                        "video_thumb_2",
                                        "video_thumb.mp4",
                                        requestFile
                                    )
                                }
                        }
                    }
                } catch (_: Exception) {
                }

                // Same pattern for index 2, filling the _3 parts.
                try {
                    if (mImageValue != "") {
                        if (i == 2) {
                            requireActivity().contentResolver.openInputStream(mImageValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    image_3 = MultipartBody.Part.createFormData(
                                        "image_3",
                                        "image.jpg",
                                        requestFile
                                    )
                                }
                        }

                    }
                } catch (_: Exception) {
                }

                try {
                    if (mVideoValue != "") {
                        if (i == 2) {
                            requireActivity().contentResolver.openInputStream(mVideoValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    video_3 = MultipartBody.Part.createFormData(
                                        "video_3",
                                        "video.mp4",
                                        requestFile
                                    )
                                }

                        }
                    }
                    if (mVideoThumbValue != "") {
                        if (i == 2) {
                            requireActivity().contentResolver.openInputStream(mVideoThumbValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    video_thumb_3 = MultipartBody.Part.createFormData(
                                        "video_thumb_3",
                                        "video_thumb.mp4",
                                        requestFile
                                    )
                                }
                        }
                    }
                } catch (_: Exception) {
                }

                // Same pattern for index 3, filling the _4 parts. No branch handles index 4 or
                // more, so such an option is previewed but sends no option media.
                try {
                    if (mImageValue != "") {
                        if (i == 3) {
                            requireActivity().contentResolver.openInputStream(mImageValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    image_4 = MultipartBody.Part.createFormData(
                                        "image_4",
                                        "image.jpg",
                                        requestFile
                                    )
                                }
                        }

                    }
                } catch (_: Exception) {
                }

                try {
                    if (mVideoValue != "") {
                        if (i == 3) {
                            requireActivity().contentResolver.openInputStream(mVideoValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    video_4 = MultipartBody.Part.createFormData(
                                        "video_4",
                                        "video.mp4",
                                        requestFile
                                    )
                                }

                        }
                    }
                    if (mVideoThumbValue != "") {
                        if (i == 3) {
                            requireActivity().contentResolver.openInputStream(mVideoThumbValue.toUri())
                                ?.let { inputstream ->
                                    CommonUtils.getBytes(inputstream)
                                        ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                }?.let { requestFile ->
                                    video_thumb_4 = MultipartBody.Part.createFormData(
                                        "video_thumb_4",
                                        "video_thumb.mp4",
                                        requestFile
                                    )
                                }
                        }
                    }
                } catch (_: Exception) {

                }



                // The model carries the option text, invite image, name and level, the layout
                // type, the three media URIs and the whole options item.
                mOptionPreviewModel = OptionPreviewModel(
                    mOptionname,
                    mInviteImg,
                    mInviteName,
                    mInviteLevel,
                    mLayoutType,
                    mImageValue,
                    mVideoValue,
                    mVideoThumbValue,
                    mOptionListItem
                )
                // The list ends with exactly one entry when mRnds is a valid index, and with none
                // otherwise.
                mOptionsArrayList.add(mOptionPreviewModel)
            }

        }
        // A new adapter is attached on each call and receives mRnds as a string.
        mOptionsPreviewAdapter = OptionsPreviewAdapter(requireActivity(), mOptionsArrayList, mRnds.toString())
        optionsRV.adapter = mOptionsPreviewAdapter
    }

    /**
     * Builds the request from fields filled earlier, so onCreateView and setupOption must have run
     * first. random_assign_option is lateinit and is only set when mRnds matched an entry.
     */
    private fun createQuestion() {
        // Logs every part and item_details at error level before sending.
        Log.e("createqustion","options"+ random_assign_option + "---" + image_1 + "-------"+ image_2 +"------"+image_3 +"------" +image_4 +"-------" + question_image+ "---\n" + "---" + video_1 +"--"+ video_thumb_1 +"-------"+ video_2 +"--"+video_thumb_2 +"------"+ video_3 +"--"+video_thumb_3 +"------"+ video_4 +"--"+ video_thumb_4 +"------" + question_video+ "--"+video_thumb +"----\n"+ mOptionListItem.item_details.toString())
        // launchWhenStarted runs this block only while the fragment is at least STARTED and
        // suspends it otherwise. Each state of the returned flow goes to QuestionCreateCollector.
        lifecycleScope.launchWhenStarted {
            // The arguments are positional, and text values are wrapped by createPartFromString.
            // Nullable media parts are passed as they are, so absent media reach the view model as
            // null.
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                CommonUtils.createPartFromString("2"),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(mPrivacy),
                CommonUtils.createPartFromString(mCategory),
                CommonUtils.createPartFromString(mQuestion),
                CommonUtils.createPartFromString(mOptionListItem.item_details.toString()),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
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
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(random_assign_option),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("1"),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString("0"),
            ).collect(QuestionCreateCollector(this@RandomQuestionViewFragment))
        }
    }



}
