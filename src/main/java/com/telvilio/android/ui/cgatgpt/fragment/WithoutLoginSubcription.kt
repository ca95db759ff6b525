/*
 * Shows a plan-picking screen where a visitor chooses a weekly or yearly subscription, signs in
 * with Google or Facebook or goes to onboarding, and then buys the plan through Google Play
 * Billing. Tapping a plan only records `duration` and flips the radio images while no api_key is
 * stored. Once a key exists, the tap starts the purchase at once. Google and Facebook results
 * arrive through `onActivityResult` and the Facebook callback and end in `Socilogin`, which stores
 * the returned account and, for a new sign-up, buys the plan chosen before sign-in. A completed
 * purchase reaches `onPurchasesUpdated`, which sends `duration` and a random 12-digit number to
 * `chatSubcriptionSave`, and that navigates to the chat screen on success.
 */
package com.telvilio.android.ui.cgatgpt.fragment

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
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
import com.google.firebase.auth.GoogleAuthProvider
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.cgatgpt.model.SubcriptionSaveViewModel
import com.telvilio.android.ui.my_zz.fragments.myzz.Security
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.onboarding.viewModel.SocilLoginViewModel
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.flow.collect
import org.json.JSONObject

@AndroidEntryPoint
class WithoutLoginSubcription : Hilt_WithoutLoginSubcription(), PurchasesUpdatedListener {
    /**
     * Assigned in onCreateView and read again by later callbacks such as onPurchasesUpdated to
     * reset the radio images. As a lateinit property, reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: View
    lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var mPref: ZZPref
    private lateinit var gsc: GoogleSignInClient
    /**
     * Built in onCreateView and replaced by a freshly built, connecting client whenever isReady is
     * false. Callers dereference it with !!, so they rely on onCreateView having run first.
     */
    var billingClient: BillingClient? = null
    private lateinit var callbackManager: CallbackManager
    private val mSocilLoginViewModel: SocilLoginViewModel by viewModels()
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Holds "" until a plan is tapped, "7" for weekly and "365" for yearly. Socilogin reads it to
     * pick the product id, and onPurchasesUpdated sends it to the server. It is not cleared when a
     * purchase is cancelled.
     */
    var duration=""
    private val subcriptionSaveViewModel: SubcriptionSaveViewModel by viewModels()
    private val navArgs: ChatSubcriptionArgs by navArgs()
    private var title = ""
    private var title_id = ""
    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    private var randomno = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inflated view is kept in mView so that click handlers and billing callbacks can find
        // the radio images later.
        mView =
            inflater.inflate(R.layout.fragment_without_login_subcription, container, false)
        mPref = ZZPref(requireContext())

        // A messaging token is requested only when the stored one is null or empty. Socilogin
        // later sends getDeviceToken(...).toString(), which becomes the text "null" if no token
        // was ever stored.
        val mDeviceToken = mPref.getDeviceToken("Device token")
        if (mDeviceToken != "" && mDeviceToken != null) {
            Log.e("Token", "Token not found")
        } else {
            CommonUtils.getfcmToken(requireContext())
        }
        // Clears the login type first. Without an api_key it opens OnBoardingActivity and finishes
        // the current activity, so Back does not return here. With a key it stays in the graph and
        // goes to askFragment2.
        mView.findViewById<ImageView>(R.id.mPencilButtonn).setOnClickListener {
            Log.e("dfrd","fvfsf")
            mPref.setLogintype("")
            if (mPref.getApiKey("api_key").isNullOrEmpty()) {
                val intent = Intent(requireContext(), OnBoardingActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            } else {
                findNavController().navigate(R.id.askFragment2)
            }
        }

        // The client is only built here, with no startConnection call, so isReady is false on the
        // first keyed plan tap. That handler then builds and connects its own client.
        billingClient =
            BillingClient.newBuilder(requireContext()).enablePendingPurchases().setListener(this)
                .build()
        // Weekly plan: both branches set duration to "7" and swap the radio images. Without an
        // api_key nothing is bought yet; Socilogin buys subpack03 after a new sign-up. With a key
        // the purchase starts here.
        mView.findViewById<ImageView>(R.id.wkly_nonselect).setOnClickListener {
            if (mPref.getApiKey("api_key").isNullOrEmpty()) {
                mPref.setLogintype("")
                duration="7"
                mView.findViewById<ImageView>(R.id.wkly_nonselect)
                    .setBackgroundResource(R.drawable.ic_baseline_radio_button_checked_24)
                mView.findViewById<ImageView>(R.id.yearlyplann)
                    .setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24)

            } else {
                mPref.setLogintype("")
                duration="7"
                mView.findViewById<ImageView>(R.id.wkly_nonselect)
                    .setBackgroundResource(R.drawable.ic_baseline_radio_button_checked_24)
                mView.findViewById<ImageView>(R.id.yearlyplann)
                    .setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24)
                // If the client is connected, the purchase launches now. Otherwise a new client is
                // built and connected, and initiatePurchase runs from onBillingSetupFinished only
                // when setup returns OK; any other code shows its debugMessage.
                if (billingClient!!.isReady) {
                    initiatePurchase("com.zudzezury.android.subpack03")
                } else {
                    billingClient = BillingClient.newBuilder(requireContext())
                        .enablePendingPurchases().setListener(this).build()
                    billingClient!!.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                initiatePurchase("com.zudzezury.android.subpack03")
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Error " + billingResult.debugMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        // A disconnect only shows a toast. The next plan tap finds isReady false
                        // and builds and connects a new client.
                        override fun onBillingServiceDisconnected() {
                            Toast.makeText(
                                requireContext(),
                                "Service Disconnected ",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                }

            }
        }
        // Yearly plan, the same flow as weekly but with duration "365" and product subpack02. Only
        // the radio images are swapped the other way.
        mView.findViewById<ImageView>(R.id.yearlyplann).setOnClickListener {
            if (mPref.getApiKey("api_key").isNullOrEmpty()) {
                mPref.setLogintype("")
                duration="365"
                mView.findViewById<ImageView>(R.id.wkly_nonselect)
                    .setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24)
                mView.findViewById<ImageView>(R.id.yearlyplann)
                    .setBackgroundResource(R.drawable.ic_baseline_radio_button_checked_24)

            } else {
                mPref.setLogintype("")
                duration="365"
                mView.findViewById<ImageView>(R.id.wkly_nonselect)
                    .setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24)
                mView.findViewById<ImageView>(R.id.yearlyplann)
                    .setBackgroundResource(R.drawable.ic_baseline_radio_button_checked_24)
                // The ready-or-connect choice is the same as for the weekly plan, so any change to
                // one path likely belongs in both, and in the copies inside Socilogin.
                if (billingClient!!.isReady) {
                    initiatePurchase("com.zudzezury.android.subpack02")
                } else {
                    billingClient = BillingClient.newBuilder(requireContext())
                        .enablePendingPurchases().setListener(this).build()
                    billingClient!!.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                initiatePurchase("com.zudzezury.android.subpack02")
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            Toast.makeText(
                                requireContext(),
                                "Service Disconnected ",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                }
            }
        }

        // Acts only when no api_key is stored. It records "gpt_login" through setIsGPT before
        // opening onboarding, so onboarding can tell how it was reached. With a key the tap does
        // nothing.
        mView.findViewById<TextView>(R.id.login).setOnClickListener {
            if (mPref.getApiKey("api_key").isNullOrEmpty()) {
                mPref.setLogintype("")
                mPref.setIsGPT("gpt_login")
                val intent = Intent(requireContext(), OnBoardingActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }
        }
        // Same as the login text but records "gpt_signup". With a stored api_key the tap has no
        // effect.
        mView.findViewById<TextView>(R.id.signup).setOnClickListener {
            if (mPref.getApiKey("api_key").isNullOrEmpty()) {
                mPref.setLogintype("")
                mPref.setIsGPT("gpt_signup")
                val intent = Intent(requireContext(), OnBoardingActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }
        }

        // The manager must exist before registerCallback below and before onActivityResult
        // forwards unmatched request codes to it. Otherwise Facebook results would never reach the
        // callback.
        callbackManager = CallbackManager.Factory.create();

        // Logging out first drops any current Facebook session, so each tap starts a new login
        // asking for the email permission.
        mView.findViewById<ImageView>(R.id.imageView5).setOnClickListener {
            mPref.setLogintype("")
            LoginManager.getInstance().logOut()
            LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("email"))
        }
        // On success the access token and user id go to getUserProfile, which fetches the fields
        // needed by Socilogin. Cancel and error are only logged, and the screen stays as it was.
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                Log.e("fgerfd", result.accessToken.userId.toString())
                Log.d(ContentValues.TAG, "onSuccess: userId ${result.accessToken.userId}")
                getUserProfile(result.accessToken, result.accessToken.userId)
            }

            override fun onCancel() {
                Log.e("fgerfd", "onCancel")
            }

            override fun onError(error: FacebookException) {
                Log.e("fgerfd", error.toString())
            }
        })
        // Firebase is initialised before FirebaseAuth.getInstance below. The Google options
        // request an ID token for server_client_id plus the email; UpdateUI needs that ID token to
        // build a Firebase credential.
        FirebaseApp.initializeApp(requireContext())
// Configure Google Sign In
        var gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(
                getString(
                    R.string.server_client_id
                )
            ).requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        firebaseAuth = FirebaseAuth.getInstance()

        // signOut runs asynchronously and signInGoogle is called without waiting for it. The
        // intent is started with Req_Code, so handleResult processes the outcome.
        mView.findViewById<ImageView>(R.id.imageView7).setOnClickListener {
            mGoogleSignInClient.signOut()
                .addOnCompleteListener {

                }
            signInGoogle()

        }

        // Terms and privacy open the same destination and differ only in the string resource
        // passed as the argument.
        mView.findViewById<TextView>(R.id.term_c).setOnClickListener {
            val action=  WithoutLoginSubcriptionDirections.actionWithoutLoginSubcriptionToPrivacyPolicy2(requireContext().getString(R.string.Terms_and_Conditions))
            findNavController().navigate(action)

        }


        mView.findViewById<TextView>(R.id.privacy_p).setOnClickListener {
           val action=WithoutLoginSubcriptionDirections.actionWithoutLoginSubcriptionToPrivacyPolicy2(requireContext().getString(R.string.Privacy_Policy))
            findNavController().navigate(action)

        }



        return mView
    }

    /**
     * The request code 123 routes the result of signInGoogle to handleResult in onActivityResult.
     * It must stay different from 1000, which signIn uses.
     */
    val Req_Code: Int = 123
    private fun signInGoogle() {
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, Req_Code)
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; that is only logged, so
     * no login happens. The display name is split on single spaces to get the names. "Ann" gives
     * one part, so the full name is the first name and the last name is empty. "Ann Lee" gives Ann
     * and Lee. "Ann Marie Lee" gives Ann and Marie, and Lee is dropped. A null name becomes "null"
     * and counts as one part. Only the multi-part branch requires a non-empty email. Type "1"
     * marks Google.
     */
    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount? = completedTask.getResult(
                ApiException::class.java
            )
            Log.e(
                "fdx",
                account?.id.toString() + "...." + account?.email + "..." + account?.displayName
            )
            val mname: List<String> = (account?.displayName.toString().split(" "))
            if (mname.size == 1) {
                Socilogin(
                    "1",
                    account?.id.toString(),
                    account?.email.toString(),
                    account?.displayName.toString(),
                    account?.displayName.toString(),
                    ""
                )
            } else if (!account?.email.isNullOrEmpty()) {
                Socilogin(
                    "1",
                    account?.id.toString(),
                    account?.email.toString(),
                    account?.displayName.toString(),
                    mname[0].toString() ?: "",
                    mname[1].toString() ?: ""
                )
            }

        } catch (e: ApiException) {
            Log.e("defsd", e.toString())
        }
    }

    /**
     * Sends an asynchronous Graph API GET for the user with the listed fields. If the response has
     * no JSON body the callback returns silently. Each field is copied only when present and
     * otherwise stays "". Middle name and picture URL are only logged. Socilogin runs with type
     * "2" only when an email came back; otherwise a toast asks the user to add one.
     */
    fun getUserProfile(token: AccessToken, userId: String) {
        var facebookId = ""
        var facebookFirstName = ""
        var facebookLastName = ""
        var facebookName = ""
        var facebookEmail = ""
        val parameters = Bundle()
        parameters.putString(
            "fields", "id, first_name, middle_name, last_name, name, picture, email"
        )
        GraphRequest(token, "/$userId/", parameters, HttpMethod.GET,
            GraphRequest.Callback { response ->
                val jsonObject = response.jsonObject ?: return@Callback
                // The picture URL sits two levels deep, under picture.data.url, so each level is
                // checked with has before it is read.
                var facebookData: JSONObject? = null

                // Facebook Id
                if (jsonObject.has("id")) {
                    facebookId = jsonObject.getString("id")
                    Log.i(
                        "Facebook Id: ",
                        facebookId.toString()
                    )
                } else {
                    Log.i("Facebook Id: ", "Not exists")
                }

                // Facebook First Name
                if (jsonObject.has("first_name")) {
                    facebookFirstName = jsonObject.getString("first_name")
                    Log.i(
                        "Facebook First Name: ",
                        facebookFirstName
                    )
                } else {
                    Log.i("Facebook First Name: ", "Not exists")
                }

                // Facebook Middle Name
                if (jsonObject.has("middle_name")) {
                    Log.i(
                        "Facebook Middle Name: ",
                        jsonObject.getString("middle_name")
                    )
                } else {
                    Log.i("Facebook Middle Name: ", "Not exists")
                }

                // Facebook Last Name
                if (jsonObject.has("last_name")) {
                    facebookLastName = jsonObject.getString("last_name")
                    Log.i(
                        "Facebook Last Name: ",
                        facebookLastName
                    )
                } else {
                    Log.i("Facebook Last Name: ", "Not exists")
                }

                // Facebook Name
                if (jsonObject.has("name")) {
                    facebookName = jsonObject.getString("name")
                    Log.i(
                        "Facebook Name: ",
                        facebookName
                    )
                } else {
                    Log.i("Facebook Name: ", "Not exists")
                }

                // Facebook Profile Pic URL
                if (jsonObject.has("picture")) {
                    facebookData = jsonObject.getJSONObject("picture")
                    if (facebookData.has("data")) {
                        facebookData = facebookData.getJSONObject("data")
                        if (facebookData.has("url")) {
                            Log.i(
                                "Facebook Profile Pic URL: ",
                                facebookData.getString("url")
                            )
                        }
                    }
                } else {
                    Log.i("Facebook Profile Pic URL: ", "Not exists")
                }

                // Facebook Email
                if (jsonObject.has("email")) {
                    facebookEmail = jsonObject.getString("email")
                    Log.i(
                        "Facebook Email: ",
                        facebookEmail
                    )
                } else {
                    Log.i("Facebook Email: ", "Not exists")
                }
                Log.e("ewfrds", facebookEmail)
                // An empty email stops the login, because the server call in Socilogin is always
                // given an email.
                if (facebookEmail != "")
                    Socilogin(
                        "2", facebookId, facebookEmail, facebookName,
                        facebookFirstName, facebookLastName
                    )
                else {
                    // If the fragment is already detached when the response arrives, context is
                    // null and the callback returns without a toast.
                    CommonUtils.showToast(
                        context ?: return@Callback,
                        "Please update email in your Facebook account"
                    )
                }

            }).executeAsync()
    }

    /**
     * Collects the social-login flow from the view model. Loading shows the progress bar, and both
     * Success and Failure hide it. On error 0 the account fields are written to preferences, so
     * later api_key checks on this screen see a signed-in user. is_signup is compared as text:
     * "false" goes straight to the chat screen. Any other value buys the plan held in duration.
     */
    private fun Socilogin(
        login_type: String,
        login_id: String,
        email: String,
        client_name: String,
        firstName: String,
        lastName: String
    ) {
        Log.e("dfds", mPref.getDeviceToken("Device token").toString())


        // launchWhenStarted suspends collection while the lifecycle is below STARTED and resumes
        // it afterwards, so navigation and toasts run only while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            mSocilLoginViewModel.Socillogin(
                login_type,
                login_id,
                email,
                client_name,
                firstName, lastName, mPref.getDeviceToken("Device token").toString()
            ).collect {

                when (it) {
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        // data is force-unwrapped, so a Success without data throws here.
                        if (it.data!!.error == 0) {
                            mPref.setIsUserLogin(true)
                            mPref.setUserID(it.data.data.id.toString())
                            mPref.setUserName(it.data.data.username.toString())
                            mPref.setFirstName(it.data.data.firstName)
                            mPref.setLastName(it.data.data.lastName)
                            // Storing the api key changes later behaviour of this screen: plan
                            // taps will buy at once instead of only recording the plan.
                            mPref.setApiKey(it.data.data.apiKey)
                            mPref.setUserLoginID(it.data.data.id.toString())
                            mPref.setEmail(it.data.data.email)
                            mPref.setSub(it.data.data.gpt_subscription)
                            mPref.setExplore("")
                            mPref.setLogintype("")
                            Log.e("OnBoardingActivityyyyyy", mPref.getInviteLink("invite_link").toString())

                            if(it.data.data.is_signup=="false"){
                                findNavController().navigate(R.id.action_withoutLoginSubcription_to_userChat)
                            }
                            else {

                                // duration was set by a plan tap made before signing in. "7" maps
                                // to subpack03 and "365" to subpack02, matching the click
                                // handlers.
                                if(duration=="7"){

                                    // The ready-or-connect logic matches the plan handlers, and
                                    // the listener is this fragment, so the purchase result again
                                    // reaches onPurchasesUpdated.
                                    if (billingClient!!.isReady) {
                                        initiatePurchase("com.zudzezury.android.subpack03")
                                    } else {
                                        billingClient = BillingClient.newBuilder(requireContext())
                                            .enablePendingPurchases()
                                            .setListener(this@WithoutLoginSubcription).build()
                                        billingClient!!.startConnection(object :
                                            BillingClientStateListener {
                                            override fun onBillingSetupFinished(billingResult: BillingResult) {
                                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                                    initiatePurchase("com.zudzezury.android.subpack03")
                                                } else {
                                                    Toast.makeText(
                                                        requireContext(),
                                                        "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }

                                            override fun onBillingServiceDisconnected() {
                                                Toast.makeText(
                                                    requireContext(),
                                                    "Service Disconnected ", Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        })
                                    }

                                }
                                else if (duration=="365"){
                                    if (billingClient!!.isReady) {
                                        initiatePurchase("com.zudzezury.android.subpack02")
                                    } else {
                                        billingClient = BillingClient.newBuilder(requireContext())
                                            .enablePendingPurchases()
                                            .setListener(this@WithoutLoginSubcription).build()
                                        billingClient!!.startConnection(object :
                                            BillingClientStateListener {
                                            override fun onBillingSetupFinished(billingResult: BillingResult) {
                                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                                    initiatePurchase("com.zudzezury.android.subpack02")
                                                } else {
                                                    Toast.makeText(
                                                        requireContext(),
                                                        "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }

                                            override fun onBillingServiceDisconnected() {
                                                Toast.makeText(
                                                    requireContext(),
                                                    "Service Disconnected ", Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        })
                                    }

                                }

                                else{
                                    // Reached when a new sign-up happened before any plan was
                                    // tapped, so duration is still "".
                                    CommonUtils.showToast(requireContext(),"select plan")
                                }
                            }
                        } else {
                            // Non-zero error: the server's message is shown and nothing is stored.
                            CommonUtils.showToast(requireContext(), it.data.msg)
                            Log.e("OnBoardingActivityyyyyy", it.data.msg)
                        }

                    }

                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        // On Failure the progress bar is hidden and the failure message is shown;
                        // no preferences are written.
                        CommonUtils.showToast(requireActivity(), it.msg)

                    }

                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())


                    }

                }

            }
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential and signs in to FirebaseAuth.
     * Success is only logged, and failure is ignored.
     */
    private fun UpdateUI(account: GoogleSignInAccount) {
        val idToken = account.idToken
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        val auth = firebaseAuth

        auth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {

                Log.e("fdx", account.email + "..." + account.displayName)
            }
        }

    }

    /**
     * Starts a Google sign-in with request code 1000, which onActivityResult sends to
     * handleSignInResult rather than handleResult.
     */
    private fun signIn() {
        val signInIntent = gsc.signInIntent
        startActivityForResult(signInIntent, 1000)
    }

    /**
     * Routes results by request code: 1000 goes to handleSignInResult, Req_Code (123) to
     * handleResult. Any other code goes to the Facebook callbackManager, which delivers it to the
     * FacebookCallback registered in onCreateView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else if (requestCode == Req_Code) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleResult(task)
        } else
            callbackManager.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Reads the account only to log its email; it starts no login. A failure is logged with its
     * status code.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            Log.e("dsssd", account.email.toString())


        } catch (e: ApiException) {
            Log.w("ContentValues", "signInResult:failed code=" + e.statusCode)
        }
    }

    private fun GraphRequest.parameters(bundle: Bundle) {
    }

    var ackPurchase = AcknowledgePurchaseResponseListener { billingResult ->
        val responseCode = billingResult.responseCode

    }

    /**
     * Builds a one-item subscription product query. Subscription support is checked synchronously
     * first; if it is unsupported, a toast suggests updating the Play Store. The product details
     * are then queried asynchronously, and the billing flow launches with the first match. An
     * empty or null list shows "Item not Found".
     */
    fun initiatePurchase(mkey: String) {
        val skuList = ArrayList<String>()

        skuList.add(mkey)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        val responseCode = billingClient!!.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode
        if (responseCode== BillingClient.BillingResponseCode.OK) {
            billingClient!!.querySkuDetailsAsync(
                params.build()
            ) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    if (skuDetailsList != null && skuDetailsList.size > 0) {
                        val purchaseParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList[0])
                            .build()

                        // The outcome the user sees is delivered later through onPurchasesUpdated,
                        // not through this return value.
                        val responseCode =
                            billingClient!!.launchBillingFlow(requireActivity(), purchaseParams)
                    }else{
                        Toast.makeText(requireContext(), "Item not Found", Toast.LENGTH_SHORT).show()
                    }

                }else{
                    Toast.makeText(requireContext(), " Error "+billingResult.debugMessage, Toast.LENGTH_SHORT).show()

                }
            }
        }
        else{
            Toast.makeText(requireContext(), "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show()

        }


    }

    /**
     * OK with a non-null list saves the subscription through chatSubcriptionSave. A user cancel
     * clears both radio images and shows "Purchase Canceled". Any other code also clears them and
     * shows the debug message. In every case duration keeps its last value.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.v("TAG_INAPP", "billingResult responseCode : " + billingResult.responseCode)
        if (billingResult.responseCode ==
            BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            var number: Long;
            // Math.random is in [0, 1), so the result lies between 100000000000 and 999999999999
            // and always has 12 digits. For example, 0.5 gives floor(450000000000) + 100000000000
            // = 550000000000.
            number = Math.floor(Math.random() * 900000000000L).toLong() + 100000000000L

            chatSubcriptionSave(
               duration, number.toString()
            )
        } else if (billingResult.responseCode ==
            BillingClient.BillingResponseCode.USER_CANCELED
        ) {
            // Handle an error caused by a user cancelling the purchase flow.
            mView.findViewById<ImageView>(R.id.yearlyplann)
                .setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24)
            mView.findViewById<ImageView>(R.id.wkly_nonselect)
                .setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24)
            Toast.makeText(requireContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show()
        } else {
                mView.findViewById<ImageView>(R.id.yearlyplann)
                    .setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24)
                mView.findViewById<ImageView>(R.id.wkly_nonselect)
                    .setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24)
            Toast.makeText(
                requireContext(),
                "Error " + billingResult.debugMessage,
                Toast.LENGTH_SHORT
            ).show()

        }

    }

    /**
     * Consumes the purchase by its token through consumeAsync. Both the OK and the failed result
     * are only logged. If billingClient is null, the safe call skips the consume.
     */
    fun handlePurchases(purchase: Purchase) {
        Log.d("TAG_INAPP","handleConsumablePurchasesAsync foreach it is $purchase")
        val params =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        billingClient?.consumeAsync(params) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.e("TAG_INAPP"," Update the appropriate tables/databases to grant user the items")
            }else{
                Log.d("TAG_INAPP",billingResult.debugMessage)
            }
        }
    }
    /**
     * Delegates to Security.verifyPurchase with the key string. An IOException turns into false;
     * any other exception propagates to the caller.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {


        return try {
            val base64Key = "Enter Your Key Here"
            Security.verifyPurchase(base64Key, signedData, signature)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the values passed by
     * onPurchasesUpdated are used. Success with error 0 navigates to the chat screen. A non-zero
     * error shows nothing, Failure shows its message, and Loading shows no progress bar.
     */
    fun chatSubcriptionSave(
        duration: String, randomno: String
    ) {
        lifecycleScope.launchWhenStarted {
            subcriptionSaveViewModel.GptSubciption(
                duration,randomno
            ).collect {
                when (it) {
                    is ApiState.Success -> {

                        // data is force-unwrapped, so a Success carrying null data throws before
                        // the error check.
                        if (it.data!!.error == 0) {
                            findNavController().navigate(R.id.action_withoutLoginSubcription_to_userChat)

                        }

                    }

                    is ApiState.Failure -> {
                        CommonUtils.showToast(requireContext(), it.msg)


                    }
                    is ApiState.Loading -> {
                    }
                }
            }

        }

    }
}
