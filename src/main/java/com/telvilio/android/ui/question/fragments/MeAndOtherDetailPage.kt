/*
 * Shows one question, with its text, optional image and video and who it was put to, fetched by
 * the id from the navigation arguments, and lets the user compose one answer option from text, an
 * image and/or a video. onCreateView reads the arguments, finds the views, starts the detail fetch
 * and wires every click to onClick. Picking media goes through a bottom sheet, an external
 * activity and onActivityResult. Images reach mQuestionImg through uploadImage, and videos go
 * through processVideo into a compressor listener. The draft lives in mQuestion, mQuestionImg,
 * mQuestionVideo and mQuestionVideothumb, and the `from` field must be set before a pick so
 * uploadImage knows which kind of result it got.
 */
package com.telvilio.android.ui.question.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.playvideo
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.showImage
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.comm_utils.Constant.executeCutVideoCommand
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel
import com.telvilio.android.ui.question.adapter.MeAndOtherOptionAdapter
import com.telvilio.android.ui.question.viewModel.SaveOption_viewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException
import java.io.InputStream

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * The Hilt-generated base class supplies injection. The three interfaces route the option
 * adapter's callbacks, every button tap (through the single onClick) and the runtime permission
 * results into this fragment.
 */
@AndroidEntryPoint
class MeAndOtherDetailPage : Hilt_MeAndOtherDetailPage() ,
    MeAndOtherOptionAdapter.OnCheckBoxClickListener,View.OnClickListener,EasyPermissions.PermissionCallbacks  {
    /**
     * Root of the inflated layout, assigned in onCreateView before getArgsData runs, because that
     * method already looks up views through it.
     */
    lateinit var mView: View
    /**
     * Navigation source read in getArgsData. Any value other than "ByMe" makes the asker's avatar
     * and name/level row visible.
     */
    private var mFrom:String=""
    /**
     * Question id from the navigation arguments. It stays "" when reading the arguments throws,
     * and the detail request is then sent with that empty id.
     */
    private var mQueId:String=""
    private val navArgs: MeAndOtherDetailPageArgs by navArgs()
    private val mQuestionDetailViewModel: QuestionDetailViewModel by viewModels()
    /**
     * Option list whose isSelected flags catergoryclick rewrites so that exactly one entry is
     * selected.
     */
    var mOptionList:List<Option>? = arrayListOf()
    /**
     * Must be initialised before catergoryclick runs, otherwise the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mShowOptionListAdapter:MeAndOtherOptionAdapter
    lateinit var mPref: ZZPref
    /**
     * Question id passed to saveOption in hitSaveOptionApi. It starts at 0.
     */
    var questionID = 0
    /**
     * Read by hitSaveOptionApi when it builds the option JSON, so it must be assigned before a
     * submit or the lateinit access throws.
     */
    lateinit var option_no: String
    private lateinit var mSchIVQueVidPrev: VideoView
    /**
     * Preview view for the answer video. videoClick replaces it with its argument, and uploadImage
     * passes it to executeCutVideoCommand.
     */
    private lateinit var mShow_preview: VideoView
    private lateinit var mSchQueVidPrev: ConstraintLayout
    private lateinit var mQueImgPrev: ImageView

    /**
     * FileProvider content URI given to the camera app as EXTRA_OUTPUT, so the photo is written
     * into mPhotoFile.
     */
    private lateinit var photoURI: Uri
    /**
     * Selects the branch in uploadImage: "clicked" treats the picked URI as an image,
     * "clickedvideo" as a video, and any other value ignores it.
     */
    private var from: String = ""
    /**
     * Current answer text, replaced on every keystroke. Null or empty counts as "no text" on
     * submit.
     */
    private var mQuestion:String?=""
    /**
     * URI string of the picked answer image. An empty string means no image; the image cross
     * button resets it to that.
     */
    var mQuestionImg = ""
    var mQuestionVideo = ""
    var mQuestionVideothumb = ""
    /**
     * Multipart parts built by images() just before a save. Each stays null when its medium is
     * absent and is then passed to saveOption as null.
     */
    private var image_1: MultipartBody.Part? = null
    private var video_1: MultipartBody.Part? = null
    private var video_thumb_1: MultipartBody.Part? = null
    /**
     * Upload progress label, assigned in videoClick.
     */
    lateinit var progressValue:TextView
    lateinit var audioVideoLytOther:ConstraintLayout
    private lateinit var joint_q__Layout: LinearLayout
    /**
     * Path of the streamable copy made in processVideo, or the resolved source path when no copy
     * was produced.
     */
    private var playableVideoPath: String? = null


    /**
     * Question text as displayed, cut to 1000 characters plus "..." by setData.
     */
    private var CharLimit:String=""
    /**
     * Request code for the photo capture. It differs from SELECT_IMAGE, GALLERY and CAMERA so that
     * onActivityResult can tell the results apart.
     */
    private val REQUESTTAKEPHOTO = 1224
    private var mPhotoFile: File? = null
private val mSaveOption_viewModel by viewModels<SaveOption_viewModel>()
    /**
     * Request codes for the two video picks, matched in onActivityResult.
     */
    private val GALLERY = 1
    private val CAMERA = 2
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Preferences are created first because the link handler in setData writes to them.
        mPref = ZZPref(requireContext())
        mView = inflater.inflate(R.layout.fragment_me_and_other_detail_page, container, false)
        // Runs after inflation, since getArgsData changes views inside mView, and before
        // getQuestionDetails, which needs mQueId.
        getArgsData()
        mView.findViewById<LinearLayout>(R.id.mTag).visibility=View.GONE
        mSchIVQueVidPrev = mView.findViewById(R.id.mSchIVQueVidPrev)
        mSchQueVidPrev = mView.findViewById(R.id.mSchQueVidPrev)
        joint_q__Layout=mView.findViewById(R.id.joint_q__Layout)
        mQueImgPrev=mView.findViewById(R.id.mQueImgPrev)
        audioVideoLytOther=mView.findViewById(R.id.audioVideoLytOther)
        mShow_preview=mView.findViewById(R.id.video_preview)
        // Starts the fetch only after the preview views above are assigned, because the detail
        // handling can reach setData, which uses them.
        getQuestionDetails()
        clickListener(mView)
        // Keeps mQuestion equal to the full field text after every change, so submit always sees
        // the latest answer without reading the EditText.
        mView.findViewById<EditText>(R.id.qDanswer).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }
            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val data: ByteArray = text.toString().toByteArray(charset("UTF-8"))
                val base64: ByteArray = Base64.encode(data, Base64.DEFAULT)
                // Stores the whole text, not the changed range, so deletions and pastes are
                // reflected as well.
                mQuestion=text.toString()


            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Text mode starts highlighted. The three mode buttons share one scheme: the active one
        // gets a sea-green MULTIPLY filter and the others are cleared.
        mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY);
        val mShowOptionListRv: RecyclerView = mView.findViewById(R.id.mRv)
        mShowOptionListRv.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mShowOptionListRv.hasFixedSize()
        // The status label is always set to "Pending" on this page.
        mView.findViewById<TextView>(R.id.by_me_text1).text = "Pending"
        return mView
    }
    private fun clickListener(view: View) {

        view.findViewById<ImageView>(R.id.back_btn).setOnClickListener(this)
        view.findViewById<TextView>(R.id.mTitle).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.btnTextType).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.btnGallery).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.btnVideoType).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.mcrossimgOther).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.mcrossvideoOther).setOnClickListener(this)
        view.findViewById<ConstraintLayout>(R.id.audioVideoLytOther).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.uploadimgOther).setOnClickListener(this)
        view.findViewById<CardView>(R.id.qDsubmit).setOnClickListener(this)

    }
    /**
     * Reads the navigation arguments. An exception is only logged, leaving mFrom and/or mQueId as
     * "". If mFrom is read but queID then fails, the avatar changes have already been applied.
     */
    private fun getArgsData()
    {
        try {
            mFrom=navArgs.mFrom
            if(mFrom!="ByMe"){
                mView.findViewById<ImageView>(R.id.qDUserImg).visibility=View.VISIBLE
                mView.findViewById<LinearLayout>(R.id.mName_level).visibility=View.VISIBLE
            }
            mQueId=navArgs.queID
        }catch (e:Exception){
            Log.e("NavError","${e.message}")
        }
    }
    /**
     * launchWhenStarted runs the collection only while the fragment is at least STARTED and
     * suspends it otherwise. Each emission goes to a QuestionDetailsCollector bound to this
     * fragment.
     */
    private fun getQuestionDetails()
    {
        lifecycleScope.launchWhenStarted {
            mQuestionDetailViewModel.getQuestionDetail(mQueId, "1", "20").collect(
                QuestionDetailsCollector(
                    this@MeAndOtherDetailPage
                )
            )
        }
    }

    /**
     * Fills the question card from the fetched data: asker info, truncated question text with
     * tappable links, optional image and video, and the audience label.
     */
    fun setData(data: Data) {
        try {
            // Asker details are shown only when privacy is not "2". Any exception while reading
            // the user data is swallowed, and those views keep their layout values.
            if(data.questionsDetail.privacy!="2"){
                mView.findViewById<TextView>(R.id.qDname).text=data.questionsDetail.user.empId
                CommonUtils.imageprogressbarCircular(requireContext(),data.questionsDetail.user.image,mView.findViewById(R.id.qDUserImg))
                mView.findViewById<TextView>(R.id.qDlevel).text=data.questionsDetail.user.rankName
            }
        }catch (e:Exception){
        }
        // Because the test is >=, a 1500-character question becomes its first 1000 characters plus
        // "..." (1003 characters). A question of exactly 1000 characters also gets the "...".
        CharLimit = if(data.questionsDetail.question.length>=1000)
        {
            data.questionsDetail.question.substring(0,1000)+"..."
        }else{
            data.questionsDetail.question
        }
        mView.findViewById<TextViewDrawable>(R.id.qQuestion).text=CharLimit
        // Mask 1 is Linkify.WEB_URLS, so only web URLs become links. Tapping one records the
        // status "link" and opens the privacy-policy destination with that URL. Returning true
        // marks the tap as handled, and the long-click handler returns true so nothing else
        // reacts.
        BetterLinkMovementMethod.linkify(1, mView.findViewById<TextViewDrawable>(R.id.qQuestion))
            .setOnLinkClickListener { textView, url ->
                mPref.setStatus("link")
                val direction=MeAndOtherDetailPageDirections.actionMeAndOtherDetailPageToPrivacyPolicy2(url)
                findNavController().navigate(direction)
                true
            }
            .setOnLinkLongClickListener { textView, url ->
                true
            }
        // A long press copies the displayed text, which may be the truncated form, to the
        // clipboard.
        mView.findViewById<TextViewDrawable>(R.id.qQuestion).setOnLongClickListener(object: View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                CommonUtils.setClipboard(requireContext(),mView.findViewById<TextViewDrawable>(R.id.qQuestion).text.toString())
                return true
            }
        })
        if(!data.questionsDetail.image.isNullOrEmpty()){
            mView.findViewById<LinearLayout>(R.id.me_othr_image_Layout).visibility=View.VISIBLE
            // Glide downloads the image to a file. bitmapChangeAspect then scales it against the
            // preview and its container before it is shown.
            Glide.with(requireContext()).asFile().load(data.questionsDetail.image)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(resource: File, glideAnimation: Transition<in File>?) {

                        val myBitmap = BitmapFactory.decodeFile(resource.toString())
                        Log.e("getWidth",myBitmap.getWidth().toString())
                        Log.e("getHeight",myBitmap.getHeight().toString())
                        val display = requireActivity().windowManager.defaultDisplay
                        val width = display.width  // deprecated
                        val height = display.height
                        val bitmap= CommonUtils.bitmapChangeAspect(resource.absolutePath,mQueImgPrev,requireView().findViewById(R.id.me_othr_image_Layout),requireContext())
                        mQueImgPrev.setImageBitmap(bitmap)

                        // A tap opens the full image by its original URL, not the scaled bitmap.
                        mQueImgPrev.setOnClickListener {
                            requireContext().showImage(data.questionsDetail.image)
                        }
                    }
                })

        }
        // The video container is revealed only when a URL exists. A tap plays it in the shared
        // player, and getMediaPlayer sets up the inline preview.
        if(!data.questionsDetail.video.isNullOrEmpty()){
            mView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev).visibility=View.VISIBLE
            mSchQueVidPrev.setOnClickListener {
                requireContext().playvideo(data.questionsDetail.video,requireContext())
            }
            CommonUtils.getMediaPlayer(requireActivity(),mSchIVQueVidPrev, Uri.parse(data.questionsDetail.video), joint_q__Layout)

        }
        // "0" shows the first assigned user's rank, or a blank when the list is empty. "1" shows
        // the members label with assignedUsersCount. "2" shows "Random". Any other value leaves
        // the label unchanged.
        when(data.questionsDetail.questionFor)
        {
            "0"->{
                if(data.assignedUsers.isNotEmpty()){
                    mView.findViewById<TextView>(R.id.qAskPerson).text=data.assignedUsers[0].rankName
                }
                else {
                    mView.findViewById<TextView>(R.id.qAskPerson).text=""
                }
            }
            "1"-> {
                mView.findViewById<TextView>(R.id.qAskPerson).text="Zury Members (${data.assignedUsersCount})"

            }
            "2" -> {
                mView.findViewById<TextView>(R.id.qAskPerson).text="Random"

            }
        }
    }
    /**
     * Single choice. Every flag is cleared, then the tapped one is set; for example, three options
     * and position 1 give false, true, false. The id is ignored. A null list throws at the `!!`.
     */
    override fun catergoryclick(id: Int, position: Int) {
        for (i in mOptionList?.indices!!) {
            mOptionList!![i].isSelected = false
        }
        mOptionList!![position].isSelected = true
        mShowOptionListAdapter.notifyDataSetChanged()

    }
    /**
     * Opens the video preview destination for the URL the adapter passes.
     */
    override fun videoPreView(url: String) {
        val direction = MeAndOtherDetailPageDirections.actionMeAndOtherDetailPageToVideoPreview(url)
        findNavController().navigate(direction)
    }
    /**
     * Single dispatcher for every click registered in clickListener, chosen by view id.
     */
    override fun onClick(v: View) {
        when(v.id){
            // With no answer video yet, the video area opens the video picker. Once mQuestionVideo
            // is set, tapping it plays that video.
            R.id.audioVideoLytOther->{
                if (mQuestionVideo == "") {
                    from = "clickedvideo"
                    CommonUtils.hideKeyboard(mView)
                    videoClick(mShow_preview, mView.findViewById(R.id.progressOther), "Gallery")
                }
                else{
                    requireContext().playvideo(mQuestionVideo, requireContext())
                }
            }
            R.id.back_btn->{
                findNavController().navigateUp()
            }
            // Text mode only moves the highlight. It leaves any picked image or video in place.
            R.id.btnTextType->{
                mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnGallery).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY);
            }
            R.id.btnVideoType->{
                from = "clickedvideo"
                CommonUtils.hideKeyboard(mView)
                videoClick(mShow_preview, mView.findViewById(R.id.progressOther), "Gallery")
                mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnGallery).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnVideoType).setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY);
            }
            // Passing 44 keeps `from` as "clicked" inside imageclick, so the picked result is
            // treated as an image. With an image already chosen, the tap shows it instead of
            // picking again.
            R.id.btnGallery->{
                if (mQuestionImg == "") {
                    from = "clicked"
                    imageclick(44)
                }
                else{
                    requireContext().showImage(mQuestionImg)
                }
                mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnGallery).setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY);
            }
            // Submit needs at least one of text, image, video or thumbnail. For example, empty
            // text with an image URI set still calls hitSaveOptionApi.
            R.id.qDsubmit->{
                if (mQuestion.isNullOrEmpty() && mQuestionImg.isEmpty() && mQuestionVideo.isEmpty() && mQuestionVideothumb.isEmpty()){
                    CommonUtils.showToast(requireContext(), resources.getString(R.string.please_chose_image_video_write_text))
                } else {
                    hitSaveOptionApi()
                }
            }
            // Same pick-or-show behaviour as the gallery button, but without changing the mode
            // highlight.
            R.id.uploadimgOther->{
                if (mQuestionImg == "") {
                    from = "clicked"
                    imageclick(44)
                }
                else{
                    requireContext().showImage(mQuestionImg)
                }

            }
            // Removing the image clears its URI, hides its preview and returns the highlight to
            // text mode.
            R.id.mcrossimgOther->{
                mQuestionImg=""
                mView.findViewById<ConstraintLayout>(R.id.imgLytOther).visibility=View.GONE
                mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnGallery).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY);
            }
            // Removing the video clears both the video and thumbnail URIs, because submit and
            // images() check them separately.
            R.id.mcrossvideoOther->{
                mQuestionVideo=""
                mQuestionVideothumb=""
                mView.findViewById<ConstraintLayout>(R.id.audioVideoLytOther).visibility=View.GONE
                mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnGallery).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY);
            }
            R.id.mTitle->{
                findNavController().navigateUp()
            }

        }
    }
    /**
     * Runs inside launchWhenStarted, so the save waits until the fragment is started. images()
     * runs before the JSON is sent, so the multipart fields are already filled when saveOption is
     * called.
     */
    private fun hitSaveOptionApi() {
        lifecycleScope.launchWhenStarted {

            //create json obj for option list items
            val resultarray = JSONArray()
            // The single option object holds the field names "video_1", "video_thumb_1" and
            // "image_1", not file data. These match the part names created in images().
            val resultobject1 = JSONObject()
            resultobject1.put("option_no", option_no)
            resultobject1.put("option_text", mQuestion)
            resultobject1.put("video", "video_1")
            resultobject1.put("video_thumb", "video_thumb_1")
            resultobject1.put("image", "image_1")
            resultarray.put(resultobject1)

            //build the image/video multipart parts
            images()

            val json = resultarray.toString()
            // The one-element array is serialised to a string and wrapped as a request part by
            // createPartFromString.
            val options = CommonUtils.createPartFromString(json)
            Log.e("createqustion","options"+image_1+"-------"+ video_1+"------"+ video_thumb_1+"------"+questionID+"..............\n"+resultarray)
            // The flow from saveOption is collected by a SaveOptionCollector bound to this
            // fragment.
            mSaveOption_viewModel.saveOption(questionID, options, image_1, video_1, video_thumb_1).collect(
                SaveOptionCollector(this@MeAndOtherDetailPage))
        }
    }
    /**
     * Reads each chosen URI fully into memory through CommonUtils.getBytes and wraps the bytes as
     * a form-data part. A null stream or any exception is swallowed and leaves that field as it
     * was. The image has its own try block, but the video and thumbnail share one, so a failure on
     * the video also skips the thumbnail.
     */
    private fun images() {
        try {
            if (mQuestionImg.isNotEmpty()) {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                val requestBody: RequestBody = CommonUtils.getBytes(
                    requireActivity().getContentResolver().openInputStream(
                        Uri.parse(mQuestionImg)
                    )!!
                )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                // Form field "image_1" with file name "image.jpg", the name the option JSON refers
                // to.
                image_1= MultipartBody.Part.createFormData("image_1", "image.jpg", requestBody)
            }
        } catch (e: Exception) {
        }

        try {
            if (mQuestionVideo.isNotEmpty()) {
                val requestBody1: RequestBody = CommonUtils.getBytes(
                    requireActivity().getContentResolver().openInputStream(
                        Uri.parse(mQuestionVideo)
                    )!!
                )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_1= MultipartBody.Part.createFormData("video_1", "video.mp4", requestBody1)


            }
            if (mQuestionVideothumb.isNotEmpty()) {
                val requestBody2: RequestBody = CommonUtils.getBytes(
                    requireActivity().getContentResolver().openInputStream(
                        Uri.parse(mQuestionVideothumb)
                    )!!
                )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    // Form field "video_thumb_1", matching the "video_thumb" entry of the option
                    // JSON.
                    video_thumb_1= MultipartBody.Part.createFormData("video_thumb_1", "video_thumb.mp4", requestBody2)


            }
        } catch (e: Exception) {
        }
    }

    /**
     * Any position other than 44 clears `from`, so uploadImage would ignore the resulting pick.
     * Both sheet choices check read-storage permission first and request it when missing. After a
     * grant, onPermissionsGranted always opens the gallery, whichever choice was tapped.
     */
    private fun imageclick(position:Int) {

        Log.d("imageclick","---imageclicked3")
        if (position != 44) {
            from = ""
        }
        val mBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val sheetView: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry, null)
        val camera_open = sheetView.findViewById<LinearLayout>(R.id.camera_open)
        val gallery_open = sheetView.findViewById<LinearLayout>(R.id.gallery_open)
        sheetView.findViewById<ImageView>(R.id.vid_cross).setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()
        camera_open.setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (CommonUtils.hasReadStoragePermission(requireContext())) {
                openCamera()
            }
            else {
                CommonUtils.requestReadStoragePermission(requireActivity())
            }
        }
        gallery_open.setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (CommonUtils.hasReadStoragePermission(requireContext())) {
                openGallery()
            }
            else {
                CommonUtils.requestReadStoragePermission(requireActivity())
            }
        }


    }
    /**
     * Routes picker results by request code. SELECT_IMAGE and REQUESTTAKEPHOTO lead to
     * uploadImage. GALLERY and CAMERA go through a size check and then processVideo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result leaves the image layout as it was. RESULT_OK without data hides it.
        if (requestCode == Constant.SELECT_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        val context = mView.findViewById<ConstraintLayout>(R.id.imgLytOther)
                        context.visibility=View.VISIBLE
                        val inputStream: InputStream =
                            requireActivity().getContentResolver().openInputStream(data.getData()!!)!!
                        uploadImage(data.getData()!!, "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    val context2 = mView.findViewById<ConstraintLayout>(R.id.imgLytOther)
                    context2.visibility=View.GONE
                }
            }
        }
        else if (requestCode == REQUESTTAKEPHOTO) {
            // The camera writes into mPhotoFile, so the intent data is not consulted; the file's
            // URI is used instead.
            try {
                if(resultCode == Activity.RESULT_OK)
                {
                    val context = mView.findViewById<ConstraintLayout>(R.id.imgLytOther)
                    context.visibility=View.VISIBLE
                    val inputStream: InputStream =
                        (requireActivity().contentResolver.openInputStream(Uri.fromFile(mPhotoFile)))!!
                    uploadImage(Uri.fromFile(mPhotoFile), "")
                }
                else{
                    val context2 = mView.findViewById<ConstraintLayout>(R.id.imgLytOther)
                    context2.visibility=View.GONE
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        else if (requestCode == GALLERY) {
            try {
                            if (data != null) {
                                val context2 = mView.findViewById<ConstraintLayout>(R.id.audioVideoLytOther)
                context2.visibility=View.VISIBLE
                                val contentURI = data.data!!
                                val inputStream: InputStream = requireActivity().getContentResolver()
                                    .openInputStream(data.getData()!!)!!
                                val path = CommonUtils.getVideoPath(requireContext(), contentURI)
                                if (path != null) {
                    Log.d("Videopath", path)
                }
                                // The size check uses integer division in megabytes. A 40.9 MB
                                // file gives 40 and is accepted; 41 MB gives 41 and is rejected
                                // with a toast.
                                if(File(
                        CommonUtils.getMediaPath(
                            requireContext(),
                            contentURI
                        )
                    ) .length() / 1024 / 1024 > 40)
                                {


                                    CommonUtils.showToast(requireContext(),getString(R.string.please_select_video_less_than_or_equal_to_20mb))

                                }
                                else{
                                    processVideo(contentURI)

                                }


                            } else {
                                val context3 = mView.findViewById<ConstraintLayout>(R.id.audioVideoLytOther)
                                context3.visibility=View.GONE
                            }
                        } catch (e: Exception) {
                        }
        }
        else if (requestCode == CAMERA) {
            // Same flow as the GALLERY branch. Every exception here, including a size lookup
            // failure, is swallowed silently.
            try {
                            if (data != null) {
                                val context = mView.findViewById<ConstraintLayout>(R.id.audioVideoLytOther)
                                context.visibility=View.VISIBLE
                                val contentURI = data.data!!
                                val inputStream: InputStream = requireActivity().getContentResolver()
                                    .openInputStream(data.getData()!!)!!


                                Log.d("VideoCamera", CommonUtils.getVideoPath(requireContext(), contentURI).toString())
                                if(File(
                        CommonUtils.getMediaPath(
                            requireContext(),
                            contentURI
                        )
                    ) .length() / 1024 / 1024 > 40)
                                {


                                    CommonUtils.showToast(requireContext(),getString(R.string.please_select_video_less_than_or_equal_to_20mb))

                                }
                                else{
                                    processVideo(contentURI)

                                }
                            } else {
                                val context = mView.findViewById<ConstraintLayout>(R.id.audioVideoLytOther)
                                context.visibility=View.GONE
                            }
                        } catch (e: Exception) {
                        }
                    }
    }
    /**
     * Hides the video area, shows the progress dialog and does the copying and compression on
     * GlobalScope, so the work outlives this fragment. The context is captured first because
     * requireContext would throw once the fragment detaches.
     */
    private fun processVideo(contentURI: Uri) {
        mView.findViewById<ConstraintLayout>(R.id.audioVideoLytOther).visibility   = View.GONE
        ZZProgressBar.VideoProgress(requireContext())

        // A mutable box shared with the listener, so the listener sees the file assigned inside
        // the coroutine.
        val streamableFile = Ref.ObjectRef<File?>()
        // Taken while the page is attached: the work below may outlive it.
        val context = requireContext()
        GlobalScope.launch {
            // The media path is resolved and awaited before any copy is made from it.
            val result = async { resolveMediaPath(this@MeAndOtherDetailPage, contentURI) }
            val firstResult = result.await()
            val d = CommonUtils.saveVideoToInternal(context)
            val desFile = CommonUtils. saveVideoToInternalStorage(firstResult, context)
            streamableFile.element = CommonUtils. saveVideoToInternalStorage(firstResult, context)
            // Falls back to the resolved source path when no streamable copy could be created.
            playableVideoPath = streamableFile.element?.path ?: firstResult.toString()
            // Compression starts only when a destination file was created. It writes into that
            // file at VERY_LOW quality and 24 fps, with the minimum bitrate check off. The
            // listener gets the box, the destination and a fresh long holder.
            desFile?.let {
                VideoCompressor.start(
                    context,
                    contentURI,
                    destPath = it.path,
                    streamableFile = streamableFile.element?.path,
                    listener = VideoCompressionListener(
                        this@MeAndOtherDetailPage,
                        streamableFile,
                        it,
                        Ref.LongRef()
                    ),
                    configureWith = Configuration(
                        quality = VideoQuality.VERY_LOW,
                        frameRate = 24,
                        isMinBitrateCheckEnabled = false,

                    )
                )

            }
        }
    }
    /**
     * Turns a picked URI into draft state according to `from`. Images are scaled and previewed,
     * and videos get a two-second cut as the thumbnail.
     */
    fun uploadImage(imageUri: Uri, bytes: String) {
        Log.d("testignclick","-------"+this.from+"------"+"$")

        if (from == "clicked") {
            Log.d("testignclick","---------1")
            val picturePath = CommonUtils.getImageFilePath(imageUri,requireContext())
            var bitmap: Bitmap? = null
            if (picturePath != null) {
                bitmap= CommonUtils.bitmapChangeAspect(picturePath,mView.findViewById<ImageView>(R.id.uploadimgOther),mView.findViewById(R.id.uploadimg_Layout),requireContext())
            }
            // A null bitmap, from a missing path or a failed decode, rejects the image with a
            // toast and leaves mQuestionImg unchanged.
            if (bitmap != null) {
                var bmp: Bitmap? = null
                val picturePath = CommonUtils.getImageFilePath(
                    imageUri,requireContext()
                )
                if (picturePath != null) {
                    bmp=CommonUtils.bitmapChangeAspect(picturePath,mView.findViewById<ImageView>(R.id.uploadimgOther),mView.findViewById<LinearLayout>(R.id.uploadimg_Layout),requireContext())

                }
                mView.findViewById<ImageView>(R.id.uploadimgOther).setImageBitmap(bmp)
                mQuestionImg = imageUri.toString()
            } else {
                CommonUtils.showToast(requireActivity(),resources.getString(R.string.select_another_image))
            }
        }
        else if (from == "clickedvideo") {
            Log.d("testignclick","---------2")
            // Cuts the span from 00:00:00 to 00:00:02 of the video. A non-empty result path
            // becomes the thumbnail's file URI.
            val video_thum = requireContext().executeCutVideoCommand("00:00:00",
                "00:00:02",imageUri,mShow_preview,requireView().findViewById<LinearLayout>(R.id.zudge_Layout))
            if (!video_thum.isNullOrEmpty()) {
                mQuestionVideothumb =
                    Uri.fromFile(File(video_thum)).toString()
                Log.e("questthumb",mQuestionVideothumb)
            }

            // The video URI is stored even when no thumbnail was produced, so submit can send a
            // video without a thumbnail part.
            mQuestionVideo = imageUri.toString()
        } else {
            Log.d("testignclick","---------4")
        }

    }
    /**
     * Launches the camera only when an app resolves ACTION_IMAGE_CAPTURE and the output file could
     * be created. Otherwise nothing happens.
     */
    private fun openCamera() {
        val takePicture= Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePicture.resolveActivity(requireContext().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile= CommonUtils. createImageFile(requireContext())
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ex.printStackTrace()
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider" and must match a provider
                // declared in the manifest, otherwise getUriForFile throws.
                photoURI = FileProvider.getUriForFile(
                    requireContext(),requireContext(). getPackageName().toString() + ".fileprovider",
                    photoFile
                )
                // Kept so that onActivityResult can read the photo, because the camera returns no
                // data when EXTRA_OUTPUT is set.
                mPhotoFile=photoFile
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePicture, REQUESTTAKEPHOTO)
            }
        }
    } private fun openGallery() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the choice to images that can be
        // opened as streams. The result arrives under SELECT_IMAGE.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("image/*")
        startActivityForResult(intent, Constant.SELECT_IMAGE)
    }

    /**
     * Stores the preview view and progress label, then shows the video bottom sheet. Each tile
     * checks read-storage permission before launching its intent.
     */
    fun videoClick(show_video_preview: VideoView, progress: TextView, isCamera: String) {
        mShow_preview = show_video_preview
        progressValue = mView.findViewById(R.id.progressOther)

        val mBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val sheetView: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry_video, null)
        val camera_open =
            sheetView.findViewById<LinearLayout>(R.id.camera_open_video)
        val gallery_open =
            sheetView.findViewById<LinearLayout>(R.id.gallery_open_video)
        sheetView.findViewById<ImageView>(R.id.vid_cross).setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()
        camera_open.setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (CommonUtils.hasReadStoragePermission(requireContext())) {
                        chooseVideoFromGallary()
                    }
                    else {
                        CommonUtils.requestReadStoragePermission(requireActivity())
                    }
                }
                gallery_open.setOnClickListener {
                    mBottomSheetDialog.dismiss()
                    if (CommonUtils.hasReadStoragePermission(requireContext())) {
                        takeVideoFromCamera()
                    }
                    else
                    {
                        CommonUtils.requestReadStoragePermission(requireActivity())
                    }
                }

    }
    /**
     * In the MediaStore extras, quality 1 asks for high quality, the duration limit is 15 seconds
     * and the size limit is 50 * 1024 * 1024 = 52,428,800 bytes (a Long, as the extra expects).
     * The result returns under GALLERY.
     */
    private fun chooseVideoFromGallary() {
        val intent =
            Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L)
        startActivityForResult(intent, GALLERY)
    }

    /**
     * Uses the same capture limits as the gallery intent. The result returns under CAMERA.
     */
    private fun takeVideoFromCamera() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L)
        startActivityForResult(intent, CAMERA)
    }
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(),resources.getString(R.string.permission_is_denied))
        // Only the first denied permission is checked. A permanent denial opens the settings
        // dialog; otherwise the permission is requested again.
        if (EasyPermissions.permissionPermanentlyDenied(this, perms.first())) {
            SettingsDialog.Builder(requireActivity()).build().show()
        } else {
            CommonUtils.requestReadStoragePermission(requireActivity())
        }
    }

    /**
     * Every grant opens the image gallery, whatever action asked for the permission.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(),resources.getString(R.string.permision_is_granted))
        openGallery()
    }
}
