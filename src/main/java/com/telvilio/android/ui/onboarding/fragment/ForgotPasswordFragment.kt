/*
 * Lets a user request a password reset by email. A click on the verify card reads and trims the
 * email, hides the keyboard and stops with a toast if the address fails validation. Otherwise it
 * collects the ViewModel's forgetPassword flow, which shows progress while loading and opens the
 * OTP screen on success. A failure, or a nonzero error code, shows a toast instead.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.onboarding.viewModel.ForgotViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {
    private lateinit var mView: View
    /**
     * Set on each click before resetPassword reads it, so reading it before the first click would
     * throw.
     */
    lateinit var mEmail: String
    private val mForgotViewModel: ForgotViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // mView must be inflated before initButtonListeners runs, because the listeners look up
        // their views through it.
        mView = inflater.inflate(R.layout.fragment_forgot_password, container, false)

        //init button listeners
        initButtonListeners()

        return mView
    }

    private fun initButtonListeners() {
        val btVerify: CardView = mView.findViewById(R.id.btnVerify)
        btVerify.setOnClickListener {
            //fetch entered email
            mEmail = mView.findViewById<EditText>(R.id.edEmail).text
                .toString()
                .trim()

            CommonUtils.hideKeyboard(mView)

            // Returning here skips the network call entirely for an invalid address.
            if (!CommonUtils.isValidEmail(mEmail)) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_valid_email))
                return@setOnClickListener
            }

            //call reset password flow
            resetPassword()
        }
    }

    private fun resetPassword() {
        // Each valid click starts a new collection, which runs only while the fragment's lifecycle
        // is at least STARTED.
        lifecycleScope.launchWhenStarted {
            mForgotViewModel.forgetPassword(mEmail)
                .collect { it ->
                    when (it) {
                        is ApiState.Success -> {
                            ZZProgressBar.hideProgress()
                            // Success is assumed to carry data, so a null payload would throw
                            // here.
                            val resp = it.data!!
                            // An error code of 0 means success. The user id, the "from_forgot"
                            // origin tag and "1" are passed as navigation arguments to the OTP
                            // screen.
                            if (resp.error == 0) {
                                val action =
                                    ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToOtpFragment(
                                        resp.data.id.toString(), "from_forgot", "1"
                                    )
                                findNavController().navigate(action)
                            } else {
                                CommonUtils.showToast(requireContext(), resp.msg)
                            }
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(requireActivity(), it.msg)
                        }
                        is ApiState.Loading -> {
                            // Progress is hidden again only on Success or Failure.
                            ZZProgressBar.showProgress(requireContext())
                        }
                        else -> Unit
                    }
                }
        }
    }

}
