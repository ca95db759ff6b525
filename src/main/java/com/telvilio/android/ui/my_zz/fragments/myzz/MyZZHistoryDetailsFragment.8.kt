package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ZuryMembersAdapter
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift

import dagger.hilt.android.AndroidEntryPoint


@AndroidEntryPoint
class MyZZHistoryDetailsFragment : Hilt_MyZZHistoryDetailsFragment(), ShowOptionListAdapter.OnCheckBoxClickListener, GiftAdapter.OnGiftClickListener, GiftStorageAdapter.OnGiftStorageClickListener, BuyCredAdapter.OnItemClickListener,ZuryMembersAdapter.OnCheckBoxClickListener {
    lateinit var mGiftStoreList: ArrayList<Gift>





    lateinit var mDialog : Dialog
    var buyid: String=""

    //inapp
    private var billingClient: BillingClient? = null
    private var skuDetails: SkuDetails? = null
    private val skuList: ArrayList<String> = ArrayList()
    lateinit var mCredits: List<Credits>
    lateinit var mPref :ZZPref
    lateinit var mBuyCredAdapter: BuyCredAdapter



    private fun saveBuyCredit(mDialog : Dialog) {
        try {
            lifecycleScope.launchWhenStarted {
                mUserProfileViewModule.getbuycreditSave(buyid).collect (saveBuyCreditCollector(mDialog,this@MyZZHistoryDetailsFragment))
            }
        } catch (e: Exception) {
            CommonUtils.showToast(requireContext(), "error " + e + "--" + e.message + "--")
        }
    }

    override fun buycredclick(id: Int, position: Int) {
        skuList.clear()
        when (position) {
            0 -> skuList.add("com.zudzezury.ios.crpack1")
            1 -> skuList.add("com.zudzezury.ios.crpack5")
            2 -> skuList.add("com.zudzezury.ios.crpack10")
            3 -> skuList.add("com.zudzezury.ios.crpack50")
            4 -> skuList.add("com.zudzezury.ios.crpack100")
        }
        Log.d("checkskulist", skuList.toString())
        buyid=id.toString()
        if (mPref.getBuyCredit("BuyCredit") != "0") {

            for (i in mCredits.indices) {
                mCredits[i].select = false
            }
            mCredits[position].select = true
            mBuyCredAdapter.notifyDataSetChanged()
        }

        startConnection()
    }

    // inapp payment integrate

    private fun setUpBillingClient() {
        billingClient =
            BillingClient.newBuilder(requireContext()).setListener(purchaseUpdateListener)
                .enablePendingPurchases().build()
    }

    fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.v("TAG_INAPP", "Setup Billing Done")
                    // The BillingClient is ready. You can query purchases here.
                    queryAvaliableProducts()

                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }
    private fun queryAvaliableProducts() {
        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()
        skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

        billingClient?.querySkuDetailsAsync(skuDetailsParamsBuilder.build(),
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(billingResult: BillingResult,
                                                  skuDetailsList: MutableList<SkuDetails>?) {

                    // Process the result.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        && !skuDetailsList.isNullOrEmpty()) {

                        for (skuDetails in skuDetailsList) {
                            Log.v("TAG_INAPP", "skuDetailsList : " + skuDetailsList)
                            updateUI(skuDetails)
                        }
                    }
                }
            })
    }
    private fun updateUI(skuDetails: SkuDetails?) {
        skuDetails?.let {
            this.skuDetails = it
        }
    }
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, list ->
            Log.v("TAG_INAPP", "billingResult responseCode : " + billingResult.responseCode)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && list != null) {
                for (purchase in list) {
                    handleConsumedPurchases(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // A cancelled purchase flow needs no handling.
            }
        }
    private fun handleConsumedPurchases(purchase: Purchase) {
        Log.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is ${purchase.orderId}")
        val params =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.consumeAsync(params) { billingResult, purchaseToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Update the appropriate tables/databases to grant user the items
                saveBuyCredit(mDialog)
                Log.d("TAG_INAPP", " Update the appropriate tables/databases to grant user the items")
            } else {
                Log.w("TAG_INAPP", billingResult.debugMessage)
            }
        }
    }

    //gift list adapter

    override fun onGiftClick(gift: Gift, check: Boolean) {
        if(check){
            mGiftStoreList.remove(gift)

        }else{
            mGiftStoreList.add(gift)
        }
        Bottomsheet_dialogue.totalcredits(requireContext()).text=gift.total.toInt().toString()
        if (mGiftStoreList.size==0){
            Bottomsheet_dialogue.totalcredits(requireContext()).text="0"
        }

        mGiftStorageAdapter.notifyDataSetChanged()
    }


    override fun onGiftStorageClick(position: Int) {
        mGiftStorageAdapter.notifyDataSetChanged()
    }

    override fun totalupdate(position: String) {

    }

    private fun noSKUMessage(){

    }

    private fun onCreateViewClickOne(view: View) {
    }

    private fun onCreateViewClickTwo(view: View) {
    }



    private fun questionDetailFilter(it: TextView, newText: String) : Boolean{
        return true
    }

    override fun onClickItem(id: Int) {

    }

}
