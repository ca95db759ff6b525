/*
 * Shows one question's details and results, and lets the user like, comment, rate, report, share,
 * send gifts and buy credits from the same screen. onCreateView wires the views and calls
 * chekData, which reads the navigation arguments into mFrom, mQueId and related fields and then
 * starts getQuestionDetails; the collector it hands the flow to receives the fragment and the two
 * rating flags. showPieChart and questionDetail draw the loaded Data, and showPieChart also copies
 * questionStatus and questionFor into isVerdict and isRandom, which timetaking and questionDetail
 * read afterwards. Credit purchases run in a fixed order: showCustomDialogage builds the billing
 * client, buycredclick picks a pack and connects, the product query fills skuDetails, the yes card
 * launches the flow, and purchaseUpdateListener consumes each bought item before saveBuyCredit
 * reports buyid.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.Constant as Constants
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.di.ZZPref
import com.telvilio.android.firebase.NotiResponse
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.liveChat.ReportViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ZuryMembersAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Answer
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.liveChat.LiveActivity
import com.telvilio.android.ui.my_zz.activity.MyZZActivity as MainActivity
import com.telvilio.android.ui.my_zz.activity.PreviewZZImage
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoResponse
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives callbacks from the option, member, gift, gift-storage and credit-pack adapters through
 * the interfaces it implements, so each row action ends in one of the override methods below. The
 * Hilt annotation marks the fragment as an injection target.
 */
@AndroidEntryPoint
class MyZZHistoryDetailsFragment : Hilt_MyZZHistoryDetailsFragment(),
  ShowOptionListAdapter.OnCheckBoxClickListener,
  ZuryMembersAdapter.OnCheckBoxClickListener,
  GiftAdapter.OnGiftClickListener,
  GiftStorageAdapter.OnGiftStorageClickListener,
  BuyCredAdapter.OnItemClickListener {
  /**
   * Created in onCreateView before any listener is set; onResume and the click handlers read it,
   * so it must not be touched before the view is created.
   */
  lateinit var mPref: ZZPref
  /**
   * Root of the inflated layout; most view lookups in this class go through it, so methods that
   * update views must run after onCreateView.
   */
  lateinit var mView: View
  lateinit var mGiftAdapter: GiftAdapter
  lateinit var mGiftStorageAdapter: GiftStorageAdapter
  /**
   * Rebuilt on every InsuffCreditsPopUp call, so a second call replaces the reference to the first
   * dialog.
   */
  private lateinit var InsufficientDialog: Dialog
  /**
   * Gifts currently picked in the gift sheet: getGiftList resets it to an empty list, onGiftClick
   * adds or removes entries, and giftSendButtonApi turns it into the JSON payload.
   */
  var mGiftStoreList: ArrayList<Gift> = ArrayList()
  lateinit var mShowOptionListAdapter: ShowOptionListAdapter
  /**
   * Milliseconds read from the msecnd navigation argument; a positive value with the "schedule" or
   * "AllQue" origin shows the live button, and questionDetail counts it down.
   */
  private var msecond = 0L
  lateinit var mZuryMembersAdapter: ZuryMembersAdapter
  lateinit var mBuyCredAdapter: BuyCredAdapter
  /**
   * Shared by the options popup and the buy-credits dialog; whichever was built last is the one
   * handleConsumedPurchases passes to saveBuyCredit.
   */
  lateinit var mDialog: Dialog
  private lateinit var mSchQueVidPrev: ConstraintLayout
  private lateinit var mSchIVQueVidPrev: VideoView
  private lateinit var progressBar: ProgressBar
  /**
   * Read by the userImg click and onProfileClick; reading it before a value has been assigned
   * throws UninitializedPropertyAccessException.
   */
  lateinit var data: Data
  private var seconds = 0L
  private lateinit var plus: ImageView
  /**
   * Whole hours between the first answer and now, written by calculatetime.
   */
  var dates = 0L
  /**
   * Question id from the mQueId navigation argument; it keys the detail, report, review,
   * like-list, comment, live-token and share requests.
   */
  var mQueId: Int = 0
  var image_1:MultipartBody.Part? = null
  /**
   * Set by chekData: false when the live button is shown for a "schedule" or "AllQue" origin, true
   * when it is shown because isLiveAudience is "yes".
   */
  private var isAudience:Boolean = false
  private val mUserProfileViewModule: UserProfileViewModule by viewModels()
  /**
   * Credit packs shown in the buy-credits list; buycredclick flags exactly one of them as selected
   * by list position.
   */
  var mCredits: List<Credits>  = emptyList()
  /**
   * Stays null until setUpBillingClient runs, so the safe calls in startConnection,
   * queryAvaliableProducts and handleConsumedPurchases do nothing before that.
   */
  private var billingClient: BillingClient? = null
  /**
   * Holds at most one product id, chosen by buycredclick from the clicked pack position and
   * cleared on every click.
   */
  val skuList = ArrayList<String>()
  /**
   * Last product returned by the billing query; the yes card in showCustomDialogage can launch a
   * purchase only once this is non-null.
   */
  private var skuDetails: SkuDetails? = null
  private lateinit var joint_q__Layout: LinearLayout
  /**
   * Options of the question; catergoryclick marks one of them selected and refreshes
   * mShowOptionListAdapter.
   */
  var mOptionList: List<Option> = ArrayList()
  var mAnswerList: List<Answer> = ArrayList()
  private var tv_attach: TextView? = null
  private var attach: ImageView? = null
  lateinit var mDialogg: BottomSheetDialog
  private val mQuestionDetailViewModel: QuestionDetailViewModel by viewModels()
  private val mShopViewModule: ShopViewModule by viewModels()
  /**
   * Origin of the screen, from the mFrom navigation argument; it picks the toolbar title, what the
   * back button does, whether hideUnnecessaoryView runs and which rating flags getQuestionDetails
   * passes on.
   */
  var mFrom: String = ""
  var assignedzuryUserid: String = ""
  private var zuryUserid: String = ""
  /**
   * Kept from a successful live-token response when the random-question path sends the user to
   * selectGiftFragment instead of going live.
   */
  var liveVideoConfigResponse: LiveVideoResponse? = null
  var isLiveAudience:String= ""
  var currentRatng = 0.0f
  /**
   * Copy of questionsDetail.questionStatus taken by showPieChart; "5" is the value timetaking and
   * questionDetail test for.
   */
  var isVerdict:String= ""
  /**
   * Copy of questionsDetail.questionFor taken by showPieChart; "2" switches the chart to a single
   * full slice and hides the time-taken rows.
   */
  var isRandom : String= ""
  /**
   * Circle drawables added by showPieChart in the same order as the chart colours, one per
   * coloured rank.
   */
  val sendcolorcode = ArrayList<Drawable>()
  var rand:String=""
  var option:String= ""
  var userid:String= ""
  var bundle: Bundle = Bundle()
  /**
   * Lazy navigation arguments; the first read in chekData throws if the arguments are missing,
   * which chekData catches and logs.
   */
  private val navArgs by navArgs<MyZZHistoryDetailsFragmentArgs>()
  /**
   * Id of the credit pack last clicked in buycredclick; saveBuyCredit sends it after a purchase is
   * consumed.
   */
  var buyid: String = ""

  // listens for notification broadcasts carrying a NotiResponse in "data"
  private var broadcastReceiver = object : BroadcastReceiver() {
    // Only notifications whose type is "0" reload the question; any other type is ignored. The
    // receiver is registered in onResume and unregistered in onPause, so it only hears broadcasts
    // while the fragment is resumed.
    override fun onReceive(context: Context?, intent: Intent?) {
      val response = intent?.getSerializableExtra("data") as NotiResponse
      try {
        if (response.type == "0") {
          // chekData updates views, so the reload is started on Dispatchers.Main to keep that work
          // on the main thread.
          CoroutineScope(Dispatchers.Main).launch {
            chekData()
          }
        }
      } catch (e: Exception) {
        Log.e("onReceive exception ", e.localizedMessage)
      }
    }
  }
    /**
     * Called by the billing client when a purchase flow started from showCustomDialogage ends.
     * With OK and a non-null list, each purchase is consumed through handleConsumedPurchases; a
     * cancelled flow and any other response code leave state unchanged.
     */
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

  /**
   * Builds the screen in a set order: preferences first, then the layout, then the views that
   * chekData and the later listeners look up. chekData runs before the toolbar title is chosen, so
   * the title check already sees the mFrom read from the navigation arguments.
   */
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    mPref = ZZPref(requireContext())
    mView = inflater.inflate(R.layout.fragment_my_z_z_history_details, container, false)

    plus = mView.findViewById(R.id.mPencilButton)
    plus.setOnClickListener {
      onAskClick(it)
    }
    mView.findViewById<EditText>(R.id.searhText).isVisible = false
    mSchQueVidPrev = mView.findViewById(R.id.mSchQueVidPrev)
    joint_q__Layout = mView.findViewById(R.id.joint_q__Layout)
    progressBar = mView.findViewById(R.id.progressBar)
    mSchIVQueVidPrev = mView.findViewById(R.id.mSchIVQueVidPrev)

    // The history list scrolls vertically with a divider between rows.
    val qhistoryRV = mView.findViewById<RecyclerView>(R.id.recycler_history_person)
    qhistoryRV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    qhistoryRV.hasFixedSize()
    mView.findViewById<RecyclerView>(R.id.recycler_history_person).addItemDecoration(DividerItemDecoration(
      requireContext(), DividerItemDecoration.VERTICAL))

    mView.findViewById<ImageView>(R.id.userImg).requestFocus()

    // The avatar opens the full-screen preview only when the user has an image whose address is
    // not the bare upload-folder prefix with no file name; any other value makes the tap do
    // nothing.
    mView.findViewById<ImageView>(R.id.userImg)
      .setOnClickListener {
        // thumbnail preview
        if (data.questionsDetail.user.image != null && data.questionsDetail.user.image != "https://dev.host.example/public/uploads/users/") {
          val mIntent = Intent(requireContext(), PreviewZZImage::class.java)
          mIntent.apply {
            putExtra(Constants.IS_VIDEO, false)
            putExtra(Constants.FILE, this@MyZZHistoryDetailsFragment.data.questionsDetail.user.image)
          }
          startActivity(mIntent)
        }
      }

    // Loads the question now; the mFrom check for the toolbar title further down depends on this
    // call having read the navigation arguments.
    chekData()

    mView.findViewById<TextView>(R.id.live_text).setOnClickListener {
    }
    mView.findViewById<TextView>(R.id.userName).setOnClickListener {
    }
    mView.findViewById<RecyclerView>(R.id.qhistoryRV).apply {
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      hasFixedSize()
    }
    // The "seconds" argument is read into seconds and only written to the log.
    arguments?.let {
      seconds = it.getLong("seconds")
      Log.e("Seconds is ", seconds.toString())
    }



    // The gift icon first loads the gift list through onGiftClick; if the gift store panel is
    // already open, it is closed together with its progress bar, so a second tap acts as a close.
    mView.findViewById<ImageView>(R.id.mGift).setOnClickListener {

      onGiftClick(it)
      if (mView.findViewById<ConstraintLayout>(R.id.mGiftStoreLayout).isVisible) {
        mView.findViewById<ConstraintLayout>(R.id.mGiftStoreLayout).isVisible = false
        mView.findViewById<ProgressBar>(R.id.progressGiftInsufficientCredit).isVisible =
          false
      }


    }

    mView.findViewById<RecyclerView>(R.id.qhistoryRV).addItemDecoration(
      DividerItemDecoration(
        requireContext(),
        DividerItemDecoration.VERTICAL
      )
    )
    mView.findViewById<ImageView>(R.id.searchicon).isVisible = false
    // Same title choice as hideUnnecessaoryView makes; it is set here as well because the
    // "myZZHistory" origin does not go through hideUnnecessaoryView.
    if(mFrom=="myZZHistory") {
      mView.findViewById<TextView>(R.id.toolbarTitle).text = "History"
    }else{
      mView.findViewById<TextView>(R.id.toolbarTitle).text = "Question Detail"
    }
    mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
      onGiftClick(it)
    }

    // For "Sender", "myZZHistory" and "notification" origins, back first closes an open gift store
    // panel, and only a second press finishes the activity. Any other origin records an
    // IllegalStateException in Crashlytics and then finishes the activity.
    mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
      if (mFrom == "Sender" || mFrom == "myZZHistory"|| mFrom == "notification") {
        if (mView.findViewById<ConstraintLayout>(R.id.mGiftStoreLayout).isVisible) {
          mView.findViewById<ConstraintLayout>(R.id.mGiftStoreLayout).isVisible = false
          mView.findViewById<ProgressBar>(R.id.progressGiftInsufficientCredit).isVisible =
            false
        } else {
          requireActivity().finish()
        }
      } else {
        val illegalState = IllegalStateException("")
        FirebaseCrashlytics.getInstance().recordException(illegalState)
        requireActivity().finish()
      }
    }
    // Share type and invite link are cleared each time the view is built; the share icon then sets
    // the type to "Head" just before building the link.
    mPref.setShareType("")
    mPref.setInviteLink("")

    mView.findViewById<ImageView>(R.id.share).setOnClickListener {
      mPref.setShareType("Head")
      onShareClick(it)
    }
    // Starts a MyZZCountDownTimer once per view creation.
    option()

    // Each tap builds a new options popup, so mDialog points at the most recent one.
    mView.findViewById<ImageView>(R.id.explore_dots_card).setOnClickListener {

      mDialog = Dialog(requireContext())
      mDialog!!.setContentView(R.layout.option_popup)
      mDialog!!.setCancelable(true)
      mDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        mDialog!!.window!!.setBackgroundBlurRadius(300)
      }
      mDialog!!.show()

      val delete:TextView = mDialog!!.findViewById(R.id.delete)
      // Delete asks for confirmation in a bottom sheet. Confirming navigates to the in-progress
      // list when Constants.myActivity is "2" and to the history list otherwise, and resets
      // myActivity to an empty string in both cases.
      delete.setOnClickListener {
        val mBottomSheetDialog =
          BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        val sheetView = requireActivity().layoutInflater.inflate(
          R.layout.bottom_sheet_dialog_delete,
          null
        )
        val dialogText: TextView = sheetView.findViewById(R.id.dialogText)
        dialogText.text = "Delete Question"
        val yesButton = sheetView.findViewById<Button>(R.id.btnSubmit)
        yesButton.setOnClickListener {
          if (Constants.myActivity == "2") {
            findNavController().navigate(R.id.myZZInProgressFragment)
            Constants.myActivity = ""
          } else {
            findNavController().navigate(R.id.myZZHistoryFragment)
            Constants.myActivity = ""
          }

        }
        val noButton = sheetView.findViewById<Button>(R.id.btnCancel)

        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.setCanceledOnTouchOutside(true)
        mBottomSheetDialog.setContentView(sheetView)

        noButton.setOnClickListener {
          mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.show()

        // Runs once after the sheet is laid out: the sheet container is made transparent, the
        // listener removes itself, and the options popup underneath is dismissed.
        val vto: ViewTreeObserver = sheetView.getViewTreeObserver()
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            val bottomSheet = mBottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
              sheetView.getViewTreeObserver().removeGlobalOnLayoutListener(this)
            } else {
              sheetView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
            mDialog!!.dismiss()
          }
        })
      }

      var myZZ:TextView = mDialog!!.findViewById(R.id.myZZ)
      myZZ.setOnClickListener {
        findNavController().navigate(R.id.myZZHistoryFragment)
      }

      // Home resets the shared share constants, starts the main activity and closes the activities
      // in this task's affinity, so back cannot return here.
      var home:TextView = mDialog!!.findViewById(R.id.home)
      home.setOnClickListener {
        Constants.shareType = "QUESTION"
        Constants.backFromAsk = false
        Constants.shareType = ""
        Constants.shareId = ""
        requireActivity().startActivity(Intent(requireActivity(), MainActivity::class.java))
        requireActivity().finishAffinity()
      }

      val view: View = mView.findViewById<View>(R.id.transparentQues)
      // Text colour of the three popup entries follows the stored theme name; any name other than
      // AppTheme1 to AppTheme5 keeps the layout's colour.
      when (mPref.getAppTheme()) {
        "AppTheme1" -> {
          delete.setTextColor(resources.getColor(R.color.theme_color_7))
          myZZ.setTextColor(resources.getColor(R.color.theme_color_7))
          home.setTextColor(resources.getColor(R.color.theme_color_7))
        }
        "AppTheme2" -> {
          delete.setTextColor(resources.getColor(R.color.theme_color_20))
          myZZ.setTextColor(resources.getColor(R.color.theme_color_20))
          home.setTextColor(resources.getColor(R.color.theme_color_20))
        }
        "AppTheme3" -> {
          delete.setTextColor(resources.getColor(R.color.theme_color_29))
          myZZ.setTextColor(resources.getColor(R.color.theme_color_29))
          home.setTextColor(resources.getColor(R.color.theme_color_29))
        }
        "AppTheme4" -> {
          delete.setTextColor(resources.getColor(R.color.theme_color_30))
          myZZ.setTextColor(resources.getColor(R.color.theme_color_30))
          home.setTextColor(resources.getColor(R.color.theme_color_30))
        }
        "AppTheme5" -> {
          delete.setTextColor(resources.getColor(R.color.theme_color_5))
          myZZ.setTextColor(resources.getColor(R.color.theme_color_5))
          home.setTextColor(resources.getColor(R.color.theme_color_5))
        }
      }
      // A tap on the fragment's transparentQues view closes the popup.
      view.setOnClickListener {
        mDialog!!.dismiss()
      }
    }

    return mView
  }

    // Click handlers wired up in onCreateView
    private fun onAskClick(view: View) {
        // Opens the ask screen.
        findNavController().navigate(R.id.askFragment2)
    }

    /**
     * Does nothing for a deleted author. Without a stored API key the user goes to onboarding and
     * this activity finishes; the user's own id opens their profile; any other id opens the
     * other-profile screen with the id, an empty follow flag and the origin code "24". The same
     * key check guards most handlers below.
     */
    private fun onProfileClick(view: View) {
        if (!data.questionsDetail.user.is_deleted) {
            if (mPref.getApiKey("api_key").isNullOrEmpty()) {
                startActivity(
                    Intent(
                        requireContext(),
                        OnBoardingActivity::class.java
                    )
                )
                requireActivity().finish()
            } else if (mPref.getUserLoginID("userloginid")
                    .toString() == userid.toString()
            ) {
                findNavController().navigate(R.id.action_myZZHistoryDetailsFragment_to_profileFragment2)

            } else {
                val bundle = Bundle()
                bundle.putSerializable("id", userid.toString())
                bundle.putSerializable("isfollow", "")
                bundle.putSerializable("from", "24")
                findNavController().navigate(
                    R.id.action_myZZHistoryDetailsFragment_to_OtherProfile,
                    bundle
                )
            }
        }
    }

    /**
     * Guests are sent to onboarding; signed-in users get the gift list loaded.
     */
    private fun onGiftClick(view: View) {
        if (mPref.getApiKey("api_key").isNullOrEmpty()) {
            startActivity(
                Intent(
                    requireContext(),
                    OnBoardingActivity::class.java
                )
            )
            requireActivity().finish()
        } else {
            getGiftList()
        }
    }
    /**
     * Both back and close pop one entry off the navigation back stack.
     */
    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onCloseClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * The deep link carries mQueId as its last path segment; CommonUtils.shortLink takes it from
     * there.
     */
    private fun onShareClick(view: View) {
        val link = "https://links.example/?apn=com.example.app&ibi=com.example.app.ios&link=https://www.verdicts.example/explore_verdict_detail/${mQueId}"
        CommonUtils.shortLink(requireContext(), link)
    }

    /**
     * The options button stays disabled while the report sheet is open; only the sheet's close
     * icon enables it again.
     */
    private fun onReportClick(view: View) {
        Log.e("sfwag", "sdfagr")

        Pendinf_report()
        mView.findViewById<ImageView>(R.id.explore_dots_card).isEnabled = false

    }

    /**
     * Any exception while building the sheet, including a missing attach view hit by the !!
     * checks, is caught and logged, and then no sheet appears. An empty complaint shows a toast;
     * otherwise the text and this sheet go to reportApi.
     */
    private fun Pendinf_report() {
        Log.e("dhfyeg", "njgfe")
        try {
            mDialogg = BottomSheetDialog(requireContext())
            mDialogg.setContentView(R.layout.report)
            mDialogg.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            mDialogg.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialogg.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            var closeImage: ImageView? = mDialogg.findViewById(R.id.close)
           attach = mDialogg.findViewById(R.id.iv_attach)!!
            tv_attach =mDialogg.findViewById(R.id.tv_attach)!!

            closeImage?.setOnClickListener {
                mView.findViewById<ImageView>(R.id.explore_dots_card).isEnabled = true
                mDialogg.dismiss()
            }
            var et_complaint = mDialogg.findViewById<EditText>(R.id.et_complaint)
            var tv_report = mDialogg.findViewById<TextView>(R.id.tv_submit)
            tv_report?.setOnClickListener {
                if (et_complaint?.text.toString() == "") {
                    CommonUtils.showToast(requireContext(), "Please write something...")
                } else {
                    reportApi(et_complaint?.text.toString(), mDialogg)

                }

            }
            mDialogg.show()


        } catch (e: Exception) {
            Log.e("iv_report", e.localizedMessage)
        }
    }

    /**
     * Sends the report as multipart parts: the question id and the complaint text, with the answer
     * and live-chat ids both "0". launchWhenStarted holds the call until the fragment is at least
     * STARTED, and sendReport receives the view model lazily together with the sheet.
     */
    private fun reportApi(text: String, mDialog: BottomSheetDialog) {
        val viewModel: ReportViewModel by viewModels()
        val queId = CommonUtils.createPartFromString(mQueId.toString())
        val answerId = CommonUtils.createPartFromString("0")
        val liveChatId = CommonUtils.createPartFromString("0")
        val comment = CommonUtils.createPartFromString(text.toString())
        lifecycleScope.launchWhenStarted {
            sendReport(queId, comment, answerId, liveChatId, lazy { viewModel }, mDialog)
        }
    }

    /**
     * Opens the rating dialog prefilled with the existing average and comment. With s equal to "1"
     * it is read-only: buttons and second text hidden, bar used as an indicator, close icon shown,
     * and an empty comment shown as "No comments". Any other s gives an editable dialog with
     * cancel and submit.
     */
    private fun rating(
        id: String,
        position: Int,
        holder: RatingBar,
        qRatingAvg: Float,
        qRatingComment: String,
        s: String,
    ) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.rating)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val rating = dialog.findViewById<RatingBar>(R.id.rating)
        val review = dialog.findViewById<EditText>(R.id.review)
        val tv_cancel = dialog.findViewById<TextView>(R.id.cancel)
        val tv_text2 = dialog.findViewById<TextView>(R.id.text2)
        val tv_text1 = dialog.findViewById<TextView>(R.id.text1)
        val tv_submit = dialog.findViewById<TextView>(R.id.submit)
        val iv_close = dialog.findViewById<ImageView>(R.id.close)
        val lay1 = dialog.findViewById<LinearLayout>(R.id.lay1)
        review.setText(qRatingComment)
        rating.rating = qRatingAvg
        if (s == "1") {
            tv_cancel.visibility = View.GONE
            tv_submit.visibility = View.GONE
            tv_text2.visibility = View.GONE
            tv_text1.text = "Verdict Feedback"
            iv_close.visibility = View.VISIBLE
            review.isEnabled = false
            rating.setIsIndicator(true);
            if(qRatingComment == "")
            review.setText("No comments")
        } else {
            tv_cancel.visibility = View.VISIBLE
            tv_submit.visibility = View.VISIBLE
            tv_text2.visibility = View.VISIBLE
            iv_close.visibility = View.GONE
            review.isEnabled = true

        }
        iv_close.setOnClickListener {
            dialog.dismiss()
        }
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        tv_submit.setOnClickListener {
            // The rating is compared as text, so only exactly 0 stars ("0.0") is blocked; 3.5
            // stars becomes "3.5" and is sent to reviewRating. With 0 stars the dialog stays open.
            if (rating.rating.toString() != "0.0") {
                reviewRating(
                    rating.rating.toString(),
                    review.text.toString(),
                    dialog,
                    id,
                    position
                )
            }
            Log.e("hyg", rating.rating.toString())
        }

        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Saves the review for mQueId and the answer id; the dialog is dismissed on the first value
     * the flow emits, whatever that value is.
     */
    private fun reviewRating(
        mrating: String,
        mreview: String,
        dialog: Dialog,
        id: String,
        position: Int,
    ) {
        val viewModel: LikeViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            viewModel.reviewSave(mQueId.toString(), mrating,id,mreview)
                .collect {
                    dialog.dismiss()
                }  }

    }

    // Reads the navigation arguments and loads the question according to the screen it was opened from.
    private fun chekData() {
        // If reading an argument throws, the fields keep the values they already had, which on
        // first load are the empty strings and zeros they were declared with.
        try {
            mFrom = navArgs.mFrom
            mQueId = navArgs.mQueId

            msecond = navArgs.msecnd
            isLiveAudience = navArgs.isliveAudience
            assignedzuryUserid = navArgs.assignusers
            zuryUserid = navArgs.zuryUserid
        } catch (e: Exception) {
            Log.e("NavError", e.message.toString())
        }

        Log.e("mFrom", mFrom + mQueId + "....." + msecond)

        // The live button appears for a "schedule" or "AllQue" origin with time left, or for a
        // live audience member; otherwise it is hidden and isAudience keeps its previous value.
        // For example "schedule" with msecond 5000 shows it with isAudience false, while
        // "schedule" with msecond 0 and isLiveAudience "yes" shows it with isAudience true.
        if (mFrom == ("schedule") && msecond > 0) {
            mView.findViewById<TextView>(R.id.btnLive).visibility = View.VISIBLE
            isAudience = false
        } else if (mFrom == ("AllQue") && msecond > 0) {
            mView.findViewById<TextView>(R.id.btnLive).visibility = View.VISIBLE
            isAudience = false
        } else if (isLiveAudience == "yes") {
            mView.findViewById<TextView>(R.id.btnLive).visibility = View.VISIBLE
            isAudience = true
        } else {
            mView.findViewById<TextView>(R.id.btnLive).visibility = View.GONE
        }


        Log.e("vdfbd", mFrom)

        // Each origin picks the two flags handed to the collector: "explore", "pending" and
        // "other" pass (true, false), "schedule" and "otherques" (false, false), "Verdicts" (true,
        // true), "AllQue" (false, true). "myZZHistory" loads with (false, false) without
        // hideUnnecessaoryView, and an origin not listed loads nothing.
        when (mFrom) {
            "explore" -> {
                hideUnnecessaoryView()
                getQuestionDetails(true, false)
            }
            "schedule" -> {
                hideUnnecessaoryView()
                getQuestionDetails(false, false)
            }
            "otherques" -> {
                hideUnnecessaoryView()
                getQuestionDetails(false, false)
            }
            "pending" -> {
                hideUnnecessaoryView()
                getQuestionDetails(true, false)
            }
            "other" -> {
                hideUnnecessaoryView()
                getQuestionDetails(true, false)
            }
            "myZZHistory" -> {
                getQuestionDetails(false, false)
            }
            "Verdicts" -> {
                hideUnnecessaoryView()
                getQuestionDetails(true, true)
            }
            "AllQue" -> {
                hideUnnecessaoryView()
                getQuestionDetails(false, true)
            }
            "" -> {
                Log.e("mFrom", "mFrom is empty")
            }
        }
    }


    /**
     * Sets the toolbar title, hides view3 and then applies timetaking's visibility rules.
     */
    private fun hideUnnecessaoryView() {
        if (mFrom == ("myZZHistory")) {
            mView.findViewById<TextView>(R.id.toolbarTitle).text = "History"
        } else {
            mView.findViewById<TextView>(R.id.toolbarTitle).text = "Question Detail"
        }
        mView.findViewById<View>(R.id.view3).visibility = View.GONE
        timetaking()
    }

    /**
     * When reached from chekData it runs before the new details arrive, so on the first load
     * isRandom and isVerdict are still empty and the non-random branch applies. For random
     * questions ("2") the time-taken row and its border are hidden. Otherwise "myZZHistory" and
     * "explore" show the rating row while other origins hide it with the time rows, and a verdict
     * ("5") brings the time rows back and shows "ask again" only for origins other than "explore",
     * "myZZHistory" and "other".
     */
    internal fun timetaking() {

        if (isRandom == "2") {
            mView.findViewById<LinearLayout>(R.id.mTimeTakenLayout).visibility = View.GONE
            mView.findViewById<View>(R.id.mborder).visibility = View.GONE
        } else {
            if (mFrom == "myZZHistory" || mFrom == "explore") {

                mView.findViewById<LinearLayout>(R.id.ratinglay).visibility = View.VISIBLE
            } else {
                mView.findViewById<LinearLayout>(R.id.mTimeTakenLayout).visibility = View.GONE
                mView.findViewById<View>(R.id.mborder).visibility = View.GONE
                mView.findViewById<LinearLayout>(R.id.ratinglay).visibility = View.GONE

            }

            if (isVerdict == "5") {
                mView.findViewById<LinearLayout>(R.id.mTimeTakenLayout).visibility = View.VISIBLE
                mView.findViewById<View>(R.id.mborder).visibility = View.VISIBLE

                if (mFrom == "explore" || mFrom == "myZZHistory" || mFrom == "other") {
                    mView.findViewById<TextView>(R.id.ask_again).visibility = View.GONE

                } else {
                    mView.findViewById<TextView>(R.id.ask_again).visibility = View.VISIBLE
                }

            } else {
                mView.findViewById<TextView>(R.id.ask_again).visibility = View.GONE
            }
        }

    }


    /**
     * Requests the question with the fixed arguments "1" and "1000" and hands each emitted state
     * to QuestionDetailsCollector along with the two flags; collection starts only once the
     * fragment is STARTED.
     */
    internal fun getQuestionDetails(ratingShow: Boolean, ratingGive: Boolean) {
        lifecycleScope.launchWhenStarted {
            mQuestionDetailViewModel
                .getQuestionDetail(mQueId.toString(), "1", "1000")
                .collect(
                    QuestionDetailsCollector(
                        this@MyZZHistoryDetailsFragment,
                        ratingShow,
                        ratingGive
                    )
                )
        }
    }

    /**
     * Draws the option results as a pie with the top percentage in the centre, and sets isVerdict
     * and isRandom for the other methods. It also binds the live button, replacing any listener
     * set by an earlier call.
     */
    internal fun showPieChart(data: Data) {

        isVerdict = data.questionsDetail.questionStatus
        isRandom = data.questionsDetail.questionFor

        val xvalues = ArrayList<PieEntry>()
        val options = HashMap<String, Int>()
        val colorcode = ArrayList<Int>()
        val ints = ArrayList<Int>()
        var pre = 0
        var check = 1
        val mTempOptions = ArrayList<Int>()
        var tot = 0
        // For random questions only the option whose 1-based number equals random_assign_option is
        // added, forced to 100 percent, so the chart has a single full slice; check stops a second
        // match. For example random_assign_option "2" with three options adds only "Option 2" at
        // 100, and pre and tot both become 100.
        for (i in 0 until data.questionsDetail.option.size) {
            Log.d("tesdssdsd", "--" + data.questionsDetail.option[i].optPercentage)
            if (isRandom == "2") {
                // Only the randomly assigned option is shown, as a full slice
                if (check != 0 && data.questionsDetail.random_assign_option==(i + 1).toString()) {
                    check = 0
                    data.questionsDetail.option[i].optPercentage = 100f
                    options.put("Option ${i + 1}", 100)
                    mTempOptions.add(100)
                    colorcode.add(Color.parseColor("#005100"))
                    var drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.round_circle1
                    )
                    sendcolorcode.add(drawable!!)
                    pre = 100
                    tot = 100
                }
            } else {
                // pre keeps the largest percentage seen, rounded, for the centre text, while tot
                // sums the truncated percentages. With 33.6 and 66.4, pre becomes 34 and then 66,
                // and tot is 33 + 66 = 99.
                if (data.questionsDetail.option[i].optPercentage > pre) {
                    pre = data.questionsDetail.option[i].optPercentage.roundToInt()
                    data.questionsDetail.option[i].optionNo.toInt()
                }
                tot += data.questionsDetail.option[i].optPercentage.toInt()
                options.put("Option ${i + 1}", data.questionsDetail.option[i].optPercentage.toInt())
                mTempOptions.add(data.questionsDetail.option[i].optPercentage.toInt())
                Log.e("pre", "$pre" + "Option ${i + 1}")
            }

        }
        // ints is a descending copy of the values, so index 0 holds the top value; the colour pass
        // below matches each option against these ranks.
        ints.clear()
        ints.addAll(mTempOptions)

        Log.d("tesd", ints.toString())
        ints.sortDescending()
        Log.d("tesd", "-" + ints.toString())
        if (isRandom != "2") {
            // Each rank's colour is added at most once
            var check1 = 1
            // One flag per rank lets each of the first four rank colours be added at most once.
            // Options are matched against every rank holding their value, so ties add several
            // colours from one option: [40, 40, 20] gives ranks [40, 40, 20], the first option
            // adds the rank 0 and rank 1 colours, the second adds none, and the third adds rank 2.
            var check2 = 1
            var check3 = 1
            var check4 = 1
            for (i in 0 until mTempOptions.size) {
                Log.e("tesds", "-" + mTempOptions[i])
                for (check in 0 until ints.size) {
                    Log.e("tesds", "--" + ints[check])
                    if (ints[check] == mTempOptions[i]) {
                        Log.e("tesdss", "---" + ints[check] + "--" + mTempOptions[i] + "--" + check)
                        Log.e(
                            "tesdssdsd",
                            "----" + data.questionsDetail.option[i].optPercentage
                        )
                        when (check) {
                            0 -> {
                                Log.e("tesdss", "-0")
                                if (check4 != 0) {
                                    check4 = 0
                                    colorcode.add(Color.parseColor("#005100"))
                                    var drawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.round_circle1
                                    )
                                    sendcolorcode.add(drawable!!)
                                }
                            }
                            1 -> {
                                Log.e("tesdss", "-1")
                                if (check1 != 0) {
                                    check1 = 0
                                    colorcode.add(Color.parseColor("#78BB00"))
                                    var drawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.round_circle2
                                    )
                                    sendcolorcode.add(drawable!!)
                                }
                            }
                            2 -> {
                                Log.e("tesdss", "-2")
                                if (check2 != 0) {
                                    check2 = 0
                                    colorcode.add(Color.parseColor("#7CD478"))
                                    var drawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.round_circle3
                                    )
                                    sendcolorcode.add(drawable!!)
                                }
                            }
                            3 -> {
                                Log.e("tesdss", "-3")
                                if (check3 != 0) {
                                    check3 = 0
                                    colorcode.add(Color.parseColor("#A7E2A5"))
                                    var drawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.round_circle4
                                    )
                                    sendcolorcode.add(drawable!!)
                                }
                            }
                        }

                    }
                }
            }
            // A second pass inserts colours at the option's own index: the primary colour for a
            // 100 value, a light colour for 0, and the primary colour for the top value when
            // neither of the first two options holds it. For [0, 100] the first pass gives the
            // rank 1 colour then the rank 0 colour, and this pass inserts light at 0 and primary
            // at 1, so the first two colours in the list become light and primary.
            for (g in 0 until mTempOptions.size) {
                if (mTempOptions[g] == 100) {
                    colorcode.add(g, Color.parseColor(getString(R.color.colorPrimary)))
                } else if (mTempOptions[g] == 0) {
                    colorcode.add(g, Color.parseColor(getString(R.color.colorPrimaryDarklight)))
                } else {
                    if (mTempOptions[0] != ints[0] && mTempOptions[1] != ints[0]) {
                        if (mTempOptions[g] == ints[0]) {
                            colorcode.add(g, Color.parseColor(getString(R.color.colorPrimary)))
                        }
                    }
                }
            }

            Log.d("tesdssssss", colorcode.toString())
        }
        // When the percentages add up to 0 the chart is hidden, though it is still configured
        // below.
        if (tot == 0) {
            mView.findViewById<PieChart>(R.id.pieChart_view).visibility = View.GONE
        }
        // One entry per "Option n" key with its whole-number percentage; labels and values are
        // switched off, so the slices carry only colour and the legend names them.
        for (type in options.keys) {
            val value = options[type]!!.toFloat()
            xvalues.add(PieEntry(value, type))
        }
        val dataSet = PieDataSet(xvalues, "")
        dataSet.valueTextSize = 0f
        dataSet.colors = colorcode
        val data = PieData(dataSet)
        data.setDrawValues(false)
        mView.findViewById<PieChart>(R.id.pieChart_view).setDrawSliceText(false)
        mView.findViewById<PieChart>(R.id.pieChart_view).setDrawMarkers(false)
        mView.findViewById<PieChart>(R.id.pieChart_view).setDrawEntryLabels(false)
        mView.findViewById<PieChart>(R.id.pieChart_view).description.isEnabled = false
        mView.findViewById<PieChart>(R.id.pieChart_view).legend.isEnabled = true
        mView.findViewById<PieChart>(R.id.pieChart_view).legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        mView.findViewById<PieChart>(R.id.pieChart_view).legend.xEntrySpace = 15f
        mView.findViewById<PieChart>(R.id.pieChart_view).isTouchEnabled = false
        mView.findViewById<PieChart>(R.id.pieChart_view).setTransparentCircleRadius(0f)
        // Centre text is pre followed by a percent sign, for example "66%".
        mView.findViewById<PieChart>(R.id.pieChart_view).centerText = "$pre" + "%"
        mView.findViewById<PieChart>(R.id.pieChart_view).setCenterTextSize(30f)
        mView.findViewById<PieChart>(R.id.pieChart_view).holeRadius = 70f
        mView.findViewById<PieChart>(R.id.pieChart_view).data = data

        mView.findViewById<PieChart>(R.id.pieChart_view).invalidate()
        Log.d("tesds", "---" + colorcode)
        // The live button asks for a live token. On success the live-back flag is cleared and the
        // returned name and picture are stored; non-random questions, and random ones whose avtar
        // is "2", show the purchased message and pass the state to LiveVideoCollector, while other
        // random ones open selectGiftFragment and keep the response in liveVideoConfigResponse.
        // Failures and other states do nothing.
        mView.findViewById<TextView>(R.id.btnLive).setOnClickListener {
            lifecycleScope.launchWhenStarted {
                val liveVideoViewModel: LiveVideoViewModel by viewModels()
                liveVideoViewModel.getLiveVideoToken(mQueId.toString()).collect {
                    when (it) {
                        is ApiState.Success -> {
                            mPref.setLiveBackStatus(false)
                            mPref.setNameAndPic(it.data!!.data)
                            if (!isRandom.equals("2")) {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.purchased_success),
                                    Toast.LENGTH_LONG
                                ).show()
                                LiveVideoCollector(this@MyZZHistoryDetailsFragment).emit(it)
                            } else {
                                Log.e("TAG", "--" + it.data!!.data.avtar)
                                if (it.data!!.data.avtar == "2") {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.purchased_success),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    LiveVideoCollector(this@MyZZHistoryDetailsFragment).emit(it)
                                } else {
                                    findNavController().navigate(R.id.selectGiftFragment)
                                    liveVideoConfigResponse = it.data
                                }
                            }
                        }

                        is ApiState.Failure -> ""
                        else -> {

                        }
                    }

                }

            }
        }
    }

    private fun demo() {
        lifecycleScope.launchWhenStarted {
            val liveVideoViewModel: LiveVideoViewModel by viewModels()
            liveVideoViewModel.getLiveVideoToken(mQueId.toString()).collect {
                when (it) {
                    is ApiState.Success -> {

                    }
                    is ApiState.Failure -> ""
                    else -> {

                    }
                }

            }

        }
    }


    /**
     * If the stored flag says the user came back from a live session, it is cleared and this
     * screen pops itself. The receiver is registered on every resume; onPause unregisters it,
     * keeping the pair balanced.
     */
    override fun onResume() {

        if (mPref.getLiveBackStatus("isBack")) {
            mPref.setLiveBackStatus(false)
            findNavController().popBackStack()
        }
        CommonUtils.registerUiUpdateReceiver(requireContext(), broadcastReceiver)
        super.onResume()
    }



    /**
     * populate question details on screen
     **/
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun questionDetail(data: Data) {

        // Fills the header, counters, status, media and member text from the loaded data; the
        // blink animation is used by the countdown below during its last 30 seconds.
        val animBlink: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
        // Filled heart when the user has liked the question, outline otherwise; the like-icon
        // handler sends the opposite state.
        if (data.questionsDetail.is_like == 1) {
            (mView.findViewById(R.id.likeicon) as ImageView).setImageResource(R.drawable.heart)
        }else{
            (mView.findViewById(R.id.likeicon) as ImageView).setImageResource(R.drawable.heart_btn)
        }
        (mView.findViewById(R.id.live_text) as TextView).text =
            CommonUtils.dayAgo(data.questionsDetail.createdAt)
        // Counts msecond down in one-second ticks, replacing the relative creation time with the
        // remaining time. When it ends, the relative time and grey colour come back and the
        // animation stops; with msecond 0 or less it finishes at once, so the relative time stays.
        object : CountDownTimer(msecond, 1000) {
            // Callback function, fired on regular interval
            override fun onTick(millisUntilFinished: Long) {
                // For example, 3,725,000 ms left gives 3725 s, shown as "1h 2m 5s". Hours do not
                // wrap at 24, so 25 hours left shows as "25h".
                val seconds = millisUntilFinished / 1000 % 60
                val minutes = millisUntilFinished / (60 * 1000) % 60
                val hours = millisUntilFinished / (60 * 60 * 1000)

                (mView.findViewById(R.id.live_text) as TextView).text = "${hours}h ${minutes}m ${seconds}s"

                // blink in red during the last 30 seconds
                if (millisUntilFinished / 1000 <= 30)
                {
                    (mView.findViewById(R.id.live_text) as TextView).startAnimation(animBlink)
                    (mView.findViewById(R.id.live_text) as TextView).setTextColor(
                        requireContext().getResources()
                            .getColor(R.color.btnredcolor))
                }else {
                    (mView.findViewById(R.id.live_text) as TextView).setTextColor(
                        requireContext().getResources()
                            .getColor(R.color.greylightcolor)
                    )
                }
            }
            // Callback function, fired
            // when the time is up
            override fun onFinish() {
               (mView.findViewById(R.id.live_text) as TextView).clearAnimation()
               (mView.findViewById(R.id.live_text) as TextView).text =  CommonUtils.dayAgo(data.questionsDetail.createdAt)
                (mView.findViewById(R.id.live_text) as TextView).setTextColor(
                    requireContext().getResources()
                        .getColor(R.color.greylightcolor)

                )
            }
        }.start()

        (mView.findViewById(R.id.qualityrating) as RatingBar).rating = data.questionsDetail.rating_avg
        (mView.findViewById(R.id.timerating) as RatingBar).rating = data.questionsDetail.t_rating_avg
        currentRatng = data.questionsDetail.rating_avg
        (mView.findViewById(R.id.likeicon) as ImageView).setOnClickListener {
            questionDetailLambda20(this, data, it)
        }
        (mView.findViewById(R.id.like) as TextView).setOnClickListener {
            questionDetailLambda21(this, it)
        }
        (mView.findViewById(R.id.commenticon) as ImageView).setOnClickListener {
            questionDetailLambda22(this, it)
        }
        (mView.findViewById(R.id.comment) as TextView).setOnClickListener {
            questionDetailLambda23(this, it)
        }

        // Privacy other than "2" shows the author's picture and empId and lets the avatar open.
        // With "2" the avatar is not clickable and the name is "Anonymous", unless the question is
        // not reported and isLive is "1", in which case empId is shown.
        if (data.questionsDetail.privacy != "2") {

            Glide.with(requireContext())
                .load(data.questionsDetail.user.image)
                .error(R.drawable.user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into( (mView.findViewById(R.id.userImg)) as ImageView)

            (mView.findViewById(R.id.userName) as TextView).text = data.questionsDetail.user.empId
            (mView.findViewById(R.id.userImg)as ImageView).isClickable = true

        } else {
            (mView.findViewById(R.id.userImg)as ImageView).isClickable = false
            if (!data.questionsDetail.is_reported) {
                if (data.questionsDetail.isLive == "1" ) {
                    (mView.findViewById(R.id.userName) as TextView).text = data.questionsDetail.user.empId

                } else {
                    (mView.findViewById(R.id.userName) as TextView).text = "Anonymous"
                }
            } else {

                (mView.findViewById(R.id.userName) as TextView).text = "Anonymous"

            }

        }
         // A deleted author's name is replaced by a fixed placeholder whatever the privacy
         // setting.
         if(data.questionsDetail.user.is_deleted){
            (mView.findViewById(R.id.userName) as TextView).text = "TelviLio User"
            (mView.findViewById(R.id.userLevel) as TextView).text = ""
            Glide
                .with(requireContext())
                .load(mView.findViewById<ImageView>(R.id.userImg))

                .error(R.drawable.user)
                .circleCrop()
               .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into( (mView.findViewById(R.id.userImg))  as ImageView)
        }

        (mView.findViewById(R.id.userLevel) as TextView).text = data.questionsDetail.user.rankName
        (mView.findViewById(R.id.userQuestion) as TextViewDrawable).text = data.questionsDetail.question

        // Web addresses in the question become links; tapping one goes through
        // questionDetailLambda24 to the in-app page, and a long press on a link is consumed so
        // nothing else happens.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, *arrayOf(mView.findViewById(R.id.userQuestion)as TextViewDrawable)).setOnLinkClickListener { textView, url ->
           questionDetailLambda24(this, textView, url)
        }.setOnLinkLongClickListener { textView, url ->
            true
        }

        (mView.findViewById(R.id.userQuestion)as TextViewDrawable).setOnLongClickListener { v ->
            CommonUtils.setClipboard(requireContext(), (mView.findViewById(R.id.userQuestion)as TextViewDrawable).text.toString())
            // Returning true marks the long press handled after the question text is copied.
            true
        }


        when {
            (data.questionsDetail.questionStatus == "2") or (data.questionsDetail.questionStatus == "1") -> {
                // Status "1" or "2": with no assigned users, questionFor "0" reads "Await Zudge"
                // and "1" reads "Await Zury", and any other questionFor leaves the label as it
                // was. With assigned users, a finished, recorded call with an end time gives "Live
                // pending"; everything else is "Pending".
                if (data.assignedUsersCount == 0){
                    if(data.questionsDetail.questionFor == "0") {
                        (mView.findViewById(R.id.status_text) as TextView).text = "Await Zudge"
                        (mView.findViewById(R.id.status_text) as TextView).background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.back_btn_green_color
                            )
                    }
                    if(data.questionsDetail.questionFor == "1") {
                        (mView.findViewById(R.id.status_text) as TextView).text = "Await Zury"
                        (mView.findViewById(R.id.status_text) as TextView).background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.back_btn_green_color
                            )
                    }
                }else if(data.questionsDetail.call_end_time != "" && data.questionsDetail.is_recorded == 1 && data.questionsDetail.call_finish){
                    (mView.findViewById(R.id.status_text) as TextView).text = "Live pending"
                    (mView.findViewById(R.id.status_text) as TextView).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.back_btn_green_color
                        )
                }else {
                    (mView.findViewById(R.id.status_text) as TextView).text = "Pending"
                    (mView.findViewById(R.id.status_text) as TextView).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.back_btn_green_color
                        )
                }
            }
            (data.questionsDetail.questionStatus == "5") -> {
                // Status "5" is "Live Verdict" only for a questionFor "0" question with a recorded
                // call and an end time, otherwise "Verdict"; calculatetime then fills the
                // time-taken text.
                if(data.questionsDetail.call_end_time != "" && data.questionsDetail.questionFor == "0" && data.questionsDetail.is_recorded == 1) {
                    (mView.findViewById(R.id.status_text) as TextView).text = "Live Verdict"

                }else {

                    (mView.findViewById(R.id.status_text) as TextView).text = "Verdict"
                }
                (mView.findViewById(R.id.status_text) as TextView).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.back_btn_green_color)
                calculatetime(data, mView.findViewById(R.id.timetaken) as TextView)
            }
            (data.questionsDetail.questionStatus == "0") -> {
                (mView.findViewById(R.id.status_text) as TextView).text = "Cancelled"
                (mView.findViewById(R.id.status_text) as TextView).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.back_btn_grey)
            }
            (data.questionsDetail.questionStatus == "3") -> {
                (mView.findViewById(R.id.status_text) as TextView).text = "Pending"
                (mView.findViewById(R.id.status_text) as TextView).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.back_btn_green_color)
                calculatetime(data, mView.findViewById(R.id.timetaken) as TextView)
            }

        }
        Log.e("jiff",data.questionsDetail.questionStatus)
        // For "AllQue" and "pending" origins the await labels override whatever the status block
        // chose when nobody is assigned, keeping the background set above.
        if ((mFrom == "AllQue") or (mFrom == "pending")) {

            if (data.assignedUsersCount == 0){
                if(data.questionsDetail.questionFor == "0") {
                    (mView.findViewById(R.id.status_text) as TextView).text = "Await Zudge"
                }
                if(data.questionsDetail.questionFor == "1") {
                    (mView.findViewById(R.id.status_text) as TextView).text = "Await Zury"
                }
            }

        }

        // The image is downloaded as a file first so CommonUtils.bitmapChangeAspect can size it
        // against the image view and its layout; the tap-to-enlarge listener is set only once the
        // file is ready.
        if (data.questionsDetail.image.isNotEmpty()) {
            (mView.findViewById(R.id.mQueImgPrev)as ImageView).visibility = View.VISIBLE
            (mView.findViewById(R.id.qhistory_image_Layout)as LinearLayout).visibility = View.VISIBLE
            Glide
                .with(requireContext())
                .asFile()
                .load(data.questionsDetail.image)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                     (mView.findViewById(R.id.mQueImgPrev)as ImageView).setOnClickListener{
                            with(Bottomsheet_dialogue) { requireContext().showImage(data.questionsDetail.image) }
                        }
                      (mView.findViewById(R.id.mQueImgPrev)as ImageView)
                            .setImageBitmap(
                                CommonUtils.bitmapChangeAspect(
                                    resource.absolutePath,
                                    (mView.findViewById(R.id.mQueImgPrev)as ImageView),
                                    (mView.findViewById(R.id.qhistory_image_Layout)as LinearLayout),
                                    requireContext()
                                )
                            )
                    }
                })

        }

        // The preview tap plays the full video; the VideoView itself only gets the thumbnail
        // address.
        if (data.questionsDetail.video.isNotEmpty()) {
            mSchQueVidPrev.visibility = View.VISIBLE
            mSchQueVidPrev.setOnClickListener{
                questionDetailLambda26(this, data, it)

            }
      CommonUtils.getMediaPlayerAllQ(
                requireActivity() as Activity,
          mSchIVQueVidPrev,
          Uri.parse(data.questionsDetail.video_thumb),
          joint_q__Layout,
          progressBar,
            )
        }

        // questionFor "0" names the single reviewer: no assigned count shows "Verdict By" with the
        // first assigned rank; a rank containing "Zury" is labelled as Guest Zudge, with only that
        // label when its status is "2" or "3"; any other rank is shown only when its status is
        // neither "2" nor "3". An empty assigned list hides the row and clears both texts. "1"
        // shows the member count and answer count, and "2" shows "Random" twice.
        when (data.questionsDetail.questionFor) {
            "0" -> {
                if (data.assignedUsers.isNotEmpty()) {

                    if (data.assignedUsersCount == 0) {
                        (mView.findViewById(R.id.userMemberlist) as TextView).text = data.assignedUsers[0].rankName
                        (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                        (mView.findViewById(R.id.mMy_members)as TextView).text = "Verdict By ${data.assignedUsers[0].rankName}"
                        (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#E5E5EA"))
                    } else if(data.assignedUsers[0].rankName.contains("Zury")) {
                        if ((data.assignedUsers[0].assigned_user_status == "2") or (data.assignedUsers[0].assigned_user_status == "3")) {
                            (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                            (mView.findViewById(R.id.mMy_members)as TextView).text = "Verdict By Guest Zudge "
                        }else{
                            (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                            (mView.findViewById(R.id.mMy_members)as TextView).text ="Verdict By ${data.assignedUsers[0].rankName}"+" (Guest Zudge)"
                        }
                        (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#E5E5EA"))
                    }else{

                        (mView.findViewById(R.id.userMemberlist) as TextView).text = data.assignedUsers[0].rankName
                        if ((data.assignedUsers[0].assigned_user_status != "2") and (data.assignedUsers[0].assigned_user_status != "3")) {
                            (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                            (mView.findViewById(R.id.mMy_members)as TextView).text ="Verdict By ${data.assignedUsers[0].rankName}"
                            (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#E5E5EA"))
                        }
                    }
                } else {
                    (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.GONE
                    (mView.findViewById(R.id.userMemberlist) as TextView).text = ""
                    (mView.findViewById(R.id.mMy_members)as TextView).text = ""
                    (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }
            "1" -> {
                (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                (mView.findViewById(R.id.userMemberlist) as TextView).text = "Zury Members (${data.assignedUsersCount})"
                (mView.findViewById(R.id.mMy_members)as TextView).text = "Verdict By Zury Members : "+ data.answers.size.toString()
                (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#E5E5EA"))
            }
            "2" -> {
                (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                (mView.findViewById(R.id.userMemberlist) as TextView).text = "Random"
                (mView.findViewById(R.id.mMy_members)as TextView).text ="Random"
                (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#E5E5EA"))
            }
        }
        (mView.findViewById(R.id.like) as TextView).text = data.questionsDetail.likeCount.toString()
        (mView.findViewById(R.id.comment) as TextView).text =
            data.questionsDetail.commentCount.toString()

        // Tokens are rounded to the nearest whole number for display, so 2.5 shows as 3 and 2.4 as
        // 2.
        Log.e("tokens_earned",data.questionsDetail.tokens_earned.toString())
        (mView.findViewById(R.id.tokenearned) as TextView).text = data.questionsDetail.tokens_earned.roundToInt().toString()

        // isVerdict here is the value showPieChart stored, so that call must have run first for
        // the recording icon to follow the current status.
        if(isVerdict == "5" && data.questionsDetail.scheduleTime != ""){
            (mView.findViewById(R.id.recimg) as ImageView).visibility = View.GONE
        }
        Log.e("sdv",data.questionsDetail.max_time.toString()+data.questionsDetail.isLive)
        // The time-token row is shown when a verdict is viewed from history, or when max_time is 1
        // or 5. Inside that case "explore" leaves the row as it is, and "AllQue" or max_time 1440
        // hides it. For example max_time 5 from "pending" shows it, while max_time 1440 from
        // history with a verdict hides it.
        if(((isVerdict == "5") and (mFrom == "myZZHistory")) or  (data.questionsDetail.max_time == 1) or  (data.questionsDetail.max_time == 5)){
            if(mFrom != "explore") {
                if (mFrom == "AllQue" || data.questionsDetail.max_time == 1440) {
                    (mView.findViewById(R.id.timeToken) as LinearLayout).visibility = View.GONE
                } else {
                    (mView.findViewById(R.id.timeToken) as LinearLayout).visibility = View.VISIBLE
                }
            }
        }else{
            (mView.findViewById(R.id.timeToken) as LinearLayout).visibility = View.GONE
        }



        (mView.findViewById(R.id.status_text) as TextView).setOnClickListener{
           // The status label plays the recording only while it reads "Live pending", so the check
           // depends on the exact text set above.
           questionDetailLambda27(this, data, it)
        }

    }

    /**
     * After the sign-in check, sends "0" to unlike an already liked question and "1" otherwise.
     */
    @SuppressLint("Range", "UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda20(
        `this`: MyZZHistoryDetailsFragment,
        data: Data,
        view: View,
    ) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            if (data.questionsDetail.is_like == 1) {
                likes(data.questionsDetail.id, "0", data)
            } else {
                likes(data.questionsDetail.id, "1", data)
            }
        }
    }

    /**
     * The like count opens the list of likes for this question with type "0".
     */
    @SuppressLint("Range", "UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda21(`this`: MyZZHistoryDetailsFragment, view: View) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            val likeAction =
                MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToLike(
                    mQueId.toString(), "0"
                )
            findNavController().navigate(likeAction)
        }
    }

    /**
     * The comment icon and the comment count both open the same comment screen for the question,
     * with type "0" and no answer id.
     */
    @SuppressLint("Range", "UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda22(`this`: MyZZHistoryDetailsFragment, view: View) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {

            val mComments =
                MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToComment2(
                    mQueId.toString(), "0", ""
                )
            findNavController().navigate(mComments)
        }
    }

    @SuppressLint("Range", "UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda23(`this`: MyZZHistoryDetailsFragment, view: View) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            val mComments =
                MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToComment2(
                    mQueId.toString(), "0", ""
                )
            findNavController().navigate(mComments)
        }
    }

    /**
     * The tapped address is passed to the privacy-policy route after the status is set to "link";
     * returning true tells the link handler the tap is consumed.
     */
    private fun questionDetailLambda24(
        `this`: MyZZHistoryDetailsFragment, view: TextView,
        text: String
    ): Boolean {
        mPref.setStatus("link")
        val privacypolicy =
            MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToPrivacyPolicy2(
                text.toString()
            )
        findNavController().navigate(privacypolicy)
        return true
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda26(`this`: MyZZHistoryDetailsFragment, data: Data, view: View) {
        with(Bottomsheet_dialogue) { requireContext().playvideo(data.questionsDetail.video,
            requireContext()) }
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun questionDetailLambda27(`this`: MyZZHistoryDetailsFragment, data: Data, view: View) {
        val status = mView.findViewById<TextView>(R.id.status_text).text.toString()
        if (status == "Live pending") {
            with(Bottomsheet_dialogue) { requireContext().playvideo(data.questionsDetail.recorded_url,
                requireContext()) }
        }
    }

    /**
     * Unregisters the receiver that onResume registered; unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so the two calls must stay
     * paired.
     */
    override fun onPause() {
        requireContext().unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    // Shows how long the first answer took and stores the hours elapsed since it in dates
    private fun calculatetime(data: Data, time: TextView) {
        // Only the first answer counts, and nothing changes when there are no answers. The gap is
        // shown as hours modulo 24 and minutes modulo 60, so whole days are dropped: a gap of 27
        // hours 45 minutes reads "3h : 45m".
        if (data.answers.isNotEmpty()) {

            // The pattern needs milliseconds; text after them, such as a zone letter, is ignored
            // by parse.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            val format2 = format.parse(data.answers[0].createdAt)
            val format1 = format.parse(data.questionsDetail.createdAt)
            val difference: Long = format2.time - format1.time

            val dayDifference: Long = difference / (60 * 60 * 1000) % 24

            val mymints = difference / (60 * 1000) % 60

            mView.findViewById<LinearLayout>(R.id.mTimeTakenLayout).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.mborder).visibility = View.VISIBLE
            time.text = "" + dayDifference.toString() + "h : " + mymints + "m"

            // The current time is written as UTC text and read back with a device-zone parser, the
            // same way createdAt is read, so both sides of the subtraction are interpreted alike.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val sd = Calendar.getInstance().time
            val sdff = simpleDateFormat.format(sd)

            val dateToStr = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(sdff)

            val asFormat = format.parse(data.answers[0].createdAt)

            val different: Long = dateToStr.time - asFormat.time
            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            // Integer division drops partial hours: 50 hours 55 minutes gives dates = 50.
            dates = different / (hoursInMilli)
            Log.d("tehjh", "" + dateToStr + "--" + asFormat + "--" + dates)
        }
    }


    /**
     * Forces the lazily created LikeViewModel and returns it.
     */
    private fun likesLambda28(
        lazy: Lazy<LikeViewModel>,
    ): LikeViewModel =
        lazy.value


    /**
     * Hands the like change to saveLikes with the view model wrapped in lazy, so it is resolved
     * inside the coroutine; the call waits for STARTED.
     */
    fun likes(id: Int, like_status: String, data: Data) {
        val viewModel: LikeViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            saveLikes(id, like_status, lazy { viewModel }, data)
        }
    }


    /**
     * Single selection: every option is cleared, then the one at position is marked and the whole
     * list refreshed. position must be a valid index in mOptionList.
     */
    override fun catergoryclick(
        id: Int, position: Int, from: String,
        moptionclikcLinear: LinearLayout, size: Int,
    ) {
        val newlist = mOptionList!!

        for (i in newlist.indices) {
            newlist[i].isSelected = false
        }
        newlist[position].isSelected = true
        mShowOptionListAdapter.notifyDataSetChanged()
    }

    /**
     * Plays an answer's video in the shared bottom sheet.
     */
    override fun videoPreView(url: String?) {
        with(Bottomsheet_dialogue) { requireContext().playvideo(url.toString(), requireContext()) }
    }

    /**
     * Shows an answer's image in the shared bottom sheet.
     */
    override fun imagePreview(url: String?) {
        with(Bottomsheet_dialogue) { requireContext().showImage(url.toString()) }
    }

    /**
     * s "0" opens the editable dialog. Any other s opens only when the answer already has an
     * average above 0, so an unrated answer opens no read-only dialog.
     */
    override fun ratingclick(
        id: Int, position: Int, holder: RatingBar, qRatingAvg: Float,
        qRatingComment: String, s: String,
    ) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            Log.e("dsedf", "" + qRatingAvg + "......" + s)
            if (s == "0") {
                rating(id.toString(), position, holder, qRatingAvg, qRatingComment, s)
            } else {
                if (qRatingAvg > 0) {
                    rating(id.toString(), position, holder, qRatingAvg, qRatingComment, s)
                }
            }
        }
    }

    /**
     * The link uses mQueId, not the id passed in, so each share points at the question on this
     * screen.
     */
    override fun onQShare(id: Int) {
        val sb =
            "https://links.example/?apn=com.example.android&ibi=com.example.ios&link=https://www.app.example/explore_verdict_detail/" + mQueId
        CommonUtils.shortLink(requireContext(), sb)
    }

    /**
     * Signed-in users get the answer like saved through likeable.
     */
    override fun likesave(id: Int, position: Int, likestatus: String) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            likeable(id, likestatus, position)
        }
    }

    /**
     * Anonymous authors ("1") are not opened. The ids are compared as text, so the user's own id
     * opens their profile and any other id opens the other-profile screen with origin "24".
     */
    override fun profileCLick(id: Int, isAnonumus: String) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            if (isAnonumus != "1") {
                val token = mPref.getUserLoginID("userloginid")
                if ("$token" == "$id") {
                    findNavController().navigate(R.id.action_myZZHistoryDetailsFragment_to_profileFragment2)
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("id", id.toString())
                    bundle.putSerializable("isfollow", "")
                    bundle.putSerializable("from", "24")
                    findNavController().navigate(
                        R.id.action_myZZHistoryDetailsFragment_to_OtherProfile,
                        bundle
                    )
                }
            }
        }
    }

    // status count
    override fun countclick(id: Int, position: Int, status: String) {
        val key = mPref.getApiKey("api_key")
        if (key.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            // "like" opens the like list for the answer id with type "2"; any other status opens
            // the answer's comments under this question with type "1".
            if (status == "like") {
                val likesList =
                    MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToLike(
                        id.toString(), "2"
                    )
                findNavController().navigate(likesList)
            } else {
                val displayComment =
                    MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToComment2(
                        mQueId.toString(), "1", id.toString()
                    )
                findNavController().navigate(displayComment)
            }
        }
    }

    // endregion

    // region user interaction view on click holder on click
    // send gifts to other users api call in gift adapter
    override fun sendGifts() {
        // Same as onGiftClick: guests go to onboarding, signed-in users reload the gift list.
        val apiKey = mPref.getApiKey("api_key")
        if (apiKey.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            getGiftList()
        }
    }

    // like dislike api call in ZuryMember adapter
    fun likeable(id: Int, like_status: String, position: Int) {
        // The Lazy returned by viewModels() is passed on unresolved to likeableSave together with
        // the position.
        val mLikeViewModel = viewModels<LikeViewModel>()
        lifecycleScope.launchWhenStarted {
            likeableSave(id,like_status,mLikeViewModel,this@MyZZHistoryDetailsFragment,position)
        }
    }

    /**
     * Creates and starts a new MyZZCountDownTimer on each call.
     */
    fun option() {
        val timer = MyZZCountDownTimer()
        timer.start()
    }

    // endregion

    // region Api function send gift
    private fun getGiftList() {
        // The selection is reset before the list is fetched, so gifts picked earlier are not
        // resent.
        mGiftStoreList = ArrayList()
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftList().collect(GiftListCollector(this@MyZZHistoryDetailsFragment))
        }
    }

    /**
     * Builds one {"gift_type", "gift_qty"} object per picked gift, so two gifts give a two-element
     * array and no gifts give "[]". The array goes to getGiftSend as text with "0", userid and an
     * empty string.
     */
    fun giftSendButtonApi() {
        lateinit var jsonObject: JSONObject
        val jsonArray = JSONArray()
        for (i in 0 until mGiftStoreList.size) {
            jsonObject = JSONObject()
            jsonObject.put("gift_type", mGiftStoreList[i].gift_type)
            jsonObject.put("gift_qty", mGiftStoreList[i].itemCount)
            jsonArray.put(jsonObject)
        }
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftSend(jsonArray.toString(), "0", userid, "").collect(GiftSendCollector(this@MyZZHistoryDetailsFragment))
        }
    }
    // endregion

    // region Popup function
    fun InsuffCreditsPopUp(msg: String) {
        try {
            InsufficientDialog = Dialog(requireContext())
            // Back and outside taps do not close the dialog; the yes and no cards dismiss it, and
            // yes goes on to the buy-credits dialog. Exceptions while building it are caught and
            // dropped.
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

    /**
     * Builds the buy-credits dialog in mDialog. The billing client is created before the pack list
     * loads, so buycredclick can connect it when a pack is chosen.
     */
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

        setUpBillingClient()
        getbuycredlist(buycredRv)

        // Closing resets the stored BuyCredit value to "0".
        closeBtn.setOnClickListener {
            mDialog.dismiss()
            mPref.setBuyCredit("0")
        }

        // Without a fetched skuDetails nothing is launched, and the response code is null only
        // when billingClient is null. The dialog closes after the tap in every case; the purchase
        // outcome arrives later in purchaseUpdateListener.
        yesCard.setOnClickListener {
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
            mDialog.dismiss()
        }
    }

    /**
     * The pack list loads with two empty filter strings and goes to DetailsBuyCredListCollector
     * with the list view to fill.
     */
    private fun getbuycredlist(buycredRv: RecyclerView) {
        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getbuycreditlist("", "").collect(DetailsBuyCredListCollector(this@MyZZHistoryDetailsFragment,buycredRv))
        }
    }



    /**
     * Reports buyid after a purchase has been consumed; the collector receives the dialog and the
     * fragment.
     */
    private fun saveBuyCredit(mDialog : Dialog) {
        try {
            lifecycleScope.launchWhenStarted {
                mUserProfileViewModule.getbuycreditSave(buyid).collect (SaveBuyCreditCollector(mDialog,this@MyZZHistoryDetailsFragment))
            }
        } catch (e: Exception) {
            CommonUtils.showToast(requireContext(), "error " + e + "--" + e.message + "--")
        }
    }

    /**
     * Each tap replaces skuList with the product id for positions 0 to 4; other positions leave it
     * empty, so the query returns nothing. The row highlight is updated only when the stored
     * BuyCredit value is not "0", and position must be a valid index in mCredits. Then the billing
     * connection starts again.
     */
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
                mCredits[i].isSelect = false
            }
            mCredits[position].isSelect = true
            mBuyCredAdapter.notifyDataSetChanged()
        }

        startConnection()
    }

    // inapp payment integrate

    private fun setUpBillingClient() {
        // Play Billing requires enablePendingPurchases before build; the listener routes purchase
        // results to purchaseUpdateListener.
        billingClient =
            BillingClient.newBuilder(requireContext()).setListener(purchaseUpdateListener)
                .enablePendingPurchases().build()
    }

    fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            // Products are queried only after setup returns OK; any other code and a service
            // disconnect leave skuDetails as it was.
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
    /**
     * Asks for the in-app products in skuList; each result is passed to updateUI, so with several
     * results the last one wins.
     */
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
    /**
     * Keeps a non-null product as skuDetails; a null leaves the previous one in place.
     */
    private fun updateUI(skuDetails: SkuDetails?) {
        skuDetails?.let {
            this.skuDetails = it
        }
    }
    /**
     * Consuming the purchase lets the same pack be bought again; on OK the credit is recorded
     * through saveBuyCredit with the current mDialog, and any other code is logged as a warning.
     */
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
        // check true removes the gift from the selection and false adds it; removal matches by
        // Gift equality.
        if(check){
            mGiftStoreList.remove(gift)

        }else{
            mGiftStoreList.add(gift)
        }
        // The total shown in the gift sheet is the clicked gift's total truncated to an int; an
        // empty selection resets it to "0".
        with(Bottomsheet_dialogue) { requireContext().totalcredits() }.text=gift.total.toInt().toString()
        if (mGiftStoreList.size==0){
            with(Bottomsheet_dialogue) { requireContext().totalcredits() }.text="0"
        }

        mGiftStorageAdapter.notifyDataSetChanged()
    }


    /**
     * Refreshes the storage list after a storage row is clicked.
     */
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
