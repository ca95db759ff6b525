package com.telvilio.android.ui.zudge

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.google.android.material.button.MaterialButton
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.security.SecureRandom
import kotlin.math.roundToInt
import kotlin.random.asKotlinRandom
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class Zudge24HoursFragment : Fragment(), ZudgeListAdapter.OnCheckBoxClickListener,
    BuyCredAdapter.OnItemClickListener  {
    //vars for share
    private lateinit var inviteUsersJsonObject: JSONObject
    private lateinit var inviteUsersArray: JSONArray

    internal var InviteQuestionId : String = ""
    private var jointFrom : String = ""
    //vars for all zudges
    internal var mFollowing : String = ""
    private var activity_72_filter : String = ""
    private var is_random : String = ""
    private var mIslive : String = ""
    private var marray : ArrayList<Userslist> = ArrayList()

    // vars to zudge questions
    var mUserIds : String = ""
    var totalcr = 0.0
    var credits = 0.0
    private var billingClient: BillingClient? = null
    private var skuDetails: SkuDetails? = null
    lateinit var mDialog : Dialog
    lateinit var mZZPref : ZZPref
    //common Vars
    lateinit var mView : View

    private fun onInviteQuestionIdClick(view: View) {
        Log.e("invitequestionidddd", InviteQuestionId)
        // An empty id means there is no question to share yet, so the click does nothing.
        if (InviteQuestionId != "") {
            CreateShareQuestion()
        }
    }

    private fun onSubmitClick(view: View) {
        // The tab handlers reset mUserIds to "", so switching tabs always clears the selection
        // before submit.
        if (mUserIds.isEmpty()) {
            CommonUtils.showToast(
                requireContext(),
                getString(R.string.please_select_zudge)
            )
        } else {
            // A non-empty jointFrom skips the credit check entirely. "askzudge" and "askzury"
            // re-ask, and any other value updates the question.
            if(jointFrom != ""){
                Log.e("fge", jointFrom)
                if(jointFrom == "askzudge" || jointFrom == "askzury"){
                    Log.e("jointFromffd", jointFrom)
                    AskAgain()
                }
                else{
                    updatequestion()
                }
            }
            else {
                Log.e("dfwee", mZZPref.getCredits("credits").toString())
                if (mIslive == "0") {
                    // Not live: only this question's cost is checked. roundToInt rounds halves up,
                    // so totalcr 2.5 needs at least 3 stored credits.
                    if (totalcr.roundToInt() <= mZZPref.getCredits("credits")) {
                        Log.e("mUserIds", mUserIds)
                        createQuestion()
                    } else {
                        showCustomDialogage()
                    }
                } else {
                    // Live: the extra credits are added before rounding, e.g. 1.0 + 2.5 rounds to
                    // 4.
                    if ((credits + totalcr).roundToInt() <= mZZPref.getCredits("credits")) {
                        Log.e("mUserIds", mUserIds)
                        createQuestion()
                    } else {
                        showCustomDialogage()
                    }
                }
            }

        }
    }

    private fun onRefreshClick(view: View) {
        Log.e("sdfa", mZZPref.getTelviLioClick("zudgezuryclick").toString())
        swapedIdsRefresh(marray)
    }

    private fun onSelectTabClick(view: View) {
        mView.findViewById<MaterialButton>(R.id.ShareSubmit).visibility = View.GONE
        mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility = View.VISIBLE
        mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.selectTv).setTextColor(
            requireContext().resources.getColor(
                R.color.colorPrimary
            )
        )
        mView.findViewById<TextView>(R.id.followingTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        mView.findViewById<TextView>(R.id.inviteTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        // Select tab: everyone rather than followed users, with the 72-hour activity filter on and
        // random picking off.
        mFollowing = "0"
        activity_72_filter = "1"
        is_random = "0"
        mUserIds = ""
        getAllZudge()
    }

    private fun onFollowingTabClick(view: View) {
        mView.findViewById<MaterialButton>(R.id.ShareSubmit).visibility = View.GONE
        mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility = View.VISIBLE
        mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility = View.VISIBLE

        mView.findViewById<TextView>(R.id.selectTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        mView.findViewById<TextView>(R.id.followingTv).setTextColor(
            requireContext().resources.getColor(
                R.color.colorPrimary
            )
        )
        mView.findViewById<TextView>(R.id.inviteTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        // is_random is left at its previous value here.
        mFollowing = "1"
        activity_72_filter = "0"
        mUserIds = ""
        getAllZudge()
    }

    private fun onInviteLinkClick(view: View) {
        // the same random key goes into the link and into the invite entry
        val unique_key = newInviteKey()
        // New array and object on each click, so the request carries exactly one invite entry.
        inviteUsersArray = JSONArray()
        inviteUsersJsonObject = JSONObject()
        // %26 is an encoded '&', so rand stays inside the nested link instead of becoming a
        // parameter of the outer one.
        val url = CommonUtils.shortLink(
            requireContext(), "https://links.example/?link=https://www.shareapp.example/myzz-history/qid=%26rand=" + unique_key + "&optiono=&apn=com.google.firebase.dynamiclinks.ktx"
        )
        inviteUsersJsonObject.put("url", url)
        inviteUsersJsonObject.put("unique_key", unique_key)
        inviteUsersArray.put(inviteUsersJsonObject)
        Log.e("inviteUsersArray", inviteUsersArray.toString())
        if(jointFrom != ""){
            Log.e("fge", jointFrom)
            Inviteupdatequestion(inviteUsersArray,unique_key)
        }
        else {
            ShareQuestion(inviteUsersArray, unique_key)
        }
    }

    private fun onInviteTabClick(view: View) {
        // Only the list is hidden here. The submit and refresh buttons keep their visibility from
        // the previous tab.
        mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.GONE
        mView.findViewById<TextView>(R.id.selectTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        mView.findViewById<TextView>(R.id.followingTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        mView.findViewById<TextView>(R.id.inviteTv).setTextColor(
            requireContext().resources.getColor(
                R.color.colorPrimary
            )
        )
        // the same random key goes into the link and into the invite entry
        val unique_key = newInviteKey()
        // Rebuilt on every visit to this tab, so each visit makes a new key and link.
        inviteUsersArray = JSONArray()
        inviteUsersJsonObject = JSONObject()
        val url = CommonUtils.shortLink(
            requireContext(), "https://links.example/?link=https://www.shareapp.example/myzz-history/qid=%26rand=" + unique_key + "&optiono=&apn=com.google.firebase.dynamiclinks.ktx"
        )
        inviteUsersJsonObject.put("url", url)
        inviteUsersJsonObject.put("unique_key", unique_key)
        inviteUsersArray.put(inviteUsersJsonObject)
        Log.e("inviteUsersArray", inviteUsersArray.toString())
        if(jointFrom != ""){
            Log.e("fge", jointFrom)
            Inviteupdatequestion(inviteUsersArray,unique_key)
        }
       else if(jointFrom == "zudge_joint_question"){
            Inviteupdatequestion(inviteUsersArray,unique_key)
        }
        else {
            ShareQuestion(inviteUsersArray, unique_key)
        }
    }


    /**
     * Bounds are lower-inclusive and upper-exclusive, so the key always has exactly 10 decimal
     * digits, which is too large for an Int. SecureRandom makes keys hard to predict.
     */
    private fun newInviteKey(): Long =
        SecureRandom().asKotlinRandom().nextLong(1_000_000_000L, 10_000_000_000L)

    // buy-credit dialog
    private fun showCustomDialogage() {
        // A new dialog replaces mDialog on each call.
        mDialog = Dialog(requireContext())
        // Back and outside taps cannot close it, so only the close button or the plan card dismiss
        // it.
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.buy_credit_dialouge)
        // The transparent window background lets the layout's own shape show.
        mDialog.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.getWindow()
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // buy cred Recyclerview
        val buycredRv = mDialog.findViewById<RecyclerView>(R.id.cred_available)
        val planCard = mDialog.findViewById<CardView>(R.id.plan)
        val close_btn = mDialog.findViewById<ImageView>(R.id.close_btn)

        buycredRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The billing client is set up before the credit list is loaded.
        setUpBillingClient()
        getbuycredlist(buycredRv)

        close_btn.setOnClickListener(View.OnClickListener { view: View? ->
            mDialog.dismiss()
            // Closing without buying reloads the list and resets the buy-credit flag to "0".
            getAllZudge()
            mZZPref.setBuyCredit("0")
        })
        planCard.setOnClickListener(View.OnClickListener {
            if (skuDetails != null) {
                val billingFlowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
                val responseCode =
                    billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)?.responseCode
                // A null code means billingClient was not set, which is reported like a missing
                // product.
                if (responseCode == null) noSKUMessage()
            } else noSKUMessage()
            // The dialog closes whatever the billing result.
            mDialog.dismiss()
        })

    }
}
