package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.firebase.NotiResponse
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ZuryMembersAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Answer
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@AndroidEntryPoint
class MyZZHistoryDetailsFragment : Hilt_MyZZHistoryDetailsFragment(),
  ShowOptionListAdapter.OnCheckBoxClickListener,
  ZuryMembersAdapter.OnCheckBoxClickListener,
  GiftAdapter.OnGiftClickListener,
  GiftStorageAdapter.OnGiftStorageClickListener,
  BuyCredAdapter.OnItemClickListener {
  lateinit var mPref: ZZPref
  lateinit var mView: View
  lateinit var mGiftAdapter: GiftAdapter
  lateinit var mGiftStorageAdapter: GiftStorageAdapter
  private var InsufficientDialog: Dialog? = null
  var mGiftStoreList: ArrayList<Gift>? = null
  var mShowOptionListAdapter: ShowOptionListAdapter? = null
  private var msecond = 0L
  var mZuryMembersAdapter: ZuryMembersAdapter? = null
  var mBuyCredAdapter: BuyCredAdapter? = null
  var mDialog: Dialog? = null
  private lateinit var mSchQueVidPrev: ConstraintLayout
  private lateinit var mSchIVQueVidPrev: VideoView
  private lateinit var progressBar: ProgressBar
  lateinit var data: Data
  private var seconds = 0L
  private lateinit var plus: ImageView
  var dates = 0L
  var mQueId: Int = 0
  lateinit var image_1:MultipartBody.Part
  private var isAudience:Boolean = false
  private val mUserProfileViewModule: UserProfileViewModule by viewModels()
  var mCredits: List<Credits>  = emptyList()
  private var billingClient: BillingClient? = null
  val skuList = ArrayList<String>()
  private var skuDetails: SkuDetails? = null
  private var joint_q__Layout: LinearLayout? = null
  var mOptionList: List<Option> = ArrayList()
  var mAnswerList: List<Answer> = ArrayList()
  private var tv_attach: TextView? = null
  private var attach: ImageView? = null
  var mDialogg: BottomSheetDialog? = null
  private val mQuestionDetailViewModel: QuestionDetailViewModel by viewModels()
  private val mShopViewModule: ShopViewModule by viewModels()
  var mFrom: String = ""
  var assignedzuryUserid: String = ""
  private var zuryUserid: String = ""
  var isLiveAudience:String= ""
  var currentRatng = 0.0f
  var isVerdict:String= ""
  var isRandom : String= ""
  val sendcolorcode = ArrayList<Drawable>()
  var rand:String=""
  var option:String= ""
  var userid:String= ""
  var bundle: Bundle = Bundle()
  private val navArgs by navArgs<MyZZHistoryDetailsFragmentArgs>()
  var buyid: String = ""

  // listens for notification broadcasts carrying a NotiResponse in "data"
  private var broadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      // Only a payload whose type is "0" triggers a reload; any other type is ignored.
      val response = intent?.getSerializableExtra("data") as NotiResponse
      try {
        if (response.type == "0") {
          // chekData is re-run on the main dispatcher, so its view updates stay on the UI thread.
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
   * Logs only when billing returns OK with at least one purchase; a cancelled, failed or empty
   * result does nothing.
   */
  private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
      Log.e("purchase done ", buyid)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    mPref = ZZPref(requireContext())
    mView = inflater.inflate(R.layout.fragment_my_z_z_history_details, container, false)

    plus = mView.findViewById(R.id.mPencilButton)
    plus.setOnClickListener {
      openPreview(0)
    }
    mView.findViewById<EditText>(R.id.searhText).isVisible = false
    mSchQueVidPrev = mView.findViewById(R.id.mSchQueVidPrev)
    joint_q__Layout = mView.findViewById(R.id.joint_q__Layout)
    progressBar = mView.findViewById(R.id.progressBar)
    mSchIVQueVidPrev = mView.findViewById(R.id.mSchIVQueVidPrev)

    val qhistoryRV = mView.findViewById<RecyclerView>(R.id.recycler_history_person)
    qhistoryRV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    qhistoryRV.hasFixedSize()
    mView.findViewById<RecyclerView>(R.id.recycler_history_person).addItemDecoration(DividerItemDecoration(
      requireContext(), DividerItemDecoration.VERTICAL))

    mView.findViewById<ImageView>(R.id.userImg).requestFocus()

    mView.findViewById<ImageView>(R.id.userImg)
      .setOnClickListener {
        // thumbnail preview
        if (data.userImg != null && data.userImg != "https://dev.host.example/public/uploads/users/") {
          val mIntent = Intent(requireContext(), PreviewZZImage::class.java)
          mIntent.apply {
            putExtra(Constants.IS_VIDEO, false)
            putExtra(Constants.FILE, data.userImg)
          }
          startActivity(mIntent)
        }
      }

    chekData()

    mView.findViewById<TextView>(R.id.live_text).setOnClickListener {
    }
    mView.findViewById<TextView>(R.id.userName).setOnClickListener {
    }
    mView.findViewById<RecyclerView>(R.id.qhistoryRV).apply {
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      hasFixedSize()
    }
    arguments?.let {
      // Bundle.getLong returns 0 when "seconds" is absent.
      seconds = it.getLong("seconds")
      Log.e("Seconds is ", seconds.toString())
    }



    mView.findViewById<ImageView>(R.id.mGift).setOnClickListener {

      // The gift list is requested first; if the gift store panel is already open, the same tap
      // then closes it and hides its credit spinner.
      mShowGifts(System.currentTimeMillis(),true)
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
    // The title is chosen from mFrom as it stands when the view is created, so mFrom must be set
    // before this runs.
    if(mFrom=="myZZHistory") {
      mView.findViewById<TextView>(R.id.toolbarTitle).text = "History"
    }else{
      mView.findViewById<TextView>(R.id.toolbarTitle).text = "Question Detail"
    }
    mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
      mShowGifts(System.currentTimeMillis(),true)
    }

    mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
      // For these three sources, the first back press closes an open gift store and only a later
      // press finishes the activity.
      if (mFrom == "Sender" || mFrom == "myZZHistory"|| mFrom == "notification") {
        if (mView.findViewById<ConstraintLayout>(R.id.mGiftStoreLayout).isVisible) {
          mView.findViewById<ConstraintLayout>(R.id.mGiftStoreLayout).isVisible = false
          mView.findViewById<ProgressBar>(R.id.progressGiftInsufficientCredit).isVisible =
            false
        } else {
          requireActivity().finish()
        }
      } else {
        // Any other source still finishes, but first records an exception to Crashlytics so the
        // unexpected entry point shows up in reports.
        val illegalState = IllegalStateException("")
        FirebaseCrashlytics.getInstance().recordException(illegalState)
        requireActivity().finish()
      }
    }
    // Share type and invite link are cleared on every view creation; the share button sets the
    // type to "Head" just before sharing.
    mPref.setShareType("")
    mPref.setInviteLink("")

    mView.findViewById<ImageView>(R.id.share).setOnClickListener {
      mPref.setShareType("Head")
      val email = data.zuryUserid
      share(email.toString(),"${mPref.getUserName("user_name")} وجه إليك سؤالاً عبر TelviLio ")
    }
    option()

    mView.findViewById<ImageView>(R.id.explore_dots_card).setOnClickListener {

      // A new dialog is built on every tap and replaces mDialog. The delete sheet and the
      // transparent overlay both dismiss whichever dialog mDialog holds at that moment.
      mDialog = Dialog(requireContext())
      mDialog!!.setContentView(R.layout.option_popup)
      mDialog!!.setCancelable(true)
      mDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        mDialog!!.window!!.setBackgroundBlurRadius(300)
      }
      mDialog!!.show()

      val delete:TextView = mDialog!!.findViewById(R.id.delete)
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
        // Confirming only navigates. A myActivity of "2" returns to the in-progress list, anything
        // else to history, and the flag is cleared in both cases.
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

        // The listener removes itself on its first call, so making the sheet background
        // transparent and dismissing the options dialog happen once. Below JELLY_BEAN only the
        // older removeGlobalOnLayoutListener name is available.
        val vto: ViewTreeObserver = sheetView.getViewTreeObserver()
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            // design_bottom_sheet is the Material container around sheetView; it exists only after
            // show(), which is why this runs in a layout pass.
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

      var home:TextView = mDialog!!.findViewById(R.id.home)
      home.setOnClickListener {
        // shareType is set and then cleared in the same step, so it ends up empty on leaving.
        Constants.shareType = "QUESTION"
        Constants.backFromAsk = false
        Constants.shareType = ""
        Constants.shareId = ""
        // finishAffinity runs after the start call, so MainActivity is launched before this
        // activity and the ones below it in its task are finished.
        requireActivity().startActivity(Intent(requireActivity(), MainActivity::class.java))
        requireActivity().finishAffinity()
      }

      val view: View = mView.findViewById<View>(R.id.transparentQues)
      // An unknown or empty theme leaves the three entries in their layout colours.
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
      // The overlay dismisses the options dialog when tapped outside it.
      view.setOnClickListener {
        mDialog!!.dismiss()
      }
    }

    return mView
  }

}
