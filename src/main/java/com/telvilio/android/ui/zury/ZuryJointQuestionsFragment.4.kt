package com.telvilio.android.ui.zury

import android.util.Base64
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class ZuryJointQuestionsFragment : Fragment(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {
    lateinit var mView: View
    lateinit var optionItem: OptionsListItem
    private var mQuestion: String = ""
    private lateinit var mPref: ZZPref

    private var mJointAdapter: JointOptionsAdapter? = null
    private lateinit var mOptionsList: ArrayList<JointOptionsList>

    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var itemOptionsArray: JSONArray

    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var previewOptionsArray: JSONArray

    private fun setupRV() {
        val optionsRV = mView.findViewById<RecyclerView>(R.id.optionsRV)
        optionsRV.layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.VERTICAL, false)
        optionsRV.hasFixedSize()
        mJointAdapter = JointOptionsAdapter(requireActivity(), mOptionsList, this, mPref)
        mView.findViewById<RecyclerView>(R.id.optionsRV).adapter = mJointAdapter
    }
    companion object {
        // Validates the question, category, visibility and options, then builds the option payloads.
        private fun initComponentsClick(mFragment: ZuryJointQuestionsFragment, mView: View) {
                // Fresh arrays on every attempt, so tapping again after a failed validation does
                // not stack options from earlier runs.
                mFragment.itemOptionsArray = JSONArray()
                mFragment.previewOptionsArray = JSONArray()
                val queString = mFragment.mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
                val encodedQue = Base64.encode(queString.toByteArray(), Base64.DEFAULT)
                // Trimmed, so a question of only spaces counts as empty below.
                mFragment.mQuestion = mFragment.mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
                // Checks run in order: category, visibility, question, then options. Only the
                // first failing check shows a message.
                if (ZuryMainFragment.mCategoryIDs.isEmpty()) {
                    CommonUtils.showToast(
                        mFragment.requireContext(),
                        mFragment.getString(R.string.please_select_category)
                    )
                    // Blinks the category field and turns it red to point at what is missing.
                    val animation = AnimationUtils.loadAnimation(mFragment.requireContext(), R.anim.blink)
                    ZuryMainFragment.zurycatagory.startAnimation(animation)
                    ZuryMainFragment.zurycatagory.setTextColor(mFragment.resources.getColor(R.color.liveredcolor))
                } else if (ZuryMainFragment.mPrivacys.isEmpty()) {
                    CommonUtils.showToast(
                        mFragment.requireContext(),
                        mFragment.getString(R.string.please_select_visibility)
                    )
                } else if(mFragment.mQuestion.isNotEmpty()) {
                    // Only the first option must have text, an image or a video; later options may
                    // be empty. Indexing [0] requires at least one option in the list.
                    if ((mFragment.mOptionsList[0].textValue.isNotEmpty())||(mFragment.mOptionsList[0].imageValue.isNotEmpty())
                        ||(mFragment.mOptionsList[0].videoValue.isNotEmpty())){
                        val size = mFragment.mOptionsList.size
                        for (i in 0 until size) {
                            val jointOptionsList = mFragment.mOptionsList[i]
                            // Options with layout type 1 need an invited user. The first one
                            // without one stops the loop, so no OptionsListItem is built and
                            // images() is not called. Objects for earlier options stay in the
                            // arrays until the next attempt.
                            if (jointOptionsList.layoutType == 1) {
                                if (jointOptionsList.userId.isEmpty()) {
                                    CommonUtils.showToast(
                                        mFragment.requireContext(),
                                        mFragment.getString(R.string.Please_Invite_Friend) + ' ' + (i + 1)
                                    )
                                    break
                                }
                            }
                            // New objects for each option, because JSONArray.put stores the object
                            // itself; reusing one object would make every array entry the same
                            // option.
                            mFragment.itemOptionsJsonObject = JSONObject()
                            mFragment.previewOptionsJsonObject = JSONObject()

                            mFragment.itemOptionsJsonObject.put("option_no", jointOptionsList.optionNo)
                            mFragment.itemOptionsJsonObject.put("option_text", jointOptionsList.optionText)
                            mFragment.itemOptionsJsonObject.put("video", jointOptionsList.video)
                            mFragment.itemOptionsJsonObject.put("video_thumb", jointOptionsList.video_thumb)
                            mFragment.itemOptionsJsonObject.put("image", jointOptionsList.image)
                            mFragment.itemOptionsJsonObject.put("user_id", jointOptionsList.userId)

                            mFragment.itemOptionsArray.put(mFragment.itemOptionsJsonObject)

                            // The preview payload repeats the item fields except video_thumb, and
                            // adds the local media values and the invited user's display data.
                            // layout_type is stored as a string.
                            mFragment.previewOptionsJsonObject.put("option_no", jointOptionsList.optionNo)
                            mFragment.previewOptionsJsonObject.put("option_text", jointOptionsList.optionText)
                            mFragment.previewOptionsJsonObject.put("video", jointOptionsList.video)
                            mFragment.previewOptionsJsonObject.put("image", jointOptionsList.image)
                            mFragment.previewOptionsJsonObject.put("image_value", jointOptionsList.imageValue)
                            mFragment.previewOptionsJsonObject.put("video_value", jointOptionsList.videoValue)
                            mFragment.previewOptionsJsonObject.put("video_thumb_value", jointOptionsList.video_thumb_value)
                            mFragment.previewOptionsJsonObject.put("user_id", jointOptionsList.userId)
                            mFragment.previewOptionsJsonObject.put("layout_type", jointOptionsList.layoutType.toString())
                            mFragment.previewOptionsJsonObject.put("invite_name", jointOptionsList.inviteUserName)
                            mFragment.previewOptionsJsonObject.put("invite_img", jointOptionsList.inviteUserImage)
                            mFragment.previewOptionsJsonObject.put("invite_level", jointOptionsList.inviteUserLevel)

                            mFragment.previewOptionsArray.put(mFragment.previewOptionsJsonObject)

                            // Set to the 1-based position, so it equals the list size only on the
                            // last option. With 3 options, i = 2 gives 3, and the payload is built
                            // exactly once, after all options are processed.
                            jointOptionsList.isValidationOk = i + 1
                            if (mFragment.mOptionsList.size == jointOptionsList.isValidationOk) {

                                // Built from the last option only. If two of its keys are equal,
                                // the later put wins, so image overrides video.
                                val previeMediaMapto = HashMap<String, String>()
                                previeMediaMapto[jointOptionsList.video] = jointOptionsList.videoValue
                                previeMediaMapto[jointOptionsList.video_thumb] = jointOptionsList.video_thumb_value
                                previeMediaMapto[jointOptionsList.image] = jointOptionsList.imageValue

                                if (mFragment.mOptionsList.size != mFragment.previewOptionsArray.length()) {
                                    val leng = mFragment.previewOptionsArray.length() - mFragment.mOptionsList.size - 1
                                    for (j in leng downTo (-1 + 1)) {
                                        mFragment.previewOptionsArray.remove(j)
                                        mFragment.itemOptionsArray.remove(j)
                                    }
                                }

                                mFragment.optionItem = OptionsListItem(
                                    itemOptionArray = mFragment.itemOptionsArray,
                                    previewOptionArray = mFragment.previewOptionsArray,
                                    previewMediaUriMap = previeMediaMapto)

                                // Reached only after every option was processed without a break.
                                mFragment.images()
                            }
                        }
                    }else{
                        CommonUtils.showToast(
                            mFragment.requireContext(),
                            mFragment.getString(R.string.Please_Enter_Option1_option)
                        )
                    }

                } else{
                    CommonUtils.showToast(
                        mFragment.requireContext(),
                        mFragment.getString(R.string.please_enter_question)
                    )
                }
        }
    }
}
