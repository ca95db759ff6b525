package com.telvilio.android.ui.random

import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.random.Random_main.Companion.catagory
import com.telvilio.android.ui.random.Random_main.Companion.mCategoryID
import com.telvilio.android.ui.random.Random_main.Companion.mPrivacy
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class RandomJointQuestion : Hilt_RandomJointQuestion(), JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {

    private var invite: Boolean = false
    lateinit var mView: View
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var previewOptionsArray: JSONArray
    var mQuestion = ""
    private var optionItem: OptionsListItem? = null

    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    private var mswapId: String? = null

    var ischeck: Boolean = false

    /**
     * Stores the three row buttons in fields for later use. "friend" opens the friend list; any
     * other type builds the option payloads and hands the last option to imageslink.
     */
    override fun onInviteCall(position: Int, type: String, hbtnInvite: MaterialButton, hbtnInviteLink: MaterialButton, hbtnAwaitfriend: MaterialButton) {

        btnInvite = hbtnInvite
        btnInviteLink = hbtnInviteLink
        btnAwaitfriend = hbtnAwaitfriend
        if (type == "friend"){

            // Set before validation, so it stays true even when a check below fails and nothing
            // navigates.
            ischeck = true
            val data = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(charset("UTF-8"))
            Base64.encode(data, Base64.DEFAULT)
            // Trimmed, so a question of only whitespace counts as empty and fails the check below.
            mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()

            // Checks run in this order and only the first failing one shows a toast: category,
            // visibility, question, then option 1.
            if (mCategoryID.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                catagory.startAnimation(anim)
                catagory.setTextColor(resources.getColor(R.color.liveredcolor))
            } else if (mPrivacy.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
            } else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            } else if (mOptionsList[0].textValue.isEmpty() && mOptionsList[0].imageValue.isEmpty() && mOptionsList[0].videoValue.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))
            } else {
                Log.e("jrhg",mCategoryID)
                val bundle = Bundle()
                bundle.putString("title", "Friend List")
                bundle.putString("joint_from", "joint_from")
                // Passed as a string, so the receiving screen must parse it back to an Int.
                bundle.putString("position", position.toString())
                bundle.putString("invites", mswapId)
                findNavController().navigate(R.id.action_random_main2_to_zudgeListFragment, bundle)
            }
        }else{
            // Rebuilt on every call so repeated taps start from empty arrays instead of appending
            // to the previous ones.
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            val data = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(charset("UTF-8"))
            Base64.encode(data, Base64.DEFAULT)
            mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()

            if (mCategoryID.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                catagory.startAnimation(anim)
                catagory.setTextColor(resources.getColor(R.color.liveredcolor))

            } else if (mPrivacy.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
            } else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            } else if (mOptionsList[0].textValue.isEmpty() && mOptionsList[0].imageValue.isEmpty() && mOptionsList[0].videoValue.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))
            } else {
                Log.e("jrhg",mCategoryID)
                // Every option row runs the same button updates on the shared buttons, so the last
                // option with layoutType 1 decides btnAwaitfriend.
                for ((index, options) in mOptionsList.withIndex()) {
                    btnInvite.visibility = View.GONE
                    btnInviteLink.visibility = View.GONE

                    if (type == "link" && options.layoutType == 1) {
                        if (options.userId.isEmpty()) {
                            btnAwaitfriend.visibility = View.VISIBLE
                            // Only ever set to true here and never reset in this method.
                            invite = true
                            Log.e("ht","vis")
                        } else {
                            btnAwaitfriend.visibility = View.GONE
                            Log.e("ht","gon")
                        }
                    }

                    // A fresh object per option. Reusing one instance would put the same object
                    // into every array slot.
                    itemOptionsJsonObject = JSONObject()
                    previewOptionsJsonObject = JSONObject()

                    // The item payload carries file names and user_id. The preview payload below
                    // adds the local values, layout_type as a string and the invite details.
                    itemOptionsJsonObject.put("option_no", options.optionNo)
                    itemOptionsJsonObject.put("option_text", options.optionText)
                    itemOptionsJsonObject.put("video", options.video)
                    itemOptionsJsonObject.put("video_thumb", options.video_thumb)
                    itemOptionsJsonObject.put("image", options.image)
                    itemOptionsJsonObject.put("user_id", options.userId)
                    itemOptionsJsonObject.put("unique_key", options.random_no)
                    itemOptionsArray.put(itemOptionsJsonObject)

                    previewOptionsJsonObject.put("option_no", options.optionNo)
                    previewOptionsJsonObject.put("option_text", options.optionText)
                    previewOptionsJsonObject.put("video", options.video)
                    previewOptionsJsonObject.put("video_thumb", options.video_thumb)
                    previewOptionsJsonObject.put("image", options.image)
                    previewOptionsJsonObject.put("image_value", options.imageValue)
                    previewOptionsJsonObject.put("video_value", options.videoValue)
                    previewOptionsJsonObject.put("unique_key", options.random_no)
                    previewOptionsJsonObject.put("video_thumb_value", options.video_thumb_value)
                    previewOptionsJsonObject.put("user_id", options.userId)
                    previewOptionsJsonObject.put("layout_type", options.layoutType.toString())
                    previewOptionsJsonObject.put("invite_name", options.inviteUserName)
                    previewOptionsJsonObject.put("invite_img", options.inviteUserImage)
                    previewOptionsJsonObject.put("invite_level", options.inviteUserLevel)

                 previewOptionsArray.put(previewOptionsJsonObject)

                    // Marks how many options have been processed; the last one triggers the upload
                    options.isValidationOk = index + 1
                    // True only for the final option, e.g. with 3 options when index is 2, so the
                    // upload work runs once per call.
                    if (mOptionsList.size == options.isValidationOk) {

                        // Maps each file name of the last option to its value. If two names are
                        // equal, the later put wins, in the order video, thumbnail, image.
                        val fileMap = HashMap<String, String>()
                        fileMap[options.video] = options.videoValue
                        fileMap[options.video_thumb] = options.video_thumb_value
                        fileMap[options.image] = options.imageValue

                    if (!(mOptionsList.size == previewOptionsArray.length())){
                        var mCount = previewOptionsArray.length() - mOptionsList.size - 1
                        while (mCount >= 0) {
                            previewOptionsArray.remove(mCount)
                            itemOptionsArray.remove(mCount)
                            mCount--
                        }
                    }
                        // Arguments are positional. The two arrays and fileMap must stay at these
                        // slots.
                        optionItem = OptionsListItem(
                            null, null, null, null, null, null, null, null, null,
                            null, null, null, null, false, false, false, 0,
                            itemOptionsArray, previewOptionsArray, fileMap, null, null,
                            null, null, null, 0, 0, null, null, null
                        )

                        // Uses the last option's key, number and user id together with the tapped
                        // type.
                        imageslink(options.random_no, options.optionNo, options.userId,
                            type
                        )
                    }


                }

            }

        }



    }
}
