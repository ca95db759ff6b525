/*
 * Shows the current user's followers in a list, fetched 10 at a time from UserListSharedViewModel,
 * and lets the user search, follow, unfollow or open a profile. Becoming visible clears the list
 * and loads from page 1. Scrolling to the bottom loads the next page and sends the ids already
 * shown, which checkids keeps in mSwapids. The loading flag gates scroll loads, and page decides
 * whether a result builds a new adapter or refreshes the existing one. Follow and unfollow clicks
 * come back from FollowersAdapter through the OnItemClickListener callbacks and go to
 * FollowStatusViewModule.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.FollowersAdapter
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FollowersFragment : Hilt_FollowersFragment(), FollowersAdapter.OnItemClickListener {
    /**
     * Both view models are scoped to this fragment, so they are created once and kept while it
     * lives.
     */
    private val mUserListSharedViewModel: UserListSharedViewModel by viewModels()
    private val mFollowStatusViewModule by viewModels<FollowStatusViewModule>()

    /**
     * Holds every loaded user in display order. It is handed to FollowersAdapter, and later
     * changes are announced with notifyDataSetChanged.
     */
    var mArrayList = ArrayList<Userslist>()
    lateinit var mFollowersAdapter: FollowersAdapter
    /**
     * Ids of mArrayList in the same order, rebuilt after each non-empty page. For ids 5, 9 and 12
     * it prints as "[5, 9, 12]", which getFollowerList trims to "5, 9, 12".
     */
    private val mSwapids = ArrayList<Int>()
    /**
     * True when a scroll may start another page load.
     */
    var loading = true
    /**
     * The page the next successful response fills. Only while it is below 2 does a result create a
     * new adapter.
     */
    var page = 1
    lateinit var mView: View
    /**
     * The term actually sent to the server. It is cleared on every load that is not a scroll, so
     * reopening the tab drops a previous search.
     */
    private var searchValue = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_followers, container, false)
        Log.d("loadfrag","followers")
        val manager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.followerRV).layoutManager = manager

        mView.findViewById<RecyclerView>(R.id.followerRV)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {
                        val visibleItemCount = manager.childCount
                        val totalItemCount = manager.itemCount
                        val pastVisiblesItems = manager.findFirstVisibleItemPosition()
                        if (loading) {
                            // Example: 6 children visible, first visible position 4 and 10 items
                            // gives 6 + 4 >= 10, so the next page is requested.
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                // Cleared before the request so that further onScrolled calls
                                // cannot start duplicate page loads. It is set back to true only
                                // after a non-empty page, a server error or a failure arrives, so
                                // an empty page stops paging.
                                loading = false
                                // The empty search argument does not reset searchValue here
                                // because isScroll is true, so paging continues with the current
                                // search term.
                                getFollowerList("", false, true)
                            }
                        }
                    }
                }
            })

        return mView
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Every time the tab becomes visible, the list is rebuilt from page 1 instead of reusing
        // earlier results.
        if (isVisibleToUser) {
            mArrayList.clear()
            if (::mFollowersAdapter.isInitialized) {
                mFollowersAdapter.notifyDataSetChanged()
            }
            page = 1
            getFollowerList("", false, false)
        }
    }

    /**
     * isScroll false clears searchValue. isSearch true restarts at page 1 with an empty list. Only
     * a plain scroll (isScroll true, isSearch false) sends the ids already shown.
     */
    fun getFollowerList(search: String, isSearch: Boolean, isScroll: Boolean) {
        if(!isScroll){
            searchValue = ""
        }

        if (isSearch) {
            page = 1
            mArrayList.clear()
            if (::mFollowersAdapter.isInitialized) {
                mFollowersAdapter.notifyDataSetChanged()
            }
        }
        var str = ""
        if (!isSearch && isScroll) {
            str = mSwapids.toString()
            str = str.replace("[", "")
            str = str.replace("]", "")
        }

        // Collection is suspended while the fragment is below STARTED and resumes when it returns.
        lifecycleScope.launchWhenStarted {
            // The search argument is not passed here; searchValue is, which is why searchapi
            // stores the term before calling.
            mUserListSharedViewModel.getUserList(
                "", searchValue, "",
                "", "1", "", "",
                "10", "", str, "", "", "", "0", "0", "", "0"
            ).collect {
                when (it) {
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireActivity())
                    }

                    is ApiState.Success -> {
                        try {
                            ZZProgressBar.hideProgress()
                            if (it.data!!.error == 0) {
                                Log.d("checkdata", "follower-----" + page + ",----" + mArrayList.size)
                                // An empty page adds nothing and leaves loading false, so no
                                // further scroll load starts once the list is exhausted.
                                if (!it.data!!.data.userslist.isEmpty()) {
                                    mArrayList.addAll(it.data.data.userslist)
                                    if(mArrayList.isEmpty()){
                                        mView.findViewById<ImageView>(R.id.data_not_found).visibility =View.VISIBLE
                                        mView.findViewById<RecyclerView>(R.id.followerRV).visibility =View.GONE
                                    }else {
                                        mView.findViewById<ImageView>(R.id.data_not_found).visibility =View.GONE
                                        mView.findViewById<RecyclerView>(R.id.followerRV).visibility =View.VISIBLE
                                    }
                                   checkids()
                                    // The first page installs a fresh adapter over mArrayList, and
                                    // later pages only refresh it.
                                    if (page < 2) {
                                        mFollowersAdapter = FollowersAdapter(requireContext(), mArrayList, this@FollowersFragment, "")
                                        mView.findViewById<RecyclerView>(R.id.followerRV).adapter = mFollowersAdapter
                                    } else {
                                        mFollowersAdapter.notifyDataSetChanged()
                                    }
                                    page++
                                    loading = true
                                } else if (mArrayList.isEmpty()) {
                                    mView.findViewById<ImageView>(R.id.data_not_found).visibility =View.VISIBLE
                                    mView.findViewById<RecyclerView>(R.id.followerRV).visibility =View.GONE
                                    if (::mFollowersAdapter.isInitialized) {
                                        mFollowersAdapter.notifyDataSetChanged()
                                    }
                                }
                            } else {
                                // A server error re-enables scrolling so the same page can be
                                // requested again.
                                loading = true
                                CommonUtils.showToast(requireContext(), it.data.msg)
                            }
                        } catch (ex: Exception) {
                            // Any exception while handling the response, such as a null data
                            // field, still hides the progress bar so it does not stay on screen.
                            ZZProgressBar.hideProgress()
                            Log.e("checkdata", "follower list failed", ex)
                        }
                    }

                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        // A failed request also re-enables scroll loading.
                        loading = true
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    else -> Unit
                }
            }
        }
    }

    fun checkids(){
        // Cleared first so that ids from a previous list or search do not remain.
        mSwapids.clear()
        for (i in 0 until mArrayList.size) {
            mSwapids.add(i, mArrayList[i].id)
        }
    }

    override fun followClick(id: Int, position: Int, follow: TextView) {
        // A follow is sent as status 1.
        followStatus(id,1,position,follow)
    }

    override fun unfollowClick(id: Int, position: Int, unfollow: TextView) {
        // An unfollow is sent as status 3, and a success removes the row.
        followStatus(id,3,position, unfollow)
    }

    override fun profileCLick(id: Int, isFollow: Boolean) {
        val args = Bundle()
        // Values are stored as strings, so the receiving screen must read them back as strings.
        args.putSerializable("id", id.toString())
        args.putSerializable("isfollow", isFollow.toString())
        args.putSerializable("from", "")
        findNavController().navigate(R.id.action_friendsMainTabFragment_to_otherProfile, args)
    }

    override fun searchapi(search: String) {
        // searchValue must be set before the call because getFollowerList sends that field rather
        // than its search argument.
        searchValue = search
        // isSearch resets the list, and isScroll true keeps searchValue from being cleared.
        getFollowerList(search,true,true)
    }

    private fun followStatus(user_id:Int,follow_status:Int,position:Int,btn:TextView) {
        lifecycleScope.launchWhenStarted {
            mFollowStatusViewModule.followstatus(
                user_id.toString(),follow_status.toString()
            ).collect {
                when (it) {
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireActivity())
                    }

                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        // A follow only hides the tapped button, while any other status removes
                        // the whole row.
                        if(follow_status == 1){
                            btn.visibility = View.GONE
                        }else{
                            // position is the index captured at click time, so it refers to the
                            // adapter's rows at that moment.
                            mFollowersAdapter.removeItem(position)
                        }
                    }

                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    else -> Unit
                }
            }
        }
    }
}
