/*
 * Shows a list of credit packs fetched through the profile view model, with buttons that close the
 * screen or open another destination. onCreateView inflates the layout, wires the click handlers
 * and prepares the list, then calls getbuycredlist. That method collects the view model's flow
 * while the fragment is started. Loading shows a progress bar, and Success or Failure hides it. A
 * reply with error code zero builds a BuyCredAdapter and sets it on the list, while any other
 * code, or a Failure, shows the message in a toast.
 */
package com.telvilio.android.ui.buycredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuyCreditFragment : Hilt_BuyCreditFragment(), BuyCredAdapter.OnItemClickListener {
    lateinit var mView: View
    private lateinit var plus: ImageView
    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    lateinit var mBuyCredAdapter: BuyCredAdapter
    lateinit var mZZPref: ZZPref
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        mView = inflater.inflate(R.layout.fragment_buy_credit_, container, false)
        plus = mView.findViewById(R.id.mPencilButton)
        // The preference helper is created on each view creation and passed on to the adapter.
        mZZPref = ZZPref(requireContext())
        plus.setOnClickListener {
            findNavController().navigate(R.id.askFragment2)
        }

        // The card and the cross button below both close this screen by popping the back stack.
        mView.findViewById<CardView>(R.id.buycreditCv).setOnClickListener {
            findNavController().popBackStack()
        }

        mView.findViewById<ImageView>(R.id.cross_btn).setOnClickListener {
            findNavController().popBackStack()
        }
        // The layout manager and divider are set here, but the adapter only arrives once the flow
        // emits a successful reply.
        mView.findViewById<RecyclerView>(R.id.buycredRv).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mView.findViewById<RecyclerView>(R.id.buycredRv)
            .addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        getbuycredlist()

        return mView
    }


    private fun getbuycredlist() {
        // launchWhenStarted suspends collection while the fragment is below the started state and
        // resumes it afterwards.
        lifecycleScope.launchWhenStarted {
            // Only Success, Failure and Loading are handled, so the other ApiState subclasses pass
            // through without any effect.
            mUserProfileViewModule.getbuycreditlist("", "")
                .collect { response ->
                    when (response) {
                        is ApiState.Success -> {
                            ZZProgressBar.hideProgress()
                            // A Success carrying null data throws here and ends the collection.
                            if (response.data!!.error == 0) {
                                mBuyCredAdapter =
                                    BuyCredAdapter(
                                        requireContext(),
                                        response.data.data.credits_list,
                                        this@BuyCreditFragment,
                                        mZZPref
                                    )

                                // Every successful emission replaces the previous adapter rather
                                // than updating it.
                                mView.findViewById<RecyclerView>(R.id.buycredRv).adapter =
                                    mBuyCredAdapter


                            } else
                                CommonUtils.showToast(requireContext(), response.data.msg)
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(requireContext(), response.msg)
                        }
                        is ApiState.Loading -> {
                            ZZProgressBar.showProgress(requireActivity())
                        }
                    }
                }
        }
    }

    override fun buycredclick(id: Int, position: Int) {
    }
}
