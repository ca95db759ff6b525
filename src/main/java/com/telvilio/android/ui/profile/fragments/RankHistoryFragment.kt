/*
 * Fetches rank entries through the shared view model and shows them in a vertical list with
 * dividers, with buttons to go back and to open another screen. onCreateView inflates the layout,
 * wires the click handlers and sets up the RecyclerView, then starts collecting the request's
 * state flow. Loading shows a progress overlay. A failure hides it and shows a toast. A success
 * builds a new adapter from the returned list and attaches it.
 */
package com.telvilio.android.ui.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.onboarding.model.rankHistory.Data
import com.telvilio.android.ui.profile.adapter.RankHistoryAdapter
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RankHistoryFragment : Hilt_RankHistoryFragment() {

    /**
     * Kept so the collector, which runs after onCreateView returns, can find the RecyclerView
     * again.
     */
    lateinit var mView: View
    private lateinit var plus:ImageView
    private val mRank = ArrayList<Data>()
    /**
     * Assigned only when a Success arrives, so reading it earlier throws.
     */
    lateinit var mRankHistoryAdapter: RankHistoryAdapter
    private val mUserListSharedViewModel: UserListSharedViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_rank_history, container, false)

        plus = mView.findViewById(R.id.mPencilButton)
        plus.setOnClickListener {
            findNavController().navigate(R.id.askFragment2)
        }
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().popBackStack()
        }
        // Both the back icon and this text view pop the back stack, so either one returns to the
        // previous destination.
        mView.findViewById<TextView>(R.id.textView4).setOnClickListener {
            findNavController().popBackStack()
        }
        mView.findViewById<RecyclerView>(R.id.rankRv).layoutManager =
            LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)

        mView.findViewById<RecyclerView>(R.id.rankRv).addItemDecoration(DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL))

getFriendsList()
        return mView
    }
    private fun getFriendsList() {
        // launchWhenStarted pauses collection while the fragment is below STARTED, so the
        // requireActivity and requireContext calls below run only while it is started.
        lifecycleScope.launchWhenStarted {
            mUserListSharedViewModel.getRank("", "").collect {
                when (it) {
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireActivity())
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        // Each Success replaces the adapter with a new one rather than updating
                        // the existing list.
                        mRankHistoryAdapter = RankHistoryAdapter(requireContext(),
                            it.data!!.data)
                        mView.findViewById<RecyclerView>(R.id.rankRv).adapter = mRankHistoryAdapter
                    }
                    else -> {}
                }
            }
        }
    }
}
