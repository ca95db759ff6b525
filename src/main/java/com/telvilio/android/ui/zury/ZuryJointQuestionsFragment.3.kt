package com.telvilio.android.ui.zury

import android.util.Base64
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.textfield.TextInputEditText
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class ZuryJointQuestionsFragment : Hilt_ZuryJointQuestionsFragment(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {
    @JvmField
    var InviteQuestionId: String = ""
    lateinit var mView: View
    private var mQuestion: String = ""
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var previewOptionsArray: JSONArray
    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    lateinit var optionItem: OptionsListItem

    // Validates the question form, builds the option and preview JSON payloads and shares the question.
    private fun onShareQuestionClick(view: View) {
        Log.e("invitequestionidddd", InviteQuestionId)
        // With an empty id the click does nothing and shows no message.
        if (InviteQuestionId != "") {
            // Both arrays are rebuilt on every click, so earlier attempts leave no entries behind.
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            Base64.encode(
                mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
                    .toByteArray(Charsets.UTF_8), Base64.DEFAULT
            )
            mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
            // Checks run in order: category, then visibility, then question text. Only the first
            // failing check shows a toast.
            if (ZuryMainFragment.mCategoryIDs.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                ZuryMainFragment.zurycatagory.startAnimation(animation)
                ZuryMainFragment.zurycatagory.setTextColor(resources.getColor(R.color.liveredcolor))
            } else if (ZuryMainFragment.mPrivacys.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
            } else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            } else {
                // The first option needs text, an image or a video. This indexes mOptionsList[0],
                // so the list must hold at least one entry.
                if (mOptionsList[0].textValue.isEmpty() && mOptionsList[0].imageValue.isEmpty()
                    && mOptionsList[0].videoValue.isEmpty()
                ) {
                    CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))
                    return
                }
                val size = mOptionsList.size
                var i = 0
                // The loop does not stop at the first missing invite, so every option without one
                // gets its own numbered toast.
                for (item in 0 until size) {
                    val list: JointOptionsList = mOptionsList[item]
                    if (list.optionNo.isEmpty()) {
                        i++
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.Please_Invite_Friend) + "  " + (item + 1)
                        )
                    } else {
                        itemOptionsJsonObject = JSONObject()
                        previewOptionsJsonObject = JSONObject()
                        // The payload number is the 1-based list position, not list.optionNo; the
                        // third entry is sent as "3".
                        val optionNo = item + 1
                        itemOptionsJsonObject.put("option_no", optionNo.toString())
                        itemOptionsJsonObject.put("option_text", list.optionText)
                        itemOptionsJsonObject.put("video", list.video)
                        itemOptionsJsonObject.put("video_thumb", list.video_thumb)
                        itemOptionsJsonObject.put("image", list.image)
                        itemOptionsJsonObject.put("user_id", list.userId)
                        itemOptionsJsonObject.put("unique_key", list.random_no)
                        itemOptionsArray.put(itemOptionsJsonObject)
                        // The preview holds the sent fields plus local media values and the
                        // invitee's display data.
                        previewOptionsJsonObject.put("option_no", optionNo.toString())
                        previewOptionsJsonObject.put("option_text", list.optionText)
                        previewOptionsJsonObject.put("video", list.video)
                        previewOptionsJsonObject.put("video_thumb", list.video_thumb)
                        previewOptionsJsonObject.put("image", list.image)
                        previewOptionsJsonObject.put("image_value", list.imageValue)
                        previewOptionsJsonObject.put("video_value", list.videoValue)
                        previewOptionsJsonObject.put("unique_key", list.random_no)
                        previewOptionsJsonObject.put("video_thumb_value", list.video_thumb_value)
                        previewOptionsJsonObject.put("user_id", list.userId)
                        previewOptionsJsonObject.put("layout_type", list.layoutType.toString())
                        previewOptionsJsonObject.put("invite_name", list.inviteUserName)
                        previewOptionsJsonObject.put("invite_img", list.inviteUserImage)
                        previewOptionsJsonObject.put("invite_level", list.inviteUserLevel)
                        previewOptionsArray.put(previewOptionsJsonObject)
                        // isValidationOk takes the 1-based position, so the check below matches
                        // only on the last entry, and only when that entry has an optionNo.
                        list.isValidationOk = optionNo
                        if (mOptionsList.size == list.isValidationOk) {
                            // Keys are the video, thumb and image names, each mapped to its local
                            // value. If two names are equal, the later put wins, so image
                            // overrides video.
                            val map = HashMap<String, String>()
                            map[list.video] = list.videoValue
                            map[list.video_thumb] = list.video_thumb_value
                            map[list.image] = list.imageValue
                            if (mOptionsList.size != previewOptionsArray.length()) {
                                // drop surplus entries so both arrays match the option count
                                for (index in previewOptionsArray.length() - mOptionsList.size - 1 downTo 0) {
                                    previewOptionsArray.remove(index)
                                    itemOptionsArray.remove(index)
                                }
                            }
                            optionItem = OptionsListItem(
                                jointQues = null,
                                options = itemOptionsArray,
                                options_details = previewOptionsArray,
                                files = map
                            )
                            Log.e("invitequestionidddd", optionItem.toString())
                        }
                    }
                }
                // Sharing runs only when every option has an invited user. One missing invite
                // blocks the share even after the last option's payload is built.
                if (i == 0) {
                    CreateShareQuestion()
                }
            }
        }
    }
}
