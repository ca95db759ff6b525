package com.telvilio.android.ui.zury

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class ZuryJointQuestionsFragment : Hilt_ZuryJointQuestionsFragment(),
    EasyPermissions.PermissionCallbacks, JointOptionsAdapter.InviteZudgeListener {

    private lateinit var previewOptionsArray: JSONArray
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    private lateinit var mView: View

    private var mswapId: String? = null
    private var mQuestion: String = ""
    private lateinit var invtype: String
    private var optionItem: OptionsListItem? = null

    // Validates the question and options; "friend" opens the friend list, any other type
    // builds the option and preview JSON data and continues with the image links.
    override fun onInviteCall(
        position: Int,
        type: String,
        hbtnInvite: MaterialButton,
        hbtnInviteLink: MaterialButton,
        hbtnAwaitfriend: MaterialButton
    ) {
        btnInvite=hbtnInvite
        btnInviteLink=hbtnInviteLink
        btnAwaitfriend=hbtnAwaitfriend
        invtype=type
        if (type=="friend"){
            val encodedText = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
                .toByteArray(Charsets.UTF_8)
            val base64EncodedStr = Base64.encode(encodedText, Base64.DEFAULT)
            mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
            // Checks run in order (category, visibility, question), and only the first failing one
            // shows a toast.
            if (ZuryMainFragment.mCategoryIDs.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val anim: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                ZuryMainFragment.zurycatagory.startAnimation(anim)
                // Besides the toast, the category field blinks and turns red so the user can see
                // which field is missing.
                ZuryMainFragment.zurycatagory.setTextColor(resources.getColor(R.color.liveredcolor))
            } else if (ZuryMainFragment.mPrivacys.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
            } else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            } else {
                if (mOptionsList[0].textValue.isEmpty()) {
                    if (mOptionsList[0].imageValue.isEmpty()) {
                        if (mOptionsList[0].videoValue.isEmpty()) {
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Enter_Option1_option)
                            )
                        }
                    }
                }
                val bundle = Bundle()
                bundle.putString("title", "Friend List")
                bundle.putString("joint_from", "joint_from")
                // The Bundle carries the position as a String, so the receiving screen reads it
                // back as text.
                bundle.putString("position", position.toString())
                bundle.putString("invites", mswapId)
                findNavController().navigate(
                    R.id.action_zuryMainFragment_to_zudgeListFragment,
                    bundle
                )
            }
        }else{
            // Fresh arrays on each call keep entries from an earlier invite out of this request.
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            val encodedText = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(Charsets.UTF_8)
            val base64EncodedStr = Base64.encode(encodedText, Base64.DEFAULT)
            mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
            if (ZuryMainFragment.mCategoryIDs.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val anim: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                ZuryMainFragment.zurycatagory.startAnimation(anim)
                ZuryMainFragment.zurycatagory.setTextColor(resources.getColor(R.color.liveredcolor))
            } else if (ZuryMainFragment.mPrivacys.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
            } else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            } else {
                if (mOptionsList[0].textValue.isEmpty()) {
                    if (mOptionsList[0].imageValue.isEmpty()) {
                        if (mOptionsList[0].videoValue.isEmpty()) {
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Enter_Option1_option)
                            )
                            // Leaves before any JSON is built when option 1 has no text, image or
                            // video.
                            return
                        }
                    }
                }

                for ((count, obj) in mOptionsList.withIndex()) {
                    btnInvite.visibility=View.GONE
                    btnInviteLink.visibility=View.GONE
                    // Only in link mode, and only for layout type 1, the await button tracks the
                    // option: hidden once the option has a user id, shown while it has none.
                    if (invtype == "link") {
                        if (obj.layoutType==1) {
                            if (obj.userId.isNotEmpty()) {
                                btnAwaitfriend.visibility = View.GONE
                            } else {
                                btnAwaitfriend.visibility = View.VISIBLE
                            }
                        }
                    }
                    // adding all options in one json array
                    itemOptionsJsonObject = JSONObject()
                    previewOptionsJsonObject = JSONObject()
                    // The item object holds the option's keys and user id, plus unique_key. The
                    // preview object adds the picked media values and the invitee's name, image
                    // and level.
                    itemOptionsJsonObject.put("option_no", obj.optionNo)
                    itemOptionsJsonObject.put("option_text", obj.optionText)
                    itemOptionsJsonObject.put("video", obj.video)
                    itemOptionsJsonObject.put("video_thumb", obj.video_thumb)
                    itemOptionsJsonObject.put("image", obj.image)
                    itemOptionsJsonObject.put("user_id", obj.userId)
                    itemOptionsJsonObject.put("unique_key", obj.random_no)
                    itemOptionsArray.put(itemOptionsJsonObject)

                    // adding all preview options in one json array
                    previewOptionsJsonObject.put("option_no", obj.optionNo)
                    previewOptionsJsonObject.put("option_text", obj.optionText)
                    previewOptionsJsonObject.put("video", obj.video)
                    previewOptionsJsonObject.put("image", obj.image)
                    previewOptionsJsonObject.put("image_value", obj.imageValue)
                    previewOptionsJsonObject.put("video_value", obj.videoValue)
                    previewOptionsJsonObject.put("video_thumb_value", obj.video_thumb_value)
                    previewOptionsJsonObject.put("user_id", obj.userId)
                    // layout_type is stored as a String in the preview JSON.
                    previewOptionsJsonObject.put("layout_type", obj.layoutType.toString())
                    previewOptionsJsonObject.put("invite_name",obj.inviteUserName)
                    previewOptionsJsonObject.put("invite_img",obj.inviteUserImage)
                    previewOptionsJsonObject.put("invite_level",obj.inviteUserLevel)
                    previewOptionsArray.put(previewOptionsJsonObject)

                    // count+1 is the 1-based position, so with 3 options the last one receives 3
                    // and equals mOptionsList.size.
                    obj.setValidationOk(count+1)
                    if (mOptionsList.size == obj.isValidationOk()){

                        // Only the current option's media go into the map. If two of its keys are
                        // equal, the later put overwrites the earlier value.
                        val mImgMap = HashMap<String, String>()
                        mImgMap[obj.video] = obj.videoValue
                        mImgMap[obj.video_thumb] = obj.video_thumb_value
                        mImgMap[obj.image] = obj.imageValue

                        // Trims from the front so only the last mOptionsList.size entries stay.
                        // Indices run downward so removals don't shift the ones still to be
                        // removed. With length 5 and size 3, indices 1 then 0 are removed, leaving
                        // 3 entries.
                        if (mOptionsList.size != previewOptionsArray.length()){
                            for (i in  previewOptionsArray.length()-mOptionsList.size-1 downTo 0){
                                previewOptionsArray.remove(i)
                                itemOptionsArray.remove(i)
                            }
                        }

                        // The OptionsListItem wraps the two arrays and the map built above.
                        optionItem=
                            OptionsListItem(
                                itemOptionsArray = itemOptionsArray,
                                previewOptionsArray = previewOptionsArray,
                                imagesMap = mImgMap
                            )

                        // Receives the option number, unique key and user id of the option that
                        // passed the size check, plus the invite type saved above.
                        imagesLink(obj.optionNo,obj.random_no,obj.userId,invtype)

                    }
                }
            }
        }



    }
}
