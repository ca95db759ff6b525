/*
 * Shows a paged list of the users the current user follows, fetched through
 * UserListSharedViewModel and shown by FollowingAdapter in a RecyclerView. Each time the fragment
 * becomes visible, the list is cleared, page is reset to 1 and the first page is requested.
 * Scrolling down to the last row requests more rows and passes the ids already shown, while a
 * search from the adapter clears the list and reloads with the term. The loading flag gates scroll
 * requests, page decides whether a new adapter is built, and mSwapids is rebuilt from mArrayList
 * after each successful load.
 */
package com.telvilio.android.ui.profile.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.telvilio.android.ui.profile.adapter.FollowingAdapter
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FollowingFragment : Hilt_FollowingFragment(), FollowingAdapter.OnItemClickListener {
    lateinit var mView: View
    private val mUserListSharedViewModel: UserListSharedViewModel by viewModels()
    private val mFollowStatusViewModule: FollowStatusViewModule by viewModels()
    lateinit var mFollowingAdapter: FollowingAdapter
    /**
     * The backing list is handed to FollowingAdapter, so adding or clearing items here changes
     * what the adapter shows once it is notified.
     */
    var mArrayList: ArrayList<Userslist> = ArrayList()
    /**
     * Holds the ids of mArrayList in the same order and is rebuilt by checkids; only scroll
     * requests send it.
     */
    private var mSwapids: ArrayList<Int> = ArrayList()
    /**
     * True when a scroll may start a new request.
     */
    var loading = true
    /**
     * Is not sent to getUserList; it only chooses between building a new adapter (below 2) and
     * notifying the existing one.
     */
    var page = 1
    /**
     * The term actually sent to getUserList; any non-scroll call resets it to empty.
     */
    private var searchValue = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_following, container, false)

        Log.d("loadfrag", "following")
        // Kept in a local so the scroll listener can read its counts.
        val layoutManager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.followingRV).layoutManager = layoutManager
        mView.findViewById<RecyclerView>(R.id.followingRV)
            .addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Upward scrolls (dy <= 0) never trigger a load.
                    if (dy > 0) {
                        val visibleItemCount: Int = layoutManager.childCount
                        val totalItemCount: Int = layoutManager.itemCount
                        val pastVisiblesItems: Int = layoutManager.findFirstVisibleItemPosition()
                        // Only one page request runs at a time. This flag is cleared before the
                        // call and set again once the response arrives.
                        if (loading) {
                            Log.d("checkcoutn", "$page----$visibleItemCount ----$pastVisiblesItems ----$totalItemCount")

                            // With 6 visible rows, the first at position 4, and 10 items in total,
                            // 6 + 4 >= 10, so the next page is requested.
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount
                            ) {
                                loading = false
                                // isScroll is true, so searchValue is kept and a filtered list
                                // keeps its filter while paging.
                                getFollowingList("", isSearch = false, isScroll = true)

                            }
                        }
                    }
                }
            })

        return mView
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes visible, the list is reset and loaded from scratch, and
        // any search term is dropped.
        if (isVisibleToUser) {
            mArrayList.clear()
            if (::mFollowingAdapter.isInitialized) {
                mFollowingAdapter.notifyDataSetChanged()
            }
            page = 1
            getFollowingList("", isSearch = false, isScroll = false)

        }
    }

    /**
     * The search argument is not read; the term sent comes from searchValue, which searchapi sets
     * first.
     */
    fun getFollowingList(search: String, isSearch: Boolean, isScroll: Boolean) {
        var ids = ""
        if (!isScroll) {
            searchValue = ""
        }

        // A search restarts from an empty list and page 1, so the reply builds a fresh adapter.
        if (isSearch) {
            page = 1
            mArrayList.clear()
            if (::mFollowingAdapter.isInitialized) {
                mFollowingAdapter.notifyDataSetChanged()
            }
        }
        // Only a plain scroll sends ids. For mSwapids [3, 7, 9] the string becomes "3, 7, 9", with
        // a space after each comma.
        if (!isSearch && isScroll) {
            // comma-separated ids of the users already in the list
            ids = mSwapids.toString().replace("[", "").replace("]", "")
        }
        // Each call launches a new collector, and collection waits until the fragment is at least
        // started.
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
                ids,
                "",
                "",
                "",
                "",
                "0",
                "",
                "0"
            ).collect { response ->
                when (response) {
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()

                        try {
                            // If error is not 0, page is left unchanged. Exceptions here are
                            // caught and ignored.
                            if (response.data!!.error == 0) {

                                Log.d(
                                    "checkdata",
                                    "following-----${page},----${mArrayList.size}"
                                )
                                // Rows are appended, so earlier pages stay in place.
                                mArrayList.addAll(response.data!!.data.userslist)
                                // The empty-state image replaces the list only when nothing has
                                // been loaded at all.
                                if (mArrayList.isEmpty()) {
                                    mView.findViewById<ImageView>(R.id.data_not_found).visibility =
                                        View.VISIBLE
                                    mView.findViewById<RecyclerView>(R.id.followingRV).visibility =
                                        View.GONE
                                } else {
                                    mView.findViewById<ImageView>(R.id.data_not_found).visibility =
                                        View.GONE
                                    mView.findViewById<RecyclerView>(R.id.followingRV).visibility =
                                        View.VISIBLE
                                }
                                // Rebuilds the id list so the next scroll request carries every
                                // row now shown.
                                checkids()
                                Log.d(
                                    "checkdata",
                                    "following-----${page},----${mArrayList.size}-----${response.data!!.data.userslist}-----"
                                )





                                // After a reset, page is 1, so a new adapter is built and page
                                // becomes 2. Later replies then only notify that adapter.
                                if (page < 2) {
                                    mFollowingAdapter =
                                        FollowingAdapter(
                                            requireContext(),
                                            mArrayList,
                                            this@FollowingFragment
                                        )
                                    mView.findViewById<RecyclerView>(R.id.followingRV).adapter =
                                        mFollowingAdapter
                                } else {
                                    mFollowingAdapter.notifyDataSetChanged()
                                }
                                page++
                                loading = true
                            } else {
                                loading = true
                            }


                        } catch (e: Exception) {

                        }
                    }
                    is ApiState.Failure -> {
                        // Re-enables scroll loading so the user can retry by scrolling.
                        loading = true
                        CommonUtils.showToast(requireContext(), response.msg)
                    }
                    is ApiState.Loading -> {
                    }
                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Clears mSwapids and copies each row id at the same index, so both lists keep the same order
     * and size.
     */
    fun checkids() {
        mSwapids.clear()
        for (i in 0 until mArrayList.size) {
            mSwapids.add(i, mArrayList[i].id)
        }
    }

    /**
     * The adapter supplies the row position, which is used to remove that row after the server
     * accepts the change.
     */
    override fun unfollowClick(id: Int, position: Int) {
        followStatus(id, position)
    }

    /**
     * The id and the follow state are stored as strings under "id" and "isfollow", and "from" is
     * left empty.
     */
    override fun profileCLick(id: Int, isFollow: Boolean) {
        val bundle = Bundle()
        bundle.putSerializable("id", id.toString())
        bundle.putSerializable("isfollow", isFollow.toString())
        bundle.putSerializable("from", "")
        findNavController().navigate(
            R.id.action_friendsMainTabFragment_to_otherProfile,
            bundle
        )

    }

    /**
     * Stores the term before the call, and passes isScroll true so getFollowingList does not clear
     * it.
     */
    override fun searchapi(search: String) {
        searchValue = search
        getFollowingList(search, isSearch = true, isScroll = true)
    }

    private fun followStatus(id: Int, position: Int) {

        lifecycleScope.launchWhenStarted {
            // The request carries the user id as a string and a fixed "2".
            mFollowStatusViewModule.followstatus(
                id.toString(),
                "2"
            ).collect { response ->
                when (response) {
                    is ApiState.Success -> {
                        try {
                            ZZProgressBar.hideProgress()
                            if (response.data!!.error == 0) {
                                // Only an error value of 0 removes the row; any other value shows
                                // the server message instead.
                                mFollowingAdapter.removeItem(position)
                            } else {
                                CommonUtils.showToast(requireContext(), response.data.msg)
                            }
                        } catch (e: Exception) {
                            // A failure while handling the reply is logged, and the list stays as
                            // it was.
                            Log.e("sfef", e.toString())
                        }
                    }
                    is ApiState.Failure -> {
                        // The progress bar shown on Loading is hidden here as well, so a failed
                        // request does not leave it on screen.
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(), response.msg)
                    }
                    is ApiState.Loading -> {
                        // The progress bar stays up until the reply arrives or the request fails.
                        ZZProgressBar.showProgress(requireActivity())
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
