/*
 * Runs the first sign-up screen, which offers three ways in: email registration, Facebook login
 * and Google login. For email sign-up, the "next" button checks the form locally. It then asks the
 * server whether the email is free, then whether the user ID is free. Only after both checks pass
 * does it navigate to step two, carrying the email, password, promo code and user ID. Both social
 * paths end in Socilogin: it stores the returned profile in ZZPref, opens MyZZActivity and
 * finishes the host activity. onActivityResult routes results back from the Google and Facebook
 * screens.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.viewModel.RegisterViewModel
import com.telvilio.android.ui.onboarding.viewModel.SocilLoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_sign_up.view.*
import java.util.regex.Matcher
import java.util.regex.Pattern

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    /**
     * Created in onCreateView before any login can start; onActivityResult passes every request
     * code other than 1000 and Req_Code to it, so Facebook results reach the callback registered
     * there.
     */
    private lateinit var callbackManager: CallbackManager

    private lateinit var mView: View
    private lateinit var mPref: ZZPref
    private val mRegisterViewModel: RegisterViewModel by viewModels()
    private val mSocilLoginViewModel: SocilLoginViewModel by viewModels()
    /**
     * The four form values are set only inside the next-button handler, so serviceCheckUserId and
     * the navigation action must run after a click has filled them.
     */
    private lateinit var mEmail: String
    private lateinit var mPassword: String
    private lateinit var mPromoCode: String
    private lateinit var mUserId: String

    private var gso: GoogleSignInOptions? = null

    private var gsc: GoogleSignInClient? = null

    private lateinit var firebaseAuth: FirebaseAuth
    lateinit var mGoogleSignInClient: GoogleSignInClient
    private var login_Type="0"
    /**
     * Request code for the Google sign-in intent; onActivityResult matches on it to call
     * handleResult.
     */
    val Req_Code: Int = 123

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_sign_up, container, false)
        // These preference writes run on every view creation, so the explore value and TCcheck
        // flag are reset each time this screen is shown.
        mPref = ZZPref(requireContext())
        mPref.setExplore("")
        mPref.TCcheck(false)
        val deviceToken = mPref.getDeviceToken("Device token")
        // Only fetches a new FCM token when the stored device token is empty or null; Socilogin
        // later sends the stored token to the server.
        if (deviceToken=="" || deviceToken==null){
            CommonUtils.getfcmToken(requireContext())
        }else{
            Log.e("Token","Token not found")
        }
        callbackManager = CallbackManager.Factory.create()
        // The callback is registered once per view; a successful Facebook login hands the token
        // and user ID to getUserProfile, while cancel and error are only logged.
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.e("fgerfd", loginResult.accessToken.userId)
                Log.d(ContentValues.TAG, "onSuccess: userId " + loginResult.accessToken.userId)
                getUserProfile(loginResult.accessToken, loginResult.accessToken.userId)
            }

            override fun onCancel() {
                Log.e("fgerfd", "onCancel")
            }

            override fun onError(e: FacebookException) {
                Log.e("fgerfd", e.toString())
            }
        })
        mView.imageView5.setOnClickListener {
            // Logging out first clears any cached Facebook session, so the login dialog runs again
            // and asks for the email permission.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"));
        }

        // Firebase is initialised here, ahead of the FirebaseAuth.getInstance call below.
        FirebaseApp.initializeApp(requireContext())
        // The ID token is requested for the server client ID from resources, and the email scope
        // is added so handleResult can read account.email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        firebaseAuth = FirebaseAuth.getInstance()

        mView.imageView7.setOnClickListener {
            mGoogleSignInClient.signOut()
                .addOnCompleteListener {

                }
            signInGoogle()
        }
        mView.next_btn.setOnClickListener {
            mEmail = mView.edEmail.text.toString().trim().toLowerCase()
            mPassword = mView.edPassword.text.toString().trim()
            mPromoCode = mView.edPromoCode.text.toString().trim()
            mUserId = mView.edUserID.text.toString().trim()
            CommonUtils.hideKeyboard(mView)
            // true when the user ID contains anything other than letters, digits and spaces
            val p: Pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
            val m: Matcher = p.matcher(mUserId)
            // b is true if the user ID has any character other than ASCII letters, digits and
            // spaces, for example "ab_c" gives true because of the underscore.
            val b: Boolean = m.find()
            // Checks run top to bottom and only the first failing rule shows a toast; the server
            // requests start only when every rule passes.
            when {
                !CommonUtils.isValidEmail(mEmail) -> {
                    CommonUtils.showToast(requireContext(), getString(R.string.please_enter_valid_email))
                }
                !CommonUtils.isValidString(mPassword) -> {
                    CommonUtils.showToast(requireContext(), getString(R.string.please_enter_valid_password))
                }
                // Tests the untrimmed field, so leading or trailing spaces are rejected here even
                // though mUserId itself was trimmed.
                mView.edUserID.text.toString().contains(" ") -> {
                    CommonUtils.showToast(requireContext(),getString(R.string.Please_Enter_4_8_Alphanumeric_Only))
                }
                mUserId.isBlank() || !CommonUtils.isValidUserName(mUserId)->{
                    CommonUtils.showToast(requireContext(),getString(R.string.Please_Enter_4_8_Alphanumeric_Only))
                }
                // Any user ID containing either restricted word in any letter case is refused, for
                // example "MyJudge1".
                mUserId.contains("zudge", ignoreCase = true)-> {
                    CommonUtils.showToast(requireContext(),getString(R.string.Specialty_User_ID_Is_Restricted))
                } mUserId.contains("judge", ignoreCase = true)-> {
                    CommonUtils.showToast(requireContext(),getString(R.string.Specialty_User_ID_Is_Restricted))
                }
                // A user ID that reaches this branch is still refused if it is shorter than 4
                // characters or if the regex above found a disallowed character.
                mUserId.length < 4 ||b -> {
                    CommonUtils.showToast(requireContext(),getString(R.string.Please_Enter_4_8_Alphanumeric_Only))
                }

                else -> {
                    // Each click launches a new coroutine and collects a new flow;
                    // launchWhenStarted suspends collection while the fragment is below STARTED.
                    lifecycleScope.launchWhenStarted {
                        // Type "0" checks the email; only an error code of 0 moves on to the user
                        // ID check, and any other code shows the server message.
                        mRegisterViewModel.getUniques("0", mEmail)
                            .collect { networkResult ->
                                when (networkResult) {
                                    is ApiState.Loading -> {

                                    }
                                    is ApiState.Success -> {
                                        if (networkResult.data!!.error == 0) {
                                            serviceCheckUserId()
                                        } else {
                                            CommonUtils.showToast(
                                                requireContext(),
                                                networkResult.data.msg
                                            )
                                        }

                                    }
                                    is ApiState.Failure -> {
                                        CommonUtils.showToast(requireContext(), networkResult.msg)
                                    }
                                }
                            }
                    }
                }
            }
            Log.e("jhfhdjha", mEmail)
        }

        mView.signin_text.setOnClickListener {
            findNavController().navigate(R.id.action_signUpFragment_to_loginFragment)
        }

        return mView
    }

    /**
     * Fetches the Facebook profile asynchronously and starts a type "2" social login only when the
     * response includes a non-empty email.
     */
    fun getUserProfile(currentAccessToken: AccessToken?, userId: String?) {
        // Each value defaults to an empty string, so a field missing from the response is sent as
        // "".
        var FacebookId = ""
        var FacebookFirstName = ""
        var FacebookLastName = ""
        var FacebookName = ""
        var FacebookEmail = ""
        val parameters = Bundle()
        // Requests the profile fields; middle name and picture are only logged, and the other
        // fields feed Socilogin.
        parameters.putString(
            "fields",
            "id, first_name, middle_name, last_name, name, picture, email"
        )
        // The callback returns early when the response has no JSON body, so no login or toast
        // happens in that case.
        GraphRequest(
            currentAccessToken,
            "/$userId/",
            parameters,
            HttpMethod.GET,
            GraphRequest.Callback { response ->
                val json = response.jsonObject ?: return@Callback

                if (json.has("id")) {
                    FacebookId = json.getString("id")
                    Log.i("Facebook Id: ", FacebookId.toString())
                } else {
                    Log.i("Facebook Id: ", "Not exists")
                }
                if (json.has("first_name")) {
                    FacebookFirstName = json.getString("first_name")
                    Log.i("Facebook First Name: ", FacebookFirstName)
                } else {
                    Log.i("Facebook First Name: ", "Not exists")
                }
                if (json.has("middle_name")) {
                    Log.i("Facebook Middle Name: ", json.getString("middle_name"))
                } else {
                    Log.i("Facebook Middle Name: ", "Not exists")
                }
                if (json.has("last_name")) {
                    FacebookLastName = json.getString("last_name")
                    Log.i("Facebook Last Name: ", FacebookLastName)
                } else {
                    Log.i("Facebook Last Name: ", "Not exists")
                }
                if (json.has("name")) {
                    FacebookName = json.getString("name")
                    Log.i("Facebook Name: ", FacebookName)
                } else {
                    Log.i("Facebook Name: ", "Not exists")
                }
                if (json.has("picture")) {
                    val profilePicData = json.getJSONObject("picture")
                    if (profilePicData.has("data")) {
                        val pictureUrl = profilePicData.getJSONObject("data")
                        if (pictureUrl.has("url")) {
                            Log.i("Facebook Profile Pic URL: ", pictureUrl.getString("url"))
                        }
                    }
                } else {
                    Log.i("Facebook Profile Pic URL: ", "Not exists")
                }
                if (json.has("email")) {
                    FacebookEmail = json.getString("email")
                    Log.i("Facebook Email: ", FacebookEmail)
                } else {
                    Log.i("Facebook Email: ", "Not exists")
                }
                Log.e("ewfrds",FacebookEmail)
                // Without an email no login is attempted; the toast is also skipped if the
                // fragment has no context by the time the response arrives.
                if (!FacebookEmail.equals(""))
                    Socilogin(
                        "2",
                        FacebookId,
                        FacebookEmail,
                        FacebookName,
                        FacebookFirstName,
                        FacebookLastName
                    )
                else
                    CommonUtils.showToast(
                        context ?: return@Callback,
                        "Please update email in your Facebook account"
                    )
            }).executeAsync()
    }

    /**
     * The result comes back through onActivityResult with Req_Code and is handled by handleResult.
     */
    private fun signInGoogle() {
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, Req_Code)
    }
    /**
     * Converts the Google account into a type "1" social login; an ApiException from getResult is
     * logged and its text is shown as a toast.
     */
    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
            Log.e("fdx", "${account?.id}....${account?.email}...${account?.displayName}")
            var staffName = "${account?.displayName}"
            // The display name is split on single spaces, for example "Ana Maria Lopez" gives
            // "Ana" as first name and "Maria" as last name, and the remaining parts are dropped.
            var nameSplit = staffName.split(" ")
            // A one-word name is sent as both full and first name with an empty last name, and
            // this branch does not check the email.
            if (nameSplit.size == 1){
                Socilogin("1","${account?.id}","${account?.email}","${account?.displayName}","${account?.displayName}","")
            }else{
                // Multi-word names proceed only when the account has a non-empty email; otherwise
                // nothing happens and no message is shown.
                if (!account?.email.isNullOrEmpty()){
                    Socilogin("1","${account?.id}","${account?.email}","${account?.displayName}","${nameSplit[0]}","${nameSplit[1]}")
                }
            }
        } catch (e: ApiException) {
            Log.w(ContentValues.TAG, "signInResult:failed code=" + e.statusCode)
            CommonUtils.showToast(requireContext(), e.toString())
        }
    }

    /**
     * Shared by both social paths, where login_Type is "1" for Google and "2" for Facebook; it
     * also sends the stored device token with the request.
     */
    private fun Socilogin(login_Type:String,id:String,email:String,name:String,fname:String,lname:String) {
        lifecycleScope.launchWhenStarted {
            mSocilLoginViewModel.Socillogin(login_Type,id,email,name,fname,lname,mPref.getDeviceToken("Device token").toString())
                .collect { networkResult ->
                    when (networkResult) {
                        is ApiState.Loading -> {
                            // The progress bar shown on Loading is hidden in both the Success and
                            // the Failure branches.
                            ZZProgressBar.showProgress(requireContext())
                        }
                        is ApiState.Success -> {
                            ZZProgressBar.hideProgress()
                            // An error code of 0 marks the user as logged in and saves the id,
                            // user name, names, API key and email; both setUserID and
                            // setUserLoginID get the same id.
                            if (networkResult.data!!.error == 0) {
                                mPref.setIsUserLogin(true)
                                mPref.setUserID(networkResult.data.data.id.toString())
                                mPref.setUserName(networkResult.data.data.username.toString())
                                mPref.setFirstName(networkResult.data.data.firstName)
                                mPref.setLastName(networkResult.data.data.lastName)
                                mPref.setApiKey(networkResult.data.data.apiKey)
                                mPref.setUserLoginID(networkResult.data.data.id.toString())
                                mPref.setEmail(networkResult.data.data.email)
                                mPref.setExplore("")
                                mPref.setLogintype("")
                                Log.e(
                                    "OnBoardingActivityyyyyy",
                                    mPref.getInviteLink("invite_link").toString()
                                )
                                // The host activity is finished after the new one starts, so Back
                                // from MyZZActivity does not return to onboarding.
                                startActivity(Intent(requireContext(), MyZZActivity::class.java))
                                requireActivity().finish()
                            } else {
                                CommonUtils.showToast(
                                    requireContext(),
                                    networkResult.data.msg
                                )
                                Log.e("OnBoardingActivityyyyyy", networkResult.data.msg)
                            }

                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(
                                requireActivity(),
                                networkResult.msg
                            )
                        }
                    }
                }
        }
    }

    /**
     * Dispatches by request code: 1000 goes to handleSignInResult, Req_Code (123) goes to
     * handleResult, and any other code goes to the Facebook CallbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else if (requestCode == Req_Code) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleResult(task)
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only logs the account email or the failure status code; it starts no login and shows no
     * message.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(
                ApiException::class.java
            )
            Log.e("dsssd", account.email.toString())
        } catch (e: ApiException) {
            Log.w(ContentValues.TAG, "signInResult:failed code=" + e.statusCode)
        }
    }
    /**
     * Second server check, run only after the email check has passed; type "2" checks the user ID,
     * and a progress bar covers the request.
     */
    private fun serviceCheckUserId() {
        lifecycleScope.launchWhenStarted {
            mRegisterViewModel.getUniques("2", mUserId).collect { networkResult ->
                when (networkResult) {
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())
                    }
                    is ApiState.Success -> {

                        ZZProgressBar.hideProgress()
                        // An error code of 0 means the user ID is accepted, and the navigation
                        // action passes all four form values on to step two.
                        if (networkResult.data!!.error == 0) {
                            val action =
                                SignUpFragmentDirections.actionSignUpFragmentToSignUpStep2Fragment(
                                    mEmail, mPassword, mPromoCode, mUserId
                                )
                            findNavController().navigate(action)

                        } else {
                            // Any other error code leaves the user on this screen with the
                            // server's message, so the form can be corrected and submitted again.
                            CommonUtils.showToast(requireContext(), networkResult.data.msg)
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(), networkResult.msg)
                    }
                }
            }
        }
    }
}
