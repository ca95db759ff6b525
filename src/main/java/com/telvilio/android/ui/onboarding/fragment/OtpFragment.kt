/*
 * Drives the OTP screen of onboarding, taking the user ID, origin and OTP type from navigation
 * arguments in onCreate, so onCreate must run before onCreateView reads them. A pin view listener
 * stores the typed code in mOTP, and the next button hands it to verifyOTP, which collects
 * ApiState values from VerifyOtpViewModel. On a successful check, a register origin saves the
 * session into ZZPref, opens MyZZActivity and finishes the host activity. Any other origin
 * navigates to password reset with the user ID and code. The resend link collects resendOTP
 * results and shows the server message in a toast.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.model.verifyOtp.VerifiyOtpResponse
import com.telvilio.android.ui.onboarding.viewModel.VerifyOtpViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment() {
    /**
     * Holds the inflated layout; the click handlers look up their views through it and pass it to
     * hideKeyboard.
     */
    private lateinit var mView: View

    /**
     * Created in onCreate from the fragment context; only the register branch of verifyOTP writes
     * to it.
     */
    lateinit var mPref: ZZPref
    private val args: OtpFragmentArgs by navArgs()
    lateinit var mUserID: String
    /**
     * Only the exact value "from_register" stores a session; every other value leads to password
     * reset.
     */
    lateinit var mFrom: String
    /**
     * Forwarded unchanged as the last argument of verifyOTP on the view model.
     */
    private lateinit var mOTP_TYPE: String

    /** View Model **/
    private val mOtpViewModel: VerifyOtpViewModel by viewModels()

    /**
     * Starts empty, so tapping next before any entry fails the length check and shows the
     * correct-OTP toast.
     */
    var mOTP: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUserID = args.userID
        mFrom = args.from
        mOTP_TYPE = args.otpType
        mPref = ZZPref(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_otp, container, false)

        if (mOTP_TYPE == "0") {
            mView.findViewById<LinearLayout>(R.id.resendLayout).visibility = View.VISIBLE
        } else mView.findViewById<LinearLayout>(R.id.resendLayout).visibility = View.VISIBLE

        mView.findViewById<com.goodiebag.pinview.Pinview>(R.id.pinview).setPinViewEventListener(object :
            com.goodiebag.pinview.Pinview.PinViewEventListener {
            override fun onDataEntered(
                pinview: com.goodiebag.pinview.Pinview?,
                fromUser: Boolean
            ) {
                // Overwritten on each completed entry; verifyOTP reads whatever was stored last.
                mOTP = pinview?.value.toString()
            }
        })

        mView.findViewById<CardView>(R.id.next_btn).setOnClickListener {
            CommonUtils.hideKeyboard(mView)
            verifyOTP()
        }

        mView.findViewById<TextView>(R.id.tvResend).setOnClickListener {
            CommonUtils.hideKeyboard(mView)
            // Recolours the resend link on tap, and the colour is never reset afterwards.
            mView.findViewById<TextView>(R.id.tvResend).setTextColor(Color.parseColor("#FF3434"))
         reSendOTP()
        }

        val content = SpannableString("Click Here")
        // The underline spans the whole text, from index 0 to its length.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        mView.findViewById<TextView>(R.id.tvResend).text = content

        return mView
    }

    /*------------- Verifies the entered OTP; on success stores the new user session or opens password reset -------------*/
    private fun verifyOTP() {
        if (mOTP.length == 4) {
            // launchWhenStarted pauses collection while the fragment is below STARTED, and each
            // tap starts a new collector.
            lifecycleScope.launchWhenStarted {
                mOtpViewModel.verifyOTP(mUserID, mOTP, "", mOTP_TYPE).collect {
                    when (it) {
                        is ApiState.Loading -> ZZProgressBar.showProgress(requireContext())
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(requireContext(), it.msg)
                        }
                        is ApiState.Success -> {
                            ZZProgressBar.hideProgress()
                            // The non-null assertion throws if a Success state carries no data.
                            val mVerifyOTPResponse: VerifiyOtpResponse = it.data!!
                            // Only an error value of 0 counts as verified; any other value shows
                            // the server message.
                            if (mVerifyOTPResponse.error == 0) {

                                if (mFrom == "from_register") {
                                    mPref.setIsUserLogin(true)
                                    mPref.setUserID(mVerifyOTPResponse.data.id.toString())
                                    mPref.setUserName(mVerifyOTPResponse.data.username.toString())
                                    mPref.setFirstName(mVerifyOTPResponse.data.firstName)
                                    mPref.setLastName(mVerifyOTPResponse.data.lastName)
                                    mPref.setApiKey(mVerifyOTPResponse.data.apiKey)
                                    mPref.setUserLoginID(mVerifyOTPResponse.data.id.toString())
                                    mPref.setEmail(mVerifyOTPResponse.data.email)
                                    mPref.setExplore("")
                                    mPref.setLogintype("signup")
                                    mPref.setIntroPage("ask_question_my_q")
                                    // Looks up the stored device token under the key "Device
                                    // token"; when it is null or empty, CommonUtils.getfcmToken is
                                    // asked to obtain one.
                                    val FCM_TOKEN: String? = mPref.getDeviceToken("Device token")
                                    if (FCM_TOKEN != "" && FCM_TOKEN != null) {
                                        Log.e("Token", "Token not found")
                                    } else {
                                        CommonUtils.getfcmToken(requireContext())
                                    }
                                    Log.e("tokennnn", "" + FCM_TOKEN)
                                    val i = Intent(requireContext(), MyZZActivity::class.java)
                                    // The main screen is started before finish so the user lands
                                    // there, and pressing back cannot return to onboarding.
                                    startActivity(i)

                                    requireActivity().finish()
                                } else {
                                    ZZProgressBar.hideProgress()
                                    // Hands both the user ID and the entered code to the
                                    // reset-password destination.
                                    val action = OtpFragmentDirections
                                        .actionOtpFragmentToResetPasswordFragment(
                                            mUserID, mOTP
                                        )
                                    findNavController().navigate(action)

                                }

                            } else {
                                CommonUtils.showToast(requireContext(), mVerifyOTPResponse.msg)
                            }
                        }
                        else -> {}
                    }
                }
            }
        } else {
            CommonUtils.showToast(
                requireContext(),
                getString(R.string.please_etner_correct_otp)
            )
        }
    }

    /*------------- Requests a new OTP and shows the server message -------------*/
    private fun reSendOTP() {
        // Unlike verifyOTP, this has no input check, and a Failure only hides the progress bar
        // without telling the user.
        lifecycleScope.launchWhenStarted {
            mOtpViewModel.resendOTP(mUserID).collect {
                when (it) {
                    is ApiState.Loading -> ZZProgressBar.showProgress(requireContext())
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                    }
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        // Both codes show the same server message; null data makes the comparison
                        // false, so it reaches the else branch, where the assertion throws.
                        if (it.data?.code == 0) {
                            CommonUtils.showToast(
                                requireContext(),
                                it.data.msg
                            )
                        } else {
                            CommonUtils.showToast(requireContext(), it.data!!.msg)

                        }
                    }
                    else -> {}
                }
            }
        }


    }
}
