package com.telvilio.android.ui.zudge

import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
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
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts the joint question form; it receives invite actions from the options adapter and
 * permission results.
 */
@AndroidEntryPoint
class JointQuestionsFragment : Hilt_JointQuestionsFragment(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {

    private var mJointAdapter: JointOptionsAdapter? = null
    var progressValue: TextView? = null
    var mprogressBar: ProgressBar? = null
    private var mshow_question_image: ImageView? = null
    var mShow_preview: VideoView? = null
    private var mimgLyt: ConstraintLayout? = null
    lateinit var mView: View
    /**
     * Assigned only on the first view creation, so the invite result handler depends on that pass
     * having run.
     */
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    private var itemOptionsJsonObject: JSONObject? = null
    private var itemOptionsArray: JSONArray? = null
    private var previewOptionsJsonObject: JSONObject? = null
    private var previewOptionsArray: JSONArray? = null
    private var mopt_Layout: LinearLayout? = null
    private var mopt_question_Layout: LinearLayout? = null
    var maudioVideoLyt: ConstraintLayout? = null
    private var mPhotoFile: File? = null
    private var random_assign_option: String? = null
    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null
    var video_1: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null
    var image_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null


    var video_thumb_1: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null
    private var ischeck = false
    var backuserID=""
    var mOptionVal: List<Option> = ArrayList()
    var listOfString=ArrayList<String>()
    var listOfStringdelete=ArrayList<String>()
    private var mQuestion: String = ""
    private var mTotalOptions: Int = 0
    private var invite = false
    private var inviteUsersJsonObject: JSONObject? = null
    private var inviteUsersArray: JSONArray? = null
    var InviteQuestionId:String? = ""
    var optionId: String = ""
    private val REQUESTTAKEPHOTO = 1224

    private val GALLERY = 1
    private val CAMERA = 2
    private var mQuestionImg: String = ""
    private var mQuestionVideo: String = ""
    private var mQuestionVideothumb: String = ""
    private var mswapId = ""
    private var mswapIdeleted = ""

    private lateinit var mPref : ZZPref
    private var playableVideoPath: String? = null
    private var photoURI: Uri? = null
    /**
     * Scoped to this fragment, so the view model outlives view re-creation but not the fragment.
     */
    private val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()
    var invtype = ""
    private var optionItem: OptionsListItem?=null
    lateinit var btnAwaitfriend: MaterialButton
    var pos = 0

  private var from: String?= null
    lateinit var btnInviteLink: MaterialButton
    lateinit var btnInvite: MaterialButton


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate so it exists before any view code uses it.
        mPref = ZZPref(requireContext())


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        mView = getPersistentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_joint_questions
        )!!

        // The root view is kept across view re-creation, so lists and views are set up only on the
        // first pass; later passes, such as returning from the invite screen, reuse them and only
        // register for its result.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            mOptionsList = ArrayList()
            initComponents()
            setupRV()

        } else {

            // Result of the invite screen: the user chosen for the option at "position"
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("user_id")?.observe(
                viewLifecycleOwner
            ) {
                // A result missing any of the six keys is ignored, so a partial result never
                // reaches an option row.
                if (it.getString("user_id") != null && it.getString("position") != null &&it.getString("first_name") != null && it.getString("last_name") != null && it.getString(
                        "user_level") != null && it.getString("user_image") !=null) {

                     val pos=it.getString("position")?.toInt()
                   val  userID = it.getString("user_id")!!
                     val first = it.getString("first_name")
                    val last = it.getString("last_name")

                    val level = it.getString("user_level")
                     val image = it.getString("user_image")

                    backuserID=userID

                    Log.e("sdfes", "$mswapId--$backuserID")
                    // An empty user id clears the option's number fields instead of assigning a
                    // user.
                    if (backuserID=="" ){
                        mOptionsList[pos!!].optionNo=""
                        mOptionsList[pos!!].random_no=""
                    }else{
                        // listOfString is only added to, so it holds every id received while this
                        // fragment instance lives.
                        listOfString.add(backuserID!!)
                        if (mswapId == "") {
                            Log.e("useriddd",backuserID!!)

                            // The first id starts mswapId as the list joined with ", "; later
                            // results are appended after a comma.
                            mswapId = listOfString.joinToString(", ")
                        } else {
                            Log.e("useridd==d",backuserID!!)
                            mswapId = "$mswapId," + listOfString.joinToString(", ")
                        }
                        Log.e("userID", userID!!)

                        try {
                            mOptionsList[pos!!].userId = userID!!
                            mOptionsList[pos!!].userName = first.toString()
                            // The invite fields below are set together so the row never shows a
                            // partial user.
                            mOptionsList[pos!!].layoutVisibility = 1
                            mOptionsList[pos!!].inviteUserImage = image.toString()
                            mOptionsList[pos!!].inviteUserName = "$first $last"
                            mOptionsList[pos!!].inviteUserLevel = level.toString()
                            // Only the changed row is rebound, not the whole list.
                            mJointAdapter?.notifyItemChanged(pos!!)
                        }catch (e: IndexOutOfBoundsException){
                            // Position is no longer in the options list; ignore the result
                        }
                    }

                }

            }

        }

        mView.findViewById<ImageView>(R.id.aichat).setOnClickListener {
            findNavController().navigate(R.id.action_global_userChat)
        }
        // Removing the image returns the type icons to the text state: video and gallery lose
        // their tint and text gets the sea green tint.
        mView.findViewById<ImageView>(R.id.mcrossimg).setOnClickListener {
            mQuestionImg = ""

            mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility =
                View.GONE
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )
        }

        // The video path and its thumbnail are cleared together, so a thumbnail is never left
        // without its video.
        mView.findViewById<ImageView>(R.id.mcrossvideo).setOnClickListener {
            mQuestionVideo = ""
            mQuestionVideothumb = ""

            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                View.GONE
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )

        }

        return mView
    }

}
