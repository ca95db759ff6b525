/*
 * Shows a paged list of users in a RecyclerView, fetched through UserListSharedViewModel when the
 * tab becomes visible, when the list is scrolled to its end, or when the adapter reports a search.
 * getFriendsList is the one loading path: each successful response appends to mArrayList, rebuilds
 * mSwapids, and either attaches a new adapter on the first page or refreshes the existing one,
 * then advances page and releases loading. The scroll listener and the response handler coordinate
 * through the shared loading and page fields. Adapter callbacks send an item action through
 * followStatus, which removes the row on success, and send a profile tap to navigation.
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
import com.telvilio.android.ui.profile.adapter.FriendsAdapter
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FriendsFragment : Hilt_FriendsFragment() , FriendsAdapter.OnItemClickListener{
    /**
     * Assigned in onCreateView; every later view lookup in the response handlers goes through it.
     */
    lateinit var mView : View
    private  val  mUserListSharedViewModel: UserListSharedViewModel by viewModels()
    private  val  mFollowStatusViewModule: FollowStatusViewModule by viewModels()

    lateinit var mFriendsAdapter: FriendsAdapter
    /**
     * Handed to the adapter when it is built, and refreshed there with notifyDataSetChanged after
     * each clear or append.
     */
    val mArrayList = ArrayList<Userslist>()

    /**
     * Ids of the loaded rows, in list order, rebuilt by checkids after each page and sent with
     * scroll requests.
     */
    private val mSwapids = ArrayList<Int>()

    /**
     * True while no scroll-triggered page request is waiting for a response.
     */
    var loading = true
    /**
     * Starts at 1 and grows by one after each successful response.
     */
    var page = 1
    /**
     * Cleared on every non-scroll load, so a search term lasts only through search and scroll
     * requests.
     */
    private var searchValue = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_friends, container, false)
        Log.d("loadfrag","friends")

        var manager = LinearLayoutManager(requireContext())

        mView.findViewById<RecyclerView>(R.id.friendsRV).layoutManager = manager
        mView.findViewById<RecyclerView>(R.id.friendsRV).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                if (dy > 0) { //check for scroll down
                    val pagevisible: Int = manager.childCount
                    val total: Int = manager.getItemCount()
                    val firstpagevisible: Int = manager.findFirstVisibleItemPosition()
                    // The flag lets one page request run at a time; it is set back to true once
                    // the page request finishes.
                    if (loading) {
                        // A page is requested once the last item is on screen, e.g. 4 visible
                        // children starting at position 6 of 10 items gives 4 + 6 >= 10.
                        if (pagevisible + firstpagevisible >= total) {
                            loading = false
                            getFriendsList(false,true)
                        }
                    }
                }
            }
        })



        return mView
    }

    /**
     * Each time the tab becomes visible the list is emptied, the adapter is told before new rows
     * arrive, and loading restarts from page 1.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            mArrayList.clear()
            if (::mFriendsAdapter.isInitialized) {
                mFriendsAdapter.notifyDataSetChanged()
            }
            page = 1
            getFriendsList(false, false)
        }

    }



    /**
     * Three call patterns: (false, false) reloads from page 1 with no search term; (false, true)
     * fetches the next page and sends the loaded ids; (true, true) restarts at page 1 with the
     * current search term.
     */
    fun getFriendsList(isSearch: Boolean, isScroll: Boolean) {

            var swapids = ""
        if (!isScroll){
            searchValue = ""
        }
        if (isSearch) {
            page = 1
            mArrayList.clear()
            if (::mFriendsAdapter.isInitialized) {
                mFriendsAdapter.notifyDataSetChanged()
            }
        }
            // A search sends no ids because the list has just been cleared.
            if (!isSearch && isScroll) {
                  // ids already loaded, sent as a comma-separated list
                  swapids = mSwapids.toString().replace("[", "").replace("]", "")

            }

        // Each call starts its own collector, which runs while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            mUserListSharedViewModel.getUserList(
                "",
                searchValue,
                "",
                "1",
                "1",
                "",
                "",
                "10",
                "",
                swapids,
                "",
                page.toString(),
                "",
                "",
                "1", "", "0"
            ).collect {
                when (it) {
                    is ApiState.Success -> {
                        // Only error == 0 changes the list; any other value hides progress and
                        // releases loading, leaving the list and page as they were.
                        if (it.data!!.error == 0) {
                            ZZProgressBar.hideProgress()
                            Log.d(
                                "checkdata",
                                "friends-----" + page + ",----" + mArrayList.size
                            )
                            mArrayList.addAll(it.data.data.userslist)

                            // An empty list after a response shows the not-found image in place of
                            // the list.
                            if (mArrayList.isEmpty()) {
                                mView.findViewById<ImageView>(R.id.data_not_found).visibility = View.VISIBLE
                                mView.findViewById<RecyclerView>(R.id.friendsRV).visibility = View.GONE
                            } else {
                                mView.findViewById<ImageView>(R.id.data_not_found).visibility = View.GONE
                                mView.findViewById<RecyclerView>(R.id.friendsRV).visibility = View.VISIBLE
                            }

                            checkids()


                            // On page 1 a new adapter is built over mArrayList and attached; later
                            // pages only notify the existing one.
                            if (page < 2) {

                                mFriendsAdapter =
                                    FriendsAdapter(requireContext(), mArrayList,this@FriendsFragment)

                                mView.findViewById<RecyclerView>(R.id.friendsRV).adapter = mFriendsAdapter

                            } else {

                                mFriendsAdapter.notifyDataSetChanged()
                            }

                            // After page 1 loads, page becomes 2, so the next scroll asks for page
                            // 2 and takes the notify branch.
                            page = page + 1
                            loading = true
                        } else {
                            ZZProgressBar.hideProgress()
                            loading = true
                        }

                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        // Releasing loading on failure lets a later scroll retry the same page.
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
      * Turns three loaded rows into [a, b, c], which the scroll path strips to "a, b, c".
      */
     fun checkids() {
        mSwapids.clear()
        val responseList = mArrayList
        for (i in 0 until responseList.size) {
            mSwapids.add(i, responseList[i].id)
        }
    }

    override fun unfollowClick(id: Int, position: Int) {
        followStatus(id, position)
    }

    /**
     * Passes the id and follow state as strings under the keys "id", "isfollow" and "from" to the
     * other-profile destination.
     */
    override fun profileCLick(id: Int, isFollow: Boolean) {
        val bundle = Bundle()
        bundle.putSerializable("id",id.toString())
        bundle.putSerializable("isfollow",isFollow.toString())
        bundle.putSerializable("from","")
        findNavController().navigate(R.id.action_friendsMainTabFragment_to_otherProfile,bundle)

    }

    /**
     * Keeps the term and forces a fresh page-1 load that does not clear it.
     */
    override fun searchapi(search: String) {

        searchValue = search

        getFriendsList(true, true)

    }

    /**
     * Sends the id with the fixed argument "2"; a success removes the row at the given adapter
     * position, and a failure shows the message as a toast.
     */
    fun followStatus(id: Int, position: Int) {
        lifecycleScope.launchWhenStarted {
            mFollowStatusViewModule.followstatus(
                id.toString(),
                "2"
            ).collect {
                when (it) {
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()

                        mFriendsAdapter.removeItem(position)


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
