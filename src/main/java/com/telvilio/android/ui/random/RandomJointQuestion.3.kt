package com.telvilio.android.ui.random

import android.util.Base64
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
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

/**
 * Fragment that builds a joint question in which each option is tied to an invited friend, then
 * submits it for sharing.
 */
@AndroidEntryPoint
class RandomJointQuestion : Fragment(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {

    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var itemOptionsArray: JSONArray
    /**
     * While this stays empty, onSubmitClick does nothing at all: no validation runs and no toast
     * is shown.
     */
    var InviteQuestionId: String = ""
    private var mQuestion: String = ""
    private var optionItem: OptionsListItem? = null
    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var previewOptionsArray: JSONArray
    lateinit var mView: View

    companion object {
        //Click listeners
        private fun onSubmitClick(it: View, rootView: RandomJointQuestion) {
            try {
                Log.e("invitequestionidddd", rootView.InviteQuestionId)
                if (rootView.InviteQuestionId != "") {
                    // The arrays are recreated on each submit so that entries from an earlier
                    // attempt are not carried over.
                    rootView.itemOptionsArray = JSONArray()
                    rootView.previewOptionsArray = JSONArray()
                    val editStr =
                        (rootView.mView.findViewById(R.id.edQuestionText) as TextInputEditText).text.toString().trim()
                    Base64.encode(editStr.toByteArray(), Base64.DEFAULT)
                    rootView.mQuestion =
                        (rootView.mView.findViewById(R.id.edQuestionText) as TextInputEditText).text.toString()
                            .trim()
                    // Checks run in a fixed order and only the first failure is reported:
                    // category, then visibility, then question text, then option 1.
                    if ((Random_main.mCategoryID.length == 0) || (Random_main.mCategoryID == "")) {
                        CommonUtils.showToast(
                            rootView.requireContext(),
                            rootView.getString(R.string.please_select_category)
                        )
                    } else if ((Random_main.mPrivacy.isEmpty() || (Random_main.mPrivacy == ""))) {
                        CommonUtils.showToast(
                            rootView.requireContext(),
                            rootView.getString(R.string.please_select_visibility)
                        )
                    } else if ((rootView.mQuestion.isEmpty()) || (rootView.mQuestion == "")) {
                        CommonUtils.showToast(
                            rootView.requireContext(),
                            rootView.getString(R.string.please_enter_question)
                        )
                    } else if ((rootView.mOptionsList[0].textValue.isEmpty()) && ((rootView.mOptionsList[0].imageValue.isEmpty()) && (rootView.mOptionsList[0].videoValue.isEmpty()))) {
                        CommonUtils.showToast(
                            rootView.requireContext(),
                            rootView.getString(R.string.Please_Enter_Option1_option)
                        )
                    } else {
                        var cnt = 0
                        for (i in 0 until rootView.mOptionsList.size) {
                            // An option without an optionNo shows a toast with its 1-based
                            // position and is left out of both arrays. The loop still goes on, so
                            // several toasts can appear.
                            if (rootView.mOptionsList[i].optionNo.isEmpty()) {
                                cnt++
                                CommonUtils.showToast(
                                    rootView.requireContext(),
                                    rootView.getString(R.string.Please_Invite_Friend) + "  " + (i + 1)
                                )
                            } else {
                                rootView.itemOptionsJsonObject = JSONObject()
                                rootView.previewOptionsJsonObject = JSONObject()
                                // The server payload holds only names and the user id. "option_no"
                                // is the 1-based position, not the stored optionNo.
                                rootView.itemOptionsJsonObject.put(
                                    "option_no", (i + 1).toString()
                                )
                                rootView.itemOptionsJsonObject.put(
                                    "option_text", rootView.mOptionsList[i].optionText
                                )
                                rootView.itemOptionsJsonObject.put(
                                    "video", rootView.mOptionsList[i].video
                                )
                                rootView.itemOptionsJsonObject.put(
                                    "video_thumb", rootView.mOptionsList[i].video_thumb
                                )
                                rootView.itemOptionsJsonObject.put(
                                    "image", rootView.mOptionsList[i].image
                                )
                                rootView.itemOptionsJsonObject.put(
                                    "user_id", rootView.mOptionsList[i].userId
                                )

                                rootView.itemOptionsArray.put(rootView.itemOptionsJsonObject)

                                // The preview copy also carries the local media values, the layout
                                // type and the invitee's display details.
                                rootView.previewOptionsJsonObject.put(
                                    "option_no",
                                    (i + 1).toString()
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "option_text",
                                    rootView.mOptionsList[i].optionText
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "video",
                                    rootView.mOptionsList[i].video
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "video_thumb",
                                    rootView.mOptionsList[i].video_thumb
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "image",
                                    rootView.mOptionsList[i].image
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "image_value",
                                    rootView.mOptionsList[i].imageValue
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "video_value",
                                    rootView.mOptionsList[i].videoValue
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "video_thumb_value",
                                    rootView.mOptionsList[i].video_thumb_value
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "user_id",
                                    rootView.mOptionsList[i].userId
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "layout_type",
                                    rootView.mOptionsList[i].layoutType.toString()
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "invite_name",
                                    rootView.mOptionsList[i].inviteUserName
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "invite_img",
                                    rootView.mOptionsList[i].inviteUserImage
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "invite_level",
                                    rootView.mOptionsList[i].inviteUserLevel
                                )

                                rootView.previewOptionsArray.put(rootView.previewOptionsJsonObject)

                                rootView.mOptionsList[i].setValidationOk(i + 1)
                                // The option's 1-based position is compared with the list size, so
                                // the map and OptionsListItem are built when this comparison
                                // matches.
                                if (rootView.mOptionsList.size == rootView.mOptionsList[i].isValidationOk()) {
                                    // Holds only the current option's three media names mapped to
                                    // their values. If two names are equal, for example both
                                    // empty, the later put replaces the earlier one.
                                    val map: HashMap<String, String> = HashMap()
                                    map[rootView.mOptionsList[i].video] =
                                        rootView.mOptionsList[i].videoValue
                                    map[rootView.mOptionsList[i].video_thumb] =
                                        rootView.mOptionsList[i].video_thumb_value
                                    map[rootView.mOptionsList[i].image] =
                                        rootView.mOptionsList[i].imageValue

                                    // Drop surplus leading entries so both arrays match the option count
                                    if (rootView.mOptionsList.size != rootView.previewOptionsArray.length()) {
                                        // The loop counts down so that each removal leaves the
                                        // lower indices in place. Example: 5 entries and 3 options
                                        // removes indices 1 and 0 and keeps 3 entries. With fewer
                                        // entries than options, the range is empty and nothing is
                                        // removed.
                                        for (i in rootView.previewOptionsArray.length() - rootView.mOptionsList.size - 1 downTo 0) {
                                            rootView.previewOptionsArray.remove(i)
                                            rootView.itemOptionsArray.remove(i)
                                        }
                                    }
                                    rootView.optionItem = OptionsListItem(
                                        options = rootView.itemOptionsArray,
                                        optionsPreview = rootView.previewOptionsArray,
                                        multipleUrl = map
                                    )
                                    Log.e(
                                        "invitequestionidddd",
                                        rootView.optionItem.toString()
                                    )
                                }
                            }
                        }

                        // Any option without an optionNo blocks sharing, although the remaining
                        // options were still serialised.
                        if (cnt == 0) {
                            rootView.CreateShareQuestion()
                        }
                    }


                }
            } catch (e: Exception) {
                throw e
            }
        }
    }
}
