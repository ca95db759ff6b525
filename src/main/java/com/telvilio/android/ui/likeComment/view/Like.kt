/*
 * Shows the list of users who liked an item and lets the viewer follow them or open their
 * profiles. The navigation arguments queID and liketype select the request; fetchData rewrites
 * them for two sentinel queID values, then collects LikeViewModel's flow. On success it fills the
 * like count and hands the result list to setRecyclerView, which can tag day boundaries before
 * building LikesAdapter. The fragment is also the adapter's listener: follow calls
 * FollowStatusViewModule and relabels the tapped button, and profileCLick navigates to the user's
 * own or another profile.
 */
package com.telvilio.android.ui.likeComment.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.likeComment.model.LikeResponse.Results
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Like : Hilt_Like(), View.OnClickListener, LikesAdapter.Listener {

    lateinit var mView: View
    private lateinit var mPref: ZZPref
    private val mFollowStatusViewModule: FollowStatusViewModule by viewModels()
    /**
     * Set from navigation arguments in onCreateView; fetchData may overwrite it before it is sent.
     */
    private lateinit var queID: String
    var userList = ArrayList<Results>()
    private lateinit var liketype: String
    private lateinit var likeAdapter: LikesAdapter
    /**
     * True only when queID arrived as "profiles"; it turns on date grouping and is passed to the
     * adapter.
     */
    private var isShowDate = false
    private val likeResponse: LikeViewModel by viewModels()
    private val navArgs: LikeArgs by navArgs()
    /**
     * Stays empty unless queID is "otherProfile", when it takes the value that liketype carried.
     */
    var userid = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_like, container, false)
        mPref = ZZPref(requireContext())
        try {
            // These must be assigned before fetchData runs below, since fetchData reads both.
            queID = navArgs.queID
            liketype = navArgs.liketype
        } catch (e: Exception) {
        }

        mView.findViewById<ImageView>(R.id.searchicon).visibility = View.GONE
        mView.findViewById<EditText>(R.id.searhText).visibility = View.GONE
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mView.findViewById<RecyclerView>(R.id.Rvlike).layoutManager = layoutManager
        mView.findViewById<RecyclerView>(R.id.Rvlike).hasFixedSize()
        findId(mView)
        fetchData()
        return mView
    }

    private fun fetchData() {
        // The "profiles" sentinel is sent as an empty query id and switches on date headers.
        if (queID.equals("profiles")) {
            queID = ""
            isShowDate = true
        }

        // For another user's profile, liketype carries that user's id
        if (queID.equals("otherProfile")) {
            queID = ""
            // Example: queID "otherProfile" with liketype "42" produces the request ("", "5",
            // "250", "42").
            userid = liketype
            liketype = "5"
        }
        // launchWhenStarted suspends collection while the fragment is below STARTED, so views are
        // only touched while visible.
        lifecycleScope.launchWhenStarted {
            likeResponse.like(queID, liketype, "250", userid).collect() {
                when (it) {
                    is ApiState.Success -> {
                        try {
                            // An error code of 0 means success; any other value shows the server's
                            // message instead of a list.
                            if (it.data!!.error == 0) {
                                val likeDataList = it.data.data
                                mView.findViewById<TextView>(R.id.tvLikesCount).text =
                                    likeDataList.count.toString() + " Likes"
                                // The cast succeeds only if the returned list is an ArrayList at
                                // runtime; any exception in this block is only logged.
                                userList = likeDataList.result as ArrayList<Results>
                                setRecyclerView(userList)
                            } else {
                                CommonUtils.showToast(
                                    requireContext(),
                                    it.data.msg
                                )
                            }
                            ZZProgressBar.hideProgress()
                        } catch (e: Exception) {
                            Log.d("kb", e.message.toString())
                        }


                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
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
     * Mutates the entries in place. Example: day labels A, A, B give isfromdates true, false,
     * true, so only the first row of each day shows a header.
     */
    fun setRecyclerView(userList: ArrayList<Results>) {
        if (isShowDate) {
            // Mark the first entry of each day so the adapter shows a date header
            for (i in 0 until userList.size) {
                userList[i].fromdates = CommonUtils.dayAgoLikes(userList[i].created_at)
                if (i > 0) {
                    userList[i].isfromdates =
                        userList[i].fromdates != userList[i - 1].fromdates
                } else {
                    userList[i].isfromdates = true
                }

                Log.d(
                    "checkingd",
                    "" + userList[i].fromdates + "--" + userList[i].isfromdates
                )
            }
        }
        // A new adapter is built on every call, always with follow buttons enabled.
        likeAdapter = LikesAdapter(
            requireContext(),
            userList,
            this@Like,
            isToShowFollow = true,
            isShowDate
        )
        mView.findViewById<RecyclerView>(R.id.Rvlike).adapter = likeAdapter
    }


    private fun findId(mView: View) {
        mView.findViewById<TextView>(R.id.toolbarTitle).text = "Likes"


        // The back arrow and the title both route to onClick, which navigates up for either.
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                findNavController().navigateUp()
            }
            R.id.toolbarTitle -> {
                findNavController().navigateUp()
            }
        }
    }

    override fun onItemCLick(question_id: String?) {


    }

    /**
     * Sends the row position as a string with the value "1"; on success only the tapped button's
     * text changes, and the list is not reloaded.
     */
    override fun follow(position: Int, btnFollow: TextView) {
        lifecycleScope.launchWhenStarted {
            mFollowStatusViewModule.followstatus(
                position.toString(),
                "1"
            ).collect {
                when (it) {
                    is ApiState.Success -> {

                        ZZProgressBar.hideProgress()
                        btnFollow.text = "Following"

                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())

                    }
                }
            }
        }

    }

    /**
     * Taps on users whose privacy is "2" are ignored.
     */
    override fun profileCLick(id: Int, isFollow: String?, privacy: String) {
        if (privacy != "2") {
            // Compares as strings; for example, id 17 with a stored login id of 17 opens the
            // viewer's own profile screen.
            if (mPref.getUserLoginID("userloginid")
                    .toString() == id.toString()
            ) {
                findNavController().navigate(R.id.action_like_to_profileFragment2)
            } else {
                // Other users' profiles get their id, follow state and a "from" value of "24"
                // through the bundle.
                var bundle = Bundle()
                bundle.putSerializable("id", id.toString())
                bundle.putSerializable("isfollow", isFollow)
                bundle.putSerializable(
                    "from", "24"
                )
                findNavController().navigate(R.id.action_like_to_OtherProfile, bundle)
            }
        }

    }


}
