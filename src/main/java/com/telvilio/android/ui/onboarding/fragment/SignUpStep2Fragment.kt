/*
 * Collects the second sign-up page: first and last name, an optional phone number, gender, age
 * bracket, self-description and region, plus agreement to the terms and privacy policy. Email,
 * password, promo code and user ID arrive as navigation arguments. The age, description, gender
 * and region pickers share one Dialog; each writes a numeric code into a field and shows the
 * chosen label in the form. The Next/Submit card reads the text fields and validates them, then
 * either navigates to step 3 with every value or builds a JSON body and calls registerUser(),
 * depending on the check_follower box.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.JsonObject
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.onboarding.viewModel.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpStep2Fragment : Hilt_SignUpStep2Fragment() {
    /**
     * Navigation arguments from the previous step; copied into the string fields once in onCreate.
     */
    private val args: SignUpStep2FragmentArgs by navArgs()
    /**
     * Created in onCreateView. Read for the stored "fake", "migrt", device "id" and "token" values
     * sent with registration, and for the logged checkbox flags.
     */
    private lateinit var mZZPref: ZZPref
    /**
     * The lateinit name and phone fields are only assigned inside the next_btn click handler, so
     * validation() must run after those assignments or it throws on uninitialized access.
     */
    lateinit var mEmail: String
    lateinit var mPassword: String
    lateinit var mPromoCode: String
    lateinit var mFirstName: String
    lateinit var mLastName: String
    /**
     * -1 means no gender picked yet; dialogGender stores 0, 1 or 2.
     */
    var mGender = -1
    /**
     * -1 means no age picked. 0 is the under-18 bracket, which passes validation() but is rejected
     * on submit. 1 to 4 are the adult brackets.
     */
    var mAge = -1
    /**
     * 0 means no description picked; dialogRace stores codes from 1 to 7.
     */
    var mDescribe = 0
    /**
     * An empty string means no region picked; countryDialog stores "1" to "10" as strings, not
     * numbers.
     */
    lateinit var mRegion: String
    lateinit var mUserId: String
    internal val mRegisterViewModel: RegisterViewModel by viewModels()
    /**
     * One Dialog serves every picker. Each picker function calls setContentView, which replaces
     * the previous layout and its listeners, so each show displays only the picker that opened it.
     */
    private lateinit var mDialog: Dialog
    lateinit var mEdPhone : String
    /**
     * Root of the inflated layout; click listeners and onViewStateRestored find child views
     * through it.
     */
    private lateinit var mView : View
    /**
     * Mirrors of the two agreement checkboxes. They are updated by the checkboxes' click
     * listeners and when the view state is restored.
     */
    private var isCheckBoxChecked = false
    /**
     * Mirror of the privacy checkbox, kept in step with isCheckBoxChecked in the same places.
     */
    private var isCheckBoxCheckedprivacy = false
    /**
     * Set to true by the scroll listener in DialogTnC once the matching document has been scrolled
     * to its bottom; that code only ever sets them to true.
     */
    var tccheck = false
    var pccheck = false

    /**
     * Runs once per fragment instance, so the argument values survive view recreation while the
     * instance lives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mEmail = args.email
        mPassword = args.password
        mPromoCode = args.promoCode
        mRegion = ""
        mUserId= args.userID
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_sign_up_step2, container, false)

        mZZPref = ZZPref(requireContext())
        mDialog = Dialog(requireContext())

        // These selections are reset every time the view is created, so picks made before
        // navigating away and coming back must be made again.
        mRegion= ""
        mAge= -1
        mGender= -1
        mDescribe= 0
        Log.e("tvCountry", "{${mRegion}..${mAge}..${mGender}..${mDescribe}}")

        // The span ends match the string lengths: "Terms and Conditions" is 20 characters and
        // "Privacy & Policy" is 16, so each whole label is underlined.
        val terms = SpannableString("Terms and Conditions")
        terms.setSpan(UnderlineSpan(),0,20,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val privacy = SpannableString("Privacy & Policy")
        privacy.setSpan(UnderlineSpan(), 0, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        mView.findViewById<TextView>(R.id.check_condition_text).text = terms
        mView.findViewById<TextView>(R.id.check_privacy_text).text = privacy
        // Prefills the read-only details carried over from step 1.
        mView.findViewById<EditText>(R.id.email).setText(mEmail)
        mView.findViewById<EditText>(R.id.password).setText(mPassword)
        mView.findViewById<EditText>(R.id.userid).setText(mUserId)

        // This box only switches the button label between "Next" and "Submit"; the submit handler
        // reads the same box again at click time to choose between step 3 and direct registration.
        mView.findViewById<CheckBox>(R.id.check_follower).setOnClickListener {
            if (mView.findViewById<CheckBox>(R.id.check_follower).isChecked) {
                mView.findViewById<ImageView>(R.id.nexticon).visibility
                mView.findViewById<TextView>(R.id.next_btn_text).text = "Next"
            } else {
                mView.findViewById<TextView>(R.id.next_btn_text).text = "Submit"
                mView.findViewById<ImageView>(R.id.nexticon).visibility
            }
        }
        // Order matters: the three text fields are read into the lateinit fields before
        // validation(), which reads them. The keyboard is hidden before any toast appears.
        mView.findViewById<CardView>(R.id.next_btn).setOnClickListener {
            mFirstName = mView.findViewById<EditText>(R.id.edFirstName).text.toString().trim()
            mLastName = mView.findViewById<EditText>(R.id.edLastName).text.toString().trim()
            mEdPhone = mView.findViewById<EditText>(R.id.edPhone).text.toString().trim()
            CommonUtils.hideKeyboard(mView)
            // validation() runs first because of short-circuit evaluation, so its own toast shows
            // before the checkbox flags are checked here.
            if (validation() && isCheckBoxChecked && isCheckBoxCheckedprivacy) {

                // validation() only rejects mAge == -1, so an under-18 pick (mAge 0) reaches this
                // branch. This is the check that blocks it. The later selection checks repeat ones
                // done in validation() but use string resources for the messages.
                if(mAge==0) CommonUtils.showToast(requireContext(),getString(R.string.user_must_be_18_or_older))

                else if(mAge==-1) CommonUtils.showToast(requireContext(),getString(R.string.please_select_age))

                else if(mGender==-1) CommonUtils.showToast(requireContext(),getString(R.string.please_select_gender))

                else if(mRegion=="") CommonUtils.showToast(requireContext(),getString(R.string.please_Select_region))

                else if(mDescribe==0) CommonUtils.showToast(requireContext(),getString(R.string.please_select_description))

                else{
                    // With the box ticked, registration is deferred. All eleven collected values
                    // go to step 3 as navigation arguments.
                    if(mView.findViewById<CheckBox>(R.id.check_follower).isChecked){
                        val nextAction =
                            SignUpStep2FragmentDirections.actionSignUpStep2FragmentToSignUpStep3Fragment(
                                mEmail,
                                mPassword,
                                mFirstName,
                                mLastName,
                                mGender,
                                mAge,
                                mDescribe,
                                mRegion,
                                mUserId,
                                mEdPhone,mPromoCode)
                        findNavController().navigate(nextAction)

                    } else{
                        // The block runs only while the lifecycle is at least STARTED. If the
                        // fragment is stopped first, it suspends and resumes when the fragment is
                        // started again.
                        lifecycleScope.launchWhenStarted {
                            CommonUtils.showLoader(requireContext())

                            // Request body keys as sent. dob and pin_code are always empty strings
                            // on this page. sub_type carries the promo code and user_name the user
                            // ID.
                            val gson = JsonObject()
                            gson.addProperty("email", mEmail)
                            gson.addProperty("password", mPassword)

                            gson.addProperty("gender", mGender)
                            gson.addProperty("firstname", mFirstName)
                            gson.addProperty("lastname", mLastName)
                            gson.addProperty("age", mAge)
                            gson.addProperty("region", mRegion)
                            gson.addProperty("describe", mDescribe)
                            gson.addProperty("dob", "")
                            gson.addProperty("phone", mEdPhone)
                            gson.addProperty("pin_code", "")

                            gson.addProperty("sub_type", mPromoCode)
                            gson.addProperty("user_name", mUserId)

                            // When offline, the loader is hidden and nothing else happens; no
                            // message is shown.
                            if (CommonUtils.isNetworkAvailable(requireContext())) {
                                // When a "fake" value is stored it is sent as its string form;
                                // otherwise the number 0 is sent.
                                if (mZZPref.getFirebase("fake") != null) {
                                    gson.addProperty("fake", mZZPref.getFirebase("fake").toString())
                                } else {
                                    gson.addProperty("fake", 0)
                                }
                                // The value is read under the key "migrt" but sent under "mgrt".
                                if (mZZPref.getFirebase("migrt") != null) {
                                    gson.addProperty("mgrt", mZZPref.getFirebase("migrt").toString())
                                } else {
                                    gson.addProperty("mgrt", "")
                                }


                                // The presence of a stored device ID decides both entries. With an
                                // ID, the stored FCM token is sent alongside it. Without one, both
                                // get fixed dash placeholders.
                                if (mZZPref.getDeviceId("id") != null) {
                                    gson.addProperty("device_id", mZZPref.getDeviceId("id").toString())
                                    gson.addProperty("fcm", mZZPref.getFirebaseToken("token").toString())

                                } else {
                                    gson.addProperty("device_id", "-----")
                                    gson.addProperty("fcm", "---")
                                }

                                // The loader is hidden before registerUser() is called.
                                CommonUtils.hideLoader()
                                registerUser()

                            } else CommonUtils.hideLoader()

                        }
                    }
                }
            } else if (!isCheckBoxChecked && validation()){
                CommonUtils.showToast(requireContext(), getString(R.string.please_agree_to_the_term_and_condition))
            }else if(!isCheckBoxCheckedprivacy && validation()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_agree_to_the_privacy_policy))
            }
        }
        // Each picker dialog writes its result straight into the matching field and label, so no
        // result is passed back here.
        mView.findViewById<TextView>(R.id.tvAge).setOnClickListener {
            dialogAge()
        }
        mView.findViewById<TextView>(R.id.tvDescribe).setOnClickListener {
            dialogRace()
        }
        mView.findViewById<TextView>(R.id.tvGender).setOnClickListener {
            dialogGender()
        }
        // Both policy labels open the same PrivacyPolicy destination, distinguished only by the
        // title string passed as its argument. Viewing a document does not tick its checkbox.
        mView.findViewById<TextView>(R.id.check_condition_text).setOnClickListener {
            val action = SignUpStep2FragmentDirections.
                actionSignUpStep2FragmentToPrivacyPolicy(requireContext().getString(R.string.Terms_and_Conditions))
            findNavController().navigate(action)
        }
        mView.findViewById<TextView>(R.id.check_privacy_text).setOnClickListener {
            val action = SignUpStep2FragmentDirections.
            actionSignUpStep2FragmentToPrivacyPolicy(requireContext().getString(R.string.Privacy_Policy))
            findNavController().navigate(action)
        }
        Log.e("nn",mZZPref.getTCcheck("tc_check").toString())

        // Click listeners fire only on user taps, so each mirror flag is refreshed from the box's
        // current checked state on every tap.
        mView.findViewById<CheckBox>(R.id.check_condition).setOnClickListener {
            Log.e("ddgd",mZZPref.getTCcheck("tc_check").toString())
            isCheckBoxChecked = mView.findViewById<CheckBox>(R.id.check_condition).isChecked
        }
        mView.findViewById<CheckBox>(R.id.check_privacy).setOnClickListener {
            Log.e("pvccc",mZZPref.getPVCcheck("pvc_check").toString())
            isCheckBoxCheckedprivacy = mView.findViewById<CheckBox>(R.id.check_privacy).isChecked
        }

        // Opens the region picker that sets mRegion.
        mView.findViewById<TextView>(R.id.tvCountry).setOnClickListener {
            countryDialog()
        }
        
        // Leaves sign-up for the login screen through its navigation action.
        mView.findViewById<TextView>(R.id.signin_text).setOnClickListener { 
            findNavController().navigate(R.id.action_signUpStep2Fragment_to_loginFragment)
        }
        return mView
    }

    /**
     * The framework restores the checkboxes' checked state after onCreateView without firing their
     * click listeners. The mirror flags are re-read here so they match what the user sees.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        isCheckBoxChecked = mView.findViewById<CheckBox>(R.id.check_condition).isChecked
        isCheckBoxCheckedprivacy = mView.findViewById<CheckBox>(R.id.check_privacy).isChecked
    }

    /**
     * Checks the fields in a fixed order, shows a toast for the first failure and returns false.
     * It returns true when no branch rejects. The phone is optional: an empty value skips its
     * check, and otherwise 7 to 15 characters are accepted. For example, "12345" (5) is rejected
     * and "1234567" (7) passes.
     */
    private fun validation(): Boolean {
        if (mFirstName.isBlank()) {
            CommonUtils.showToast(requireContext(), "Please Enter Valid Name")
            return false
        } else if (!CommonUtils.isValidName(mFirstName)) {
            CommonUtils.showToast(requireContext(), "First name Special Character not allowed")
            return false
        }
        else if (mLastName.isBlank()){
            CommonUtils.showToast(requireContext(), "Please Enter Valid Last Name")
            return false
        }else if (!CommonUtils.isValidName(mLastName)) {
            CommonUtils.showToast(requireContext(), "Last Name Special Character Not Allowed.")
            return false
        }
        else if (mEdPhone != "") {
            if (mEdPhone.length <7 ||mEdPhone.length >15 ){
                CommonUtils.showToast(requireContext(), "Please enter valid telephone number")
                return false
            }

        }
        else if (mGender==-1){
            CommonUtils.showToast(requireContext(), "Please Select Gender")
            return false
        }
        else if (mAge==-1){
            CommonUtils.showToast(requireContext(), "Please Select Age")
            return false
        }
        else if (mDescribe==0){
            CommonUtils.showToast(requireContext(), "Please Select Your Description")
            return false
        }

        else if (mRegion.isEmpty()){
            CommonUtils.showToast(requireContext(), "Please Select Region")
            return false
        }
        else if(!isCheckBoxChecked){
            CommonUtils.showToast(requireContext(), "Please Agree to Terms & Conditions")
            return false
        }
        else if(!isCheckBoxCheckedprivacy){
            CommonUtils.showToast(requireContext(), "Please Agree to Privacy Policy")
            return false
        }

        return true
    }

    /**
     * Age brackets map to codes 0 to 4 in listing order, from "Age Under 18" (0) to "Age 65 and
     * above" (4).
     */
    private fun dialogAge() {
        mDialog.setContentView(R.layout.age_range_dialouge)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val ivclose = mDialog.findViewById<ImageView>(R.id.close)
        val age1 = mDialog.findViewById<TextView>(R.id.age1)
        val age2 = mDialog.findViewById<TextView>(R.id.age2)
        val age3 = mDialog.findViewById<TextView>(R.id.age3)
        val age4 = mDialog.findViewById<TextView>(R.id.age4)
        val age5 = mDialog.findViewById<TextView>(R.id.age5)

        age1.setOnClickListener {
            // view!! is the same root as mView while the view exists; the dialog only opens from a
            // tap on that view.
            view!!.findViewById<TextView>(R.id.tvAge).text = "Age Under 18"
            mAge = 0
            mDialog.dismiss()
        }
        age2.setOnClickListener {
            view!!.findViewById<TextView>(R.id.tvAge).text = "Age 18-24"
            mAge = 1
            mDialog.dismiss()
        }
        age3.setOnClickListener {
            view!!.findViewById<TextView>(R.id.tvAge).text = "Age 25-39"
            mAge = 2
            mDialog.dismiss()
        }
        age4.setOnClickListener {
            view!!.findViewById<TextView>(R.id.tvAge).text = "Age 40-64"
            mAge = 3
            mDialog.dismiss()
        }
        age5.setOnClickListener {
            view!!.findViewById<TextView>(R.id.tvAge).text = "Age 65 and above"
            mAge = 4
            mDialog.dismiss()
        }
        // Closing without a pick leaves mAge unchanged, so an earlier choice stays.
        ivclose.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Loads the description list into the shared dialog. Each handled option sets the label from a
     * string resource and stores its code in mDescribe.
     */
    private fun dialogRace() {
        mDialog.setContentView(R.layout.race_range_dialouge)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val ivclose = mDialog.findViewById<ImageView>(R.id.close)
        val describe1 = mDialog.findViewById<TextView>(R.id.race1)
        val describe2 = mDialog.findViewById<TextView>(R.id.race2)
        val describe3 = mDialog.findViewById<TextView>(R.id.race3)
        val describe4 = mDialog.findViewById<TextView>(R.id.race4)
        val describe5 = mDialog.findViewById<TextView>(R.id.race5)
        val describe6 = mDialog.findViewById<TextView>(R.id.race6)
        val describe7 = mDialog.findViewById<TextView>(R.id.race7)
        val describe8 = mDialog.findViewById<TextView>(R.id.race8)

        describe1.setOnClickListener {
            // Code 1 is the first description option; the remaining handlers store increasing
            // codes up to 7.
            view!!.findViewById<TextView>(R.id.tvDescribe).text = requireContext().getString(R.string.american_indian_or_alaska_native)
            mDescribe = 1
            mDialog.dismiss()
        }
        describe2.setOnClickListener {
            view!!.findViewById<TextView>(R.id.tvDescribe).text = requireContext().getString(R.string.asian)
            mDescribe = 2
            mDialog.dismiss()
        }
        // Black or African American
        describe3.setOnClickListener {
            view!!.findViewById<TextView>(R.id.tvDescribe).text =
                requireContext().getString(R.string.black_or_african_american)
            mDescribe = 3
            mDialog.dismiss()
        }
        describe4.setOnClickListener {
            view!!.findViewById<TextView>(R.id.tvDescribe).text =requireContext().getString(R.string.hispanic_or_latino)
            mDescribe = 4
            mDialog.dismiss()
        }
        describe5.setOnClickListener {
            view!!.findViewById<TextView>(R.id.tvDescribe).text = requireContext().getString(R.string.middle_eastern)
            mDescribe = 5
            mDialog.dismiss()
        }
        //Native Hawaian or Other Pacific Islander
        describe7.setOnClickListener {
            view!!.findViewById<TextView>(R.id.tvDescribe).text = requireContext().getString(R.string.native_hawaiian_or_other_pacific_islander)
            mDescribe = 6
            mDialog.dismiss()
        }
        describe8.setOnClickListener {
            view!!.findViewById<TextView>(R.id.tvDescribe).text = requireContext().getString(R.string.white)
            mDescribe = 7
            mDialog.dismiss()
        }

        // Closing without a pick leaves mDescribe unchanged.
        ivclose.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Gender codes are 0 for Male, 1 for Female and 2 for Prefer not to say. These labels are
     * literal strings, not resources.
     */
    private fun dialogGender() {
        mDialog.setContentView(R.layout.gender_dialouge)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val ivclose = mDialog.findViewById<ImageView>(R.id.close)
        val gender1 = mDialog.findViewById<TextView>(R.id.gender1)
        val gender2 = mDialog.findViewById<TextView>(R.id.gender2)
        val gender3 = mDialog.findViewById<TextView>(R.id.gender3)
        gender1.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvGender).text = "Male"
            mGender = 0
            mDialog.dismiss()
        }
        gender2.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvGender).text = "Female"
            mGender = 1
            mDialog.dismiss()
        }
        gender3.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvGender).text = "Prefer not to say"
            mGender = 2
            mDialog.dismiss()
        }

        ivclose.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * type 0 shows the terms document and any other value shows the privacy document. The dialog
     * fills the screen so the whole page can be read.
     */
    private fun DialogTnC(type: Int) {
        mDialog.setContentView(R.layout.tnc_dialouge)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        val ivclose = mDialog.findViewById<ImageView>(R.id.close)
        val title1 = mDialog.findViewById<TextView>(R.id.title)
        val webview = mDialog.findViewById<WebView>(R.id.webview)

        if (type == 0) {
            title1.text = "Terms and Conditions"
            webview.loadUrl("https://legal.example/app_term_condition/")
        } else {
            title1.text = "Privacy Policy"
            webview.loadUrl("https://legal.example/privacy_policy_app/")
        }

        ivclose.setOnClickListener {
            mDialog.dismiss()
        }
        // JavaScript is enabled for the loaded page. Installing a WebViewClient makes link clicks
        // load inside this WebView instead of opening another app.
        webview.settings.javaScriptEnabled = true
        webview.webViewClient = object : WebViewClient() {}

        // The document counts as read once it has been scrolled to the bottom
        webview.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            val contentheight = Math.floor((webview.contentHeight * webview.scale).toDouble()).toInt()
                // contentHeight is in CSS pixels, so it is multiplied by the scale to get screen
                // pixels. Subtracting the visible height gives the largest scrollY, less a
                // 10-pixel margin. Example: contentHeight 2000 at scale 2.0 gives 4000; with a
                // 1500-pixel view the threshold is 2490, and scrollY 2490 or more sets the flag.
                val webContent = (contentheight - webview.height)-10
            Log.e("height", "${scrollY}.${oldScrollX}.${oldScrollY}..${webview.contentHeight}..${contentheight}...${webContent} ")

            if (scrollY<webContent ) {
                Log.e("scroll", "false")
            } else{
                // Only the flag for the shown document is set. Scrolling back up does not clear
                // it.
                if (type == 0) {
                    tccheck = true

                } else {
                    pccheck = true
                }
                Log.e("scroll", "true")
            }

        }

        mDialog.show()
    }

    /**
     * Region options map to string codes "1" to "10" in listing order. The dialog is full screen,
     * unlike the age, description and gender pickers, which wrap their height.
     */
    private fun countryDialog() {
        mDialog.setContentView(R.layout.country_dialog)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        val country1 = mDialog.findViewById<TextView>(R.id.country1)
        val country2 = mDialog.findViewById<TextView>(R.id.country2)
        val country3 = mDialog.findViewById<TextView>(R.id.country3)
        val country4 = mDialog.findViewById<TextView>(R.id.country4)
        val country5 = mDialog.findViewById<TextView>(R.id.country5)
        val country6 = mDialog.findViewById<TextView>(R.id.country6)
        val country7 = mDialog.findViewById<TextView>(R.id.country7)
        val country8 = mDialog.findViewById<TextView>(R.id.country8)
        val country9 = mDialog.findViewById<TextView>(R.id.country9)
        val country10 = mDialog.findViewById<TextView>(R.id.country10)
        val ivclose = mDialog.findViewById<ImageView>(R.id.close)
        country1.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).text = requireContext().getString(R.string.america_north)
            // Region codes are kept as strings because mRegion is a String and "1" to "10" are
            // sent as-is in the "region" property and the step 3 arguments.
            mRegion = "1"
            mDialog.dismiss()
        }
        country2.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).text = requireContext().getString(R.string.america_south)
            mRegion = "2"
            mDialog.dismiss()
        }
        country3.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).text =requireContext().getString(R.string.asia_north)
            mRegion = "3"
            mDialog.dismiss()
        }
        country4.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).text = requireContext().getString(R.string.asia_east)
            mRegion = "4"
            mDialog.dismiss()
        }
        country5.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).text = requireContext().getString(R.string.europe)
            mRegion = "5"
            mDialog.dismiss()
        }
        country6.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).text = requireContext().getString(R.string.asia_south)
            mRegion = "6"
            mDialog.dismiss()
        }
        country7.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).text = requireContext().getString(R.string.africa)
            mRegion = "7"
            mDialog.dismiss()
        }
        country8.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).text = requireContext().getString(R.string.pacific_islands)
            mRegion = "8"
            mDialog.dismiss()
        }
        country9.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).text = requireContext().getString(R.string.australia_new_zealand)
            mRegion = "9"
            mDialog.dismiss()
        }
        country10.setOnClickListener {
            mView.findViewById<TextView>(R.id.tvCountry).text = requireContext().getString(R.string.middle_east)
            mRegion = "10"
            mDialog.dismiss()
        }
        // Closing without a pick leaves mRegion unchanged, so an empty value still fails the
        // region check on submit.
        ivclose.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

}
