package com.telvilio.android.ui.zudge

import android.util.Log
import android.view.View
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
class JointQuestionsFragment : Hilt_JointQuestionsFragment(), JointOptionsAdapter.InviteZudgeListener,
        EasyPermissions.PermissionCallbacks {

    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    private var optionItem: OptionsListItem? = null
    private var mQuestion: String=""
    lateinit var mView: View

    //for json obj and arraylist
    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var previewOptionsArray: JSONArray



    // Click handler: validates category, visibility, question and options, builds the item and
    // preview JSON payloads, and continues with images() once the last option is processed.
    private fun onSubmitQuestionClick(view: View) {
        // Reset on every click so a repeated submit never appends to the previous attempt's
        // payload.
        itemOptionsArray = JSONArray()
        previewOptionsArray = JSONArray()

        mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(charset("UTF-8"))
            .let {
                android.util.Base64.encode(it, android.util.Base64.DEFAULT)
                mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
            }

        // Checks run in a fixed order (category, then visibility, then question) and only the
        // first failure is reported.
        if (ZudgeMainFragment.mCategoryID.isEmpty()) {
            CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
            val fadeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
            ZudgeMainFragment.catagory.startAnimation(fadeAnimation)
            ZudgeMainFragment.catagory.setTextColor(resources.getColor(R.color.liveredcolor))
        } else if (ZudgeMainFragment.mPrivacy.isEmpty()) {
            CommonUtils.showToast(
                requireContext(),
                getString(R.string.please_select_visibility)
            )
        } else if (mQuestion.isNotEmpty()) {
            // Assumes mOptionsList holds at least one entry; the first option counts as filled if
            // any of its text, image or video is set.
            if (!(mOptionsList[0].textValue.isNotEmpty() ||
                        mOptionsList[0].imageValue.isNotEmpty() ||
                        mOptionsList[0].videoValue.isNotEmpty())
            ) {

                CommonUtils.showToast(
                    requireContext(),
                    getString(R.string.Please_Enter_Option1_option)
                )
            } else {
                for (i in mOptionsList.indices) {
                    // Options with layoutType 1 need an optionNo. The toast names the option by
                    // its 1-based position, so index 2 shows 3.
                    if (mOptionsList[i].layoutType == 1) {

                        if (mOptionsList[i].optionNo.isEmpty()) {
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Invite_Friend) + " " + (i + 1)
                            )
                            // Stops the whole submit; the partly filled arrays are discarded by
                            // the reset on the next click.
                            return
                        }

                    }

                    // New objects each pass, so every array element is a distinct JSONObject
                    // rather than one shared instance.
                    itemOptionsJsonObject = JSONObject()
                    previewOptionsJsonObject = JSONObject()

                    itemOptionsJsonObject.put("option_no", mOptionsList[i].optionNo)
                    itemOptionsJsonObject.put("option_text", mOptionsList[i].optionText)
                    itemOptionsJsonObject.put("video", mOptionsList[i].video)
                    itemOptionsJsonObject.put("video_thumb", mOptionsList[i].video_thumb)
                    itemOptionsJsonObject.put("image", mOptionsList[i].image)
                    itemOptionsJsonObject.put("user_id", mOptionsList[i].userId)

                    itemOptionsArray.put(itemOptionsJsonObject)

                    previewOptionsJsonObject.put("option_no", mOptionsList[i].optionNo)
                    previewOptionsJsonObject.put("option_text", mOptionsList[i].optionText)
                    previewOptionsJsonObject.put("video", mOptionsList[i].video)
                    previewOptionsJsonObject.put("video_thumb", mOptionsList[i].video_thumb)
                    previewOptionsJsonObject.put("image", mOptionsList[i].image)
                    previewOptionsJsonObject.put("image_value", mOptionsList[i].imageValue)
                    previewOptionsJsonObject.put("video_value", mOptionsList[i].videoValue)
                    previewOptionsJsonObject.put(
                        "video_thumb_value",
                        mOptionsList[i].video_thumb_value
                    )
                    previewOptionsJsonObject.put("user_id", mOptionsList[i].userId)
                    // layout_type goes into the preview as a string, e.g. "1", not as a number.
                    previewOptionsJsonObject.put("layout_type", mOptionsList[i].layoutType.toString())
                    previewOptionsJsonObject.put("invite_name", mOptionsList[i].inviteUserName)
                    previewOptionsJsonObject.put("invite_img", mOptionsList[i].inviteUserImage)
                    previewOptionsJsonObject.put("invite_level", mOptionsList[i].inviteUserLevel)

                    previewOptionsArray.put(previewOptionsJsonObject)




                    // Holds the 1-based position, so it equals the list size only on the last
                    // index.
                    mOptionsList[i].isValidationOk = i + 1

                    // The payload is built and images() is called exactly once, after every option
                    // has passed validation.
                    if (mOptionsList.size == mOptionsList[i].isValidationOk) {

                        val tripleImageVideo = HashMap<String, String>()

                        // Keys are the last option's media fields, so only that option's values go
                        // into the map. If two of the keys are equal, the later put wins.
                        tripleImageVideo[mOptionsList[i].video] = mOptionsList[i].videoValue
                        tripleImageVideo[mOptionsList[i].video_thumb] =
                            mOptionsList[i].video_thumb_value
                        tripleImageVideo[mOptionsList[i].image] = mOptionsList[i].imageValue

                        if (mOptionsList.size != previewOptionsArray.length()) {
                            var index = previewOptionsArray.length() - mOptionsList.size - 1
                            while (index > -1) {
                                previewOptionsArray.remove(index)
                                itemOptionsArray.remove(index)
                                index--
                            }
                        }


                        optionItem = OptionsListItem(
                            previewOptionsList = previewOptionsArray,
                            itemOptionsList = itemOptionsArray,
                            tripleImageVideo = tripleImageVideo
                        )
                        Log.e("jsgbjhy", mOptionsList.toString())

                        images()
                    }
                }


            }
        } else {
            CommonUtils.showToast(
                requireContext(),
                getString(R.string.please_enter_question)
            )
        }
    }

}
