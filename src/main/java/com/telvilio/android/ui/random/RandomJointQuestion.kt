package com.telvilio.android.ui.random

import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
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
import androidx.core.view.isVisible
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

@AndroidEntryPoint
class RandomJointQuestion : Hilt_RandomJointQuestion(), JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {

    lateinit var mView: View
    private var itemOptionsJsonObject: JSONObject? = null
    private var itemOptionsArray: JSONArray? = null
    private var previewOptionsJsonObject: JSONObject? = null
    private var previewOptionsArray: JSONArray? = null

    private var from: String? = null

    var optionId: String = ""
    private var mTotalOptions = 0
    private var ischeck = false

    private var mopt_Layout: LinearLayout? = null
    private var mopt_question_Layout: LinearLayout? = null
    private var mshow_question_image: ImageView? = null

    var mShow_preview: VideoView? = null

    private var photoURI: Uri? = null
    private var mPref: ZZPref? = null

    private var optionItem: OptionsListItem? = null

    private val REQUESTTAKEPHOTO = 1224

    private val GALLERY = 1
    private val CAMERA = 2

    private var mPhotoFile: File? = null

    lateinit var btnInviteLink: MaterialButton
    lateinit var btnInvite: MaterialButton
    lateinit var btnAwaitfriend: MaterialButton

    private var invite:Boolean =false

    private var mJointAdapter: JointOptionsAdapter? = null
    private lateinit var mOptionsList: ArrayList<JointOptionsList>

    private var playableVideoPath: String? = null


    var image_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null
    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null

    var video_1: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null

    var video_thumb_1: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null

    var mOptionVal: List<Option> = ArrayList()

    val listOfString: ArrayList<String> = ArrayList()
    var listOfStringdelete: ArrayList<String> = java.util.ArrayList()

    lateinit var progressValue: TextView
    lateinit var mprogressBar: ProgressBar
    private var mQuestion: String = ""
    var InviteQuestionId: String = ""


    private var inviteUsersJsonObject: JSONObject? = null
    private var inviteUsersArray: JSONArray? = null

    var pos: Int = 0
    private var mimgLyt: ConstraintLayout? = null
    lateinit var maudioVideoLyt: ConstraintLayout
    private var mQuestionImg: String = ""
    private var random_assign_option: String? = null
    private var backuserID: String = ""
    private var mswapId: String = ""
    private var mQuestionVideo: String = ""
    private var mQuestionVideothumb: String = ""

    private val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext() is valid here because onCreate runs only after the fragment is
        // attached.
        mPref = ZZPref(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_random_joint_question)!!
        // The root view may be reused across navigations, so one-time setup is guarded by
        // hasInitializedRootView; this keeps the arrays, option list and adapter, and the state
        // entered in them, from being rebuilt on return.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            mOptionsList = ArrayList()
            initComponents()
            setupRV()
        } else {
            // Receives the user chosen for the option at "position" when coming back to this screen
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("user_id")
                ?.observe(viewLifecycleOwner) { bundle ->
                    if (bundle.getString("user_id") != null &&
                        bundle.getString("position") != null &&
                        bundle.getString("first_name") != null &&
                        bundle.getString("last_name") != null &&
                        bundle.getString("user_level") != null &&
                        bundle.getString("user_image") != null
                    ) {


                        val pos1: Int = bundle.getString("position")!!.toInt()

                        backuserID = bundle.getString("user_id")!!
                        val userName: String? = bundle.getString("first_name")
                        val lastName: String? = bundle.getString("last_name")

                        val userLevel: String? = bundle.getString("user_level")
                        val userImage: String? = bundle.getString("user_image")




                        Log.e("useriddd", backuserID.toString())

                        if (backuserID != "") {
                            listOfString.add(backuserID.toString())
                            // listOfString keeps every id received so far, and each new id appends
                            // the whole joined list. For example, "a" gives "a"; adding "b" gives
                            // "a,a, b".
                            mswapId = if (mswapId.isEmpty()) {
                                TextUtils.join(", ", listOfString).toString()
                            } else {
                                mswapId + "," + TextUtils.join(", ", listOfString)
                            }
                            // A position outside mOptionsList is ignored here, leaving the rows
                            // and adapter unchanged, although listOfString and mswapId have
                            // already been updated above.
                            try {
                                mOptionsList[pos1].userId = backuserID.toString()
                                mOptionsList[pos1].userName = userName.toString()
                                mOptionsList[pos1].layoutVisibility = 1
                                mOptionsList[pos1].inviteUserImage = userImage.toString()
                                // String templates render a null first or last name as the text
                                // "null".
                                mOptionsList[pos1].inviteUserName = "$userName $lastName"
                                mOptionsList[pos1].inviteUserLevel = userLevel.toString()
                                // Only the changed row is rebound, so the other rows keep their
                                // state.
                                mJointAdapter?.notifyItemChanged(pos1)
                            } catch (ex: java.lang.IndexOutOfBoundsException) {
                            }

                        } else {
                            // An empty user id clears the option number and random number of that
                            // row instead of assigning a user.
                            mOptionsList[pos1].optionNo = ""
                            mOptionsList[pos1].random_no = ""
                        }

                    }
                }
        }


        // Set outside the one-time guard, so it is re-registered each time onCreateView runs.
        // Removing the image returns the type selector to text: video and gallery tints are
        // cleared and the text button is tinted sea green.
        mView.findViewById<ImageView>(R.id.mcrossimg).setOnClickListener {

            mQuestionImg = ""
            mView.findViewById<ConstraintLayout>(R.id.imgLyt).isVisible = false
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sea_green
                ), PorterDuff.Mode.MULTIPLY
            )

        }
        // Clears both the video path and its thumbnail so neither is sent without the other, then
        // restores the text-type highlight in the same way as removing the image.
        mView.findViewById<ImageView>(R.id.mcrossvideo).setOnClickListener {
            mQuestionVideo = ""
            mQuestionVideothumb = ""
            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).isVisible = false
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sea_green
                ), PorterDuff.Mode.MULTIPLY
            )

        }

        return mView
    }

}
