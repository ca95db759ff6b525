package com.telvilio.android.ui.zury

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.FileUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Screen for building a joint question: the question text, an optional image or video, and option
 * rows that can each be assigned to a picked user. The picked user comes back through the saved
 * state handle, and the upload goes through ZudgeQuestionCreateViewModel as multipart parts.
 */
@AndroidEntryPoint
class ZuryJointQuestionsFragment : Hilt_ZuryJointQuestionsFragment(), EasyPermissions.PermissionCallbacks,
    JointOptionsAdapter.InviteZudgeListener {

    private var mimgLyt: ConstraintLayout? = null
    private var mshow_question_image: ImageView? = null
    private var mopt_Layout: LinearLayout? = null
    private var mopt_question_Layout: LinearLayout? = null
    var optionItem: OptionsListItem? = null
    lateinit var mView: View
    private var photoURI: Uri? = null
    private var mPref: ZZPref? = null
    private var mTotalOptions = 0
    private var itemOptionsJsonObject: JSONObject? = null
    private var itemOptionsArray: JSONArray? = null
    private var previewOptionsArray: JSONArray? = null
    private var previewOptionsJsonObject: JSONObject? = null
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    lateinit var btnInviteLink: MaterialButton
    private var mPhotoFile: File? = null
    var from: String? = null
    var pos = 0
    lateinit var btnAwaitfriend: MaterialButton
    lateinit var btnInvite: MaterialButton
    private var mJointAdapter: JointOptionsAdapter? = null

    val listOfString = ArrayList<String>()
    var listOfStringdelete = ArrayList<String>()

    var optionId = ""
    var mOptionVal: List<Option> = ArrayList()
    var backuserID = ""

    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null
    var image_1: MultipartBody.Part? = null
    var video_1: MultipartBody.Part? = null
    var video_thumb_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null

    var InviteQuestionId = ""

    private var mQuestion = ""
    /**
     * Request code for the video capture intent. The result handling has to match on this value,
     * so it must stay distinct from GALLERY.
     */
    private val REQUESTTAKEPHOTO = 1224
    var mprogressBar: ProgressBar? = null
    var progressValue: TextView? = null

    private val GALLERY = 1
    private val CAMERA = 2
    var mShow_preview: VideoView? = null
    private var playableVideoPath: String? = null
    var maudioVideoLyt: ConstraintLayout? = null
    var mQuestionImg = ""
    var mQuestionVideo = ""
    var mQuestionVideothumb = ""
    private var mswapId = ""

    /**
     * Scoped to this fragment, so the view model is dropped when the fragment is destroyed, not
     * when its view is.
     */
    private val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()

    var invtype = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mPref = ZZPref(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is kept across navigation, so onCreateView can run again for the same
        // inflated layout. Setup must only happen once.
        mView = getPersistentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_zury_joint_questions
        )!!


        if (!hasInitializedRootView) {
            hasInitializedRootView = true

            // The JSON arrays and option list are created only on the first pass, so rows entered
            // before navigating away survive the return.
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            mOptionsList = ArrayList()
            initComponents()
            setupRV()
        } else {
            // The user picked for an option comes back through the saved state handle
            val navBackStackEntry = findNavController().currentBackStackEntry
            val savedStateHandle = navBackStackEntry?.savedStateHandle
            savedStateHandle?.getLiveData<Bundle>("user_id")
                ?.observe(viewLifecycleOwner)
                {
                    // The Bundle is ignored unless all six keys are present, so a partial result
                    // never fills half a row.
                    if (it.getString("user_id") != null &&
                        it.getString("position") != null &&
                        it.getString("first_name") != null &&
                        it.getString("last_name") != null &&
                        it.getString("user_level") != null &&
                        it.getString("user_image") != null
                    ) {
                        // Position is the row index in mOptionsList and is used directly as the
                        // index. It must be a decimal string within the list's bounds.
                        val position = it.getString("position")!!.toInt()
                        backuserID = it.getString("user_id")!!
                        val firstname = it.getString("first_name")!!
                        val lastname = it.getString("last_name")!!
                        val userlevel = it.getString("user_level")!!
                        val Profileimg = it.getString("user_image")!!
                        // An empty user id means no user was picked, so the row's option number
                        // and random number are cleared instead.
                        if (backuserID != "") {
                            listOfString.add(backuserID)
                            // mswapId stays empty until at least one user has been picked. btnNext
                            // does nothing while it is empty.
                            mswapId = if (mswapId == "") {
                                TextUtils.join(", ", listOfString)
                            } else {
                                mswapId + "," + TextUtils.join(", ", listOfString)
                            }

                            // Only the picked row is updated, and notifyItemChanged redraws just
                            // that row.
                            mOptionsList[position].userId = backuserID.toString()
                            mOptionsList[position].userName = firstname
                            mOptionsList[position].layoutVisibility = 1
                            mOptionsList[position].inviteUserImage = Profileimg
                            mOptionsList[position].inviteUserName = "$firstname $lastname"
                            mOptionsList[position].inviteUserLevel = userlevel
                            mJointAdapter?.notifyItemChanged(position)
                        } else {
                            mOptionsList[position].optionNo = ""
                            mOptionsList[position].random_no = ""
                        }
                    }
                }
        }
        Log.e("dfdfvfs", mswapId)
        return mView
    }


    private fun initComponents() {
        mView.findViewById<MaterialCardView>(R.id.cardEdit).visibility = View.VISIBLE
        mView.findViewById<ImageView>(R.id.btnTextType)
            .setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                android.graphics.PorterDuff.Mode.MULTIPLY
            );
        mView.findViewById<ImageView>(R.id.zuryjointai)
            .setOnClickListener { view: View? ->
                findNavController().navigate(R.id.action_zuryMainFragment_to_userChat)
            }
        // With no question image set, a tap starts picking one. Once an image is set, a tap
        // previews it instead.
        mView.findViewById<ImageView>(R.id.uploadimg).setOnClickListener {
            if (mQuestionImg == "") {
                from = "clicked"
                imageclick(
                    mView.findViewById<ImageView>(R.id.uploadimg),
                    mView.findViewById<ConstraintLayout>(R.id.imgLyt),
                    mView.findViewById<LinearLayout>(R.id.zury_question_Layout), 44
                )
            } else {
                Bottomsheet_dialogue.showImage(requireContext(), mQuestionImg)
            }
        }
        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).setOnClickListener {
            // The same rule applies to the video: pick while empty, preview once set.
            if (mQuestionVideo == "") {
                Bottomsheet_dialogue.showPickImageDialog(
                    requireContext(),
                    mView.findViewById(R.id.audioVideoLyt)
                ) { view, selectedIndex ->
                    when (selectedIndex) {
                        0 -> {
                            from = "clicked"
                            // The orientation is forced to landscape before the capture intent
                            // starts.
                            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            startActivityForResult(
                                Intent(MediaStore.ACTION_VIDEO_CAPTURE),
                                REQUESTTAKEPHOTO
                            )
                            // The target views are set after the intent is launched. This is safe
                            // because the activity result is delivered later, not during
                            // startActivityForResult.
                            view.image = mView.findViewById(R.id.maudiovideo)
                            view.layout = mView.findViewById(R.id.audioVideoLyt)
                        }
                        1 -> {
                            from = "clicked"
                            view.image = mView.findViewById(R.id.maudiovideo)
                            view.layout = mView.findViewById(R.id.audioVideoLyt)
                            // Recording only starts after the audio permission request, which
                            // requestAudioPermissionsVideo handles.
                            requestAudioPermissionsVideo(requireActivity())
                        }
                        2 -> {
                            from = "clicked"
                            val i = Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            )
                            startActivityForResult(i, GALLERY)
                            view.image = mView.findViewById(R.id.maudiovideo)
                            view.layout = mView.findViewById(R.id.audioVideoLyt)
                        }
                    }
                }
            } else {
                Bottomsheet_dialogue.showVideo(
                    requireContext().applicationContext,
                    mQuestionVideo
                )
            }
        }

        mView.findViewById<ImageView>(R.id.btnTextType).setOnClickListener {
            imageclick(
                mView.findViewById<ImageView>(R.id.btnTextType),
                mView.findViewById<ConstraintLayout>(R.id.imgLyt),
                mView.findViewById<LinearLayout>(R.id.optionLayout), 0
            )
        }
        // The dialog indexes are 0 for capture, 1 for recording behind a permission check, and 2
        // for a gallery video pick.
        mView.findViewById<ImageView>(R.id.btnVideoType).setOnClickListener {
            Bottomsheet_dialogue.showPickImageDialog(
                requireContext(),
                mView.findViewById(R.id.tv_addOption)
            ) { view, selectedIndex ->
                when (selectedIndex) {
                    0 -> {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        startActivityForResult(Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUESTTAKEPHOTO)
                    }
                    1 -> {
                        requestAudioPermissionsVideo(requireActivity())
                    }
                    2 -> {
                        val i = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(i, GALLERY)
                    }
                }
            }
        }
        mView.findViewById<ImageView>(R.id.btnGallery).setOnClickListener {
            Bottomsheet_dialogue.showPickImageDialog(requireContext(), mView.findViewById(R.id.tv_addOption)) { view, selectedIndex ->
                when (selectedIndex) {
                    // When camera permission is denied, nothing happens. Only the gallery branch
                    // shows an alert.
                    0 -> {
                        Dexter.withContext(requireContext())
                            .withPermissions(
                                Manifest.permission.CAMERA
                            ).withListener(object : MultiplePermissionsListener {
                                // With onSameThread the listener runs on the thread that called
                                // check(), which is the UI thread inside this click handler.
                                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                    if (report.areAllPermissionsGranted()) {
                                        takeAPicture()
                                    }
                                }

                                override fun onPermissionRationaleShouldBeShown(
                                    permissions: MutableList<PermissionRequest>?,
                                    token: PermissionToken?
                                ) {
                                }
                            }).onSameThread()
                            .check()
                    }
                    // This option picks a video from the gallery, not an image, and it needs both
                    // the storage and camera permissions.
                    1 -> {
                        Dexter.withContext(requireContext())
                            .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ).withListener(object : MultiplePermissionsListener {
                                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                    if (report!!.areAllPermissionsGranted()) {
                                        val i = Intent(
                                            Intent.ACTION_PICK,
                                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                        )
                                        startActivityForResult(i, GALLERY)
                                    } else {
                                        showAlert()
                                    }
                                }

                                override fun onPermissionRationaleShouldBeShown(
                                    permissions: MutableList<PermissionRequest>?,
                                    token: PermissionToken?
                                ) {
                                }
                            }).check()
                    }
                }
            }
        }
        // Clearing mQuestionImg makes the next tap on uploadimg pick a new image instead of
        // previewing.
        mView.findViewById<ImageView>(R.id.mcrossimg).setOnClickListener {
            mQuestionImg = ""
            mView.findViewById<ImageView>(R.id.uploadimg).setImageURI(null)

            Glide.with(this)
                .load("")
                .circleCrop()
                .into(mView.findViewById<ImageView>(R.id.uploadimg))
            mView.findViewById<ConstraintLayout>(R.id.maudioVideoLyt).setVisibility(View.GONE)
        }

        // Clearing mQuestionVideo makes the next tap on audioVideoLyt pick again instead of
        // playing.
        mView.findViewById<ImageView>(R.id.mcrossvideo).setOnClickListener {
            mQuestionVideo = ""
            mView.findViewById<ImageView>(R.id.maudiovideo).setImageURI(null)

            Glide.with(this)
                .load("")
                .circleCrop()
                .into(mView.findViewById<ImageView>(R.id.maudiovideo))
            mView.findViewById<ConstraintLayout>(R.id.maudioVideoLyt).setVisibility(View.GONE)
        }




        /** UI for add options process**/
        mView.findViewById<TextView>(R.id.tvAddMore).setOnClickListener {
            // Adds one blank option row. notifyDataSetChanged redraws every row, not just the new
            // one.
            mOptionsList.add(JointOptionsList("", "", "", "", "", "", "", "", "", 0, ""))
            mJointAdapter!!.notifyDataSetChanged()
        }

        /** UI for navigating add Audience fragment **/
        mView.findViewById<MaterialButton>(R.id.btnNexInvite).setOnClickListener {
            // setGraph rebuilds the back stack from the inflated graph, with the audience screen
            // as its start destination.
            val navHostFragment =
                NavHostFragment.findNavController(this@ZuryJointQuestionsFragment)
            val navGraph = navHostFragment.navInflater.inflate(R.navigation.main_graph)
            navGraph.setStartDestination(R.id.zuryJointAddAudianceFragment)
            navHostFragment.setGraph(navGraph)

            navHostFragment.navigate(R.id.zuryJointAddAudianceFragment)
        }

        /** UI for navigating add Question Fragment **/
        mView.findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            // Nothing is sent until at least one user has been picked for an option.
            if (mswapId != "") {
                // When from is not "clicked", nothing was picked on this screen during this pass.
                // The question image is loaded through Glide and written to a file before it is
                // sent.
                if (!from.equals("clicked")) {
                    if (mQuestionImg != "") {
                        Glide.with(this)
                            .asBitmap()
                            .load(mQuestionImg)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap?>?
                                ) {
                                    // The bitmap is turned into a File so it can be wrapped in a
                                    // request body. mPhotoFile is overwritten here.
                                    mPhotoFile = htmlListToBitmap(resource)

                                    val reqFile: RequestBody
                                    reqFile = mPhotoFile!!.asRequestBody("image/*".toMediaType())
                                    question_image =
                                        MultipartBody.Part.createFormData(
                                            "multi_choice_question_img",
                                            mPhotoFile!!.name,
                                            reqFile
                                        )
                                    // addQuestion runs inside the callback, so it only runs after
                                    // the image has loaded. If the load fails, it is never
                                    // reached.
                                    addQuestion()
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // this is called when imageView is cleared on lifecycle call or for
                                    // some other reason.
                                    // if you are referencing the bitmap somewhere else too other than this imageView
                                    // clear it here as you can no longer have the bitmap
                                }
                            })
                    } else if (mQuestionVideo != "") {
                        // The video is read back from its content URI as a File. The part's
                        // filename is the last path segment of playableVideoPath, or null when
                        // that path is null.
                        val reqFile =
                            FileUtils.getFile(requireContext(), mQuestionVideo.toUri())
                                .asRequestBody("video/*".toMediaTypeOrNull())
                        question_video = MultipartBody.Part.createFormData(
                            "multi_choice_question_video",
                            playableVideoPath?.split("/")?.let { it[it.size - 1] },
                            reqFile
                        )
                        // The thumbnail is sent only when one exists. It is added from inside the
                        // Glide callback, after the load finishes.
                        if (mQuestionVideothumb != "") {
                            Glide.with(this)
                                .asBitmap()
                                .load(mQuestionVideothumb)
                                .into(object : CustomTarget<Bitmap?>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap?>?
                                    ) {
                                        mPhotoFile = htmlListToBitmap(resource)
                                        video_thumb_1 =
                                            MultipartBody.Part.createFormData(
                                                "multi_choice_question_video_thumbnail",
                                                mPhotoFile!!.name,
                                                mPhotoFile!!.asRequestBody("image/*".toMediaType())
                                            )
                                        addQuestion()
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        // this is called when imageView is cleared on lifecycle call or for
                                        // some other reason.
                                        // if you are referencing the bitmap somewhere else too other than this imageView
                                        // clear it here as you can no longer have the bitmap
                                    }
                                })
                        }
                        addQuestion()
                    } else {
                        addQuestion()
                    }
                } else {
                    // This branch runs when media was picked on this screen.
                    val c: Calendar = Calendar.getInstance()
                    // In this pattern "mm" means minutes, so the name carries day-month-year then
                    // minutes-seconds, with no hour.
                    val mytime = SimpleDateFormat("dd-MM-yyyy-mm-ss")
                    // lastIndexOf returns -1 when there is no slash, so substring(0) keeps the
                    // whole string. For "/a/b/pic.jpg" the name becomes "<formatted
                    // time>-pic.jpg".
                    val index = mQuestionImg.lastIndexOf("/")
                    val formattedDate1 = mytime.format(c.getTime())
                    val png = formattedDate1 + "-" + mQuestionImg.substring(index + 1)
                    Log.e("fvghsvcs", from.toString() + "--" + mPhotoFile)

                    // A captured or picked photo file takes priority over a video. The video
                    // branch is only used when no photo file exists.
                    if (mPhotoFile != null) {
                        val reqFile: RequestBody
                        reqFile = mPhotoFile!!.asRequestBody("image/*".toMediaType())
                        question_image = MultipartBody.Part.createFormData(
                            "multi_choice_question_img",
                            png,
                            reqFile
                        )
                    } else if (mQuestionVideo != "") {
                        val reqFile =
                            FileUtils.getFile(requireContext(), mQuestionVideo.toUri())
                                .asRequestBody("video/*".toMediaTypeOrNull())
                        question_video = MultipartBody.Part.createFormData(
                            "multi_choice_question_video",
                            playableVideoPath?.split("/")?.let { it[it.size - 1] },
                            reqFile
                        )
                        if (mQuestionVideothumb != "") {
                            Glide.with(this)
                                .asBitmap()
                                .load(mQuestionVideothumb)
                                .into(object : CustomTarget<Bitmap?>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap?>?
                                    ) {
                                        mPhotoFile = htmlListToBitmap(resource)
                                        video_thumb_1 =
                                            MultipartBody.Part.createFormData(
                                                "multi_choice_question_video_thumbnail",
                                                mPhotoFile!!.name,
                                                mPhotoFile!!.asRequestBody("image/*".toMediaType())
                                            )
                                        addQuestion()
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        // this is called when imageView is cleared on lifecycle call or for
                                        // some other reason.
                                        // if you are referencing the bitmap somewhere else too other than this imageView
                                        // clear it here as you can no longer have the bitmap
                                    }
                                })
                        }
                    }
                    addQuestion()
                }
            }
        }

        // The screen starts with two option rows. The keyboard is hidden before each row is added.
        for (i in 0 until 2) {
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }
    }

}
