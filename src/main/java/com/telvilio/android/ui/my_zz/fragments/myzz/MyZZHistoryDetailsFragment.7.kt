package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ZuryMembersAdapter
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class MyZZHistoryDetailsFragment : Fragment(), ShowOptionListAdapter.OnCheckBoxClickListener,
    ZuryMembersAdapter.OnCheckBoxClickListener,
    GiftAdapter.OnGiftClickListener,
    GiftStorageAdapter.OnGiftStorageClickListener, BuyCredAdapter.OnItemClickListener {

    // region initialization of object
    @Inject
    lateinit var mPref: ZZPref
    private lateinit var InsufficientDialog: Dialog

    lateinit var mDialog: Dialog

    private var billingClient: BillingClient? = null
    private var skuDetails: SkuDetails? = null
    private var option: String = ""

    lateinit var mGiftStoreList: ArrayList<Gift>

    // endregion

    // region user interaction view on click holder on click
    // send gifts to other users api call in gift adapter
    override fun sendGifts() {
        val apiKey = mPref.getApiKey("api_key")
        // A null or empty key sends the user to onboarding and finishes this activity, so the gift
        // list is never requested.
        if (apiKey.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            getGiftList()
        }
    }

    // like dislike api call in ZuryMember adapter
    fun likeable(id: Int, like_status: String, position: Int) {
        // This passes the Lazy delegate, not a resolved view model.
        val mLikeViewModel = viewModels<LikeViewModel>()
        // Runs only once the fragment is at least started and suspends while it is stopped.
        lifecycleScope.launchWhenStarted {
            likeableCoroutine(id,like_status,mLikeViewModel,this@MyZZHistoryDetailsFragment,position)
        }
    }

    fun option() {
        // Each call starts a new timer.
        val timer = OptionCountDownTimer()
        timer.start()
    }

    // endregion

    // region Api function send gift
    private fun getGiftList() {
        // The list is replaced before each load so entries from an earlier load don't carry into
        // the next send.
        mGiftStoreList = ArrayList()
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftList().collect(getGiftListCollector(this@MyZZHistoryDetailsFragment))
        }
    }

    private fun giftSendButtonApi() {
        lateinit var jsonObject: JSONObject
        val jsonArray = JSONArray()
        // Each selected gift becomes {"gift_type", "gift_qty"}; two gifts give a two-element
        // array, and an empty list sends "[]".
        for (i in 0 until mGiftStoreList.size) {
            // A fresh object per gift is needed because JSONArray keeps the reference; reusing one
            // object would make every entry the last gift.
            jsonObject = JSONObject()
            jsonObject.put("gift_type", mGiftStoreList[i].gift_type)
            jsonObject.put("gift_qty", mGiftStoreList[i].itemCount)
            jsonArray.put(jsonObject)
        }
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftSend(jsonArray.toString(), "0", userid, "").collect(giftSendCollector(this@MyZZHistoryDetailsFragment))
        }
    }
    // endregion

    // region Popup function
    private fun InsuffCreditsPopUp(msg: String) {
        try {
            InsufficientDialog = Dialog(requireContext())
            // Not cancelable, so the user must answer with yes or no.
            InsufficientDialog.setCancelable(false)
            InsufficientDialog.setContentView(R.layout.insuffi_credits)
            InsufficientDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            InsufficientDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val textView: TextView =
                InsufficientDialog.findViewById(R.id.lable)
            val cvYes: CardView = InsufficientDialog.findViewById(R.id.cvYes)
            val cvNo: CardView = InsufficientDialog.findViewById(R.id.cvNo)

            textView.text = msg

            cvYes.setOnClickListener {
                // Dismissed first so only the buy-credit dialog stays on screen.
                InsufficientDialog.dismiss()
                showCustomDialogage()
            }

            cvNo.setOnClickListener {
                InsufficientDialog.dismiss()
            }
            InsufficientDialog.show()
        } catch (e: Exception) {
        }
    }

    private fun showCustomDialogage() {
        mDialog = Dialog(requireContext())
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.buy_credit_dialouge)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val buycredRv: RecyclerView = mDialog.findViewById(R.id.buycredRv)
        val yesCard: CardView = mDialog.findViewById(R.id.yesCard)
        val closeBtn: ImageView = mDialog.findViewById(R.id.close_btn)

        buycredRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Billing is set up before the credit list loads, so a purchase can start from the list.
        setUpBillingClient()
        getbuycredlist(buycredRv)

        closeBtn.setOnClickListener {
            mDialog.dismiss()
            // Closing without buying resets the buy-credit preference to "0".
            mPref.setBuyCredit("0")
        }

        yesCard.setOnClickListener {
            // skuDetails is read only at tap time; while it is still null, tapping yes shows the
            // no-product message instead of starting billing.
            if (skuDetails != null) {
                val flowPurchase =
                    billingClient?.launchBillingFlow(requireActivity(), BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build())
                // no billing client or no result: tell the user no product is available
                if (flowPurchase?.responseCode == null) {
                    noSKUMessage()
                }
            } else {
                noSKUMessage()
            }
            // The buy dialog closes whatever the billing result was.
            mDialog.dismiss()
        }
    }

    private fun getbuycredlist(buycredRv: RecyclerView) {
        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getbuycreditlist("", "").collect(buyCreditCollector(this@MyZZHistoryDetailsFragment,buycredRv))
        }
    }
    // endregion
}
