/*
 * Builds a preview of a new zudge question from navigation arguments, then uploads it as one
 * multipart request when the user submits. onCreateView reads the question text, the invited
 * users, category, privacy and the options JSON from the arguments. It loads the question's own
 * image or video and the media of the first four options from content URIs into memory, storing
 * each as a MultipartBody.Part field. It fills two RecyclerViews, one for the options and one for
 * the invited users. The submit button calls createQuestion, which wraps the plain string values
 * as request parts, passes them and the stored media parts to the view model, and shows progress,
 * a toast, or navigates away depending on the result flow.
 */
package com.telvilio.android.ui.zudge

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
import com.telvilio.android.comm_utils.CommonUtils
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
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@AndroidEntryPoint
class ZudgeQuestionDetailsFragment : Hilt_ZudgeQuestionDetailsFragment() {
    /**
     * Root view inflated once in onCreateView; every later findViewById, including those in click
     * listeners, goes through it.
     */
    private lateinit var mView: View
    private lateinit var mOptionsList: ArrayList<String>
    /**
     * One OptionPreviewModel per entry of item_preview_details, kept in JSON order, backing the
     * options RecyclerView.
     */
    private lateinit var mOptionsArrayList: ArrayList<OptionPreviewModel>
    private lateinit var mOptionPreviewModel: OptionPreviewModel
    private var mOptionsPreviewAdapter: OptionsPreviewAdapter? = null
    private var mZudgeListPreviewAdapter: ZudgeListPreviewAdapter? = null
    private lateinit var mZudgesList: ArrayList<Userslist>
    private val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()

    /**
     * Each media part stays null unless its URI was non-empty and its bytes were read without an
     * exception; null parts are passed unchanged to createZudgeQuestion.
     */
    private var question_image: MultipartBody.Part? = null
    private var question_video: MultipartBody.Part? = null
    private var video_thumb: MultipartBody.Part? = null

    /**
     * Suffix N holds the image of the option at loop index N-1, so image_1 comes from index 0 and
     * image_4 from index 3.
     */
    private var image_1: MultipartBody.Part? = null
    private var image_2: MultipartBody.Part? = null
    private var image_3: MultipartBody.Part? = null
    private var image_4: MultipartBody.Part? = null

    private var video_thumb_1: MultipartBody.Part? = null
    private var video_thumb_2: MultipartBody.Part? = null
    private var video_thumb_3: MultipartBody.Part? = null
    private var video_thumb_4: MultipartBody.Part? = null

    /**
     * Same index mapping as the images: video_N and video_thumb_N come from the option at index
     * N-1.
     */
    private var video_1: MultipartBody.Part? = null
    private var video_2: MultipartBody.Part? = null
    private var video_3: MultipartBody.Part? = null
    private var video_4: MultipartBody.Part? = null

    /**
     * Assigned in createQuestion from mFROM: "0" for a normal question, "1" for a joint one.
     */
    private lateinit var questionTypes : RequestBody

    /**
     * An empty string means no question media was passed; the read and the preview are then
     * skipped.
     */
    private var mQuestionImg = ""
    private var mQuestionVideo = ""
    /**
     * Stays "0" until overwritten by the is_live argument.
     */
    private var misLive ="0"
    private var mmaxtime = ""


    /**
     * These lateinit values are set only inside the nested argument checks in onCreateView.
     */
    private lateinit var mUserIds: String
    private lateinit var mCategory: String
    private lateinit var mPrivacy: String
    private lateinit var mOptionListItem: OptionsListItem
    private lateinit var mQuestion: String
    private lateinit var mFROM: String
    private lateinit var mScheduleTime: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_zudge_question_details, container, false)
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().popBackStack()
        }
        mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
            findNavController().popBackStack()
        }
        // Fields are assigned only when optionsItems, user_ids, question, user_list, category and
        // privacy are all present in the arguments.
        if (arguments?.getSerializable("optionsItems") != null){
            if (arguments?.getString("user_ids") != null){
                if (arguments?.getString("question") != null){
                    if (arguments?.getSerializable("user_list") != null){
                        if (arguments?.getString("category") != null){
                            if (arguments?.getString("privacy") != null){
                                mZudgesList = arguments?.getSerializable("user_list") as ArrayList<Userslist>
                                mQuestion = arguments?.getString("question")!!
                                mUserIds = arguments?.getString("user_ids")!!
                                mOptionListItem = arguments?.getSerializable("optionsItems") as OptionsListItem
                                mCategory = arguments?.getString("category")!!
                                mPrivacy = arguments?.getString("privacy")!!
                                // The remaining keys are read with !!, so each of them must also
                                // be present whenever the six checked keys are, or a
                                // NullPointerException is thrown here.
                                mFROM = arguments?.getString("from_fragment")!!
                                mQuestionImg = arguments?.getString("question_img")!!
                                mQuestionVideo = arguments?.getString("question_video")!!
                                misLive = arguments?.getString("is_live")!!
                                mScheduleTime = arguments?.getString("scheduletime")!!

                                mmaxtime = arguments?.getString("max_time")!!

                            }
                        }
                    }
                }
            }
        }


        mView.findViewById<TextViewDrawable>(R.id.tvQuestionTitle).text = mQuestion

        // Any failure while reading the image, such as a URI that cannot be opened, is caught and
        // leaves question_image null, while the preview set just before may already be shown.
        try {
            if (mQuestionImg.isNotEmpty()){
                Log.d("mquesionvideo","--detail----" +mQuestionImg)
                mView.findViewById<ShapeableImageView>(R.id.questionImg).setImageURI(Uri.parse(mQuestionImg))
                mView.findViewById<ShapeableImageView>(R.id.questionImg).visibility = View.VISIBLE
                // The whole stream is read into a byte array, so the request holds the full file
                // in memory.
                val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mQuestionImg))!!
                val imageBytes = CommonUtils.getBytes(inputStream)!!
                // Every part in this class is labelled multipart/form-data regardless of the real
                // content type; only the form field name and file name differ.
                val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_image =
                    MultipartBody.Part.createFormData("question_image", "image.jpg", reqFile)

            }
        }catch (e:Exception){

        }
        try {
            if (mQuestionVideo.isNotEmpty()){
                // context?.let skips the Glide load when the fragment has no context, yet the view
                // is still made visible on the next line.
                context?.let { Glide.with(it).load(Uri.parse(mQuestionVideo)).into(mView.findViewById<ShapeableImageView>(R.id.questionVideo)) }
                mView.findViewById<ShapeableImageView>(R.id.questionVideo).visibility = View.VISIBLE

                // The video is read into memory the same way as the question image and becomes the
                // question_video part.
                val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mQuestionVideo))!!
                val imageBytes = CommonUtils.getBytes(inputStream)!!
                val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video =
                    MultipartBody.Part.createFormData("question_video", "video.mp4", reqFile)
            }
        }catch (e:Exception){

        }

        //options details
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        // Both lists use a vertical LinearLayoutManager that is not reversed.
        mView.findViewById<RecyclerView>(R.id.optionsRV).apply {
            layoutManager = mLayoutManager
            hasFixedSize()
        }
        mOptionsList = arrayListOf()
        mOptionsArrayList = arrayListOf()

        // getString from org.json throws JSONException when a key is missing, and this loop is
        // outside any try, so every preview entry must carry all eight keys.
        for (i in 0 until mOptionListItem.item_preview_details!!.length()){
            val mDetailsList: JSONObject = mOptionListItem.item_preview_details!!.getJSONObject(i)
            val mOption = mDetailsList.getString("option_text")
            val mlayout_type = mDetailsList.getString("layout_type")
            val mInviteImg = mDetailsList.getString("invite_img")
            val mInviteName = mDetailsList.getString("invite_name")
            val mInviteLevel = mDetailsList.getString("invite_level")
            val mImgValue = mDetailsList.getString("image_value")
            val mVideoValue = mDetailsList.getString("video_value")
            val mvideo_thumb_value = mDetailsList.getString("video_thumb_value")




            Log.d("createqustion", "options" + mImgValue + "-------" + i+ "----" + mImgValue +"--")
                // the media of the first four options goes into the numbered image_N / video_N /
                // video_thumb_N parts
                try {
                    // Each block checks both a non-empty value and a fixed index. For example, at
                    // i = 2 with a non-empty image_value only the i==2 block matches, and it fills
                    // image_3.
                    if (mImgValue.isNotEmpty() && i==0){

                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mImgValue))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        image_1 =
                            MultipartBody.Part.createFormData("image_1", "image.jpg", reqFile)
                    }
                }catch (e:Exception){

                }
                try {
                    // Video and thumbnail share one try, so if reading the video throws, the
                    // thumbnail of the same option is not read either.
                    if (mVideoValue.isNotEmpty() && i==0){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mVideoValue))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_1 =
                            MultipartBody.Part.createFormData("video_1", "video.mp4", reqFile)
                    }
                    if (mvideo_thumb_value.isNotEmpty() && i==0){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mvideo_thumb_value))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_thumb_1 =
                            MultipartBody.Part.createFormData("video_thumb_1", "video_thumb.mp4", reqFile)
                    }
                }catch (e:Exception){

                }


                try {
                    if (mImgValue.isNotEmpty() && i==1){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mImgValue))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        image_2 =
                            MultipartBody.Part.createFormData("image_2", "image.jpg", reqFile)
                    }
                }catch (e:Exception){

                }
                try {
                    if (mVideoValue.isNotEmpty() && i==1){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mVideoValue))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_2 =
                            MultipartBody.Part.createFormData("video_2", "video.mp4", reqFile)
                    }
                    if (mvideo_thumb_value.isNotEmpty() && i==1){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mvideo_thumb_value))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_thumb_2 =
                            MultipartBody.Part.createFormData("video_thumb_2", "video_thumb.mp4", reqFile)
                    }
                }catch (e:Exception){

                }

                try {
                    if (mImgValue.isNotEmpty() && i==2){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mImgValue))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        image_3 =
                            MultipartBody.Part.createFormData("image_3", "image.jpg", reqFile)
                    }
                }catch (e:Exception){

                }
                try {
                    if (mVideoValue.isNotEmpty() && i==2){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mVideoValue))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_3 =
                            MultipartBody.Part.createFormData("video_3", "video.mp4", reqFile)
                    }
                    if (mvideo_thumb_value.isNotEmpty() && i==2){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mvideo_thumb_value))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_thumb_3 =
                            MultipartBody.Part.createFormData("video_thumb_3", "video_thumb.mp4", reqFile)
                    }
                }catch (e:Exception){

                }

                try {
                    if (mImgValue.isNotEmpty() && i==3){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mImgValue))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        image_4 =
                            MultipartBody.Part.createFormData("image_4", "image.jpg", reqFile)
                    }
                }catch (e:Exception){

                }
                try {
                    if (mVideoValue.isNotEmpty() && i==3){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mVideoValue))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_4 =
                            MultipartBody.Part.createFormData("video_4", "video.mp4", reqFile)
                    }
                    if (mvideo_thumb_value.isNotEmpty() && i==3){
                        val inputStream = requireActivity().contentResolver.openInputStream(Uri.parse(mvideo_thumb_value))!!
                        val imageBytes = CommonUtils.getBytes(inputStream)!!
                        val reqFile = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_thumb_4 =
                            MultipartBody.Part.createFormData("video_thumb_4", "video_thumb.mp4", reqFile)
                    }
                }catch (e:Exception){

                }

            // A model is built for every entry, including those from index 4 onward, so those
            // options appear in the preview even though none of their media is uploaded.
            mOptionPreviewModel = OptionPreviewModel(
                mOption,
                mInviteImg,
                mInviteName,
                mInviteLevel,
                mlayout_type,
                mImgValue,
                mVideoValue,
                mvideo_thumb_value,
                mOptionListItem
            )
            mOptionsArrayList.add(mOptionPreviewModel)
        }
        // The adapter receives the list after the loop has filled it, so the first layout already
        // shows every option.
        mOptionsPreviewAdapter = OptionsPreviewAdapter(requireActivity(),mOptionsArrayList,"")
        mView.findViewById<RecyclerView>(R.id.optionsRV).adapter = mOptionsPreviewAdapter

        // zudges list
        val mLayoutManager2: RecyclerView.LayoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        mView.findViewById<RecyclerView>(R.id.zudgesRV).apply {
            layoutManager = mLayoutManager2
            hasFixedSize()
        }

        // The invited-user list comes straight from the user_list argument.
        mZudgeListPreviewAdapter  = ZudgeListPreviewAdapter(requireContext(),mZudgesList)
        mView.findViewById<RecyclerView>(R.id.zudgesRV).adapter = mZudgeListPreviewAdapter

        // Each tap launches a new create request; nothing here blocks repeated taps.
        mView.findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            createQuestion()

        }

        mView.findViewById<ShapeableImageView>(R.id.questionImg).setOnClickListener {

            // Tapping the question image opens it through the Bottomsheet_dialogue helper, using
            // the URI string from the arguments.
            with(Bottomsheet_dialogue) { requireContext().showImage(mQuestionImg) }
        }
        mView.findViewById<ShapeableImageView>(R.id.questionVideo).setOnClickListener {

            with(Bottomsheet_dialogue) { requireContext().playvideo(mQuestionVideo,requireContext()) }
        }
        return mView
    }

    /**
     * Wraps the stored values as text parts, sends them with the media parts to the view model,
     * and reacts to the states of the returned flow.
     */
    private fun createQuestion(){
        // The block runs only while the fragment's lifecycle is at least STARTED and is suspended
        // when it drops below that.
        lifecycleScope.launchWhenStarted {
            val subcat1 = CommonUtils.createPartFromString("0")
            // questionTypes is assigned only for these two mFROM values.
            if (mFROM == "zudge_normal_question"){
                questionTypes = CommonUtils.createPartFromString("0")
            }else if (mFROM == "zudge_joint_question"){
                questionTypes = CommonUtils.createPartFromString("1")
            }
            // The privacy argument is sent in the third position of the create call.
            val mvideolength = CommonUtils.createPartFromString(mPrivacy)
            val mQuestionRewards = CommonUtils.createPartFromString("")
            val categories = CommonUtils.createPartFromString(mCategory)
            // From this line to the end of the block, mQuestion names this request part rather
            // than the field.
            val mQuestion = CommonUtils.createPartFromString(mQuestion)
            // The upload sends item_details as a JSON string, while the preview loop above reads
            // item_preview_details.
            val mOptionList = CommonUtils.createPartFromString(mOptionListItem.item_details.toString())
            val users = CommonUtils.createPartFromString(mUserIds)
            val islive = CommonUtils.createPartFromString(misLive)
            val livetime = CommonUtils.createPartFromString(mScheduleTime)
            val autoans = CommonUtils.createPartFromString(mmaxtime)
            val favoritesPost = CommonUtils.createPartFromString("")
            val referance_id = CommonUtils.createPartFromString("")
            val questionFive = CommonUtils.createPartFromString("")
            // These literal values are sent as fixed text parts with every question created from
            // this screen.
            val create_poll_count = CommonUtils.createPartFromString("1")
            val count_value = CommonUtils.createPartFromString("")
            val thumb_user_id = CommonUtils.createPartFromString("")
            val multiple_posts = CommonUtils.createPartFromString("0")
            val shared_user_ids = CommonUtils.createPartFromString("0")

            Log.d(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image+
                        "---\n---"+ video_1 + "-------" + video_2 + "------" + video_3 + "------" + video_4 + "------" + question_video+
                        "----\n"+mOptionListItem.item_details+"----maxtime-"+mmaxtime
            )

            // Arguments are matched by position, so the order here must follow the view model's
            // parameter list exactly. Note that each video is immediately followed by its
            // thumbnail.
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                subcat1,questionTypes,mvideolength,categories,mQuestion,mOptionList,
                users,islive,image_1,image_2,image_3,image_4,
                question_image, video_1,video_thumb_1,video_2,video_thumb_2,
                video_3,video_thumb_3,video_4,video_thumb_4,question_video,video_thumb,livetime,favoritesPost,
                autoans,referance_id,mQuestionRewards,count_value,
                questionFive,create_poll_count,
                thumb_user_id,multiple_posts,shared_user_ids).collect {
                // Loading shows the progress overlay, and both Success and Failure hide it again.
                when(it){
                    is ApiState.Success -> {
                        // On success the fragment navigates with the global action to the question
                        // tabs before hiding the progress.
                        findNavController().navigate(R.id.action_global_questionMainTabFragment2)
                        ZZProgressBar.hideProgress()
                    }
                    is ApiState.Failure -> {
                        // The failure message carried by ApiState.Failure is shown to the user as
                        // a toast.
                        CommonUtils.showToast(requireContext(),it.msg)
                        ZZProgressBar.hideProgress()
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())
                    }
                }
            }
        }
    }

    /**
     * Both lists are cleared after super.onDestroy, once the fragment itself is being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mZudgesList.clear()
        mOptionsList.clear()
    }

}
