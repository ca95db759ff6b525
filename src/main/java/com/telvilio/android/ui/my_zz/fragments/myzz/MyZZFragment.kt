/*
 * Drives a settings screen where the signed-in user sees their rank and pending count and chooses
 * which requests they accept, how fast they respond, live hearing duration and price, their
 * interests, and passes or credit packs to buy. Profile data comes in through myzzdata, which
 * hands a successful result to setData. Toggles, the status image and the popups change the accept
 * flags, isLive, avDuration, liveDuration and liveHearingPrice. myzzUpdate posts all of these at
 * once and reloads through myzzdata, so after every change setData overwrites local state with the
 * server's copy. A socket listener registered in onResume and removed in onPause reloads the
 * profile when an "assign_new_user" event names this user. Credit packs go through Google Play
 * Billing in a fixed order: showCustomDialogage builds the client, buycredclick picks one product
 * id and connects, the query stores skuDetails, the buy button launches the flow, and a finished
 * purchase is consumed before saveBuyCredit reports it.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity as LoginActivity
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.IntrestListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyzzAvailableAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.intrestListModel.Interest
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestListViewModel
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveListViewModel
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestSaveViewModel
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainUpdateViewModel
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyzzMainViewModel
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.adapter.BuyZudgePassAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
import com.telvilio.android.ui.profile.model.UserProfile.Data
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryItem
import dagger.hilt.android.AndroidEntryPoint
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * Fragment that owns all the views, dialogs and state of this screen and acts as the click
 * callback for every adapter it creates: the interest list, availability rows, pass list and
 * credit list. Those adapters report selections straight into the fields below. Many popups share
 * the single mDialog field, so a callback that dismisses mDialog acts on whichever popup was
 * opened last.
 */
@AndroidEntryPoint
class MyZZFragment :Hilt_MyZZFragment(R.layout.fragment_my_z_z), IntrestListAdapter.OnCheckBoxClickListener,MyzzAvailableAdapter.OnItemClickListener, BuyZudgePassAdapter.OnItemClickListener, View.OnClickListener, BuyCredAdapter.OnItemClickListener {
    /**
     * Id of the credit pack last tapped in buycredclick, sent by saveBuyCredit after a purchase is
     * consumed; it stays empty until a pack is tapped.
     */
    var buyid =""
    /**
     * Credit pack rows from getbuycredlist; buycredclick indexes this list by the tapped position,
     * so it must be loaded before a row can be tapped.
     */
    var mCredits: List<Credits> = emptyList()
    /**
     * The three accept flags are 0 or 1 and are sent as they are by myzzUpdate. The toggles,
     * setData and setToggleOnOrOff all write them, so whichever writes last before a request
     * decides what the server gets.
     */
    var acceptZuryQue1 = 0
    var acceptZudgeQue1 = 0
    var acceptZudgeLiveQue1 = 0
    /**
     * Root view inflated in onCreateView; every view lookup in this class goes through it, so no
     * method here may run before onCreateView.
     */
    lateinit var mView: View
    lateinit var mPref: ZZPref
    /**
     * Non-cancelable popup shown by InsuffCreditsPopUp when buying a pass comes back with an
     * error.
     */
    private lateinit var InsufficientDialog: Dialog
    /**
     * Shared by the price, availability, live, interest, pass and credit popups. Each opener
     * reassigns it, and itemClick, myzzUpdate("multi"), getbuycredlist and handleConsumedPurchases
     * act on whatever it currently holds.
     */
    lateinit var mDialog: Dialog
    lateinit var mIntrestListAdapter: IntrestListAdapter
    lateinit var mBuyZudgePassAdapter: BuyZudgePassAdapter
    lateinit var mBuyCredAdapter: BuyCredAdapter
    /**
     * Created by setUpBillingClient when the credit dialog opens. It is null before that, and
     * while it is null startConnection, queryAvaliableProducts and the buy button get nothing from
     * it.
     */
    private var billingClient: BillingClient? = null
    /**
     * Product details from the latest successful query in queryAvaliableProducts. The credit
     * dialog's buy button launches a purchase only when this is set, and no shown code clears it
     * between picks.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Holds at most one product id at a time, because buycredclick clears it and adds the id for
     * the tapped position before each query.
     */
    val skuList = ArrayList<String>()
    /**
     * Pass rows from getbuypasscredlist; buyPasscredclick moves the single selected mark within
     * this list.
     */
    var mBuyCredits: List<com.telvilio.android.ui.profile.model.BuyZudgePassModule.Credits> = emptyList()
    /**
     * Role copied from the profile in setData. The toggle listeners run their hide and status-off
     * logic only when it equals "Zudge".
     */
    var isZudge:String? = null
    /**
     * Starts false and is only ever set to true. A toggle listener sets it when one of the Zudge
     * or Zury toggles is turned off while the other is still on. After that, toggle changes take
     * the branch that shows the sections again when a toggle is switched on.
     */
    private var isSecondTime:Boolean=false

    private lateinit var plus: ImageView
    /**
     * Rows of the response time popup. itemClick maps positions 0, 1 and 2 to the codes "1440",
     * "30" and "5" instead of sending these labels.
     */
    private val availableArray = arrayOf("24h", "30m", "z11")
    /**
     * Rows of the live hearing popup. itemClick stores the tapped label itself as liveDuration,
     * and "z11" swaps the text for the livez11 image.
     */
    private val liveArray = arrayOf("2h", "1h", "z11")
    /**
     * Interest ids separated by a comma and a space, e.g. "3, 9". Filled by catergoryclick or by
     * removing a chip, and sent by intrestsave.
     */
    private var mUserIds = ""
    private lateinit var mMyzzAvailableAdapter: MyzzAvailableAdapter
    var buyId = ""
    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    /**
     * Either "Respond Time" or "Live Hearing", set when the matching popup opens; itemClick
     * branches on it to know which popup the tap came from.
     */
    private var mavaillivecheck = ""
    /**
     * Sent with every myzzUpdate call; no shown code changes it from "1".
     */
    var isAvailable ="1"
    /**
     * Comma-separated minute codes such as "1440,30". setData fills it from the profile, and
     * itemClick or onItemSelected replaces it before an update.
     */
    var avDuration=""
    /**
     * "1" when the status image shows on, "0" otherwise; set by setData, the status image click
     * and the toggle listeners.
     */
    var isLive=""
    var liveDuration =""
    /**
     * Price sent with every update. setData loads it from the profile, the price dialog replaces
     * it, and closing that dialog empties it until the next setData.
     */
    var liveHearingPrice =""
    private val mIntrestListViewModels: IntrestListViewModel by viewModels()
    private val mIntrestSaveListViewModel: IntrestSaveListViewModel by viewModels()
    private val mIntrestSaveViewModel: IntrestSaveViewModel by viewModels()
    private val mMyzzMainViewModel: MyzzMainViewModel by viewModels()
    val mMyzzMainUpdateViewModel: MyzzMainUpdateViewModel by viewModels()
    /**
     * Interests currently drawn as chips; each chip's close handler removes its own entry here and
     * rebuilds mUserIds from what is left.
     */
    private var marray = ArrayList<Interest>()
    /**
     * Socket callback created anew in each onResume. onPause must remove this same instance, which
     * is why it is kept in a field rather than written inline.
     */
    private lateinit var mAssignListener: Emitter.Listener
    /**
     * Availability codes split from the profile's avDuration. The list is passed by reference to
     * the availability adapter, which the popup uses to mark current choices.
     */
    var mSelectedList: ArrayList<String> = ArrayList()
    /**
     * Inflates the layout and clears the per-screen preference values. It then either jumps
     * straight to the tab screen or, when an API key is stored, wires every control and starts the
     * profile and interest loads. Without an API key nothing is wired and the view is returned as
     * inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate: View = inflater.inflate(R.layout.fragment_my_z_z, container, false)
        mView = inflate
        mPref = ZZPref(requireContext())
        // Every time the view is created these tab and list preferences are emptied, so values
        // left by other screens do not carry into this one.
        mPref.setTelviLioClick(0)
        mPref.setTelviLioUserlist("")
        mPref.setTelviLio30m("")
        mPref.setTelviLio5m("")
        mPref.setSelectedTab("")
        mPref.setTelviLioUserlist19("")
        mPref.setTelviLio30m19("")
        mPref.setTelviLio5m19("")
        mPref.setSelectedTab19("")
        mPref.setTelviLioUserlist99("")
        mPref.setTelviLio30m99("")
        mPref.setTelviLio5m99("")
        mPref.setSelectedTab99("")
        mPref.setZurySelectedTab("")
        Log.e("typeeee", mPref.getNotiType("notitype").toString())
        mView.findViewById<SwipeRefreshLayout>(R.id.itemsswipetorefresh).setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(requireContext(), R.color.white))
        mView.findViewById<SwipeRefreshLayout>(R.id.itemsswipetorefresh).setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        // The refresh spinner is stopped at once; the request's own progress is shown by mLoader
        // inside myzzdata.
        mView.findViewById<SwipeRefreshLayout>(R.id.itemsswipetorefresh).setOnRefreshListener {
            myzzdata()
            mView.findViewById<SwipeRefreshLayout>(R.id.itemsswipetorefresh).setRefreshing(false) }
        // Routing order matters: the intro page check wins over notification types. Types "6" and
        // "1" both open the pending tab after clearing notitype, so coming back here does not
        // redirect again.
        if (mPref.getIntroPage("intro_page").toString() == "Myzz") {
            findNavController().navigate(MyZZFragmentDirections.actionMyZZFragmentToMyZZMainTabFragment2("history"))
        }
        else  if (mPref.getNotiType("notitype") =="6") {
            mPref.setNotiType("")
            findNavController().navigate(MyZZFragmentDirections.actionMyZZFragmentToMyZZMainTabFragment2("pending"))
        }
        else  if (mPref.getNotiType("notitype") =="1") {
            mPref.setNotiType("")
            findNavController().navigate(MyZZFragmentDirections.actionMyZZFragmentToMyZZMainTabFragment2("pending"))
        }
            else {
            // Only a stored API key enables the screen; the layout is made visible before the
            // first profile arrives.
            if (!mPref.getApiKey("api_key").isNullOrEmpty()) {
                mView.findViewById<ConstraintLayout>(R.id.myzzlay).visibility= VISIBLE
                // An invite link flag also sends the user to the pending tab, but the rest of this
                // setup still runs.
                if( mPref.getInviteLink("invite_link")=="invite_link") {
                    findNavController().navigate(MyZZFragmentDirections.actionMyZZFragmentToMyZZMainTabFragment2("pending"))
                }

                plus = (mView.findViewById<ImageView>(R.id.mPencilButton))
                myzzdata()
                plus.setOnClickListener {
                    findNavController().navigate(R.id.askFragment2)
                }

                mView.findViewById<ImageView>(R.id.img8).setOnClickListener(this)
                mView.findViewById<TextView>(R.id.txtPending).setOnClickListener {
                    findNavController().navigate(MyZZFragmentDirections.actionMyZZFragmentToMyZZMainTabFragment2("pending"))
                }
                mView.findViewById<TextView>(R.id.mtvHistory).setOnClickListener {
                    findNavController().navigate(MyZZFragmentDirections.actionMyZZFragmentToMyZZMainTabFragment2("history"))
                }
                mView.findViewById<MaterialButton>(R.id.buypass).setOnClickListener {
                    showBupassCustomDialogage()
                }
                mView.findViewById<ImageView>(R.id.live_price_update).setOnClickListener{
                    showDialoge()
                }
                // Checked once at creation, before any profile has loaded, so it reflects the
                // layout's initial visibility of the button row.
                if( mView.findViewById<LinearLayout>(R.id.myzz_button).visibility== GONE){
                    mView.findViewById<TextView>(R.id.mtvLiveHearing).visibility= GONE
                    mView.findViewById<ImageView>(R.id.live_price_update).visibility= GONE
                }
                // isPressed separates user taps from setChecked calls made by setToggleOnOrOff, so
                // loading the profile does not echo updates back to the server. Turning live off
                // while Zudge and Zury are both off also flips the status to off. Either way an
                // update is sent with the new flag.
                mView.findViewById<SwitchCompat>(R.id.mLiveHearingToggle).setOnCheckedChangeListener { buttonView, isChecked ->
                    Log.d("isvaainlelive", "-live-$isChecked")
                    if (buttonView.isPressed) {
                        if (isChecked) {
                            mView.findViewById<TextView>(R.id.mtvLiveHearing).visibility= VISIBLE
                            mView.findViewById<ImageView>(R.id.live_price_update).visibility= VISIBLE
                            mView.findViewById<ImageView>(R.id.liveBtn).setClickable(true)
                            acceptZudgeLiveQue1 =1
                            myzzUpdate("")

                        } else {
                            if (requireView().findViewById<SwitchCompat>(R.id.mZudgeToggle).isChecked|| requireView().findViewById<SwitchCompat>(R.id.mZuryToggle).isChecked) {
                            } else {
                                mView.findViewById<ShapeableImageView>(R.id.imgStatus).setImageResource(R.drawable.off_img)
                                mView.findViewById<LinearLayout>(R.id.myzz_button).visibility = GONE
                                isLive="0"
                            }
                            acceptZudgeLiveQue1 =0
                            myzzUpdate("")
                        }
                    }
                }
                // On a user tap the flag is sent first; then, only for role "Zudge", the sections
                // and status follow the toggles. Example before isSecondTime is set: with Zudge
                // and Zury both on, turning Zudge off leaves Zury on, so isSecondTime becomes
                // true. If Live and Zury are off, turning Zudge off instead hides the sections,
                // shows the off image and sends isLive "0".
                mView.findViewById<SwitchCompat>(R.id.mZudgeToggle).setOnCheckedChangeListener { buttonView, isChecked ->
                    Log.d("isvaainlezudge", "-zudge-$isChecked")
                    if (buttonView.isPressed) {
                        if (isChecked) {
                            acceptZudgeQue1 = 1
                            myzzUpdate("")
                        } else {
                            acceptZudgeQue1 = 0
                            myzzUpdate("")
                        }
                        if (isZudge =="Zudge") {
                            if (isSecondTime){
                                if (isChecked) {
                                    hideView(true)
                                } else {
                                    if (!mView.findViewById<SwitchCompat>(R.id.mZudgeToggle).isChecked&& !mView.findViewById<SwitchCompat>(R.id.mZuryToggle).isChecked) {
                                        hideView(false)
                                    }
                                    // This status-off step can send a second update right after
                                    // the one above, this time with isLive "0".
                                    if (!requireView().findViewById<SwitchCompat>(R.id.mLiveHearingToggle).isChecked&& !requireView().findViewById<SwitchCompat>(R.id.mZuryToggle).isChecked) {
                                        mView.findViewById<ShapeableImageView>(R.id.imgStatus).setImageResource(R.drawable.off_img)
                                        mView.findViewById<LinearLayout>(R.id.myzz_button).visibility = GONE
                                        isLive = "0"
                                        myzzUpdate("")
                                    }
                                }
                            }else{
                                if (!mView.findViewById<SwitchCompat>(R.id.mZudgeToggle).isChecked&& !mView.findViewById<SwitchCompat>(R.id.mZuryToggle).isChecked) {
                                    hideView(false)
                                    if (!requireView().findViewById<SwitchCompat>(R.id.mLiveHearingToggle).isChecked&& !requireView().findViewById<SwitchCompat>(R.id.mZuryToggle).isChecked) {
                                        mView.findViewById<ShapeableImageView>(R.id.imgStatus).setImageResource(R.drawable.off_img)
                                        mView.findViewById<LinearLayout>(R.id.myzz_button).visibility = GONE
                                        isLive = "0"
                                        myzzUpdate("")
                                    }
                                }else{
                                    if (!isChecked){
                                        isSecondTime=true
                                    }
                                }
                            }
                        }
                    }
                }
                // Mirrors the Zudge listener with the pair swapped, so the status-off check looks
                // at Live and Zudge. For any role other than "Zudge" the sections simply follow
                // this toggle's state.
                mView.findViewById<SwitchCompat>(R.id.mZuryToggle).setOnCheckedChangeListener { buttonView, isChecked ->
                    Log.d("isvaainlezury", "zury-$isChecked")
                    if (buttonView.isPressed) {
                        if (isChecked) {
                            acceptZuryQue1 =1
                            myzzUpdate("")

                        } else {
                            acceptZuryQue1 =0
                            myzzUpdate("")
                        }
                        if (isZudge =="Zudge"){
                            if (isSecondTime){
                                if (isChecked) {
                                    hideView(true)
                                } else {
                                    if (!mView.findViewById<SwitchCompat>(R.id.mZudgeToggle).isChecked&& !mView.findViewById<SwitchCompat>(R.id.mZuryToggle).isChecked) {
                                        hideView(false)
                                    }
                                    if (!requireView().findViewById<SwitchCompat>(R.id.mLiveHearingToggle).isChecked&& !requireView().findViewById<SwitchCompat>(R.id.mZudgeToggle).isChecked) {
                                        mView.findViewById<ShapeableImageView>(R.id.imgStatus).setImageResource(R.drawable.off_img)
                                        mView.findViewById<LinearLayout>(R.id.myzz_button).visibility = GONE
                                        isLive = "0"
                                        myzzUpdate("")
                                    }
                                }
                            }else{
                                if (!mView.findViewById<SwitchCompat>(R.id.mZudgeToggle).isChecked&& !mView.findViewById<SwitchCompat>(R.id.mZuryToggle).isChecked) {
                                    hideView(false)
                                    if (!requireView().findViewById<SwitchCompat>(R.id.mLiveHearingToggle).isChecked&& !requireView().findViewById<SwitchCompat>(R.id.mZudgeToggle).isChecked) {
                                        mView.findViewById<ShapeableImageView>(R.id.imgStatus).setImageResource(R.drawable.off_img)
                                        mView.findViewById<LinearLayout>(R.id.myzz_button).visibility = GONE
                                        isLive = "0"
                                        myzzUpdate("")
                                    }
                                }else{
                                    if (!isChecked){
                                        isSecondTime=true
                                    }
                                }
                            }
                        }else{
                            hideView(isChecked)
                        }
                    }
                }
            // Tapping the status image flips isLive and the button row, then sends with mode
            // "onOff". On success myzzUpdate adds "1440" to mSelectedList when the user went live.
            mView.findViewById<ShapeableImageView>(R.id.imgStatus).setOnClickListener {
                if (isLive=="1") {
                    mView.findViewById<ShapeableImageView>(R.id.imgStatus).setImageResource(R.drawable.off_img)
                    mView.findViewById<LinearLayout>(R.id.myzz_button).visibility = GONE
                    isLive="0"
                } else {
                    mView.findViewById<ShapeableImageView>(R.id.imgStatus).setImageResource(R.drawable.on_img)
                    mView.findViewById<LinearLayout>(R.id.myzz_button).visibility= VISIBLE
                    isLive="1"
                }
                myzzUpdate("onOff")
        }

                mView.findViewById<ImageView>(R.id.intrestAdd).setOnClickListener {
                    intrestadd()
                }
                mView.findViewById<ImageView>(R.id.availBtn).setOnClickListener {
                    avilablePopup()
                }

                mView.findViewById<ImageView>(R.id.liveBtn).setOnClickListener {
                    livePopup()
                }
                // Emits this user's id on the same "assign_new_user" event that onResume listens
                // to, then loads the saved interests for the chips.
                val jso = JSONObject()
                jso.put("user_id",mPref.getUserID("user_id").toString())
                SocketHandler.mSocket.emit("assign_new_user", jso.toString())
                saveintrestList()

            }
        }
        return mView
    }

    /**
     * Opens the live price dialog. An empty entry only shows a toast. Any other text is stored in
     * liveHearingPrice, sent by myzzUpdate, and written into the label without waiting for the
     * response.
     */
    private fun showDialoge() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.livepricelayout)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val enterPrice = mDialog.findViewById<EditText>(R.id.enterPrice)
        val close = mDialog.findViewById<ImageView>(R.id.close)
        val mUpdate= mDialog.findViewById<CardView>(R.id.updateView)
        mUpdate.setOnClickListener{
            liveHearingPrice = enterPrice.text.toString()
            if (liveHearingPrice.isEmpty()){
                CommonUtils.showToast(requireContext(),getString(R.string.enter_live_hearing_price))
            }else{
                myzzUpdate("")
                mDialog.dismiss()
                mView.findViewById<TextView>(R.id.mtvLiveHearing).setText("Live Hearing Price = $liveHearingPrice Credits")
            }
        }
        // Closing empties liveHearingPrice, so an update sent before the next setData carries an
        // empty price.
        close.setOnClickListener{
            mDialog.dismiss()
            liveHearingPrice =""
        }
        mDialog.show()
    }

    /**
     * Shows or hides the interest and availability sections together: true shows both, false hides
     * both.
     */
    private fun hideView(isChecked: Boolean) {
        if (isChecked){
            mView.findViewById<LinearLayout>(R.id.mLLInterest).visibility = VISIBLE
            mView.findViewById<LinearLayout>(R.id.mLLavailability).visibility = VISIBLE
        }else{
            mView.findViewById<LinearLayout>(R.id.mLLInterest).visibility = GONE
            mView.findViewById<LinearLayout>(R.id.mLLavailability).visibility = GONE
        }
    }


    /**
     * Opens the shared list popup for live hearing durations with the save card hidden and false
     * as the adapter flag; a tap arrives in itemClick, which closes the popup.
     */
    private fun livePopup() {
        mavaillivecheck = "Live Hearing"
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.avilablepopup)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val myzzRV = mDialog.findViewById<RecyclerView>(R.id.myzzRV)
        val catTitle = mDialog.findViewById<TextView>(R.id.catTitle)
        val imgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val mSave = mDialog.findViewById<CardView>(R.id.updateView)
        mSave.visibility=GONE
        catTitle.text =mavaillivecheck
        myzzRV.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        mMyzzAvailableAdapter = MyzzAvailableAdapter(
            requireContext(),
            liveArray.toList(),
            this@MyZZFragment,false,mSelectedList
        )
        myzzRV.adapter = mMyzzAvailableAdapter
        mDialog.show()

        imgBtn.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * Opens the same popup for response time with the save card visible and true as the adapter
     * flag. It passes mSelectedList so current choices appear marked, and results come back
     * through itemClick or onItemSelected.
     */
    private fun avilablePopup() {
        mavaillivecheck = "Respond Time"

        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.avilablepopup)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val myzzRV = mDialog.findViewById<RecyclerView>(R.id.myzzRV)
        val catTitle = mDialog.findViewById<TextView>(R.id.catTitle)
        val imgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val mSave = mDialog.findViewById<CardView>(R.id.updateView)
        catTitle.text =mavaillivecheck
        myzzRV.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )

        mMyzzAvailableAdapter = MyzzAvailableAdapter(
            requireContext(),
            availableArray.toList(),
            this@MyZZFragment,true,mSelectedList
        )
        myzzRV.adapter = mMyzzAvailableAdapter

        mDialog.show()
        imgBtn.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * Loads the profile and feeds it to setData when status is "1". Any other status starts the
     * login activity with the server message and finishes this activity, and a null data block
     * only hides the loader. Each call launches a new collector that runs while the fragment is at
     * least started.
     */
    fun myzzdata() {
        lifecycleScope.launchWhenStarted {
            mMyzzMainViewModel.getMyzzMain().collect { event ->
                when (event) {
                    is ApiState.Success -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                        Log.e("sfdsavfd", event.data.toString())
                        if (event.data?.data !=null){
                            if (event.data?.data?.status=="1"){
                                setData(event.data.data)
                                mView.findViewById<ConstraintLayout>(R.id.myzzlay).visibility= VISIBLE
                            }else{
                                startActivity(Intent(requireContext(), LoginActivity::class.java)
                                    .putExtra("ModelData", event.data!!.msg).putExtra("UserName", "user"))
                                requireActivity().finish()
                            }

                        }

                    }
                    is ApiState.Failure -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                        CommonUtils.showToast(requireContext(), "" + event.msg)
                    }
                    is ApiState.Loading -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = VISIBLE
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Registers a listener that reloads the profile when an "assign_new_user" payload carries the
     * stored user id; an empty object is ignored. The reload matches myzzdata except that it
     * leaves the loader untouched.
     */
    override fun onResume() {
        mAssignListener = Emitter.Listener { obj ->
            val msg = JSONObject(obj[0].toString())
            // The socket library hands arguments over as an array; only the first is read, and it
            // is parsed as a JSON object.
            Log.d("msockett", "---$msg")
            if (msg.length() != 0) {
                val user_id =msg.get("user_id").toString()
                if (user_id == mPref.getUserID("user_id")) {
                    lifecycleScope.launchWhenStarted {
                        mMyzzMainViewModel.getMyzzMain().collect { event ->
                            when (event) {
                                is ApiState.Success -> {
                                    Log.e("sfdsavfd", event.data.toString())
                                    if (event.data?.data?.status=="1"){
                                        setData(event.data.data)
                                        mView.findViewById<ConstraintLayout>(R.id.myzzlay).visibility= VISIBLE
                                    }else{
                                        startActivity(Intent(requireContext(), LoginActivity::class.java)
                                            .putExtra("ModelData", event.data!!.msg).putExtra("UserName", "user"))
                                        requireActivity().finish()
                                    }
                                }
                                is ApiState.Failure -> {
                                    CommonUtils.showToast(requireContext(), "" + event.msg)
                                }
                                is ApiState.Loading -> {
                                }
                                else -> {

                                }
                            }
                        }

                    }
                }
            }
        }
        // Registered here and removed in onPause with the same instance, so events reach this
        // screen only while it is resumed.
        SocketHandler.mSocket.on("assign_new_user", mAssignListener)
        super.onResume()
    }

    override fun onPause() {
        SocketHandler.mSocket.off("assign_new_user", mAssignListener)
        super.onPause()
    }

    /**
     * Copies a profile into the views and local fields. The three availability views are hidden
     * first, and only matching codes show again, so unknown codes show nothing. Example:
     * avDuration "1440,30" gives mSelectedList ["1440","30"], shows availableTimeTv and
     * available30, and leaves z11IV hidden.
     */
    fun setData(myzzdata: Data) {
        Log.e("fdjhsjk","jhfheruh")
        // Buy pass starts visible and is hidden for the three rank names listed below; any other
        // name keeps it.
        mView.findViewById<MaterialButton>(R.id.buypass).visibility= VISIBLE

        when(myzzdata.rankName){
            "Supreme Zudge" ->{
                mView.findViewById<MaterialButton>(R.id.buypass).visibility= GONE
                mView.findViewById<TextView>(R.id.mtvLiveHearing).visibility= GONE
                mView.findViewById<ImageView>(R.id.live_price_update).visibility= GONE
            }
            "Celebrity Zudge" ->{
                mView.findViewById<MaterialButton>(R.id.buypass).visibility= GONE
                mView.findViewById<TextView>(R.id.mtvLiveHearing).visibility= GONE
                mView.findViewById<ImageView>(R.id.live_price_update).visibility= GONE
            }
            "Guest Zudge" ->{
                mView.findViewById<MaterialButton>(R.id.buypass).visibility= GONE
                mView.findViewById<TextView>(R.id.mtvLiveHearing).visibility= GONE
                mView.findViewById<ImageView>(R.id.live_price_update).visibility= GONE
            }
        }
        Log.e("svds", myzzdata.myzzPending.toString())
        mView.findViewById<TextView>(R.id.mAcceptingCases).text = myzzdata.rankName
        mView.findViewById<TextView>(R.id.txtPending).text = myzzdata.myzzPending.toString() + "  Pending"
        mView.findViewById<TextView>(R.id.mtvLiveHearing).setText("Live Hearing Price = ${myzzdata.live_hearing_price} Credits")
        liveHearingPrice = myzzdata.live_hearing_price.toString()
        Log.e("dfe", myzzdata.avDuration)
        val regionPart = myzzdata.avDuration.split(",").toTypedArray()
        mSelectedList.clear()
        mSelectedList.addAll(regionPart)
        mView.findViewById<TextView>(R.id.availableTimeTv).visibility = View.GONE
        mView.findViewById<ImageView>(R.id.z11IV).visibility = View.GONE
        mView.findViewById<TextView>(R.id.available30).visibility = View.GONE
        for (i in regionPart.indices) {
            if (regionPart[i] == "1440") {
                mView.findViewById<TextView>(R.id.availableTimeTv).visibility = View.VISIBLE
            } else if (regionPart[i] == "5") {
                mView.findViewById<ImageView>(R.id.z11IV).visibility = View.VISIBLE
            } else if (regionPart[i] == "30") {
                mView.findViewById<TextView>(R.id.available30).visibility = View.VISIBLE
            }
        }
        Log.e("sfdfv", regionPart.size.toString())
        // The live section is shown only for role "Zudge"; a liveDuration of "z11" clears the text
        // and shows the livez11 image instead.
        if(myzzdata.role=="Zudge"){
            mView.findViewById<LinearLayout>(R.id.constraintLayout4).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.mtvLiveHearing).visibility= VISIBLE
            mView.findViewById<ImageView>(R.id.live_price_update).visibility= VISIBLE
            if (myzzdata.liveDuration!="z11"){
                mView.findViewById<TextView>(R.id.liveHearingTime).setText(myzzdata.liveDuration)
                mView.findViewById<ImageView>(R.id.livez11).visibility= GONE
                mView.findViewById<TextView>(R.id.livetext).visibility= VISIBLE
            }else{
                mView.findViewById<TextView>(R.id.liveHearingTime).setText("")
                mView.findViewById<ImageView>(R.id.livez11).visibility= VISIBLE
                mView.findViewById<TextView>(R.id.livetext).visibility= VISIBLE
            }

        }else{
            mView.findViewById<LinearLayout>(R.id.constraintLayout4).visibility = View.GONE
            mView.findViewById<TextView>(R.id.mtvLiveHearing).visibility= GONE
            mView.findViewById<ImageView>(R.id.live_price_update).visibility= GONE
        }

        liveDuration = myzzdata.liveDuration
        avDuration = myzzdata.avDuration.toString()

        // live "false" forces the off state with the button row hidden and leaves the toggles
        // untouched. Any other value marks the user live and lets setToggleOnOrOff set the toggles
        // and status from the accept values.
        if(myzzdata.live =="false"){
            mView.findViewById<LinearLayout>(R.id.myzz_button).visibility = GONE
            isLive="0"
            isZudge = myzzdata.role
            mView.findViewById<ShapeableImageView>(R.id.imgStatus).setImageResource(R.drawable.off_img)
            // going live sends these back with is_live: keep the profile's, not the fields' 0
            acceptZuryQue1 = if (myzzdata.accept_zury_que == "1") 1 else 0
            acceptZudgeQue1 = if (myzzdata.accept_zudge_que == "1") 1 else 0
            acceptZudgeLiveQue1 = if (myzzdata.accept_zudge_live_que == "1") 1 else 0
        }else{
            isLive="1"
            mView.findViewById<LinearLayout>(R.id.myzz_button).visibility= VISIBLE
            isZudge = myzzdata.role
            setToggleOnOrOff(
                    myzzdata.role,
                    myzzdata.accept_zury_que,
                    myzzdata.accept_zudge_que,
                    myzzdata.accept_zudge_live_que ,
            myzzdata.live_toggle_status
            )
        }
        val timer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }
        timer.start()
    }

    /**
     * Sets the status image and toggles from the profile's accept strings; all three "0" shows the
     * off image and hides the buttons. live_toggle_status first sets the live toggle's checked
     * state, its clickability and acceptZudgeLiveQue1. For role "Zudge" the accept strings then
     * override the checked state and flags but not the clickability, so live_toggle_status false
     * with accept_zudge_live_que "1" leaves the live toggle checked but not clickable. setChecked
     * here sends no updates because the listeners require isPressed.
     */
    fun setToggleOnOrOff(role: String, accept_zury_que: String, accept_zudge_que: String, accept_zudge_live_que: String, live_toggle_status: Boolean) {
        Log.e("role", role)
        if(accept_zudge_live_que == "0"&&accept_zudge_que=="0"&&accept_zury_que=="0"){
            mView.findViewById<ShapeableImageView>(R.id.imgStatus).setImageResource(R.drawable.off_img)
            mView.findViewById<LinearLayout>(R.id.myzz_button).visibility= GONE
        }else{
            mView.findViewById<ShapeableImageView>(R.id.imgStatus).setImageResource(R.drawable.on_img)
        }

        if (live_toggle_status){
            mView.findViewById<SwitchCompat>(R.id.mLiveHearingToggle).setChecked(true)
            mView.findViewById<SwitchCompat>(R.id.mLiveHearingToggle).setClickable(true)
            acceptZudgeLiveQue1=1
        }else{
            mView.findViewById<SwitchCompat>(R.id.mLiveHearingToggle).setChecked(false)
            mView.findViewById<SwitchCompat>(R.id.mLiveHearingToggle).setClickable(false)
            acceptZudgeLiveQue1=0
        }
        if(role=="Zudge") {
            if(accept_zudge_que =="1"){
                mView.findViewById<SwitchCompat>(R.id.mZudgeToggle).setChecked(true)
                acceptZudgeQue1=1
            }else{
                mView.findViewById<SwitchCompat>(R.id.mZudgeToggle).setChecked(false)
                acceptZudgeQue1=0
            }
            if(accept_zudge_live_que =="1"){
                mView.findViewById<SwitchCompat>(R.id.mLiveHearingToggle).setChecked(true)
                acceptZudgeLiveQue1=1
            }else{
                mView.findViewById<SwitchCompat>(R.id.mLiveHearingToggle).setChecked(false)
                acceptZudgeLiveQue1=0
            }
            if(accept_zury_que =="1"){
                mView.findViewById<SwitchCompat>(R.id.mZuryToggle).setChecked(true)
                acceptZuryQue1=1
            }else{
                mView.findViewById<SwitchCompat>(R.id.mZuryToggle).setChecked(false)
                acceptZuryQue1=0
            }
            // These repeat the checked states already set above from the same strings.
            mView.findViewById<SwitchCompat>(R.id.mZudgeToggle).setChecked(accept_zudge_que=="1")
            mView.findViewById<SwitchCompat>(R.id.mLiveHearingToggle).setChecked(accept_zudge_live_que=="1")
            mView.findViewById<SwitchCompat>(R.id.mZuryToggle).setChecked(accept_zury_que=="1")
        }else{
            // For other roles the Zudge and live toggles are forced off and locked, and Zury
            // follows its string. acceptZuryQue1 and acceptZudgeQue1 are not reassigned in this
            // branch.
            mView.findViewById<ImageView>(R.id.liveBtn).setClickable(false)
            mView.findViewById<TextView>(R.id.mtvLiveHearing).visibility= GONE
            mView.findViewById<ImageView>(R.id.live_price_update).visibility= GONE
            mView.findViewById<SwitchCompat>(R.id.mZudgeToggle).setChecked(false)
            mView.findViewById<SwitchCompat>(R.id.mZudgeToggle).setClickable(false)
            mView.findViewById<SwitchCompat>(R.id.mLiveHearingToggle).setChecked(false)
            mView.findViewById<SwitchCompat>(R.id.mLiveHearingToggle).setClickable(false)
            mView.findViewById<SwitchCompat>(R.id.mZuryToggle).setChecked(accept_zury_que=="1")
        }
    }

    /**
     * Opens the interest picker. Save needs a non-empty mUserIds, which catergoryclick sets as
     * rows are checked; a value left by an earlier pick or chip removal also passes. The list
     * loads into the dialog's RecyclerView before the dialog shows.
     */
    private fun intrestadd() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.intrestlist_dialog)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window
            ?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val mIntrestListRV = mDialog.findViewById<RecyclerView>(R.id.intrestListRV)
        val imgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val mButtonSave = mDialog.findViewById<CardView>(R.id.mButtonSave)
        mIntrestListRV.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        )
        imgBtn.setOnClickListener {
            mDialog.dismiss()
        }
        mButtonSave.setOnClickListener {
            if (mUserIds.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_zudge))
            } else {
                mDialog.dismiss()
                intrestsave()

            }
        }
        intrestList(mIntrestListRV)
        mDialog.show()
    }

    /**
     * Fetches interests with the fixed arguments "", "1" and "20" and sets a new adapter on
     * success. The double-bang calls expect data and its list to be present and throw otherwise.
     */
    private fun intrestList(mIntrestListRV: RecyclerView) {
        lifecycleScope.launchWhenStarted {
            mIntrestListViewModels.getIntrestLlist("", "1", "20").collect { event ->
                when (event) {
                    is ApiState.Success -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                        mIntrestListRV.adapter = IntrestListAdapter(requireContext(),event.data!!.data!!.list.toMutableList(),
                            this@MyZZFragment)
                    }
                    is ApiState.Failure -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                        CommonUtils.showToast(requireContext(), "error " + event + "--" + event.msg + "--")

                    }
                    is ApiState.Loading -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = VISIBLE
                    }
                    else -> {

                    }
                }
            }
        }
    }
    /**
     * Sends mUserIds as the saved interests; on success it reloads both the chips and the profile,
     * each in its own collector.
     */
    private fun intrestsave() {
        lifecycleScope.launchWhenStarted {
            mIntrestSaveViewModel.getIntrestSave(mUserIds).collect { event ->
                when (event) {
                    is ApiState.Success -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                        saveintrestList()
                        myzzdata()
                    }
                    is ApiState.Failure -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                        CommonUtils.showToast(requireContext(), "error " + event + "--" + event.msg + "--")

                    }
                    is ApiState.Loading -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = VISIBLE
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Loads the saved interests with the same fixed arguments and redraws the chips from them.
     */
    fun saveintrestList() {
        lifecycleScope.launchWhenStarted {
            mIntrestSaveListViewModel.getIntrestSaveList("", "1", "20").collect { event ->
                when (event) {
                    is ApiState.Success -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                        chips(event.data!!.data.interestList)

                    }
                    is ApiState.Failure -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                        CommonUtils.showToast(requireContext(),
                            "error " + event + "--" + event.msg + "--"
                        )
                    }
                    is ApiState.Loading -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = VISIBLE
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Rebuilds the chip group from scratch: clears selection and views, copies the list into
     * marray and adds one closable chip per interest. Example: with ids 3, 7 and 9, closing 7 sets
     * mUserIds to "3, 9", removes that chip and sends the save. Closing the last chip sends an
     * empty string, unlike the picker, which refuses to save an empty selection.
     */
    fun chips(interestList: List<Interest>) {
        mView.findViewById<ChipGroup>(R.id.chipGroup).clearCheck()
        mView.findViewById<ChipGroup>(R.id.chipGroup).removeAllViews()
        marray.clear()
        marray.addAll(interestList)
        val count = marray.size
        for (index in 0 until count) {
            val chip =
                Chip(requireContext())
            chip.text = marray[index].name
            chip.setCloseIconResource(R.drawable.ic_baseline_close_24)
            chip.isCloseIconEnabled = true
            Log.d("check1", chip.text.toString() + " == " + marray[index].name)
            // Captured per chip so the close handler removes exactly this interest, not whatever
            // sits at this index later.
            val interest = marray[index]
            chip.setOnCloseIconClickListener {
                marray.remove(interest)
                Log.d("check4", "$marray---$mUserIds")
                try {
                    mUserIds = if (!marray.isEmpty()) {
                        TextUtils.join(", ", marray.map { it.id.toString() })
                    } else {
                        ""
                    }
                } catch (ex: java.lang.Exception) {
                }
                Log.d("check5", "$marray---$mUserIds")
                mView.findViewById<ChipGroup>(R.id.chipGroup).removeView(chip)
                intrestsave()
            }
            mView.findViewById<ChipGroup>(R.id.chipGroup).addView(chip)
            Log.e("chip index", index.toString())

        }
    }

        /**
         * Opens the pass dialog, loads the pass rows into it and wires the buy button to
         * saveZudgePass with this dialog instance.
         */
        private fun showBupassCustomDialogage() {
            mDialog = Dialog(requireContext())
            mDialog.setContentView(R.layout.buy_pass_dialouge)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val close_btn: ImageView = mDialog.findViewById(R.id.close_btn)
            val buy_passBtn: MaterialButton = mDialog.findViewById(R.id.buy_passBtn)
            val zudgePassRv: RecyclerView = mDialog.findViewById(R.id.zudgePassRv)
            zudgePassRv.setLayoutManager(
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
            )
            getbuypasscredlist(zudgePassRv)
            buy_passBtn.setOnClickListener {
                saveZudgePass(mDialog)
            }
            close_btn.setOnClickListener {
                mDialog.dismiss()
            }
            mDialog.show()
        }

    /**
     * Buys the pass with id buyId, which only buyPasscredclick sets. A response whose error is not
     * 0 closes this dialog and offers credits through InsuffCreditsPopUp. Otherwise the question
     * area and pencil button are shown and the profile reloads. The try block covers only the
     * launch call, so errors raised later inside the collector do not reach the catch.
     */
    private fun saveZudgePass(mDialog: Dialog) {
        try {
            lifecycleScope.launchWhenStarted {
                mUserProfileViewModule.getbuyzudgepassSave(buyId).collect { event ->
                    when (event) {
                        is ApiState.Success -> {
                            mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                            mDialog.dismiss()
                            // return@collect ends only this event's handling; the collector keeps
                            // listening.
                            if (event.data!!.error != 0) { InsuffCreditsPopUp(event.data.msg); return@collect }
                            mView.findViewById<LinearLayout>(R.id.mQUeLinear).visibility =
                                View.VISIBLE
                            mView.findViewById<ImageView>(R.id.mPencilButton).visibility =
                                View.VISIBLE

                            myzzdata()

                        }
                        is ApiState.Failure -> {
                            mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                            CommonUtils.showToast(requireContext(), event.msg)

                        }
                        is ApiState.Loading -> {
                            mView.findViewById<ProgressBar>(R.id.mLoader).visibility = VISIBLE
                        }
                        else -> {

                        }
                    }
                }
            }

        } catch (ex: Exception) {
            CommonUtils.showToast(
                requireContext(),
                "error " + ex + "--" + ex.message + "--"
            )
        }
    }


    /**
     * Loads pass rows and marks the first one selected before building the adapter; an empty list
     * makes index 0 throw. The mark is only visual: buyId changes only when a row is tapped.
     */
    private fun getbuypasscredlist(buyZudgePassRv: RecyclerView) {
        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getbuyzudgepasslist("", "").collect { event ->
                when (event) {
                    is ApiState.Success -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                        event.data!!.data!!.credits_list[0].isSelect=true
                        mBuyCredits=event.data.data!!.credits_list
                        mBuyZudgePassAdapter = BuyZudgePassAdapter(requireContext(),mBuyCredits,this@MyZZFragment)
                        buyZudgePassRv.adapter =mBuyZudgePassAdapter

                    }
                    is ApiState.Failure -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                        CommonUtils.showToast(
                            requireContext(),
                            "error " + event + "--" + event.msg + "--"
                        )
                    }
                    is ApiState.Loading -> {
                        mView.findViewById<ProgressBar>(R.id.mLoader).visibility = VISIBLE
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Adapter callback from the interest picker: joins the checked rows' ids with ", ", or stores
     * an empty string when none are checked.
     */
    override fun catergoryclick(mList: List<CategoryItem>) {
        try {
            mUserIds = if (!mList.isEmpty()) {

                TextUtils.join(", ", mList.map { it.id.toString() })
            } else {
                ""
            }
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Handles a tap in either list popup, decided by mavaillivecheck. For response time the
     * position becomes a code: 0 gives "1440", 1 gives "30", and 2 gives "5" and shows the z11IV
     * image. The else branch yields "(position-1)h", e.g. "3h" for position 4, though
     * availableArray has three rows. For live hearing the label itself becomes liveDuration.
     * Either way the current mDialog closes and an update is sent.
     */
    override fun itemClick(name: String, position: Int) {
        Log.d("chipsid", name+"------"+position)
            if (mavaillivecheck == "Respond Time") {
                if (position ==2){
                    mView.findViewById<ImageView>(R.id.z11IV).visibility= VISIBLE
                    mView.findViewById<TextView>(R.id.availableTimeTv).text= ""
                }else{
                    mView.findViewById<TextView>(R.id.availableTimeTv).text =name
                    mView.findViewById<ImageView>(R.id.z11IV).visibility= GONE
                }

                avDuration=when (position) {
                    0 -> {
                        "1440"
                    }
                    1 -> {
                        "30"
                    }
                    2 -> {
                        "5"
                    }
                    else -> {
                        "${(position-1)}h"
                    }

                }
            }else{
                if (name== "z11"){
                    mView.findViewById<TextView>(R.id.liveHearingTime).setText("")
                    mView.findViewById<ImageView>(R.id.livez11).visibility= VISIBLE
                    mView.findViewById<TextView>(R.id.livetext).visibility= VISIBLE
                }else{
                    mView.findViewById<TextView>(R.id.liveHearingTime).setText(name)
                    mView.findViewById<ImageView>(R.id.livez11).visibility= GONE
                    mView.findViewById<TextView>(R.id.livetext).visibility= VISIBLE

                }
                liveDuration= name

            }
        mDialog.dismiss()
        myzzUpdate("")
    }

    /**
     * Multi-select result from the availability popup. Example: ["1440", "30"] prints as "[1440,
     * 30]" and becomes "1440,30" once brackets and spaces are stripped, then is sent with mode
     * "multi". An empty list only empties avDuration and sends nothing.
     */
    override fun onItemSelected(mList: ArrayList<String>) {
        Log.e("sdfrf", mList.toString())
        if (!mList.isEmpty()) {
            avDuration = mList.toString().replace("[", "").replace("]", "").toString().toString().replace(" ","" )
            if (avDuration!=""){
                myzzUpdate("multi")
            }
            Log.e("sddds", avDuration)
        } else {
            avDuration = ""
        }
    }

    /**
     * Posts every setting field in one request; the two empty strings are fixed arguments. The
     * mode s changes only the success handling: "multi" empties avDuration and closes mDialog, and
     * "onOff" adds "1440" to mSelectedList when going live. Every success then reloads through
     * myzzdata, so setData replaces avDuration and the other fields with the server's values.
     */
    private fun myzzUpdate(s: String) {
        Log.d("isvaainle","-"+acceptZuryQue1+"--"+acceptZudgeQue1+"--"+
                acceptZudgeLiveQue1+"---"+isAvailable+"----"+ liveDuration+"--"+isLive+
                "--"+liveDuration+"----$")
        lifecycleScope.launchWhenStarted {
            mMyzzMainUpdateViewModel.getMyzzMianLoadroutine(
               s,acceptZuryQue1, acceptZudgeQue1, acceptZudgeLiveQue1,
               isAvailable, avDuration,isLive,liveDuration,"",""
            ,liveHearingPrice).collect { event ->
                    when (event) {
                        is ApiState.Success -> {
                            mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                            if (s=="multi"){
                                avDuration=""
                                mDialog.dismiss()
                            }
                            if (s=="onOff"){
                                if (isLive=="1"){
                                    mSelectedList.add("1440")
                                }
                            }
                            myzzdata()
                        }
                        is ApiState.Failure -> {
                            mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                            CommonUtils.showToast(requireContext(), "" + event.msg)
                        }
                        is ApiState.Loading -> {
                            mView.findViewById<ProgressBar>(R.id.mLoader).visibility = VISIBLE
                        }
                        else -> {

                        }

                    }
                }
            }
        }


    /**
     * Navigates up for any of the three listed ids; other ids fall through with no effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackButton ->
                findNavController().navigateUp()
            R.id.textView7 ->
                findNavController().navigateUp()
            R.id.imgButton ->
                findNavController().navigateUp()
        }

    }


        /**
         * Shows a non-cancelable popup with the server message. Yes closes it and opens the credit
         * purchase dialog; no just closes it. Any exception while building the popup is swallowed.
         */
        fun InsuffCreditsPopUp(msg: String) {
            try {
                InsufficientDialog = Dialog(requireContext())
                InsufficientDialog.setCancelable(false)
                InsufficientDialog.setContentView(R.layout.insuffi_credits)
                InsufficientDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                InsufficientDialog.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                val msg_label: TextView = InsufficientDialog.findViewById(R.id.lable)
                val opyes: CardView = InsufficientDialog.findViewById(R.id.cvYes)
                val opno: CardView = InsufficientDialog.findViewById(R.id.cvNo)
                msg_label.text = msg
                opyes.setOnClickListener {
                    InsufficientDialog.dismiss()
                    showCustomDialogage()
                }
                opno.setOnClickListener  {
                    InsufficientDialog.dismiss()
                }
                InsufficientDialog.show()
            } catch (e: Exception) {
            }
        }

        /**
         * Builds a fresh billing client and requests the credit rows. getbuycredlist shows the
         * dialog only after the rows load, so a failed load shows a toast and no dialog. The buy
         * button launches the flow only when skuDetails exists from an earlier query, and it
         * closes the dialog in every case.
         */
        private fun showCustomDialogage() {
            mDialog = Dialog(requireContext())
            mDialog.setCancelable(false)
            mDialog.setContentView(R.layout.buy_credit_dialouge)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val buycredRv: RecyclerView = mDialog.findViewById(R.id.buycredRv)
            val buy_creditBtn: CardView = mDialog.findViewById(R.id.buy_creditBtn)
            val close_btn: ImageView = mDialog.findViewById(R.id.close_btn)
            buycredRv.setLayoutManager(
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
            )
            setUpBillingClient()
            getbuycredlist(buycredRv)
            close_btn.setOnClickListener {
                mDialog.dismiss()
                // Closing resets the BuyCredit preference to "0", the value that keeps
                // buycredclick from moving the selected mark.
                mPref.setBuyCredit("0")
            }
            buy_creditBtn.setOnClickListener {
                skuDetails?.let { skuDetail ->
                    val billingFlowParams =
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build()
                    // A null response code here means billingClient was null, since
                    // launchBillingFlow itself always returns a result.
                    val responseCode = billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)?.responseCode
                    when (responseCode) {
                        null -> {
                            noSKUMessage()
                        }
                    }
                } ?: run {
                    noSKUMessage()
                }
                mDialog.dismiss()
            }

        }

        /**
         * Loads credit rows, shows mDialog, marks the first row and builds the adapter with mPref.
         * It relies on mDialog still holding the credit dialog that showCustomDialogage assigned;
         * an empty list makes index 0 throw.
         */
        private fun getbuycredlist(buycredRv: RecyclerView) {

            lifecycleScope.launchWhenStarted {
                mUserProfileViewModule.getbuycreditlist("", "").collect { event ->
                    when (event) {
                        is ApiState.Success -> {
                            mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                            mDialog.show()
                            event.data!!.data!!.credits_list[0].isSelect=true
                            mCredits=event.data.data!!.credits_list
                            mBuyCredAdapter = BuyCredAdapter(requireContext(),mCredits,this@MyZZFragment, mPref)
                            buycredRv.adapter = mBuyCredAdapter

                        }
                        is ApiState.Failure -> {
                            mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                            CommonUtils.showToast(this@MyZZFragment.requireContext(),event.msg)
                        }
                        is ApiState.Loading -> {
                            mView.findViewById<ProgressBar>(R.id.mLoader).visibility = VISIBLE
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        /**
         * Reports the purchased pack id buyid to the server. On success it closes the given
         * dialog, resets BuyCredit to "0" and copies the stored total_credits preference into the
         * header and into the credits preference; the response body itself is not read.
         */
        private fun saveBuyCredit(mDialog: Dialog) {
            try {
                lifecycleScope.launchWhenStarted {
                    mUserProfileViewModule.getbuycreditSave(buyid).collect { event ->
                        when (event) {
                            is ApiState.Success -> {
                                mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                                mDialog.dismiss()
                                mPref.setBuyCredit("0")

                                mView.findViewById<TextView>(R.id.mtvHeader).text = mPref.getTotalCredits("total_credits") + " credits"
                                mPref.setCredits(mPref.getTotalCredits("total_credits"))

                            }
                            is ApiState.Failure -> {
                                mView.findViewById<ProgressBar>(R.id.mLoader).visibility = GONE
                                CommonUtils.showToast(requireContext(), event.msg)

                            }
                            is ApiState.Loading -> {
                                mView.findViewById<ProgressBar>(R.id.mLoader).visibility = VISIBLE
                            }
                            else -> {

                            }
                        }
                    }
                }

            } catch (ex: Exception) {
                CommonUtils.showToast(
                    requireContext(),
                    "error " + ex + "--" + ex.message + "--"
                )
            }

        }

        /**
         * Maps row positions 0 to 4 onto one product id each and remembers the pack id; a position
         * above 4 leaves skuList empty, so no product is queried for that row. The selected mark
         * moves only when BuyCredit is not "0". Each tap starts a billing connection whose query
         * then sets skuDetails.
         */
        override fun buycredclick(id: Int, position: Int) {

            skuList.clear()
            when(position){
                0 ->{
                    skuList.add("com.zudzezury.ios.crpack1")
                }
                1 ->{
                    skuList.add("com.zudzezury.ios.crpack5")
                }
                2 ->{
                    skuList.add("com.zudzezury.ios.crpack10")
                }
                3 ->{
                    skuList.add("com.zudzezury.ios.crpack50")
                }
                4 ->{
                    skuList.add("com.zudzezury.ios.crpack100")
                }
            }
            Log.d("checkskulist", skuList.toString())
            buyid =id.toString()
            if(mPref.getBuyCredit("BuyCredit")!="0"){
                for (k in mCredits.indices) {
                    mCredits[k].isSelect=false
                }
                mCredits[position].isSelect = true
                mBuyCredAdapter.notifyDataSetChanged()
            }
            startConnection()

        }

    /**
     * Builds the client with the purchase listener below; the Play Billing builder needs
     * enablePendingPurchases before build. This must run before startConnection, which does
     * nothing while billingClient is null.
     */
    private fun setUpBillingClient() {
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Connects the current client and, once setup reports OK, queries the product in skuList; the
     * disconnect callback does nothing. Each tap in buycredclick calls this again.
     */
    fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.v("TAG_INAPP", "Setup Billing Done")
                    // The BillingClient is ready; look up the selected product.
                    this@MyZZFragment.queryAvaliableProducts()
                }
            }
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Queries in-app product details for skuList. Every returned item passes through updateUI, so
     * with several results the last one ends up in skuDetails; a failed or empty result leaves
     * skuDetails as it was.
     */
    private fun queryAvaliableProducts() {
        val skuDetailsParams =
            SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(skuDetailsParams.build()) { billingResult,
                  skuDetailsList ->
            // Process the result.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                for (skuDetails in skuDetailsList) {
                    Log.v("TAG_INAPP", "skuDetailsList : $skuDetailsList")
                    updateUI(skuDetails)
                }
            }
        }
    }

    /**
     * Stores non-null details for the buy button; a null argument leaves the previous value in
     * place.
     */
    private fun updateUI(skuDetails: SkuDetails?) {
        skuDetails?.let {
            this.skuDetails = it
        }
    }

    /**
     * Receives purchase results from the flow launched by the buy button. Only an OK result with a
     * purchase list goes on to consumption; cancellation and other codes are ignored.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->

            Log.v("TAG_INAPP", "billingResult responseCode : ${billingResult.responseCode}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {

                for (purchase in purchases) {
                    handleConsumedPurchases(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            } else {
            }

        }

    /**
     * Consumes the purchase so the same one-time product can be bought again. On OK it reports the
     * purchase with saveBuyCredit, passing the current mDialog, which the buy button has already
     * dismissed.
     */
    private fun handleConsumedPurchases(purchase: Purchase) {
        Log.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is $purchase")
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient?.consumeAsync(params) { billingResult, purchaseToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                saveBuyCredit(mDialog)
                Log.d("TAG_INAPP", " Update the appropriate tables/databases to grant user the items")
            } else {
                Log.w("TAG_INAPP", billingResult.debugMessage)
            }
        }
    }

    private fun noSKUMessage() {
    }

    /**
     * Records the tapped pass id as buyId and keeps exactly one row marked by clearing every row,
     * then marking the tapped position.
     */
    override fun buyPasscredclick(id: Int, position: Int) {
        buyId=id.toString()

        for (k in mBuyCredits.indices) {
            mBuyCredits.get(k).isSelect = false
        }
        mBuyCredits.get(position).isSelect =
            true
        mBuyZudgePassAdapter.notifyDataSetChanged()
    }


}
