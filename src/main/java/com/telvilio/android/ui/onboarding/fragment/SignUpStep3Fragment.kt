/*
 * Third sign-up step. It takes the values gathered on earlier screens from navigation arguments
 * and reads social links and an about text from the form. It checks the input, then calls
 * RegisterViewModel.register and follows the emitted ApiState. On a successful response it opens
 * the OTP screen; otherwise it shows a toast.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.onboarding.viewModel.RegisterViewModel

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_sign_up_step3.view.*

@AndroidEntryPoint
class SignUpStep3Fragment : Hilt_SignUpStep3Fragment() {

    // Filled from navigation arguments in onCreate, before onCreateView installs the click
    // handlers that read them.
    lateinit var mEmail: String
    lateinit var mPassword: String
    lateinit var mFirstName: String
    lateinit var mLastName: String
    lateinit var mUserId : String
    lateinit var mCountry : String
    // Integer arguments, zero only until onCreate copies the real values.
    var mGender = 0
    var mAge = 0
    var mDescribe = 0
    lateinit var mPhone : String
    private lateinit var mView: View
    private val args: SignUpStep3FragmentArgs by navArgs()
    private val mRegisterViewModel: RegisterViewModel by viewModels()
    // Assigned only inside the sign-up click handler, so reading them before the first tap throws
    // UninitializedPropertyAccessException.
    lateinit var mFacebook : String
    lateinit var mLinkdin : String
    lateinit var mTwitter : String
    lateinit var mInstagram : String
    lateinit var mTikTok : String
    lateinit var mAbout : String
    lateinit var mOther: String
    lateinit var mPromoCode : String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mEmail = args.email
        mPassword = args.password
        mFirstName = args.fName
        mLastName = args.lName
        mUserId = args.userId
        mCountry = args.country
        mGender = args.gender
        mAge = args.age
        mDescribe = args.describe
        mPhone = args.mPhone
        mPromoCode = args.mPromoCode
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_sign_up_step3, container, false)

        // Shows the extra "other" field, hides the add-more trigger and swaps the container
        // background; nothing here reverses it.
        mView.findViewById<LinearLayout>(R.id.add_more).setOnClickListener {
            mView.otherEt.visibility = View.VISIBLE
            mView.add_more.visibility = View.GONE
            mView.linearLayout_addmore.background = requireContext().getDrawable(R.drawable.round_background)
        }

        // Values are read and trimmed at tap time, so whitespace-only input counts as empty in the
        // checks below.
        mView.btnSignUp.setOnClickListener{
            mFacebook = mView.edFacebook.text.toString().trim()
            mLinkdin = mView.edLinkdin.text.toString().trim()
            mTwitter = mView.edTwitter.text.toString().trim()
            mInstagram = mView.edInstagram.text.toString().trim()
            mTikTok = mView.edTikTok.text.toString().trim()
            mAbout = mView.edAbout.text.toString().trim()
            mOther = mView.otherEt.text.toString().trim()

            // The keyboard is hidden before any toast or progress dialog appears.
            CommonUtils.hideKeyboard(mView)

            // The about text is checked first; the social-link rule is applied only once it
            // passes.
            if(CommonUtils.isValidString(mAbout)){
                // At least one social media link or the "other" field is required
                if (mFacebook.isEmpty() && mLinkdin.isEmpty() && mTwitter.isEmpty() &&
                    mInstagram.isEmpty() && mTikTok.isEmpty() && mOther.isEmpty()){
                    CommonUtils.showToast(requireContext(), getString(R.string.please_enter_social_media_link))
                }else{
                    // Each valid tap launches a new coroutine and a new register call; collection
                    // pauses while the fragment is below STARTED.
                    lifecycleScope.launchWhenStarted {
                        // Arguments are positional and must keep this order, including the fixed
                        // "1" between mTikTok and mAbout.
                        mRegisterViewModel.register(mEmail, mPassword, mFirstName, mLastName, mUserId,
                            mAge, mGender, mCountry, mDescribe, mFacebook, mLinkdin, mTwitter, mInstagram,
                            mTikTok, "1", mAbout, mPhone, mOther, mPromoCode).collect {
                            when(it){
                                is ApiState.Loading->{
                                    // The progress dialog opened here is closed in both the
                                    // Failure and Success branches.
                                    ZZProgressBar.showProgress(requireContext())
                                }
                                is ApiState.Failure->{
                                    // Failure only closes the progress dialog and shows no
                                    // message.
                                    ZZProgressBar.hideProgress()
                                }
                                is ApiState.Success->{
                                    ZZProgressBar.hideProgress()
                                    // A Success that carries null data throws a
                                    // NullPointerException here.
                                    val data = it.data!!
                                    // Only error == 0 counts as success; any other value, for
                                    // example 1, shows the server's msg as a toast.
                                    if (data.error == 0){
                                        // The OTP screen receives the new record's id as a string,
                                        // plus "from_register" and "0".
                                        val action = SignUpStep3FragmentDirections.actionSignUpStep3FragmentToOtpFragment(data.data.id.toString(), "from_register", "0")
                                        findNavController().navigate(action)
                                    }else{
                                        CommonUtils.showToast(requireContext(), data.msg)
                                    }
                                }
                            }
                        }
                    }
                }

            }else{
                // Reached when the about text fails isValidString, before any link is checked.
                CommonUtils.showToast(requireContext(), getString(R.string.please_tell_us_about_you))
            }
        }


        return mView
    }

}
