/*
 * Collects a new password twice, checks both entries, then submits them with the user ID and
 * one-time code that arrive as navigation arguments. onCreate reads those arguments before any
 * view exists, so the submit handler can use them. The view model's resetPassword flow drives a
 * progress overlay, and its Success result decides between going to the login screen and showing
 * the returned message.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.onboarding.viewModel.ResetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment() {
    private lateinit var mView: View
    lateinit var mNewPassword: String
    private lateinit var mConfirmPassword: String
    private val args: ResetPasswordFragmentArgs by navArgs()
    lateinit var mUserID: String
    lateinit var mOTP: String
    val mResetViewModel: ResetPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance, before onCreateView, because the click handler needs
        // mUserID and mOTP to be set.
        mUserID = args.userID
        mOTP = args.otp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mView = inflater.inflate(R.layout.fragment_reset_password, container, false)
        mView.findViewById<CardView>(R.id.submit).setOnClickListener {
            // Both fields are read again on each tap, so the checks below see what is typed at
            // that moment.
            mNewPassword = mView.findViewById<EditText>(R.id.edNewPassword).text.toString()
            mConfirmPassword = mView.findViewById<EditText>(R.id.edConfirmPassword).text.toString()
            CommonUtils.hideKeyboard(mView)
            // An invalid new password shows its own message, and the match check is then skipped.
            if (!CommonUtils.isValidString(mNewPassword))
                CommonUtils.showToast(requireContext(),getString(R.string.please_enter_valid_password))
            // An empty confirmation is reported as a mismatch as well
            else if(!CommonUtils.isValidString(mConfirmPassword) || mConfirmPassword != mNewPassword)
                CommonUtils.showToast(requireActivity(),getString(R.string.password_do_not_match))
            else {
                // launchWhenStarted pauses collection while the fragment is below STARTED and
                // cancels it when the lifecycle is destroyed.
                lifecycleScope.launchWhenStarted {
                    mResetViewModel.resetPassword(mOTP, mUserID, mNewPassword).collect {
                        when (it) {
                            is ApiState.Loading -> ZZProgressBar.showProgress(requireContext())
                            is ApiState.Failure -> ZZProgressBar.hideProgress()
                            is ApiState.Success -> {
                                ZZProgressBar.hideProgress()
                                // Only an error value of 0 moves to login; any other value, such
                                // as 1, keeps this screen and toasts the body's msg.
                                if (it.data!!.error == 0)
                                    findNavController().navigate(R.id.action_resetPasswordFragment_to_loginFragment)
                                else
                                    CommonUtils.showToast(requireContext(), it.data!!.msg)
                            }
                        }
                    }
                }
            }
        }
        return mView
    }
}
