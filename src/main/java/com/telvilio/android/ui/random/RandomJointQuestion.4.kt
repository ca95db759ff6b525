package com.telvilio.android.ui.random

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
class RandomJointQuestion : Hilt_RandomJointQuestion(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {

    lateinit var mView: View
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var previewOptionsArray: JSONArray
    private lateinit var previewOptionsJsonObject: JSONObject
    private var mQuestion = ""
    private lateinit var optionItem: OptionsListItem
    private lateinit var mOptionsList: ArrayList<JointOptionsList>

    /**
     * Checks category, visibility, question text and option 1 in that order and shows only the
     * first failure. Only when every option passes are the option arrays wrapped into optionItem
     * and images() called.
     */
    private fun onSubmitClick(view: View) {
        // Both arrays are rebuilt on every tap, so repeated submits do not pile up entries from
        // earlier attempts.
        itemOptionsArray = JSONArray()
        previewOptionsArray = JSONArray()
        val bytes: ByteArray = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(charset("UTF-8"))
        Base64.encode(bytes, Base64.DEFAULT)
        mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
        // Random_main holds the category and visibility; an empty string means nothing has been
        // chosen yet.
        if (Random_main.mCategoryID.isEmpty()) {
            CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
            val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
            Random_main.catagory.startAnimation(animation)
            Random_main.catagory.setTextColor(resources.getColor(R.color.liveredcolor))
        } else if (Random_main.mPrivacy.isEmpty()) {
            CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
        }

        else if (mQuestion.isNotEmpty()) {
            // Only the first option must have text, an image or a video; later options may be
            // empty.
            if (mOptionsList[0].textValue.isEmpty() && mOptionsList[0].imageValue.isEmpty() && mOptionsList[0].videoValue.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))
            }else{

                /* Validate that every invite option has an invited friend */
                var count = 0
                for (opt in mOptionsList) {


                    // An option with layoutType 1 must have an invited friend. The toast shows
                    // count + 1, its 1-based position, e.g. "3" for the third option.
                    if (opt.layoutType == 1 && opt.userId.isEmpty()) {

                        CommonUtils.showToast(
                            requireContext(), "${getString(R.string.Please_Invite_Friend)} ${count + 1}"
                        )
                        // Returning here leaves the arrays partly filled, and optionItem is not
                        // built.
                        return
                    } else {

                        /*
                         * Option is valid:
                         * add its data to the item and preview arrays
                         * */

                        itemOptionsJsonObject = JSONObject()
                        previewOptionsJsonObject = JSONObject()
                        itemOptionsJsonObject.put("option_no", opt.optionNo)
                        itemOptionsJsonObject.put("option_text", opt.optionText)
                        itemOptionsJsonObject.put("video", opt.video)
                        itemOptionsJsonObject.put("video_thumb", opt.video_thumb)
                        itemOptionsJsonObject.put("image", opt.image)
                        itemOptionsJsonObject.put("user_id", opt.userId)
                        itemOptionsArray.put(itemOptionsJsonObject)
                        previewOptionsJsonObject.put("option_no", opt.optionNo)
                        previewOptionsJsonObject.put("option_text", opt.optionText)
                        previewOptionsJsonObject.put("video", opt.video)
                        previewOptionsJsonObject.put("video_thumb", opt.video_thumb)
                        previewOptionsJsonObject.put("image", opt.image)
                        previewOptionsJsonObject.put("image_value", opt.imageValue)
                        previewOptionsJsonObject.put("video_value", opt.videoValue)
                        previewOptionsJsonObject.put("video_thumb_value", opt.video_thumb_value)
                        previewOptionsJsonObject.put("user_id", opt.userId)
                        // The preview copy stores layoutType as a string, not a number.
                        previewOptionsJsonObject.put("layout_type", opt.layoutType.toString())
                        previewOptionsJsonObject.put("invite_name", opt.inviteUserName)
                        previewOptionsJsonObject.put("invite_img", opt.inviteUserImage)
                        previewOptionsJsonObject.put("invite_level", opt.inviteUserLevel)
                        previewOptionsArray.put(previewOptionsJsonObject)

                        count++
                        opt.isValidationOk = count

                        // isValidationOk holds the option's 1-based position, so this matches only
                        // on the last option, after every earlier one has passed.
                        if (mOptionsList.size == opt.isValidationOk) {

                            /* Map the last option's file keys to their values */
                            val map = HashMap<Any?, Any?>()
                            // These keys come from the last option only. If two keys are equal,
                            // the later put overwrites the earlier value.
                            map[opt.video] = opt.videoValue
                            map[opt.video_thumb] = opt.video_thumb_value
                            map[opt.image] = opt.imageValue

                            /* Remove Extra Option List If Created */
                            if (mOptionsList.size != previewOptionsArray.length()) {
                                // Removes the leading (length - size) entries, highest index first
                                // so the lower indices don't shift. With length 5 and size 3, i
                                // starts at 1 and removes 1, then 0, keeping the last 3.
                                var i = previewOptionsArray.length() - mOptionsList.size - 1
                                while (i > -1) {
                                    previewOptionsArray.remove(i)
                                    itemOptionsArray.remove(i)
                                    i--
                                }
                            }

                            optionItem = OptionsListItem(
                                item_options = itemOptionsArray,
                                preview_options = previewOptionsArray,
                                filePaths = map
                            )
                            Log.e("jsgbjhy", mOptionsList.toString())

                            images()

                        }
                    }
                }
            }
        } else {
            CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))

        }
    }

}
