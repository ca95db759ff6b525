/*
 * Shows the signed-in user's profile screen and runs its pop-ups: logout, account deletion, help
 * requests, photo capture or pick and upload, buying credits through Google Play Billing, and
 * redeeming gifts. Requests go through three view models. Each flow is collected in lifecycleScope
 * by a collector object that receives this fragment, so collectors can call back into public
 * members such as setData and clearSession. setData caches profile fields that uploadImage later
 * sends back, and mDialog is shared by several pop-ups. A credit purchase runs setUpBillingClient,
 * then buycredclick, startConnection, queryAvaliableProducts and the dialog's submit button, and
 * the purchase listener consumes the purchase before saveBuyCredit reports it.
 */
package com.telvilio.android.ui.profile.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.adapter.MyProfileGiftAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
import com.telvilio.android.ui.profile.model.UserProfile.Data
import com.telvilio.android.ui.profile.viewModel.UpdateProfile.UpdateProfileViewModel
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt-injected profile fragment. It also receives permission callbacks from EasyPermissions,
 * credit-row clicks from BuyCredAdapter, and selection clicks from the two gift adapters used in
 * the redeem dialog.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() , EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, BuyCredAdapter.OnItemClickListener,
    GiftAdapter.OnGiftClickListener,
    GiftStorageAdapter.OnGiftStorageClickListener {
    /**
     * Root view inflated in onCreateView; every findViewById in setData and the click wiring goes
     * through it, so it must be set before the profile result arrives.
     */
    lateinit var mView:View
    lateinit var mPref: ZZPref
    /**
     * Shared by the logout, delete-account, help and buy-credit dialogs, and each of them
     * overwrites it. handleConsumedPurchases passes whichever dialog was created last to
     * saveBuyCredit.
     */
    lateinit var mDialog: Dialog
    /**
     * These cached profile fields are assigned only in setData. mRegion is assigned after the
     * others, so code that checks mRegion.isInitialized knows the rest are set too.
     */
    private lateinit var mFirstName:String
    private lateinit var mLastName:String
    private lateinit var mUserId:String
    private lateinit var mTelephone:String
    private lateinit var mEmail:String
    private lateinit var mRegion:String
    lateinit var mGiftAdapter: GiftAdapter
    /**
     * Gifts picked in the redeem dialog; getGiftList replaces it with an empty list, onGiftClick
     * adds and removes entries, and giftSendButtonApi serializes it.
     */
    lateinit var mGiftStoreList:ArrayList<Gift>
    /**
     * Read in buycredclick; it must be assigned before a credit row is tapped with the BuyCredit
     * preference not "0", or the lateinit access throws.
     */
    lateinit var mBuyCredAdapter: BuyCredAdapter

    lateinit var rmytoken: TextView
    private lateinit var shopButton: TextView
    lateinit var redemdialog: Dialog
    lateinit var rsubmit: CardView
    lateinit var rmyinventoryRv: RecyclerView
    lateinit var rtokenListRv: RecyclerView
    lateinit var rtokenstorelistRv: RecyclerView
    private lateinit var rtotaltoken: TextView
     /**
      * Product details from the most recent successful product query; stays null until one
      * returns, and the buy button checks it before launching a purchase.
      */
     private var skuDetails: SkuDetails? = null
    private var billingClient: BillingClient? = null
    /**
     * Credit id from the last tapped row, stored as text and sent by saveBuyCredit once a purchase
     * is consumed.
     */
    var buyid: String = ""
    /**
     * Credit rows for the buy dialog; buycredclick indexes it by the tapped row's position.
     */
    var mCredits: List<Credits> = emptyList()
    private lateinit var plus: ImageView
    /**
     * Defaults used when the profile's gender, age or race strings are empty; they are sent as-is
     * in profile updates.
     */
    private var mGender: Int = 10
    private var mAge: Int = 10
    private var mDescribe: Int = 0
    private var mPhotoFile: File? = null
    /**
     * Remembers whether the camera or the gallery was chosen, so onPermissionsGranted can open the
     * same picker after the permission prompt.
     */
    private var mOpenCameraAfterPermission = false
    private lateinit var photoURI: Uri
    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    private val mUpdateProfileViewModel: UpdateProfileViewModel by viewModels()
    private val mShopViewModule: ShopViewModule by viewModels()
    /**
     * Request code that separates the camera result from the gallery result
     * (Constant.SELECT_IMAGE) in onActivityResult.
     */
    private val REQUESTTAKEPHOTO = 1224
    /**
     * Holds at most one product id, because buycredclick clears it before adding one.
     */
    val skuList = ArrayList<String>()
  /**
   * Adapter for the redeem dialog's storage list; onGiftClick and onGiftStorageClick refresh it,
   * so it must be assigned before those callbacks fire.
   */
  lateinit var mGiftStorageAdapter: GiftStorageAdapter

    /**
     * Inflates the layout, resets a set of preference values to 0 or empty every time the view is
     * created, and wires listeners only when an API key is stored. Without a key, the view is
     * returned with no listeners and no profile request.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mView = inflater.inflate(R.layout.fragment_profile, container, false)
        mPref = ZZPref(requireContext())
        // These resets run on every view creation, including a return from any screen this
        // fragment navigates to.
        mPref.telviLioClick = 0
        mPref.telviLioUserlist =""
        mPref.telviLio30m =""
        mPref.telviLio5m =""
        mPref.selectedTab =""
        mPref.telviLioUserlist19 =""
        mPref.telviLio30m19 =""
        mPref.telviLio5m19 =""
        mPref.selectedTab19 =""
        mPref.telviLioUserlist99 =""
        mPref.telviLio30m99 =""
        mPref.telviLio5m99 =""
        mPref.selectedTab99 =""
        mPref.zurySelectedTab =""

        // The profile layout is made visible, the listeners are wired and getUserProfile is called
        // only when an API key is stored.
        if (!mPref.getApiKey("api_key").isNullOrEmpty()) {
        mView.findViewById<ConstraintLayout>(R.id.profilelay).visibility=View.VISIBLE

        Log.e("hgft",mPref.getLogintype("login_type").toString())

        // A "signup" login type sends the user straight to the how-it-works screen before the rest
        // of the wiring runs.
        if(mPref.getLogintype("login_type") =="signup"){
            findNavController().navigate(R.id.action_profileFragment2_to_howZZWorks)
        }
        mView.findViewById<TextView>(R.id.mypro_back).setOnClickListener {
            findNavController().navigateUp()
        }
        plus =mView.findViewById(R.id.mPencilButton)
        plus.setOnClickListener {
            findNavController().navigate(R.id.askFragment2)
        }
        mView.findViewById<LinearLayout>(R.id.profile_name).setOnClickListener {
            Log.e("sfsdxcv",mGender.toString())
            // Taps are ignored until setData has cached the profile, since the navigation
            // arguments below read those lateinit fields.
            if (!::mRegion.isInitialized) return@setOnClickListener

            val action = ProfileFragmentDirections.actionProfileFragment2ToProfileUpdateFragment(mFirstName,mLastName,mUserId,mTelephone,mEmail,mGender,mAge,mDescribe,mRegion)
            findNavController().navigate(action)
        }
        mView.findViewById<TextView>(R.id.qualityTv).setOnClickListener {
            // Both rating rows open the same destination; true here and false in the time row
            // select the variant.
            val action = ProfileFragmentDirections.actionProfileFragment2ToRatingFragment(true)
            findNavController().navigate(action)
        }
        mView.findViewById<TextView>(R.id.timeTv).setOnClickListener {
            val action = ProfileFragmentDirections.actionProfileFragment2ToRatingFragment(false)
            findNavController().navigate(action)
        }
        mView.findViewById<LinearLayout>(R.id.profile_password).setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment2_to_updatePasswordFragment)
        }
        mView.findViewById<LinearLayout>(R.id.how_zz_work).setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment2_to_howZZWorks)
        }
        mView.findViewById<LinearLayout>(R.id.delAccount).setOnClickListener {
            showPopUp()
        }
        mView.findViewById<LinearLayout>(R.id.profile_rankhistory).setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment2_to_rankHistoryFragment)
        }
        mView.findViewById<LinearLayout>(R.id.profile_friends).setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment2_to_friendsMainTabFragment)
        }
        mView.findViewById<LinearLayout>(R.id.profile_buycredit).setOnClickListener {
            showCustomDialogage()

        }
        mView.findViewById<LinearLayout>(R.id.help).setOnClickListener {
            helpPopups()
        }
        mView.findViewById<ImageView>(R.id.profile_search).setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment2_to_supportFragment)

        }
        mView.findViewById<ImageView>(R.id.profile_chat).setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment2_to_chatListFragment)
        }
        mView.findViewById<LinearLayout>(R.id.profile_myzz).setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment2_to_myZZFragment)
        }
        mView.findViewById<LinearLayout>(R.id.l_tvMyzz).setOnClickListener {
           // introPage is written before navigating, and this is the only difference from the
           // profile_myzz row, which opens the same destination.
           mPref.introPage = "Myzz"
            findNavController().navigate(R.id.action_profileFragment2_to_myZZFragment)
        }
        mView.findViewById<LinearLayout>(R.id.l_tvMyQ).setOnClickListener {
            mPref.introPage = "MyzzQ"
            findNavController().navigate(R.id.action_profileFragment2_to_questionMainTabFragment22)
        }
        mView.findViewById<LinearLayout>(R.id.l_tvfollowing).setOnClickListener {
            // The following and follower rows differ only in the string argument they pass.
            val action = ProfileFragmentDirections.actionProfileFragment2ToFriendsMainTabFragment("following")
            findNavController().navigate(action)
        }
        mView.findViewById<LinearLayout>(R.id.l_tvfollower).setOnClickListener {
            val action = ProfileFragmentDirections.actionProfileFragment2ToFriendsMainTabFragment("follower")
            findNavController().navigate(action)
        }
        mView.findViewById<LinearLayout>(R.id.l_privac_ypolicy).setOnClickListener {
            // The privacy and terms rows open the same destination and pass a different title
            // string from resources.
            val action = ProfileFragmentDirections.actionProfileFragment2ToPrivacyPolicy2(requireContext().getString(R.string.Privacy_Policy))
            findNavController().navigate(action)
        }
        mView.findViewById<LinearLayout>(R.id.l_t_and_c).setOnClickListener {


            val action = ProfileFragmentDirections.actionProfileFragment2ToPrivacyPolicy2(requireContext().getString(R.string.Terms_and_Conditions))
            findNavController().navigate(action)
        }
        mView.findViewById<LinearLayout>(R.id.l_tvlike).setOnClickListener {
            val action = ProfileFragmentDirections.actionProfileFragment2ToLike("profiles","5")
            findNavController().navigate(action)
        }
        mView.findViewById<CardView>(R.id.cvRedeem).setOnClickListener {
            shop_redeem()
        }
            mView.findViewById<CardView>(R.id.cvShop).setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment2_to_shopFragment2)
        }
        mView.findViewById<LinearLayout>(R.id.profile_logout).setOnClickListener {
            LogoutPopUp()
        }
        mView.findViewById<ShapeableImageView>(R.id.ImgProfile).setOnClickListener {
            imageclick()

        }
            // The profile request is started only inside the API-key branch.
            getUserProfile()}
        return mView
    }

    /**
     * Calls the logout endpoint and hands the result to LogoutCollector along with this fragment.
     */
    private fun logoutApi() {
        lifecycleScope.launch{
                    mUserProfileViewModule.getLogoutApi().collect(LogoutCollector(this@ProfileFragment))
        }
    }

    /**
     * Ends the session: clears the stored session, marks the user logged out, opens onboarding and
     * finishes the host activity. explore is written after clearSessions, so the clear cannot
     * remove it.
     */
    fun clearSession(){

        mPref.clearSessions()
        mPref.setIsUserLogin( false)
        startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
        requireActivity().finish()
        mPref.explore = "logout"
    }

    /**
     * Builds a non-cancelable logout confirmation. Any exception while building or showing it is
     * caught and ignored, so no dialog appears. Yes dismisses the dialog before calling the API.
     */
    private fun LogoutPopUp() {
        try{
        mDialog = Dialog(requireContext())
        mDialog.setCancelable(false)

        mDialog.setContentView(R.layout.logout)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val imgClose = mDialog.findViewById<ImageView>(R.id.close)
        val cvYes = mDialog.findViewById<CardView>(R.id.cvYes)
        val cvNo = mDialog.findViewById<CardView>(R.id.cvNo)
        imgClose.setOnClickListener {
            mDialog.dismiss()
        }
        cvYes.setOnClickListener {
            mDialog.dismiss()
            logoutApi()
        }
        cvNo.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
        }
        catch(e : Exception){

        }

    }

  /**
   * Account deletion reuses the profile update request: Yes calls uploadImage with no image and
   * the flag "True", which sends 1 in the last part. Yes does not dismiss the dialog here.
   * uploadImage returns at once if the profile has not loaded, so Yes does nothing then.
   */
  private fun showPopUp() {
        mDialog = Dialog(requireContext())
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.deleteaccount)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val cvYes = mDialog.findViewById<CardView>(R.id.cvYes)
        val cvNo = mDialog.findViewById<CardView>(R.id.cvNo)
        cvYes.setOnClickListener {
            uploadImage(null,null,"True")
        }
        cvNo.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }


  /**
   * desc and issuePos are locals captured by both the spinner listener and the submit listener, so
   * the submit listener reads the latest spinner choice. The phone and email fields are hidden;
   * the email comes from preferences instead.
   */
  private fun helpPopups() {
        var desc = ""
        var issuePos = 0
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.support_dilaouge)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val submit: CardView = mDialog.findViewById(R.id.submitBtn)
        val message = mDialog.findViewById<EditText>(R.id.desc)
        val mobile = mDialog.findViewById<EditText>(R.id.phone)
        val mEmail = mDialog.findViewById<EditText>(R.id.email)
        val imgClose: ImageView = mDialog.findViewById(R.id.close)
        imgClose.setOnClickListener {
            mDialog.dismiss()
        }
        mobile.visibility = View.GONE
        mEmail.visibility = View.GONE
        val spinnerIssue = mDialog.findViewById<Spinner>(R.id.spinnerIssue)
        spinnerIssue?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                // The issue title is the selected item's display text, and its position is sent as
                // the type.
                desc = p0?.getItemAtPosition(p2).toString()
                issuePos = p2
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        mDialog.show()
        submit.setOnClickListener {
            val descS = message.text.toString()
            val email = mPref.getEmail("email")
            val mobileS = mobile.text.toString()
            // Checked in order: position 0 is rejected, then an empty message. If the stored email
            // is null, nothing happens and no message is shown.
            when {
                issuePos == 0 -> {
                    CommonUtils.showToast(requireContext(),"Please Choose Issue")
                }
                (descS == "") -> {
                    CommonUtils.showToast(requireContext(),"Please Enter Message")
                }

                email != null -> {
                    helpApi(desc, descS, email, mobileS, issuePos, mDialog)
                }
            }
        }


    }

    /**
     * Sends the help request once the fragment is started. The stored user name goes through
     * toString, so a null name is sent as the text "null". HelpCollector receives the dialog so it
     * can act on it after the result.
     */
    private fun helpApi(title: String, desc: String, semail: String, sphone: String, type: Int, mDialog: Dialog) {
    Log.d("salsasa","--"+mPref.getUserName("user_name")+"---"+desc)
        lifecycleScope.launchWhenStarted {
            val state = mUserProfileViewModule.helpsupprt(title,desc,semail,sphone,type.toString(),mPref.getUserName("user_name").toString())
            state.collect(HelpCollector(mDialog,this@ProfileFragment))
        }


}

    /**
     * Bottom sheet with camera and gallery choices. Each choice sets mOpenCameraAfterPermission
     * before the permission check, because onPermissionsGranted relies on that flag when the
     * permissions arrive later.
     */
    private fun imageclick() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val view: View = LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry, null)
        val cameraOpen: LinearLayout = view.findViewById(R.id.camera_open)
        val galleryOpen: LinearLayout = view.findViewById(R.id.gallery_open)
        val imgClose = view.findViewById<ImageView>(R.id.vid_cross)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        dialog.show()
        cameraOpen.setOnClickListener {
            dialog.dismiss()
            mOpenCameraAfterPermission = true
            if (hasReadStoragePermission()) {
                openCamera()
            } else {
                requestReadStoragePermission()
            }
        }
        imgClose.setOnClickListener {
            dialog.dismiss()
        }
        galleryOpen.setOnClickListener {
            dialog.dismiss()
            mOpenCameraAfterPermission = false
            if (hasReadStoragePermission()) {
                openGallery()
            } else {
                requestReadStoragePermission()
            }
        }

    }

    /**
     * Runs only when some app can handle image capture. The output file is created first and
     * shared through FileProvider, whose authority is the package name plus ".fileprovider" and
     * must match the provider declared for the app. If the file cannot be created, nothing
     * happens.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile(requireContext())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".fileprovider",
                    photoFile
                )
                this.photoURI = photoURI
                // The file is kept because the camera writes the full image to it through
                // EXTRA_OUTPUT, and onActivityResult reads it back from there.
                mPhotoFile = photoFile
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUESTTAKEPHOTO)
            }
        }
    }

    /**
     * Creates a unique .jpg in the app's external Pictures directory. The name is "JPEG_" plus a
     * 14-digit yyyyMMddHHmmss timestamp and "_", and createTempFile adds random digits. If
     * getExternalFilesDir returns null, createTempFile falls back to the system temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(context: Context): File { // Create an image file name
        val timeStamp: String =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Both pickers require both read-storage and camera permission, even the gallery path.
     */
    private fun hasReadStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    /**
     * Asks for both permissions under request code 786 and shows the given rationale text.
     */
    private fun requestReadStoragePermission() {
        EasyPermissions.requestPermissions(
            this,
            "This application cant work without this permission",
            786,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    /**
     * Shows a denial toast. If the first denied permission is permanently denied, the settings
     * dialog opens; otherwise the request is made again at once.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permission_is_denied))

        if (EasyPermissions.permissionPermanentlyDenied(this, perms.first())) {
            SettingsDialog.Builder(requireActivity()).build().show()
        } else {
            requestReadStoragePermission()
        }
    }

    /**
     * Reopens whichever picker was chosen in imageclick, based on mOpenCameraAfterPermission.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(
            requireActivity(),
            getString(R.string.permision_is_granted)
        )
        if (mOpenCameraAfterPermission) openCamera() else openGallery()
    }

    /**
     * Fetches the signed-in user's profile once the fragment is started, and hands the flow to
     * OwnProfileCollector with this fragment.
     */
    fun getUserProfile() {

        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getUserProfile().collect(OwnProfileCollector(this@ProfileFragment))
        }
        }
    /**
     * Fills the profile views from the response and caches the fields that the edit screen and
     * uploadImage need. The cache is filled only after every view is set.
     */
    fun setData(data: Data){
        // Shown as first name, a space, last name, two spaces, then the username in parentheses
        // with a space on each side.
        mView.findViewById<TextView>(R.id.tvUserName).setText(data.firstName +" "+data.lastName+"  ( "+data.username+" )")
        mView.findViewById<TextView>(R.id.tvLevel).setText(data.rankName)
        mView.findViewById<TextView>(R.id.tvMyzz).setText(data.myzzCount.toString())
        mView.findViewById<TextView>(R.id.tvMyQ).setText(data.myQuestionsCount.toString())
        mView.findViewById<TextView>(R.id.tvfollowing).setText(data.following.toString())
        mView.findViewById<TextView>(R.id.tvfollower).setText(data.followers.toString())
        mView.findViewById<TextView>(R.id.tvlike).setText(data.like_count)
        // Compares the text form of the average, so an average of 0.0 shows as "Quality 0", while
        // 4.5 shows as "Quality 4.5". The time rating works the same way.
        if(data.q_rating_avg.toString()== "0.0") {
            mView.findViewById<TextView>(R.id.qualityTv)
                .setText("Quality 0")
        }else{
            mView.findViewById<TextView>(R.id.qualityTv)
            .setText("Quality ${data.q_rating_avg}")
        }
        if(data.t_rating_avg.toString()== "0.0") {
            mView.findViewById<TextView>(R.id.timeTv).setText(
                "Time 0"
            )
        }else{
            mView.findViewById<TextView>(R.id.timeTv)
            .setText("Time ${data.t_rating_avg}")}
        // Credits and tokens are rounded to whole numbers for display; for example, 12.6 credits
        // shows 13 and 7.4 tokens shows 7.
        mView.findViewById<TextView>(R.id.tvCreditToken).setText("My Credits: "+data.credits.roundToInt()+" | My Tokens: "+data.tokens.roundToLong())
        CommonUtils.imageprogressbarCircular(requireContext(),data.image as String?,mView.findViewById<ShapeableImageView>(R.id.ImgProfile))
        // Only the exact text "false" shows the plain icon; any other value, including an empty
        // one, shows the green icon.
        if(data.live=="false") {
            mView.findViewById<LinearLayout>(R.id.onlinestatus).background =
                requireActivity().resources.getDrawable(R.drawable.live_icon)
        }else{
            mView.findViewById<LinearLayout>(R.id.onlinestatus).background =
                requireActivity().resources.getDrawable(R.drawable.livegreen_icon)
        }
        mFirstName = data.firstName
        mLastName = data.lastName
        mUserId = data.username
        mTelephone = data.mobile
        mEmail = data.email
        // Empty strings keep the defaults from the field declarations. A non-numeric value makes
        // toInt throw before mRegion is assigned, and the guards then treat the profile as not
        // loaded.
        if (data.gender.isNotEmpty()) {
            Log.e("fws",data.gender)
            mGender=data.gender.toInt()
        }
        if (data.age.isNotEmpty()) {
            mAge=data.age.toInt()
        }
        if (data.race.isNotEmpty()) {
          mDescribe=data.race.toInt()
        }
        mRegion = data.region

        // Received gifts are laid out in centered rows that wrap.
        val rvGiftRecived = mView.findViewById<RecyclerView>(R.id.myGiftRv)
       rvGiftRecived?.apply {
            val layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            setLayoutManager(layoutManager)
            hasFixedSize()
        }
    val mMyGiftAdapter = MyProfileGiftAdapter(requireContext(),  data.user_gifts)
        mView.findViewById<RecyclerView>(R.id.myGiftRv).adapter=mMyGiftAdapter
    }

    /**
     * Opens the system document picker for any image type; the result returns under
     * Constant.SELECT_IMAGE.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
        startActivityForResult(intent, Constant.SELECT_IMAGE)
    }

    /**
     * Handles both picker results. In each case the image is read fully into bytes with
     * CommonUtils.getBytes and uploaded with the delete flag "False". Cancelled results are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.SELECT_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    try {
                        // Gallery: the image is read from the content URI that the picker
                        // returned.
                        val iStream = requireActivity().contentResolver.openInputStream(it.data!!)
                        val inputData = CommonUtils.getBytes(iStream!!)

                        uploadImage(it.data, inputData,"False")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        CommonUtils.showToast(requireContext(), "Unable to read the selected image")
                    }
                }
            }


        }else if (requestCode == REQUESTTAKEPHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Camera: the intent data is not used; the image is read from the file handed
                    // to the camera in openCamera.
                    val iStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(Uri.fromFile(mPhotoFile))
                    val uri = Uri.fromFile(mPhotoFile)
                    val inputData = CommonUtils.getBytes(iStream!!)
                    uploadImage(uri, inputData,"False")
                } catch (e: IOException) {
                    e.printStackTrace()
                    CommonUtils.showToast(requireContext(), "Unable to read the selected image")
                }

            }
        }
    }

    /**
     * Sends a full profile update from the cached fields. It returns early if setData has not run.
     * With a null byteArray no image part is sent. The last part is "1" when is_deleted is "True"
     * and "0" otherwise. The parts are positional and must stay in the order getUpdateProfile
     * declares.
     */
    private fun uploadImage(data: Uri?, byteArray: ByteArray?, is_deleted: String) {
        if (!::mRegion.isInitialized) return
        // Whatever the source, the bytes are labelled multipart/form-data and sent in the "image"
        // field as "image.jpg".
        val requestFile: RequestBody? = byteArray?.let { it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        val multipartImage = requestFile?.let { MultipartBody.Part.createFormData("image", "image.jpg", it) }
        lifecycleScope.launchWhenStarted {
    mUpdateProfileViewModel.getUpdateProfile(
        CommonUtils.createPartFromString(mFirstName),
        CommonUtils.createPartFromString(mLastName),
        CommonUtils.createPartFromString(mTelephone),
        CommonUtils.createPartFromString(mGender.toString()),
        CommonUtils.createPartFromString(mAge.toString()),
        CommonUtils.createPartFromString(mDescribe.toString()),
        CommonUtils.createPartFromString("0"),
        CommonUtils.createPartFromString(""),
        CommonUtils.createPartFromString(""),
        CommonUtils.createPartFromString(""),

        multipartImage,

        CommonUtils.createPartFromString(mRegion),
        CommonUtils.createPartFromString(""),
    CommonUtils.createPartFromString("0"),CommonUtils.createPartFromString(""),
    CommonUtils.createPartFromString(if (is_deleted == "True") 1.toString() else 0.toString()))
                        .collect(ProfileFragmentUploadImageCollector(is_deleted,data,this@ProfileFragment))}
    }
    /**
     * Builds the buy-credit dialog. Each open creates a new billing client and loads the credit
     * list into the dialog's RecyclerView. The Go button launches a purchase only if a product
     * query has already stored skuDetails, and it dismisses the dialog in every case.
     */
    private fun showCustomDialogage() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.buy_credit_dialouge)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val buycredRv: RecyclerView = mDialog.findViewById(R.id.buycredRv)
        val submit: CardView = mDialog.findViewById(R.id.cvGo)
        val imgClose: ImageView = mDialog.findViewById(R.id.close_btn)
        buycredRv.layoutManager= LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        // Must run before any row tap, because buycredclick's startConnection uses billingClient
        // through a safe call and does nothing while it is null.
        setUpBillingClient()
        getbuycredlist(buycredRv)

        imgClose.setOnClickListener {
            mDialog.dismiss()
        }
        submit.setOnClickListener {
            if(skuDetails != null){
                val billingFlowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
                // The response code is null only when billingClient is null.
                val responseCode =
                    billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)?.responseCode
                if (responseCode == null){
                    noSKUMessage()
                }
            }else{
                noSKUMessage()
            }
            mDialog.dismiss()
        }
    }

    /**
     * Loads the credit packages with two empty string arguments; the collector also receives the
     * RecyclerView to fill.
     */
    private fun getbuycredlist(buycredRv: RecyclerView) {
        lifecycleScope.launchWhenStarted{
            mUserProfileViewModule.getbuycreditlist("","").collect(BuycredListCollector(this@ProfileFragment,buycredRv))
        }
    }

    /**
     * Reports the consumed purchase for the id in buyid. The try only covers starting the
     * coroutine; an exception thrown later inside collect is not caught here.
     */
    private fun saveBuyCredit(mDialog: Dialog) {
           try {
               lifecycleScope.launchWhenStarted {
                   mUserProfileViewModule.getbuycreditSave(
                    buyid
                   )
                       .collect(SaveBuyCreditCollector(mDialog, this@ProfileFragment))
               }
           } catch (e: Exception) {
               CommonUtils.showToast(requireContext(), "error $e--${e.message}--")
           }
      }
    /**
     * Maps row positions 0 to 4 to one fixed product id each; any other position leaves skuList
     * empty. When the BuyCredit preference is not "0", only the tapped row is marked selected.
     * Example: position 2 puts the third id in skuList, sets mCredits[2].isSelect and clears the
     * others. Each tap then reconnects and queries again.
     */
    override fun buycredclick(id: Int, position: Int) {
        skuList.clear()
            if (position==0) {
       skuList.add("com.zudzezury.ios.crpack1")}
      else   if (position==1) {
          skuList.add("com.zudzezury.ios.crpack5")
      }
      else   if (position==2) {
          skuList.add("com.zudzezury.ios.crpack10")
      }else if (position==3) {
          skuList.add("com.zudzezury.ios.crpack50")
      } else if (position==4) {
          skuList.add("com.zudzezury.ios.crpack100")
      }
        Log.d("checkskulist",skuList.toString())
        buyid = id.toString()
        if(mPref.getBuyCredit("BuyCredit") != "0") {
            for (i in 0 until mCredits.size) {
                mCredits[i].isSelect = false
            }
            mCredits[position].isSelect = true
            mBuyCredAdapter.notifyDataSetChanged()
        }
        // skuDetails is not cleared here, so until the new query returns, the Go button would
        // still use the earlier product.
        this.startConnection()

    }


    /**
     * The listener is attached here, so purchase results reach purchaseUpdateListener. Pending
     * purchases are enabled on the client.
     */
    private fun setUpBillingClient() {
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()

    }

    /**
     * On OK with a list, each purchase is consumed; a user cancel and any other code each show a
     * toast. An OK with a null list falls through to the "Other Issues" toast.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            Log.v("TAG_INAPP", "billingResult responseCode : ${billingResult.responseCode}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    handleConsumedPurchases(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                CommonUtils.showToast(requireContext(),"Payment Cancelled By User")
            } else {
                CommonUtils.showToast(requireContext(),"Other Issues")
            }
        }

    /**
     * Connects the billing client and queries products only when setup returns OK; other results
     * and later disconnects are ignored.
     */
    fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    Log.d("TAG_INAPP", "Setup Billing Done")
                    // The BillingClient is ready; look up the selected products.
                    queryAvaliableProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }
    /**
     * Queries skuList as one-time in-app products. Each returned detail overwrites skuDetails, so
     * the last one wins; with one id there is at most one. A failed or empty result leaves
     * skuDetails unchanged.
     */
    private fun queryAvaliableProducts(){
        val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(
            params.build()
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                    Log.d("TAG_INAPP", "skuDetailsListsize : ${skuDetailsList.size}")
                    for (skuDetails in skuDetailsList) {
                        Log.d("TAG_INAPP", "skuDetailsList : $skuDetailsList")
                        updateUI(skuDetails)
                    }
                }
            }
            Log.d(
                "TAG_INAPP",
                "billingResult : ${billingResult.responseCode}---${billingResult.debugMessage}"
            )
        }
    }
    /**
     * A null detail leaves the stored skuDetails unchanged.
     */
    private fun updateUI(skuDetails: SkuDetails?) {
        if (skuDetails != null) {
            this.skuDetails = skuDetails
        }
    }
    /**
     * Consumes the purchase so the same product can be bought again. Only an OK consume calls
     * saveBuyCredit, which passes the shared mDialog; other results are only logged.
     */
    private fun handleConsumedPurchases(purchases: Purchase) {
        Log.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is $purchases")
        val params =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchases.purchaseToken)
                .build()
        billingClient?.consumeAsync(
            params
        ) { billingResult, _ ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    saveBuyCredit(mDialog)
                    Log.d(
                        "TAG_INAPP",
                        " Update the appropriate tables/databases to grant user the items"
                    )

                }
                else -> {
                    Log.d("TAG_INAPP", billingResult.debugMessage)
                }
            }
        }
    }
    /**
     * Acknowledges a purchased item that has not been acknowledged yet. The acknowledgement result
     * is only logged.
     */
    private fun handleNonConcumablePurchase(purchases: Purchase) {
        Log.v("TAG_INAPP", "handlePurchase : ${purchases}")
        if (purchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchases.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchases.purchaseToken)
                        .build()
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    Log.v("TAG_INAPP", "response code: $responseCode")
                    Log.v("TAG_INAPP", "debugMessage : $debugMessage")

                }
            }
        }
    }
    /**
     * Builds the redeem dialog and stores its views in fields so the collectors and the adapter
     * callbacks can update them. Each open replaces those fields. The gift list is requested after
     * the layout managers are set: inventory in wrapping centered rows, tokens in a 3-column grid,
     * and the store list vertical.
     */
    private fun shop_redeem() {
        redemdialog = Dialog(requireContext())
        redemdialog.setContentView(R.layout.my_question_redeem)
        redemdialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        redemdialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        redemdialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
        rsubmit = redemdialog.findViewById(R.id.submit)
        shopButton = redemdialog.findViewById(R.id.shopButton)
        rmytoken = redemdialog.findViewById(R.id.mytoken)
        val imgClose = redemdialog.findViewById<ImageView>(R.id.close_btn)
        rtotaltoken= redemdialog.findViewById(R.id.totaltoken)
        rmyinventoryRv= redemdialog.findViewById(R.id.myinventory)
        rtokenListRv= redemdialog.findViewById(R.id.tokenListRv)
        rtokenstorelistRv= redemdialog.findViewById(R.id.tokenstorelistRv)
        redemdialog.setCancelable(true)
        redemdialog.show()

        imgClose.setOnClickListener {
            redemdialog.dismiss()
        }
        rmyinventoryRv.apply {
            val layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            setLayoutManager(layoutManager)
            hasFixedSize()
        }
    rtokenListRv.layoutManager =GridLayoutManager(rtokenListRv.context, 3)
    rtokenListRv.apply {
        hasFixedSize()
    }
    rtokenstorelistRv.layoutManager =
        LinearLayoutManager(rtokenstorelistRv.context, RecyclerView.VERTICAL, false)
    rtokenstorelistRv.apply {
        hasFixedSize()
    }
    shopButton.setOnClickListener {
        // The dialog is dismissed before navigating to the shop.
        redemdialog.dismiss()
        findNavController().navigate(R.id.action_profileFragment2_to_shopFragment2)
    }

        getGiftList()
    }

    /**
     * Clears any earlier selection before loading the gift list, so a selection from a previous
     * dialog is never sent.
     */
    private fun getGiftList() {
        mGiftStoreList = ArrayList()
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftList().collect(GetGiftListCollector(this@ProfileFragment))
        }

    }
    /**
     * Serializes the selected gifts as a JSON array of objects with gift_type and gift_qty; for
     * example, two picked gifts give a two-element array, and none gives "[]". GiftRedeemCollector
     * receives this fragment to handle the result.
     */
    fun giftSendButtonApi() {
        val strings = JSONArray()
        for (i in 0 until mGiftStoreList.size){
            val obj = JSONObject()
            obj.put("gift_type", mGiftStoreList[i].gift_type)
            obj.put("gift_qty", mGiftStoreList[i].itemCount)
            strings.put(obj)
        }
        Log.d("userlisting","---"+strings)

        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftReddem(strings.toString()).collect(GiftRedeemCollector(this@ProfileFragment))
        }
    }
    private fun noSKUMessage() {

    }
    /**
     * A true check removes the gift and a false check adds it. The total text is set from the
     * tapped gift's total (cut to a whole number) and is forced to "0" once no gift is selected.
     */
    override fun onGiftClick(gift: Gift, check: Boolean) {

        if (check) {
            mGiftStoreList.remove(gift)
        } else {
            mGiftStoreList.add(gift)
        }
        Log.d("mGiftStoreList","---"+mGiftStoreList)
        rtotaltoken.text=gift.total.toInt().toString()
        if(mGiftStoreList.size==0){
            rtotaltoken.text="0"
        }


        mGiftStorageAdapter.notifyDataSetChanged()
    }

    override fun onGiftStorageClick(position: Int) {
        mGiftStorageAdapter.notifyDataSetChanged()
    }
    /**
     * Shows the text passed in as the total; the position parameter carries that text.
     */
    override fun totalupdate(position: String) {
        rtotaltoken.text=position
    }
}
