package com.telvilio.android.ui.zudge

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.material.button.MaterialButton
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

@AndroidEntryPoint
class Zudge24HoursFragment : Fragment(),ZudgeListAdapter.OnCheckBoxClickListener,BuyCredAdapter.OnItemClickListener {

    private lateinit var mView: View
    private lateinit var simpleItemTouchCallback: ItemTouchHelper.SimpleCallback

    lateinit var mDialog:Dialog
    lateinit var mBuyCredAdapter:BuyCredAdapter

    lateinit var mZZPref:ZZPref

    var skuDetails: SkuDetails? = null

    lateinit var buyid: String

    private var billingClient: BillingClient? = null

    val skuList = ArrayList<String>()

    var mCredits: List<Credits> = ArrayList()

    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, list ->
        Log.v("TAG_INAPP","billingResult responseCode : ${billingResult.responseCode}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                handleConsumedPurchases(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

        }
    }

    private fun getbuycredlist(buycredRv:RecyclerView) {
        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getbuycreditlist("","").collect { result ->
                when(result){
                    is ApiState.Loading -> {

                    }
                    is ApiState.Success -> {
                        val response = result.data!! as? BuyCreditResponse
                        if(response!!.statuscode =="1"){
                            mCredits = response.credits
                            mBuyCredAdapter = BuyCredAdapter(requireContext(),this@Zudge24HoursFragment,mCredits.toMutableList())
                            buycredRv.adapter = mBuyCredAdapter
                            mBuyCredAdapter.notifyDataSetChanged()
                        }else{
                            CommonUtils.showToast(requireContext(),response.message)
                        }
                    }
                    is ApiState.Error -> {
                        CommonUtils.showToast(requireContext(),result.message.toString())
                    }
                }
            }
        }
    }


    private fun saveBuyCredit(mDialog: Dialog) {
        try {
            lifecycleScope.launchWhenStarted {
                mUserProfileViewModule.getbuycreditSave(buyid).collect { result ->
                    when (result) {
                        is ApiState.Loading -> {

                        }

                        is ApiState.Success -> {
                            val response = result.data!! as BuyResponse
                            if (response.statuscode == 1) {
                                mDialog.dismiss()
                                val context = requireContext()
                                CommonUtils.showToast(context, response.message)
                            }
                            else {
                                mDialog.dismiss()
                                val context = requireContext()
                                CommonUtils.showToast(context, response.message)
                            }
                        }
                        is ApiState.Error -> {
                            mDialog.dismiss()
                            val errorResponse = result.message!!
                            val context = requireContext()
                            CommonUtils.showToast(context, errorResponse)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val context = requireContext()
            CommonUtils.showToast(context, "error "+e+"--"+e.message+"--")
        }
    }

    override fun buycredclick(id: Int, position: Int) {
        skuList.clear()
        when(position){
            0->{
                skuList.add("com.zudzezury.ios.crpack1")
            }
            1->{
                skuList.add("com.zudzezury.ios.crpack5")
            }
            2->{
                skuList.add("com.zudzezury.ios.crpack10")
            }
            3->{
                skuList.add("com.zudzezury.ios.crpack50")
            }
            4->{
                skuList.add("com.zudzezury.ios.crpack100")
            }
        }
        Log.d("checkskulist",skuList.toString())
        buyid = id.toString()
        if(!mZZPref.getBuyCredit("BuyCredit").equals("0")){
            for(i in 0 until mCredits.size){
                mCredits[i].select = false
            }
            mCredits[position].select = true
            mBuyCredAdapter.notifyDataSetChanged()
        }
        startConnection()
    }

    private fun setUpBillingClient() {
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
    }

    internal fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.v("TAG_INAPP","Setup Billing Done")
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

        billingClient?.querySkuDetailsAsync(skuDetailsParamsBuilder.build())
        { billingResult, skuDetailsList ->

            // Process the result.

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {

                    for (skuDetails in skuDetailsList) {
                        Log.v("TAG_INAPP", "skuDetailsList : ${skuDetailsList}")
                        updateUI(skuDetails)
                    }

                }
            }
        }

    }

    private fun updateUI(skuDetails: SkuDetails?) {
        if (skuDetails != null) {
            this.skuDetails = skuDetails
        }
    }

    private fun handleConsumedPurchases(purchase: Purchase) {

        Log.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is $purchase")

        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        this.billingClient?.consumeAsync(consumeParams) {
                billingResult, purchaseToken ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK ->{
                    saveBuyCredit(mDialog)
                    Log.d("TAG_INAPP", " Update the appropriate tables/databases to grant user the items")
                }
                else -> {
                    Log.w("TAG_INAPP", billingResult.debugMessage)
                }
            }
        }
    }

    private fun handleNonConcumablePurchase(purchase: Purchase) {
        Log.v("TAG_INAPP","handlePurchase : ${purchase}")

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) { billingResult ->
                    val billingResponseCode = billingResult.responseCode
                    val billingDebugMessage = billingResult.debugMessage
                    Log.v("TAG_INAPP","response code: ${billingResponseCode}")
                    Log.v("TAG_INAPP","debugMessage : ${billingDebugMessage}")
                }
            }
        }
    }

    private fun customdialoge(inviteUsersArray: JSONArray, number: Long,title:String) {

        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.customdialogesharelink)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val shareLinkButton: CardView = dialog.findViewById(R.id.btn_sharelink)
        val zudgeLinkText: TextView = dialog.findViewById(R.id.zudge_link)
        val close: ImageView = dialog.findViewById(R.id.close)
        close.setOnClickListener {
            dialog.dismiss()
            mView.findViewById<MaterialButton>(R.id.ShareSubmit).isVisible = false
            mView.findViewById<MaterialButton>(R.id.CvSubmit).isVisible = true
            mView.findViewById<MaterialButton>(R.id.Cvrefresh).isVisible = true
        }
        zudgeLinkText.text = title
        shareLinkButton.setOnClickListener {
            dialog.dismiss()
            ShareQuestion(inviteUsersArray, number)
        }
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    fun getSimpleItemTouchCallback(): ItemTouchHelper.SimpleCallback {
        return simpleItemTouchCallback
    }

    fun setSimpleItemTouchCallback(simpleItemTouchCallback: ItemTouchHelper.SimpleCallback) {
        this.simpleItemTouchCallback = simpleItemTouchCallback
    }
}
