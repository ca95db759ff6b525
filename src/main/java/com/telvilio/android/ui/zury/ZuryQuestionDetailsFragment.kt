/*
 * Previews a question built on an earlier screen and submits it. The question, options, chosen
 * users, privacy, category and media URIs arrive as navigation arguments. onCreateView copies them
 * into fields, shows the title, question media, option list and user list, and reads every media
 * URI into a multipart part stored in a field. A tap on the submit button runs createQuestion,
 * which wraps the stored strings as request parts, sends them with the stored media parts through
 * the view model, and reacts to each ApiState the returned flow emits. createQuestion relies on
 * onCreateView having already filled the lateinit fields and media parts.
 */
package com.telvilio.android.ui.zury

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils.createPartFromString
import com.telvilio.android.comm_utils.CommonUtils.getBytes
import com.telvilio.android.comm_utils.CommonUtils.showToast
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.zudge.adapter.OptionsPreviewAdapter
import com.telvilio.android.ui.zudge.adapter.ZudgeListPreviewAdapter
import com.telvilio.android.ui.zudge.model.OptionPreviewModel
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

@AndroidEntryPoint
class ZuryQuestionDetailsFragment : Hilt_ZuryQuestionDetailsFragment() {
    /**
     * Inflated root view, assigned in onCreateView; every view lookup in this fragment goes
     * through it.
     */
    private lateinit var mView: View
    /**
     * Backing list for the options adapter, rebuilt from item_preview_details on each
     * onCreateView.
     */
    private lateinit var mOptionsArrayList: ArrayList<OptionPreviewModel>
    private var mOptionsPreviewAdapter: OptionsPreviewAdapter? = null
    private var mZudgeListPreviewAdapter: ZudgeListPreviewAdapter? = null
    private lateinit var mOptionPreviewModel: OptionPreviewModel
    private lateinit var mOptionListItem: OptionsListItem
    /**
     * Users taken from the "user_list" argument and shown in the second RecyclerView.
     */
    private lateinit var mZudgesList: ArrayList<Userslist>

    private var mOptionsList: ArrayList<String>? = null
    private lateinit var mQuestion:String
    private lateinit var mUserIds:String
    private lateinit var mCategory:String
    private lateinit var mPrivacy:String
    /**
     * An empty string here means there is no question image, so the load and upload step below is
     * skipped.
     */
    private var mQuestionImg = ""
    private var mQuestionVideo = ""
    /**
     * Kept as text and sent unchanged as the max_time part.
     */
    private var mmaxtime = ""
    private lateinit var mFROM:String
    /**
     * Assigned only inside createQuestion, from the value of mFROM.
     */
    private lateinit var questionTypes : RequestBody

    /**
     * Upload parts. Each stays null unless the matching URI is non-empty and its bytes are read
     * and wrapped without an exception; a null part is passed to the view model as it is.
     */
    private var question_image : MultipartBody.Part ? =null
    private var question_video : MultipartBody.Part ? =null
    private var image_1 : MultipartBody.Part ? =null
    private var video_1 : MultipartBody.Part ? =null
    private var image_2 : MultipartBody.Part ? =null
    private var video_2 : MultipartBody.Part ? =null
    private var image_3 : MultipartBody.Part ? =null
    private var video_3 : MultipartBody.Part ? =null
    private var image_4 : MultipartBody.Part ? =null
    private var video_4 : MultipartBody.Part ? =null
    private val mZudgeQuestionCreateViewModel by viewModels<ZudgeQuestionCreateViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_zury_question_details, container, false)
        // Cleared before the arguments are read, so a question_img value from an earlier view is
        // not reused.
        mQuestionImg = ""
        mView.findViewById<TextView>(R.id.toolbarTitle).text=getString(R.string.Zury)
        mView.findViewById<ImageView>(R.id.searchicon).visibility=View.GONE
        // The back arrow and the toolbar title both pop the back stack.
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().popBackStack()
        }
        mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
            findNavController().popBackStack()
        }
       Log.d("tesitngs","wea")
        // Fields are assigned only when all six checked arguments are present. If any is missing,
        // mQuestion stays unset and reading it at the title line throws.
        if (arguments?.getSerializable("optionsItems") != null) {
            if (arguments?.getString("user_ids") != null) {
                if (arguments?.getString("question") != null) {
                    if (arguments?.getSerializable("user_list") != null) {
                        if (arguments?.getString("category") != null) {
                            if (arguments?.getString("privacy") != null) {
                                // Unchecked casts: "user_list" must hold an ArrayList of Userslist
                                // and "optionsItems" an OptionsListItem, or a ClassCastException
                                // is thrown.
                                mZudgesList = arguments?.getSerializable("user_list") as ArrayList<Userslist>
                                mQuestion = arguments?.getString("question")!!
                                mUserIds = arguments?.getString("user_ids")!!
                                mOptionListItem = arguments?.getSerializable("optionsItems") as OptionsListItem
                                mCategory = arguments?.getString("category")!!
                                mPrivacy = arguments?.getString("privacy")!!
                                // These four arguments are not checked above but are asserted
                                // non-null, so each must be supplied, with an empty string where
                                // there is no media.
                                mFROM = arguments?.getString("from_fragment")!!
                                mQuestionImg= arguments?.getString("question_img")!!
                                mQuestionVideo= arguments?.getString("question_video")!!
                                mmaxtime= arguments?.getString("max_time")!!
                            }
                        }
                    }
                }
            }
        }

        mView.findViewById<TextViewDrawable>(R.id.tvQuestionTitle).text = mQuestion

        val optionsRecycler = mView.findViewById<RecyclerView>(R.id.optionsRV)
        optionsRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        optionsRecycler.hasFixedSize()

      mOptionsList = ArrayList()
        mOptionsArrayList = ArrayList()
        try {
            // The image is shown first, and only then are its bytes read through the content
            // resolver. If the stream cannot be opened, requestFile1 is null and the assertion
            // throws. The empty catch then leaves question_image null even though the image is
            // already visible.
            if (mQuestionImg.length>0) {
            mView.findViewById<ShapeableImageView>(R.id.questionImg).setImageURI(Uri.parse(mQuestionImg))
            mView.findViewById<ShapeableImageView>(R.id.questionImg).visibility = View.VISIBLE
                val mquestionImg = requireActivity().contentResolver.openInputStream(Uri.parse(mQuestionImg))
                ?.let { getBytes(it) }
                val requestFile1 = mquestionImg?.let { RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it) }
                // The form field is "question_image" and the file name is always "image.jpg",
                // whatever the source format.
                question_image = MultipartBody.Part.createFormData("question_image", "image.jpg", requestFile1!!)
            }
        }
        catch (_: java.lang.Exception){

        }
        try {
            if (mQuestionVideo.length>0) {
                // Glide loads the video URI into an image view so a still preview is shown. The
                // bytes are then read separately for upload as "question_video" / "video.mp4".
                optionsRecycler.context?.let {
                    Glide.with(it).load(Uri.parse(mQuestionVideo))
                        .into(mView.findViewById<ShapeableImageView>(R.id.questionVideo))
                }
            mView.findViewById<ShapeableImageView>(R.id.questionVideo).visibility = View.VISIBLE

                val mquestionVideo = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionVideo)
                )?.let { getBytes(it) }
                val requestFile2 = mquestionVideo?.let { RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it) }
                question_video = MultipartBody.Part.createFormData("question_video", "video.mp4", requestFile2!!)
            }
        }
         catch (_: java.lang.Exception){

        }

        // Options 0..3 supply the image_N / video_N upload parts
        for (count in 0 until (mOptionListItem.item_preview_details?.length()!!)) {
            // getString throws if a key is missing. These reads sit outside the try blocks, so one
            // incomplete option object ends onCreateView with an exception.
            val jsonObject = mOptionListItem.item_preview_details!!.getJSONObject(count)
            val optionText = jsonObject.getString("option_text")
            val layoutType = jsonObject.getString("layout_type")
            val inviteImg = jsonObject.getString("invite_img")
            val inviteName = jsonObject.getString("invite_name")
            val inviteLevel = jsonObject.getString("invite_level")
            val imageValue = jsonObject.getString("image_value")
            val videoValue = jsonObject.getString("video_value")
            val videoThumbValue = jsonObject.getString("video_thumb_value")

            // Each of the eight blocks runs only for one index and one media kind. For example,
            // option 2 with a non-empty image_value and an empty video_value sets only image_3.
            // Options at index 4 or higher are previewed but produce no upload part.
            try {
                if (imageValue.length>0 && count == 0) {
                    // The local value shadows the field of the same name, which is why the
                    // assignment below uses this.image_1 to reach the field.
                    val image_1 = requireActivity().contentResolver.openInputStream(
                        Uri.parse(
                            imageValue
                        )
                    )?.let { getBytes(it) }
                    val requestFile_image_1 = image_1?.let {
                        RequestBody.create(
                            "multipart/form-data".toMediaTypeOrNull(),
                            it
                        )
                    }
                    this.image_1  = MultipartBody.Part.createFormData("image_1", "image.jpg", requestFile_image_1!!)
                }
            }catch (_: java.lang.Exception){}
            // Same read and wrap as the image block, but it sends the option's video under
            // "video_1" with the file name "video.mp4". A failed read leaves video_1 null.
            try {
                if (videoValue.length>0 && count == 0) {
                    val video_1 = requireActivity().contentResolver.openInputStream(
                        Uri.parse(
                            videoValue
                        )
                    )?.let { getBytes(it) }
                    val requestFile_video_1 = video_1?.let {
                        RequestBody.create(
                            "multipart/form-data".toMediaTypeOrNull(),
                            it
                        )
                    }
                    this.video_1  = MultipartBody.Part.createFormData("video_1", "video.mp4", requestFile_video_1!!)
                }
            }catch (_: java.lang.Exception){}
            // Index 1 fills image_2 and video_2. The local names still say _1, but the assignments
            // go to the _2 fields.
            try {
                if (imageValue.length>0 && count == 1) {
                    val image_1 = requireActivity().contentResolver.openInputStream(
                        Uri.parse(
                            imageValue
                        )
                    )?.let { getBytes(it) }
                    val requestFile_image_1 = image_1?.let {
                        RequestBody.create(
                            "multipart/form-data".toMediaTypeOrNull(),
                            it
                        )
                    }
                    this.image_2  = MultipartBody.Part.createFormData("image_2", "image.jpg", requestFile_image_1!!)
                }
            }catch (_: java.lang.Exception){}
            try {
                if (videoValue.length>0 && count == 1) {
                    val video_1 = requireActivity().contentResolver.openInputStream(
                        Uri.parse(
                            videoValue
                        )
                    )?.let { getBytes(it) }
                    val requestFile_video_1 = video_1?.let {
                        RequestBody.create(
                            "multipart/form-data".toMediaTypeOrNull(),
                            it
                        )
                    }
                    this.video_2  = MultipartBody.Part.createFormData("video_2", "video.mp4", requestFile_video_1!!)
                }
            }catch (_: java.lang.Exception){}
            // Index 2 fills image_3 and video_3.
            try {
                if (imageValue.length>0 && count == 2) {
                    val image_1 = requireActivity().contentResolver.openInputStream(
                        Uri.parse(
                            imageValue
                        )
                    )?.let { getBytes(it) }
                    val requestFile_image_1 = image_1?.let {
                        RequestBody.create(
                            "multipart/form-data".toMediaTypeOrNull(),
                            it
                        )
                    }
                    this.image_3  = MultipartBody.Part.createFormData("image_3", "image.jpg", requestFile_image_1!!)
                }
            }catch (_: java.lang.Exception){}
            try {
                if (videoValue.length>0 && count == 2) {
                    val video_1 = requireActivity().contentResolver.openInputStream(
                        Uri.parse(
                            videoValue
                        )
                    )?.let { getBytes(it) }
                    val requestFile_video_1 = video_1?.let {
                        RequestBody.create(
                            "multipart/form-data".toMediaTypeOrNull(),
                            it
                        )
                    }
                    this.video_3  = MultipartBody.Part.createFormData("video_3", "video.mp4", requestFile_video_1!!)
                }
            }catch (_: java.lang.Exception){}
            // Index 3 fills image_4 and video_4, the last option that gets upload parts.
            try {
                if (imageValue.length>0 && count == 3) {
                    val image_1 = requireActivity().contentResolver.openInputStream(
                        Uri.parse(
                            imageValue
                        )
                    )?.let { getBytes(it) }
                    val requestFile_image_1 = image_1?.let {
                        RequestBody.create(
                            "multipart/form-data".toMediaTypeOrNull(),
                            it
                        )
                    }
                    this.image_4  = MultipartBody.Part.createFormData("image_4", "image.jpg", requestFile_image_1!!)
                }
            }catch (_: java.lang.Exception){}
            try {
                if (videoValue.length>0 && count == 3) {
                    val video_1 = requireActivity().contentResolver.openInputStream(
                        Uri.parse(
                            videoValue
                        )
                    )?.let { getBytes(it) }
                    val requestFile_video_1 = video_1?.let {
                        RequestBody.create(
                            "multipart/form-data".toMediaTypeOrNull(),
                            it
                        )
                    }
                    this.video_4  = MultipartBody.Part.createFormData("video_4", "video.mp4", requestFile_video_1!!)
                }
            }catch (_: java.lang.Exception){}

            // Every option, media or not, gets a preview row, and each row holds a reference to
            // the whole OptionsListItem.
            mOptionPreviewModel = OptionPreviewModel(optionText,inviteImg,inviteName,inviteLevel,layoutType,imageValue,videoValue,videoThumbValue,mOptionListItem)
            mOptionsArrayList.add(mOptionPreviewModel)
        }
        mOptionsPreviewAdapter = OptionsPreviewAdapter(requireActivity(),mOptionsArrayList,"")
        optionsRecycler.adapter = mOptionsPreviewAdapter


        // zudges List
        val zudgesRecycler = mView.findViewById<RecyclerView>(R.id.zudgesRV)
        zudgesRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        zudgesRecycler.hasFixedSize()
        // Shows the chosen users exactly as passed in the "user_list" argument.
        mZudgeListPreviewAdapter = ZudgeListPreviewAdapter(requireContext(),mZudgesList)
        zudgesRecycler.adapter = mZudgeListPreviewAdapter

        //btnSubmit
        mView.findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            createQuestion()
        }
        mView.findViewById<ShapeableImageView>(R.id.questionImg).setOnClickListener {
            // Opens the question image or video in a bottom sheet using the same URI string that
            // was shown inline.
            with(Bottomsheet_dialogue) { requireContext().showImage(mQuestionImg) }
        }
        mView.findViewById<ShapeableImageView>(R.id.questionVideo).setOnClickListener {
            with(Bottomsheet_dialogue) { requireContext().playvideo(mQuestionVideo,requireContext()) }
        }
        return mView
    }

    private fun createQuestion() {
        // The block starts only once the lifecycle is at least STARTED, and it suspends while the
        // fragment is below that state. Collection stops when the lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            val user_id = createPartFromString("1")
        // mFROM must be one of these two values, which map to type "0" and type "1". Any other
        // value leaves questionTypes unset, and the call below throws when it reads it.
        if(mFROM=="zury_normal_question"){
           questionTypes = createPartFromString("0")
        }else if(mFROM=="zury_joint_question"){
           questionTypes = createPartFromString("1")
        }

            val privacy = createPartFromString(mPrivacy)
            val category = createPartFromString(mCategory)
            val question_title = createPartFromString(mQuestion)
            // The result part carries the string form of item_details, not the preview JSON used
            // for display above.
            val result = createPartFromString(mOptionListItem.item_details.toString())
            val user_ids = createPartFromString(mUserIds)
            val search_data = createPartFromString("0")
            // Sent as the raw text from the "max_time" argument, with no parsing or range check
            // here.
            val max_time = createPartFromString(mmaxtime)
            val question_id = createPartFromString("")
            val invite_id = createPartFromString("")
            val group_id = createPartFromString("")
            val blank_value_1 = createPartFromString("")
            val type = createPartFromString("1")
            val invited_id = createPartFromString("0")
            val blank_value_2 = createPartFromString("")
            val zero_value_1 = createPartFromString("0")
            val zero_value_2 = createPartFromString("0")

            Log.d("createqustion","options" +
                    image_1.toString()+
                    "-------"+
                    image_2.toString()+
                    "------"+
                    image_3.toString()+
                    "------"+
                    image_4.toString()+
                    "-------"+ question_image.toString()+"---\n"+
                    "---"+video_1.toString()+
                    "-------"+
                    video_2.toString()+
                    "------"+
                    video_3.toString()+
                    "------"+
                    video_4.toString()+
                    "------"+ question_video.toString()+"----\n" +
                    mOptionListItem.item_details.toString() +
                    "---maxtime-" +mmaxtime)

            // Arguments are positional, so their order must match createZudgeQuestion's parameter
            // list exactly. Each video part and question_video fills two adjacent positions, and
            // an option without media contributes null.
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                user_id,
                questionTypes,
                privacy,
                category,
                question_title,
                result,
                user_ids ,
                search_data,
                image_1,
                image_2,
                image_3,
                image_4,
                question_image,
                video_1,
                video_1,
                video_2,
                video_2,
                video_3,
                video_3,
                video_4,
                video_4,
                question_video,
                question_video,
                createPartFromString(""),
                question_id,
                max_time,
                invite_id, group_id, invited_id, blank_value_1, type, blank_value_2, zero_value_1, zero_value_2).collect {
                // Each emission is handled in turn. Loading shows the progress indicator, and
                // Success or Failure hides it after acting.
                when(it){
                    is ApiState.Success -> {
                        // data is asserted non-null. Only code 1 counts as created: it navigates
                        // to the question tabs, and any other code shows the server's msg and
                        // stays on this screen.
                        if(it.data!!.code==1) {
                            findNavController().navigate(R.id.action_global_questionMainTabFragment2)
                            ZZProgressBar.hideProgress()
                        }else{
                            showToast(requireContext(),it.data.msg)
                            ZZProgressBar.hideProgress()
                        }
                    }
                    is ApiState.Loading -> {
                        // Shown while the request is in flight and hidden again on any Success
                        // or on Failure.
                        ZZProgressBar.showProgress(requireContext())
                    }
                    is ApiState.Failure -> {
                        // A failure shows its message and leaves the fields as they are, so a
                        // later tap retries with the same parts.
                        showToast(requireContext(), it.msg)
                        ZZProgressBar.hideProgress()
                    }
                }
            }



        }
    }
}
