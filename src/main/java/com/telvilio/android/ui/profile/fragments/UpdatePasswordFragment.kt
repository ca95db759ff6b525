/*
 * Lets the user change their password from a form of three text fields. Tapping submit runs a
 * chain of checks, and each check stops at the first failure with a toast; only when every check
 * passes does it call updatePassword. updatePassword collects the view model's stream of ApiState
 * values, shows a progress indicator while loading and closes this screen when the server reports
 * success. The three password fields are filled in by the submit handler and read later by
 * updatePassword, so the handler must run first. The other buttons navigate up or to another
 * destination.
 */
package com.telvilio.android.ui.profile.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.ChangePasswordModule.ChangePasswordResponse
import com.telvilio.android.ui.profile.viewModel.ChangePassword.ChangePasswordViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdatePasswordFragment : Hilt_UpdatePasswordFragment() {

    private  lateinit var plus: ImageView
    /**
     * Scoped to this fragment through viewModels(), so it lasts as long as the fragment does.
     */
    private val mChangePasswordViewModel: ChangePasswordViewModel by viewModels()
    private lateinit var mView: View
    /**
     * These are assigned only in the submit click handler, before updatePassword is called, so
     * they are initialised whenever updatePassword reads them.
     */
    private lateinit var mOldPassword : String
    private lateinit var mNewPassword : String
    private lateinit var mRepeatPassword : String
    @SuppressLint("CutPasteId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_update_password, container, false)

        plus = mView.findViewById(R.id.mPencilButton)
        plus.setOnClickListener {
            findNavController().navigate(R.id.askFragment2)
        }
        mView.findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            findNavController().navigateUp()
        }
        mView.findViewById<TextView>(R.id.change_passwd_back).setOnClickListener {
            findNavController().navigateUp()
        }
        mView.findViewById<CardView>(R.id.cvSubmit).setOnClickListener {
            // The fields are read again on every tap, so any edits made since the last tap count.
            mOldPassword = mView.findViewById<EditText>(R.id.etOldPassword).text.toString()
            mNewPassword = mView.findViewById<EditText>(R.id.etNewPassword).text.toString()
            mRepeatPassword = mView.findViewById<EditText>(R.id.etRepeatPassword).text.toString()
            // The checks run in this order: current password empty, new password empty,
            // isValidString, length, confirmation empty, then mismatch. For example, a new value
            // of "abc123" with a confirmation of "abc124" passes every check until the last and
            // shows password_do_not_match.
            when {
                mOldPassword.isEmpty() -> {
                    CommonUtils.showToast(requireActivity(), "Please Enter Current Password")
                }
                mNewPassword.isEmpty() -> {
                    CommonUtils.showToast(requireActivity(), "Please Enter New Password")
                }
                else -> {
                    if (CommonUtils.isValidString(mNewPassword)) {
                        // A new password longer than 8 characters is refused. "abcdefgh1" (9
                        // characters) shows the toast, while an 8-character value goes on to the
                        // confirmation checks.
                        if(mView.findViewById<EditText>(R.id.etNewPassword).text.toString().length > 8) {
                            CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_8_Alphanumeric_Only))
                        } else {
                            when {
                                mRepeatPassword.isEmpty() -> {
                                    CommonUtils.showToast(requireActivity(), "Please Confirm New Password")
                                }
                                else -> {
                                    if (mNewPassword == mRepeatPassword) {
                                        if (mNewPassword.isNotEmpty()) {
                                            updatePassword()
                                        } else {
                                            CommonUtils.showToast(requireContext(), getString(R.string.please_enter_valid_password))
                                        }
                                    } else {
                                        CommonUtils.showToast(requireActivity(), getString(R.string.password_do_not_match))
                                    }
                                }
                            }
                        }
                    } else {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_enter_valid_password))
                    }
                }
            }
            // The keyboard is hidden after every branch, whether a check failed or the request was
            // started.
            CommonUtils.hideKeyboard(mView)
        }
        return mView
    }
    private fun updatePassword() {
        // Collection only runs while the fragment is at least STARTED, so the UI calls below
        // happen while the fragment is on screen.
        lifecycleScope.launchWhenStarted{
            mChangePasswordViewModel.getUpdatePassword(
                mOldPassword,
                mNewPassword,
                mRepeatPassword
            ).collect {
                when (it) {
                    is ApiState.Success<ChangePasswordResponse> -> {
                        ZZProgressBar.hideProgress()
                        // An error code of 0 counts as success and pops this screen; any other
                        // code shows the server's message and leaves the form open.
                        if (it.data!!.error == 0) {
                            findNavController().popBackStack()
                        } else {
                            CommonUtils.showToast(requireContext(), it.data.msg)
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    is ApiState.Loading -> {
                        // The indicator shown here is hidden again in both the Success and the
                        // Failure branches.
                        ZZProgressBar.showProgress(requireContext())
                    }
                }
            }
        }
    }
}
