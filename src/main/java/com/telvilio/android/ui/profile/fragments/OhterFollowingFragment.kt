/*
 * Shows a list of users fetched for the user id in the navigation arguments, loads more as the
 * list is scrolled down, and lets each row open a profile or change its follow status.
 * onCreateView resets the list and requests the first batch. The scroll listener, guarded by the
 * loading flag, asks getFollowingList for more, and that request carries the ids already held,
 * which checkids rebuilds. Responses are appended to mArrayList; the adapter is built on the first
 * page and only notified after that. Row clicks come back through the OtherFollowAdapter listener
 * methods, which navigate or call followStatus.
 */
package com.telvilio.android.ui.profile.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.telvilio.android.ui.profile.adapter.OtherFollowAdapter
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OhterFollowingFragment : Hilt_OhterFollowingFragment(), OtherFollowAdapter.OnItemClickListener {
    private lateinit var mPref: ZZPref

    private val mUserListSharedViewModel: UserListSharedViewModel by viewModels()
    private val mFollowStatusViewModule: FollowStatusViewModule by viewModels()
    lateinit var mView: View
    lateinit var mFollowingAdapter: OtherFollowAdapter
    /**
     * Every user loaded so far, in load order; it is handed to the adapter and grows with each
     * successful response.
     */
    var mArrayList: ArrayList<Userslist> = arrayListOf()
    /**
     * Ids of mArrayList in the same order, rebuilt after every successful load; ids 5 and 9 become
     * "5, 9" once the brackets are stripped for the request.
     */
    private var mSwapids: ArrayList<Int> = arrayListOf()
    /**
     * Gate for scroll loads: true means no scroll-triggered page request is in flight.
     */
    var loading = true
    /**
     * Counts successful loads from 1. It is not sent with the request and only decides whether to
     * build a new adapter or notify the existing one.
     */
    var page = 1
    /**
     * Search text sent with each request; it is cleared on any non-scroll load and set by
     * searchapi.
     */
    private var searchValue = ""
    private val navArgs by navArgs<OhterFollowingFragmentArgs>()
    private lateinit var userid: String
    private lateinit var username: String


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_ohter_following, container, false)
        Log.d("loadfrag", "following")
        // Read later in profileCLick to recognise the logged-in user's own id.
        mPref = ZZPref(requireContext())
        userid = navArgs.userID
        username = navArgs.userName
        // Capitalises only the first letter, so "jOHN" becomes "John"; userName needs at least one
        // character or substring throws.
        var userNameVal = username.substring(0, 1).toUpperCase() + username.substring(1).toLowerCase()

        mView.findViewById<TextView>(R.id.toolbarTitle).text = userNameVal
        var manager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.followingRV).layoutManager = manager

        mView.findViewById<RecyclerView>(R.id.followingRV)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls can trigger a load.
                    if (dy > 0) {
                        val visibleItemCount = manager.childCount
                        val totalItemCount = manager.itemCount
                        val pastVisibleItems = manager.findFirstVisibleItemPosition()
                        if (loading) {
                            Log.d(
                                "checkcoutn",
                                "${page}----${visibleItemCount} ----${pastVisibleItems} ----${totalItemCount}"
                            )
                            // True once the last loaded item is on screen: with 10 items loaded, 6
                            // visible rows starting at position 4 give 6 + 4 >= 10.
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                // Cleared before the request so further scroll events don't start
                                // duplicate loads. The response sets it back to true.
                                loading = false
                                getFollowingList("", false, true)
                            }
                        }
                    }

                }
            })
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().popBackStack()
        }
        mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
            findNavController().popBackStack()
        }
        mView.findViewById<ImageView>(R.id.searchicon).visibility = View.GONE
        // A recreated view starts from an empty list and page 1, so the first response builds a
        // fresh adapter.
        mArrayList.clear()
        page = 1
        getFollowingList("", false, false)
        return mView
    }

    /**
     * Requests one batch of users and merges it into mArrayList. isScroll keeps the current
     * searchValue, and without isSearch it also sends the loaded ids. isSearch restarts from page
     * 1 with an empty list. The callers pass (false, false) from onCreateView, (false, true) from
     * the scroll listener and (true, true) from searchapi.
     */
    fun getFollowingList(search: String, isSearch: Boolean, isScroll: Boolean) {
        if (!isScroll) {
            searchValue = ""
        }
        if (isSearch) {
            page = 1
            mArrayList.clear()
        }
        // Comma-separated ids of the users already loaded, sent along when paging
        val mSwapid: String
        // Only scroll paging outside a search sends the loaded ids, so a first load or a new
        // search sends none.
        if (!isSearch && isScroll) {
            mSwapid = mSwapids.toString().replace("[", "").replace("]", "").toString()
        } else {
            mSwapid = ""
        }
        // Each call launches its own collector, which runs only while the fragment is at least
        // STARTED and is suspended otherwise.
        lifecycleScope.launchWhenStarted {
            mUserListSharedViewModel.getUserList(
                "",
                searchValue,
                "",
                "1",
                "",
                "",
                "",
                "10",
                "",
                mSwapid,
                "",
                "",
                "",
                "",
                "0",
                userid,
                "0"
            ).collect {
                when (it) {
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        try {
                            // A null body leaves the list, page and loading flag unchanged, and a
                            // non-zero error the list and page. Any exception in this block is
                            // discarded.
                            val data = it.data!!
                            if (data.error == 0) {
                                Log.d(
                                    "checkdata",
                                    "following-----${page},----${mArrayList.size}"
                                )
                                mArrayList.addAll(data.data.userslist)
                                // Checks the whole accumulated list, so an empty later page keeps
                                // the rows visible; the placeholder shows only when nothing at all
                                // has loaded.
                                if (mArrayList.isEmpty()) {
                                    mView.findViewById<ImageView>(R.id.data_not_found).visibility = View.VISIBLE
                                    mView.findViewById<RecyclerView>(R.id.followingRV).visibility = View.GONE
                                } else {
                                    mView.findViewById<ImageView>(R.id.data_not_found).visibility = View.GONE
                                    mView.findViewById<RecyclerView>(R.id.followingRV).visibility = View.VISIBLE
                                }
                                // Must run after addAll so the next scroll request also carries
                                // the ids from this page.
                                checkids()
                                Log.d(
                                    "checkdata",
                                    "following-----${page},----${mArrayList.size}-----${data.data.userslist}-----"
                                )
                                // Page 1, meaning a first load or a load after a search reset,
                                // installs a new adapter over mArrayList; later pages just notify
                                // the one already attached.
                                if (page < 2) {

                                    mFollowingAdapter = OtherFollowAdapter(
                                        requireContext(),
                                        mArrayList,
                                        this@OhterFollowingFragment
                                    )

                                    mView.findViewById<RecyclerView>(R.id.followingRV).adapter = mFollowingAdapter
                                } else {
                                    (mFollowingAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()

                                }
                                page++
                                loading = true

                            } else {
                                // A non-zero error re-enables loading without adding rows or
                                // advancing page, so the next downward scroll retries.
                                loading = true
                            }
                        } catch (ex: Exception) {

                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        // A failure also re-enables scroll loads and shows the message as a toast.
                        loading = true
                        CommonUtils.showToast(requireContext(), it.msg)

                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireActivity())

                    }
                }
            }
        }
    }

    /**
     * Rebuilds mSwapids from scratch so it mirrors mArrayList instead of appending to the ids of
     * earlier pages; an empty list leaves it empty.
     */
    fun checkids() {
        mSwapids.clear()
        for (i in 0..mArrayList.size - 1) {
            mSwapids.add(i, mArrayList[i].id)
        }

    }

    /**
     * Compares the ids as strings. A click on the logged-in user opens their own profile; anyone
     * else opens the other-profile screen with string arguments, so id 42 with isFollow true gives
     * "42" and "true", with "from" empty.
     */
    override fun profileCLick(id: Int, isFollow: Boolean) {
        if (mPref.getUserLoginID("userloginid").toString() == id.toString()
        ) {

            findNavController().navigate(R.id.action_ohterFollowingFragment_to_profileFragment2)
        } else {
            var bundle = Bundle()
            bundle.putSerializable("id", id.toString())
            bundle.putSerializable("isfollow", isFollow.toString())
            bundle.putSerializable("from", "")
            findNavController().navigate(R.id.action_ohterFollowingFragment_to_otherProfile, bundle)
        }
    }

    override fun unfollowClick(
        id: Int,
        position: Int,
        isFollow: Boolean,
        holder: OtherFollowAdapter.FollowingViewHolder
    ) {
        Log.e("dsfsdf", isFollow.toString())
        // A currently followed row sends status 2 and any other row sends 1; followStatus receives
        // that code through its position parameter, not the row position.
        if (isFollow) {
            followStatus(id, 2, holder)

        } else {
            followStatus(id, 1, holder)

        }
    }

    /**
     * Stores the text first because getFollowingList sends searchValue and, with isScroll true,
     * does not clear it.
     */
    override fun searchapi(search: String) {
        searchValue = search
        getFollowingList(search, true, true)
    }

    /**
     * Sends the follow status change for the given user id with the code chosen in unfollowClick.
     * On success it only asks the adapter to rebind and does not change mArrayList.
     */
    private fun followStatus(
        id: Int,
        position: Int,
        holder: OtherFollowAdapter.FollowingViewHolder
    ) {
        lifecycleScope.launchWhenStarted {
            mFollowStatusViewModule.followstatus(
                id.toString(),
                position.toString()
            ).collect {
                when (it) {
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        (mFollowingAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()

                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireActivity())

                    }
                }
            }
        }
    }

}
