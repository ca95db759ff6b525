/*
 * Runs the login screen, which offers three ways to sign in and a help dialog. Typed credentials,
 * a Google account, or a Facebook Graph profile are each sent to a view model that returns a flow
 * of ApiState values. On success, the user and session fields are written to ZZPref, MyZZActivity
 * is started and the host activity is finished. Every handler reads the mPref field that onCreate
 * sets, so onCreate must run before any of them. Google and Facebook results come back through
 * onActivityResult, which routes them by request code; Facebook results reach the callback
 * registered in onCreateView through callbackManager.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.onboarding.viewModel.LoginViewModel
import com.telvilio.android.ui.onboarding.viewModel.SocilLoginViewModel
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_login.view.*
import org.json.JSONObject

/**
 * Hilt injects this fragment. The three view models below are scoped to this fragment through
 * viewModels().
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    private val mLoginViewModel : LoginViewModel by viewModels()
    private val mSocilLoginViewModel : SocilLoginViewModel by viewModels()
    private val mUserProfileViewModule : UserProfileViewModule by viewModels()
    /**
     * Assigned in onCreate. The login, social-login and help handlers all depend on it being set.
     */
    lateinit var mPref : ZZPref
    /**
     * Both values are overwritten, trimmed, on every sign-in click, just before validation.
     */
    lateinit var mEmail: String
    lateinit var mPassword: String
    /**
     * A new dialog replaces this one each time helpPopups runs. helpApi receives it as a parameter
     * so that it can dismiss it.
     */
    private lateinit var mDialog: Dialog

    /**
     * Built in onCreateView. Used both to sign out and to get the sign-in intent for the Google
     * button.
     */
    lateinit var mGoogleSignInClient : GoogleSignInClient
    private var gso: GoogleSignInOptions? = null

    /**
     * Used only by UpdateUI to exchange a Google ID token for a Firebase credential.
     */
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Created before the Facebook callback is registered. onActivityResult forwards every result
     * whose request code is neither 1000 nor Req_Code to it.
     */
    private lateinit var callbackManager: CallbackManager

    private var email = ""
    private var login_Type = "0"
    private lateinit var mView: View
    /**
     * Request code for the Google button's sign-in activity. A result with 123 goes to
     * handleResult, while 1000 goes to handleSignInResult.
     */
    val Req_Code: Int = 123
    private lateinit var gsc: GoogleSignInClient

    /**
     * Resets the explore flag on every visit to this screen. It also makes sure a device token
     * exists, because every login request later sends it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPref = ZZPref(requireContext())
        mPref.explore = ""
        var deviceToken = mPref.getDeviceToken("Device token")
        // CommonUtils.getfcmToken is called only when the stored token is empty or null. When a
        // token is already stored, nothing is fetched.
        if(deviceToken == "" || deviceToken == null){
            CommonUtils.getfcmToken(requireContext())
        }else{
            Log.e("Token","Token not found")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_login, container, false)

        callbackManager = CallbackManager.Factory.create()

        // Logging out first discards any cached Facebook session, so the login flow runs again and
        // asks for the email read permission.
        mView.imageView5.setOnClickListener {
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"));
        }

        // On success, the access token and its user id go to getUserProfile, which fetches the
        // profile fields. Cancel and error are only logged, so the user sees no message.
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.e("fgerfd",loginResult.accessToken.userId)
                    Log.d("ContentValues", "onSuccess: userId " + loginResult.accessToken.userId)
                    getUserProfile(loginResult.accessToken, loginResult.accessToken.userId);
                }

                override fun onCancel() {
                    Log.e("fgerfd","onCancel")
                }

                override fun onError(exception: FacebookException) {
                    Log.e("fgerfd",exception.toString())
                }
            })

        // Firebase is initialised before FirebaseAuth.getInstance is called below.
        FirebaseApp.initializeApp(requireContext());
        // requestIdToken makes the returned account carry an ID token, which UpdateUI needs.
        // requestEmail makes the account email available to handleResult. This local shadows the
        // gso field.
        var gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build();

        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);

        firebaseAuth = FirebaseAuth.getInstance()

        // Signs out first so the account picker is shown again instead of reusing the last
        // account. The sign-out is asynchronous and is not awaited before the picker is launched.
        mView.imageView7.setOnClickListener {
            mGoogleSignInClient.signOut().addOnCompleteListener(OnCompleteListener<Void?> {
            })
            signInGoogle()
        }

        mView.forget_password.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
        }

        mView.signuptext.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_signUpFragment)
        }

        // Checks run in order and the first failure shows a toast. An empty email or user id is
        // caught first, then a password that CommonUtils.isValidString rejects; only after both
        // pass is the login request made.
        mView.signin_btn.setOnClickListener {
            mEmail =  mView.edEmail.text.toString().trim()
            mPassword = mView.edPassword.text.toString().trim()

            CommonUtils.hideKeyboard(mView)

            when{
                mEmail.isEmpty() -> CommonUtils.showToast(requireContext(),getString(R.string.please_enter_email_or_userid))
                CommonUtils.isValidString(mPassword).not() -> CommonUtils.showToast(requireContext(),getString(R.string.please_enter_correct_password))
                else -> {
                    // The collection pauses while the fragment is below STARTED. Each click
                    // launches a new coroutine, so repeated clicks start separate requests and
                    // separate collections.
                    lifecycleScope.launchWhenStarted {
                        // The device token goes through a string template, so a null stored token
                        // is sent as the text "null".
                        mLoginViewModel.login(mEmail,mPassword,"${mPref.getDeviceToken("Device token")}").collect{
                            // Loading shows the progress overlay and Success or Failure hides it.
                            // Empty is ignored.
                            when(it){
                                is ApiState.Success -> {
                                    ZZProgressBar.hideProgress()
                                    // A Success is assumed to carry data. Only error == 0 counts
                                    // as a successful login; any other value shows the message
                                    // from the server.
                                    it.data!!.let { data ->
                                        if (data.error==0){
                                            // The session fields are written before MyZZActivity
                                            // starts. Unlike Socilogin, this path also stores
                                            // gpt_subscription through setSub.
                                            mPref.isUserLogin = true
                                            mPref.setUserID("${data.data.id}")
                                            mPref.userName = data.data.username.toString()
                                            mPref.setFirstName(data.data.firstName)
                                            mPref.setLastName(data.data.lastName)
                                            mPref.apiKey = data.data.apiKey
                                            mPref.setUserLoginID("${data.data.id}")
                                            mPref.setEmail(data.data.email)

                                            mPref.setSub(data.data.gpt_subscription)
                                            mPref.explore = ""
                                            mPref.setLogintype("")
                                            Log.e("OnBoardingActivityyyyyy","${mPref.getInviteLink("invite_link")}")
                                            // The host activity is finished so that pressing back
                                            // from the main screen does not return to login.
                                            startActivity(Intent(requireContext(), MyZZActivity::class.java))
                                            requireActivity().finish()
                                        } else {
                                            CommonUtils.showToast(requireContext(), data.msg)
                                        }
                                    }
                                }
                                is ApiState.Failure -> {
                                    ZZProgressBar.hideProgress()
                                    CommonUtils.showToast(requireActivity(),it.msg)
                                }
                                is ApiState.Loading -> {
                                    ZZProgressBar.showProgress(requireContext())
                                }
                                is ApiState.Empty -> {
                                }
                            }
                        }
                    }
                }
            }
        }

        // Shows the password in plain text and swaps the button to show. requireView() returns the
        // same view as mView once onCreateView has returned.
        mView.btn_hide.setOnClickListener {
            mView.edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            requireView().btn_show.visibility = View.VISIBLE
            requireView().btn_hide.visibility = View.GONE

        }
        // Masks the password again and restores the reveal button, reversing the block above.
        mView.btn_show.setOnClickListener {
            mView.edPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            requireView().btn_hide.visibility = View.VISIBLE
            requireView().btn_show.visibility = View.GONE
        }

        mView.help.setOnClickListener {
            helpPopups()
        }
        return mView
    }

    /**
     * The result comes back in onActivityResult under Req_Code and is handled by handleResult.
     */
    private fun signInGoogle() {
        val signInIntent: Intent = mGoogleSignInClient.getSignInIntent()
        startActivityForResult(signInIntent, Req_Code)
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; that exception is caught
     * and shown as a toast. The display name is split on single spaces to get first and last
     * names. For example, "Ana Maria Lopez" gives first "Ana" and last "Maria", and the third word
     * is not sent. A null account or name turns into the text "null".
     */
    private fun handleResult(completedTask: Task<GoogleSignInAccount?>) {
        try {
            val account: GoogleSignInAccount? = completedTask.getResult(
                    ApiException::class.java
            )
            val name: String = account?.displayName.toString()
            val splitWord = name.split(" ").toTypedArray()
            Log.e("fdx","${account?.id}....${account?.email}...${account?.displayName}")

            // A one-word name is sent as both the full name and the first name, with an empty last
            // name, and this branch does not check the email. With two or more words, the request
            // is sent only if the email is non-empty; otherwise nothing happens and no message is
            // shown.
            if (splitWord.size==1){
                Socilogin("1","${account?.id}","${account?.email}","${account?.displayName}","${account?.displayName}","")
            }else{
                if (account?.email?.isNotEmpty() == true) {
                    Socilogin("1","${account?.id}","${account?.email}","${account?.displayName}",""+splitWord[0],""+splitWord[1])
                }
            }
        } catch (e: ApiException) {
            Log.e("defsd",e.toString())
            Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Requests the Facebook Graph fields asynchronously. The callback fills the local variables it
     * captures, and any field that is missing stays "". If the response has no JSON body, the
     * callback returns without any message. The picture URL is only logged.
     */
    fun getUserProfile(token: AccessToken, userId: String) {
        var facebookId= ""
        var facebookFirstName= ""
        var facebookMiddleName= ""
        var facebookLastName= ""
        var facebookName=""
        var facebookEmail= ""
        val parameters = Bundle()
        parameters.putString(
            "fields",
            "id, first_name, middle_name, last_name, name, picture, email"
        )
        // Graph path built from the user id taken from the access token. The fields parameter
        // limits which fields come back.
        GraphRequest(token, "/$userId/", parameters, HttpMethod.GET,
            GraphRequest.Callback { response ->
                val jsonObject: JSONObject = response.jsonObject ?: return@Callback
                if (jsonObject.has("id")) {
                    facebookId = jsonObject.getString("id")

                    Log.i("Facebook Id: ", facebookId)
                } else {
                    Log.i("Facebook Id: ", "Not exists")
                }
                if (jsonObject.has("first_name")) {
                    facebookFirstName = jsonObject.getString("first_name")

                    Log.i("Facebook First Name: ", facebookFirstName)
                } else {
                    Log.i("Facebook First Name: ", "Not exists")
                }
                if (jsonObject.has("middle_name")) {
                    facebookMiddleName = jsonObject.getString("middle_name")

                    Log.i("Facebook Middle Name: ", facebookMiddleName)
                } else {
                    Log.i("Facebook Middle Name: ", "Not exists")
                }
                if (jsonObject.has("last_name")) {
                    facebookLastName = jsonObject.getString("last_name")

                    Log.i("Facebook Last Name: ", facebookLastName)
                } else {
                    Log.i("Facebook Last Name: ", "Not exists");
                }
                if (jsonObject.has("name")) {
                    facebookName = jsonObject.getString("name")


                    Log.i("Facebook Name: ", facebookName);
                } else {
                    Log.i("Facebook Name: ", "Not exists");
                }
                // The URL is nested as picture.data.url. Each level is checked with has before it
                // is read, so a missing key is skipped instead of throwing.
                if (jsonObject.has("picture")) {
                    val facebookPictureObject = jsonObject.getJSONObject("picture")
                    if (facebookPictureObject!!.has("data")) {
                        val facebookDataObject = facebookPictureObject.getJSONObject("data")
                        if (facebookDataObject!!.has("url")) {
                            val url = facebookDataObject.getString("url")
                            Log.i("Facebook Profile Pic URL: ", url)
                        }
                    }
                } else {
                    Log.i("Facebook Profile Pic URL: ", "Not exists")
                }
                if (jsonObject.has("email")) {
                    facebookEmail = jsonObject.getString("email")

                    Log.i("Facebook Email: ", facebookEmail)
                } else {
                    Log.i("Facebook Email: ", "Not exists")
                }
                Log.e("ewfrds",facebookEmail)
                // An email is required. Without one, the user is asked to add it on Facebook and
                // no login request is made; with one, Socilogin is called with login type "2".
                if (facebookEmail != ""){
                    Socilogin("2",facebookId,facebookEmail,facebookName,facebookFirstName,facebookLastName)
                }else{
                    // The Graph callback can run after the fragment has detached. In that case
                    // context is null and the callback returns without showing a toast.
                    CommonUtils.showToast(context ?: return@Callback,"Please update email in your Facebook account")
        }
            }).executeAsync()

    }

    private fun parameters(graphRequest: GraphRequest, bundle: Bundle) {

    }

    /**
     * Sends the login type ("1" from Google, "2" from Facebook), the social account id, the email,
     * the names and the device token. The states are handled the same way as in the email login.
     * On success, the same session fields are stored except the subscription.
     */
    private fun Socilogin(loginType:String, sMssg:String,sEmail:String,sname:String,sfname :String, slname : String) {
        // Tied to the fragment's lifecycle: collection pauses below STARTED and is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launchWhenStarted {
            mSocilLoginViewModel.Socillogin(loginType,sMssg,sEmail,sname,sfname,slname,"${mPref.getDeviceToken("Device token")}")
                .collect{
                    when(it){
                        is ApiState.Success -> {
                            ZZProgressBar.hideProgress()
                            it.data!!.let { data ->
                                if (data.error==0){
                                    mPref.isUserLogin = true
                                    mPref.setUserID("${data.data.id}")
                                    mPref.userName = data.data.username.toString()
                                    mPref.setFirstName(data.data.firstName)
                                    mPref.setLastName(data.data.lastName)
                                    mPref.apiKey = data.data.apiKey
                                    mPref.setUserLoginID("${data.data.id}")
                                    mPref.setEmail(data.data.email)
                                    mPref.explore = ""
                                    mPref.setLogintype("")
                                    Log.e("OnBoardingActivityyyyyy","${mPref.getInviteLink("invite_link")}")
                                    startActivity(Intent(requireContext(), MyZZActivity::class.java))
                                    requireActivity().finish()
                                } else {
                                    // The server message is shown and also logged. The user stays
                                    // on the login screen.
                                    CommonUtils.showToast(requireContext(), data.msg)
                                    Log.e("OnBoardingActivityyyyyy","${data.msg}")
                                }
                            }
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(requireActivity(),it.msg)
                        }
                        is ApiState.Loading -> {
                            ZZProgressBar.showProgress(requireContext())
                        }
                        is ApiState.Empty -> {
                        }
                    }
                }
        }
    }

    /**
     * Turns the account's ID token into a Firebase credential and signs in with it. When that
     * succeeds, only the account details are logged; a failure is ignored.
     */
    private fun UpdateUI(account: GoogleSignInAccount) {
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.e("fdx","${account.email}...${account.displayName}")
            }
        }
    }

    /**
     *
     * Google SignIn
     */

    private fun signIn() {
        // Launches with request code 1000, which onActivityResult routes to handleSignInResult.
        val signInIntent: Intent = gsc.getSignInIntent()
        startActivityForResult(signInIntent, 1000)
    }

    /**
     * Routes results by request code: 1000 goes to handleSignInResult, 123 goes to handleResult,
     * and any other code, such as the one the Facebook login activity returns, goes to
     * callbackManager, which calls the registered FacebookCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
        else if (requestCode == Req_Code) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleResult(task)
        }
        else{
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }




    /**
     * Only logs the signed-in email. On failure, it logs the ApiException status code and does not
     * notify the user.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {

        try {
            val account: GoogleSignInAccount? = completedTask.getResult(
                ApiException::class.java
            )
            Log.e("dsssd","${account!!.email}")
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("ContentValues", "signInResult:failed code=" + e.statusCode)
        }
    }

    /**
     * Clears the stored session, marks the user as logged out, and restarts onboarding in a new
     * activity, finishing the current one.
     */
    private fun clearSession(){
        mPref.clearSessions()
        mPref.isUserLogin = false
        startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
        requireActivity().finish()
    }


    /**
     * Builds the support dialog. The spinner listener writes title and type, and the submit
     * handler reads them, so both hold the last choice made while this dialog is open. Position 0
     * is treated as no issue chosen; for example, choosing position 2 sends type "2".
     */
    private fun helpPopups() {
        var title = ""
        var type = 0
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.support_dilaouge)
        // A transparent window background and full-width layout let the dialog's own layout set
        // its appearance. The height wraps its content.
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)



        var CCsubmitBtn = mDialog.findViewById<CardView>(R.id.submitBtn)
        var CCDesc = mDialog.findViewById<EditText>(R.id.desc)
        var username = mDialog.findViewById<EditText>(R.id.username)
        username.visibility = View.VISIBLE
        var phone = mDialog.findViewById<EditText>(R.id.phone)
        var email = mDialog.findViewById<EditText>(R.id.email)
        var close = mDialog.findViewById<ImageView>(R.id.close)
        var spinnerIssue = mDialog.findViewById<Spinner>(R.id.spinnerIssue)
        close.setOnClickListener {
            mDialog.dismiss()
        }

        // The listener is attached only when the layout actually contains the spinner. Without it,
        // type stays 0 and submitting always asks the user to choose an issue.
        if (spinnerIssue != null) {
            spinnerIssue.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The item's text becomes the title, and its index becomes the type that
                    // helpApi sends.
                    title = parent!!.getItemAtPosition(position).toString()
                    type = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }
        mDialog.show()

        // Checks run in this order: issue chosen, name non-empty, email non-empty and valid per
        // CommonUtils.isValidEmail, phone, description non-empty. Only when all of them pass is
        // helpApi called with the trimmed description.
        CCsubmitBtn.setOnClickListener {

            var Des = CCDesc.text.toString()
            var sEmail = email.text.toString()
            var sphone = phone.text.toString()
            var susername = username.text.toString()
        if (type==0){
            CommonUtils.showToast(requireContext(),"Please Choose Issue")
        }else {
            if (susername==""){
                CommonUtils.showToast(requireContext(),"Please Enter Name")
            }else{
                if (sEmail == "") {
                    CommonUtils.showToast(requireContext(), "Please Enter Valid Email")
                } else {
                    if (!CommonUtils.isValidEmail(sEmail)) {
                        CommonUtils.showToast(requireContext(), "Please Enter Valid Email")
                    } else {
                        // An empty phone skips the length check. Any non-empty phone must be 7 to
                        // 15 characters long.
                        if (sphone == "") {
                            // The phone number is optional
                            if (Des == "") {
                                CommonUtils.showToast(requireContext(), "Please write something...")
                            } else {
                                val data: ByteArray = Des.trim().toByteArray(charset("UTF-8"))
                                val base64 = Base64.encode(data, Base64.DEFAULT)
                                helpApi(title, Des.trim(), sEmail, sphone, type, mDialog,susername)



                            }
                        }else{
                            // Length counts every character, including spaces or symbols. For
                            // example, "12345" has 5 and is rejected, and "+15550100" has 9 and
                            // passes.
                            if (sphone.length < 7 || sphone.length > 15) {
                                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_valid_Mobile_number))
                            } else {
                                if (Des == "") {
                                    CommonUtils.showToast(requireContext(), "Please write something...")
                                } else {
                                    val data: ByteArray = Des.trim().toByteArray(charset("UTF-8"))
                                    val base64 = Base64.encode(data, Base64.DEFAULT)
                                    helpApi(title, Des.trim(), sEmail, sphone, type, mDialog,susername)



                                }
                            }
                        }

                    }
                }
            }
        }


        }

    }

    /**
     * Sends the ticket with type converted to a string. On Success, the dialog is dismissed and
     * the server message is shown whatever the error value is. On Failure, the dialog stays open
     * so the entries can be submitted again.
     */
    private fun helpApi(title: String, desc: String, semail: String, sphone: String, type: Int, mDialog: Dialog,susername: String) {
        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.helpsupprt(title, desc, semail, sphone, "$type",susername).collect{
                when (it) {
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        it.data!!.let { data ->
                            if (data.error == 0) {
                                mDialog.dismiss()
                                CommonUtils.showToast(requireContext(), data.msg)
                            } else {
                                mDialog.dismiss()
                                CommonUtils.showToast(requireContext(), data.msg)

                            }
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(
                            requireContext(),
                            it.msg
                        )
                    }
                    is ApiState.Loading -> {
                        // This path passes the activity to the progress overlay, while the other
                        // handlers pass requireContext.
                        ZZProgressBar.showProgress(requireActivity())
                    }
                    is ApiState.Empty -> {

                    }
                }
            }
        }
    }

}
