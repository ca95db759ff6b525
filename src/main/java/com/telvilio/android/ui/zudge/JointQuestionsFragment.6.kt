package com.telvilio.android.ui.zudge

import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class JointQuestionsFragment : Fragment(),
    JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {

    private var invite = false

    var mOptionVal = mutableListOf<Option>()


    private var mswapId: String? = null
    private var mQuestion: String = ""
    private var ischeck: Boolean = false
    private var invtype: String? = null

    lateinit var mView: View



    private var optionItem: OptionsListItem? = null


    //json array values

    private lateinit var itemOptionsArray: JSONArray
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var previewOptionsArray: JSONArray
    private lateinit var previewOptionsJsonObject: JSONObject
    /**
     * This must be set before onInviteCall runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOptionsList: ArrayList<JointOptionsList>



    /**
     * The buttons are kept in fields so later callbacks can change the same row's buttons.
     */
    override fun onInviteCall(position: Int, type: String, hbtnInvite: MaterialButton, hbtnInviteLink: MaterialButton, hbtnAwaitfriend: MaterialButton) {
        Log.e("nbfgstype", type)
        btnInvite = hbtnInvite
        btnInviteLink = hbtnInviteLink
        btnAwaitfriend = hbtnAwaitfriend
        invtype=type
        if(type=="friend"){
            ischeck=true
            val dataB: ByteArray = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(Charsets.UTF_8)
            Base64.encode(dataB, Base64.DEFAULT)
            mQuestion=mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()

            // The checks run in a fixed order and stop at the first failure, so the user sees one
            // message per tap.
            if (ZudgeMainFragment.mCategoryID.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val startAnimation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                ZudgeMainFragment.catagory.startAnimation(startAnimation)
                ZudgeMainFragment.catagory.setTextColor(resources.getColor(R.color.liveredcolor));
            }
            else if (ZudgeMainFragment.mPrivacy.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))

            }
            else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            }
            else if (mOptionsList.get(0).textValue.isEmpty()&&mOptionsList.get(0).imageValue.isEmpty()&&mOptionsList.get(0).videoValue.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))

            }else{
                Log.e("mswapId",mswapId)
                var mBundle: Bundle = Bundle()
                mBundle.putString("title", "Friend List")
                mBundle.putString("joint_from","joint_from")
                // position goes into the bundle as a string, not an Int.
                mBundle.putString("position",position.toString())
                mBundle.putString("invites",mswapId)
                findNavController().navigate(R.id.action_zudgeMainFragment_to_zudgeListFragment, mBundle)
            }

        }else{
            // The arrays are rebuilt on every call so that repeated taps do not add the same
            // options again.
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            val dataB: ByteArray = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(Charsets.UTF_8)
            Base64.encode(dataB, Base64.DEFAULT)
            mQuestion=mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
            if (ZudgeMainFragment.mCategoryID.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val startAnimation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                ZudgeMainFragment.catagory.startAnimation(startAnimation)
                ZudgeMainFragment.catagory.setTextColor(resources.getColor(R.color.liveredcolor));
            }
            else if (ZudgeMainFragment.mPrivacy.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))

            }
            else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            }
            else if (mOptionsList.get(0).textValue.isEmpty()&&mOptionsList.get(0).imageValue.isEmpty()&&mOptionsList.get(0).videoValue.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))

            }
            else{
                Log.e("mOptionVal",mOptionVal.toString())
                for (item in 0 until mOptionsList.size) {
                    val i = mOptionsList[item]
                    // Both invite buttons are hidden once validation passes, whichever option is
                    // being processed.
                    btnInvite.visibility = View.GONE
                    btnInviteLink.visibility = View.GONE
                    // A "link" invite shows the awaiting button for a layout-1 option that has no
                    // user yet, and marks invite.
                    if(type=="link"){
                        if(i.layoutType==1){
                            if (i.userId.length == 0) {
                                btnAwaitfriend.visibility = View.VISIBLE
                                Log.e("ht", "vis")
                                invite=true
                            } else {
                                btnAwaitfriend.visibility = View.GONE
                                Log.e("ht", "gon")
                            }
                        }
                    }

                    // Each option needs its own new objects; reusing one instance would put the
                    // same object in the array several times.
                    itemOptionsJsonObject = JSONObject()
                    previewOptionsJsonObject = JSONObject()
                    itemOptionsJsonObject.put("option_no", i.optionNo)
                    itemOptionsJsonObject.put("option_text", i.optionText)
                    itemOptionsJsonObject.put("video", i.video)
                    itemOptionsJsonObject.put("video_thumb", i.video_thumb)
                    itemOptionsJsonObject.put("image", i.image)
                    itemOptionsJsonObject.put("user_id", i.userId)
                    itemOptionsJsonObject.put("unique_key", i.random_no)
                    itemOptionsArray.put(itemOptionsJsonObject)
                    // The preview entry repeats the upload fields and adds the local media values,
                    // the layout type as a string and the invitee's name, image and level.
                    previewOptionsJsonObject.put("option_no", i.optionNo)
                    previewOptionsJsonObject.put("option_text", i.optionText)
                    previewOptionsJsonObject.put("video", i.video)
                    previewOptionsJsonObject.put("video_thumb", i.video_thumb)
                    previewOptionsJsonObject.put("image", i.image)
                    previewOptionsJsonObject.put("image_value", i.imageValue)
                    previewOptionsJsonObject.put("video_value", i.videoValue)
                    previewOptionsJsonObject.put("video_thumb_value", i.video_thumb_value)
                    previewOptionsJsonObject.put("user_id", i.userId)
                    previewOptionsJsonObject.put("layout_type", i.layoutType.toString())
                    previewOptionsJsonObject.put("invite_name", i.inviteUserName)
                    previewOptionsJsonObject.put("invite_img", i.inviteUserImage)
                    previewOptionsJsonObject.put("invite_level", i.inviteUserLevel)
                    previewOptionsArray.put(previewOptionsJsonObject)
                    // marks how many options have been processed so far; the last one triggers the upload
                    i.setValidationOk(item + 1)
                    // item is zero-based, so item + 1 equals the list size only on the final pass;
                    // the upload below runs once, after every option has been added to both
                    // arrays.
                    if (mOptionsList.size == i.isValidationOk()) {
                        val mImgUrls =
                            java.util.HashMap<String?, String?>()
                        // Only the last option's media keys go into this map. The keys may be null
                        // or repeat, and a repeated key keeps the value put last.
                        mImgUrls[i.video] = i.videoValue
                        mImgUrls[i.video_thumb] = i.video_thumb_value
                        mImgUrls[i.image] = i.imageValue
                        if (mOptionsList.size != previewOptionsArray.length()) {
                            // Drops surplus entries from the front, walking downward so removal
                            // does not shift the indices still to be removed. With length 5 and
                            // size 3, pc runs 1 then 0, leaving 3 entries.
                            for (pc in previewOptionsArray.length() - mOptionsList.size - 1 downTo 0) {
                                previewOptionsArray.remove(pc)
                                itemOptionsArray.remove(pc)
                            }
                        }


                        optionItem = OptionsListItem(
                            itemOptions = itemOptionsArray,
                            previewOptions = previewOptionsArray,
                            imageUrls = mImgUrls
                        )



                        // position is zero-based here, so the adapter's first row is sent as "1".
                        imageslink(i.random_no,((position + 1).toString()),i.userId,invtype.toString())
                    }
                }

            }
        }
    }


}
