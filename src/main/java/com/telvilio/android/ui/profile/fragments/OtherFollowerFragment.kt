/*
 * Shows a paginated list of the followers of the user named in the navigation arguments, and lets
 * the viewer follow or unfollow them or open their profiles. Loads start from onCreateView, from
 * the scroll listener and from the adapter's search callback, and all go through getFollowerList.
 * Each successful page is appended to mArrayList, which the adapter shares. checkids then copies
 * the ids into mSwapids so the next scroll request can send them. The loading and page fields gate
 * scroll paging and decide whether a new adapter is built.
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
class OtherFollowerFragment : Hilt_OtherFollowerFragment(), OtherFollowAdapter.OnItemClickListener {
    lateinit var mFollowersAdapter: OtherFollowAdapter
    private val mUserListSharedViewModel: UserListSharedViewModel by viewModels()
    lateinit var mView: View
    /**
     * The same list object is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is how new rows appear.
     */
    val mArrayList = arrayListOf<Userslist>()
    /**
     * Ids of every user in mArrayList, in order, rebuilt after each non-empty page and sent with
     * scroll requests.
     */
    private val mSwapids = arrayListOf<Int>()
    /**
     * Gate for scroll paging: true allows one more request, and it is set back to true only by a
     * non-empty page or a failure.
     */
    var loading = true
    /**
     * Starts at 1 and rises after each non-empty page; below 2 means the next page builds a fresh
     * adapter instead of notifying the old one.
     */
    var page = 1
    /**
     * Search term sent with every request; cleared by any non-scroll load.
     */
    private var searchValue = ""
    private val navArgs by navArgs<OtherFollowerFragmentArgs>()
    private lateinit var userid: String
    private lateinit var username: String
    private lateinit var mPref: ZZPref
    private val mFollowStatusViewModule : FollowStatusViewModule by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_other_follower, container, false)
        userid = navArgs.userID
        username = navArgs.userName
        mPref = ZZPref(requireContext())
        
        // Needs a non-empty userName, as substring(0,1) throws on an empty one; for example "jOHN"
        // becomes "John".
        val userNameWithNull = username.substring(0,1).uppercase() + username.substring(1).lowercase()
        mView.findViewById<TextView>(R.id.toolbarTitle).text = userNameWithNull
        val manager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.followerRV).layoutManager = manager
        // Loads the next page once the end of the list is reached
        mView.findViewById<RecyclerView>(R.id.followerRV)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int, dy: Int
                ) {
                    if (dy > 0) {
                        // The list is at its end when first visible position plus visible rows
                        // reaches the item count, e.g. 4 visible from position 6 of 10 gives 10 >=
                        // 10.
                        val visibleItemCount = manager.childCount
                        val totalItemCount = manager.itemCount
                        val pastVisibleItems = manager.findFirstVisibleItemPosition()
                        if (loading) {
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                // Blocks more page requests until a non-empty page or a failure
                                // arrives. An empty page leaves this false, so scrolling stops
                                // asking for more.
                                loading = false
                                getFollowerList("", false, true)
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
        // Fields outlive the view, so a view rebuilt on return from the back stack starts again
        // from an empty first page.
        mArrayList.clear()
        page = 1
        getFollowerList("", false, false)
        return mView
    }


    /**
     * Builds the id exclusion list and starts a collector for one request, then applies its result
     * to the shared list and views. The search argument is not read; the term comes from
     * searchValue.
     */
    fun getFollowerList(search: String, isSearch: Boolean, isScroll: Boolean) {
        var getIds: String
        // The initial load drops any search term, while scroll and search loads keep it for their
        // pages.
        if (!isScroll)
            searchValue = ""

        // A search restarts the list, so the first result page gets a new adapter.
        if (isSearch) {
            page = 1
            mArrayList.clear()
        }
        // Comma-separated ids of the users already listed
        getIds = if (!isSearch && isScroll) {
            // Strips the brackets from the list's text form, e.g. [3, 7, 9] becomes "3, 7, 9";
            // initial and search loads send an empty string instead.
            mSwapids.toString().replace("[", "").replace("]", "").toString()
        } else {
            ""
        }
        // Each call launches a new collector that runs only while the fragment is at least
        // started.
        lifecycleScope.launchWhenStarted {
            mUserListSharedViewModel.getUserList(
                "",
                searchValue,
                "",
                "",
                "1",
                "",
                "",
                "10",
                "",
                getIds,
                "",
                "",
                "",
                "0",
                "0",
                userid,
                "0"
            )
                .collect {
                    when (it) {
                        is ApiState.Loading -> ZZProgressBar.showProgress(requireActivity())
                        is ApiState.Success -> {
                            ZZProgressBar.hideProgress()
                            try {
                                // A non-zero error changes nothing and leaves loading false, so
                                // scrolling asks for no more pages.
                                if (it.data!!.error == 0) {
                                    Log.d("checkdata", "follower-----" + page + ",----" + mArrayList.size)
                                    if (!it.data!!.data.userslist.isEmpty()) {
                                        mArrayList.addAll(it.data.data.userslist)
                                        // The page just added was non-empty, so this test reaches
                                        // the branch that shows the list.
                                        if (mArrayList.isEmpty()) {
                                            mView.findViewById<ImageView>(R.id.data_not_found).visibility =
                                                View.VISIBLE
                                            mView.findViewById<RecyclerView>(R.id.followerRV).visibility =
                                                View.GONE
                                        } else {
                                            mView.findViewById<ImageView>(R.id.data_not_found).visibility =
                                                View.GONE
                                            mView.findViewById<RecyclerView>(R.id.followerRV).visibility =
                                                View.VISIBLE
                                        }
                                        // Refreshes the id list before the next scroll request can
                                        // be sent.
                                        checkids()
                                        if (page < 2) {
                                            mFollowersAdapter =
                                                OtherFollowAdapter(
                                                    requireContext(),
                                                    mArrayList,this@OtherFollowerFragment
                                                )
                                            mView.findViewById<RecyclerView>(R.id.followerRV).adapter =
                                                mFollowersAdapter
                                        } else {
                                            mFollowersAdapter.notifyDataSetChanged()
                                        }
                                        // Only a non-empty page advances the page count and
                                        // re-opens scroll paging.
                                        page++
                                        loading = true
                                    } else if (mArrayList.isEmpty()) {
                                        mView.findViewById<ImageView>(R.id.data_not_found).visibility =
                                            View.VISIBLE
                                        mView.findViewById<RecyclerView>(R.id.followerRV).visibility =
                                            View.GONE
                                        // The adapter is created only by a non-empty page, so it
                                        // may not exist yet when the first page is empty.
                                        if (::mFollowersAdapter.isInitialized) {
                                            mFollowersAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                            }
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(requireContext(), it.msg)
                            // Re-opening the gate lets the next scroll to the end retry the
                            // request.
                            loading = true
                        }
                    }
                }
        }
    }

    /**
     * Rebuilds mSwapids from scratch, so it always matches mArrayList in size and order.
     */
    fun checkids() {
        mSwapids.clear()
        for (i in 0 until mArrayList.size) {
            mSwapids.add(i, mArrayList[i].id)
        }
    }

    override fun unfollowClick(
        id: Int,
        position: Int,
        isFollow: Boolean,
        holder: OtherFollowAdapter.FollowingViewHolder
    ){
        // Sends status 2 for a user currently followed and 1 otherwise.
        if (isFollow) {
            followStatus(id, 2,holder)
        } else {
            followStatus(id, 1,holder)
        }
    }


    override fun profileCLick(id: Int, isFollow: Boolean) {
        // Compares both ids as strings; the viewer's own id opens their own profile screen.
        if (mPref.getUserLoginID("userloginid").toString()==id.toString())
            findNavController().navigate(R.id.action_otherFollowerFragment_to_profileFragment2)
        else{
            // Every value is stored as a String, including the follow flag as "true" or "false".
            val b = Bundle()
            b.putSerializable("id", id.toString())
            b.putSerializable("isfollow",isFollow.toString())
            b.putSerializable("from","")
            findNavController().navigate(R.id.action_otherFollowerFragment_to_otherProfile, b)
        }
    }

    /**
     * Keeps the term in searchValue before loading, since isScroll true stops getFollowerList from
     * clearing it.
     */
    override fun searchapi(search: String) {
        searchValue = search
        getFollowerList(searchValue, true, true)
    }




    /**
     * The position parameter carries the status code 1 or 2, sent as text along with the user id.
     */
    private fun followStatus(id: Int, position: Int,holder: OtherFollowAdapter.FollowingViewHolder) {
        lifecycleScope.launchWhenStarted {
            mFollowStatusViewModule.followstatus(
                id.toString(),
                position.toString()
            ).collect {
                when(it){
                    is ApiState.Loading -> ZZProgressBar.showProgress(requireActivity())
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        // The adapter is known to exist here, because these callbacks come from
                        // the adapter assigned to mFollowersAdapter.
                        mFollowersAdapter.notifyDataSetChanged()
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(),it.msg)
                    }
                }
            }
        }
    }

}
