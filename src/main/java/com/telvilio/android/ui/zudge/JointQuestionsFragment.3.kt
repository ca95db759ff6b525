package com.telvilio.android.ui.zudge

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
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

// This file shows part 3 of the JointQuestionsFragment class. This part holds the click handler that
// checks the category, the visibility, the question text and the options, then builds the JSON for them.
// Members used here, declared in other parts:
//   private fun CreateShareQuestion()
@AndroidEntryPoint
class JointQuestionsFragment : Hilt_JointQuestionsFragment(),
    JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {
    internal lateinit var mView: View
    var InviteQuestionId = ""
    private var mQuestion = ""
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var previewOptionsArray: JSONArray
    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var optionItem: OptionsListItem


    override fun initComponents(view: View) {
        mView.findViewById<View>(R.id.btnFinishQuestion).setOnClickListener {
            Log.e("invitequestio", mOptionsList.toString())
            // With no invite question id the click does nothing.
            if (InviteQuestionId != "") {
                // Both arrays are rebuilt on every click, so entries from an earlier attempt never
                // carry over.
                itemOptionsArray = JSONArray()
                previewOptionsArray = JSONArray()
                // Counts options that still have no invited friend; 1 means none is missing
                var validateFromOptionNo = 1
                val bytes = (mView.findViewById<View>(R.id.edQuestionText) as TextInputEditText).text.toString().trim().toByteArray()
                Base64.encode(bytes, Base64.DEFAULT)
                // Trimmed, so a question of only spaces counts as empty.
                mQuestion = (mView.findViewById<View>(R.id.edQuestionText) as TextInputEditText).text.toString().trim()
                // The checks run in order, and only the first one that fails shows its toast:
                // category, then visibility, then question text, then option 1. The option 1 check
                // reads index 0, so mOptionsList must hold at least one entry.
                if (ZudgeMainFragment.mCategoryID.length == 0) {
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.please_select_category)
                    )
                    // Blinks the category label and turns it red to point at the missing choice.
                    val startAnimation: Animation? =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                    ZudgeMainFragment.catagory.startAnimation(startAnimation)
                    ZudgeMainFragment.catagory.setTextColor(
                        resources.getColor(R.color.liveredcolor)
                    )
                } else if (ZudgeMainFragment.mPrivacy.length == 0) {
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.please_select_visibility)
                    )
                } else if (mQuestion.length == 0) {
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.please_enter_question)
                    )
                } else if (mOptionsList[0].getTextValue().length == 0 && mOptionsList[0].getImageValue().length == 0 && mOptionsList[0].getVideoValue().length == 0) {
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.Please_Enter_Option1_option)
                    )
                } else {
                    val count = mOptionsList.size
                    for (i in 0 until count) {
                        // An option with an empty option number has no invited friend. It shows a
                        // toast with its 1-based number and is left out of both arrays.
                        if (mOptionsList.get(i).getOptionNo().length == 0) {
                            validateFromOptionNo = validateFromOptionNo + 1
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Invite_Friend) + "  " + (i + 1)
                            )

                        } else {
                            // Each option gets fresh objects. The item object holds the question
                            // fields, and the preview object adds the stored media values and the
                            // invite name, image and level.
                            itemOptionsJsonObject = JSONObject()
                            previewOptionsJsonObject = JSONObject()
                            // option_no is the 1-based position in the list, not the option's own
                            // option number. For example, the third entry always gets "3".
                            itemOptionsJsonObject.put("option_no", (i + 1).toString())
                            itemOptionsJsonObject.put("option_text", mOptionsList.get(i).getOptionText())
                            itemOptionsJsonObject.put("video", mOptionsList.get(i).getVideo())
                            itemOptionsJsonObject.put("video_thumb", mOptionsList.get(i).getVideo_thumb())
                            itemOptionsJsonObject.put("image", mOptionsList.get(i).getImage())
                            itemOptionsJsonObject.put("user_id", mOptionsList.get(i).getUserId())
                            itemOptionsJsonObject.put("unique_key", mOptionsList.get(i).getRandom_no())
                            itemOptionsArray.put(itemOptionsJsonObject)
                            previewOptionsJsonObject.put("option_no", (i + 1).toString())
                            previewOptionsJsonObject.put("option_text",mOptionsList .get(i).getOptionText())
                            previewOptionsJsonObject.put("video", mOptionsList.get(i).getVideo())
                            previewOptionsJsonObject.put("video_thumb", mOptionsList.get(i).getVideo_thumb())
                            previewOptionsJsonObject.put("image", mOptionsList.get(i).getImage())
                            previewOptionsJsonObject.put("image_value", mOptionsList.get(i).getImageValue())
                            previewOptionsJsonObject.put("video_value", mOptionsList.get(i).getVideoValue())
                            itemOptionsJsonObject.put("unique_key", mOptionsList.get(i).getRandom_no())
                            previewOptionsJsonObject.put("video_thumb_value", mOptionsList.get(i).getVideo_thumb_value())
                            previewOptionsJsonObject.put("user_id", mOptionsList.get(i).getUserId())
                            previewOptionsJsonObject.put("layout_type", mOptionsList.get(i).getLayoutType().toString())
                            previewOptionsJsonObject.put("invite_name", mOptionsList.get(i).getInviteUserName())
                            previewOptionsJsonObject.put("invite_img", mOptionsList.get(i).getInviteUserImage())
                            previewOptionsJsonObject.put("invite_level", mOptionsList.get(i).getInviteUserLevel())
                            previewOptionsArray.put(previewOptionsJsonObject)
                            // Stores the 1-based position, so the test below matches the list size
                            // only for the last entry. With 4 options, only i = 3 stores 4, so
                            // optionItem is built once, after every earlier option has been added.
                            mOptionsList.get(i).setValidationOk(i + 1)
                            if (mOptionsList.size == mOptionsList.get(i).isValidationOk()) {
                                // Holds only the last option's media, keyed by its video, thumb
                                // and image values. If two keys are equal, the later put replaces
                                // the earlier value.
                                val mBitmaps = HashMap<Any?, Any?>()
                                mBitmaps.put(
                                    mOptionsList.get(i).getVideo(),
                                    mOptionsList.get(i).getVideoValue()
                                )
                                mBitmaps.put(
                                    mOptionsList.get(i).getVideo_thumb(),
                                    mOptionsList.get(i).getVideo_thumb_value()
                                )
                                mBitmaps.put(
                                    mOptionsList.get(i).getImage(),
                                    mOptionsList.get(i).getImageValue()
                                )
                                if (mOptionsList.size != previewOptionsArray.length()) {
                                    var j = previewOptionsArray.length() - mOptionsList.size - 1
                                    while (j >= 0) {
                                        previewOptionsArray.remove(j)
                                        itemOptionsArray.remove(j)
                                        j--
                                    }
                                }
                                optionItem = OptionsListItem(optionsItemArrayType = itemOptionsArray,
                                    previewOptionsArrayType = previewOptionsArray,
                                    selectImagesItem = mBitmaps)
                                    Log.e("invitequestionidddd", optionItem.toString())

                            }
                        }
                    }
                    // Still 1 only when every option had an invited friend. Otherwise the question
                    // is not shared, even though the arrays were built.
                    if (validateFromOptionNo == 1) {
                        CreateShareQuestion()


                    }
                }


            }


        }

    }

}
