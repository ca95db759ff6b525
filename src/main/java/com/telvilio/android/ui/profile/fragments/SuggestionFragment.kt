/*
 * Shows a paged, searchable list of suggested users in a RecyclerView and lets the user follow one
 * or open their profile. Every load goes through getSuggestionList, which collects a state flow
 * from the shared user-list view model and appends each successful page to mArrayList, the list
 * handed to the adapter. Loads start when the fragment becomes visible, when a search arrives from
 * the adapter, or when scrolling reaches the end. The loading flag and page counter are shared by
 * these paths to gate and advance paging. A follow tap goes to the follow-status view model and
 * removes that row on success.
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
import com.telvilio.android.ui.profile.adapter.SuggestionAdapter
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuggestionFragment : Hilt_SuggestionFragment(),
    SuggestionAdapter.OnItemClickListener {

   lateinit var mView: View
    private val mUserListSharedViewModel by viewModels<UserListSharedViewModel>()
    private val mFollowStatusViewModule by viewModels<FollowStatusViewModule>()
    lateinit var mSuggestionAdapter: SuggestionAdapter
    var mArrayList = ArrayList<Userslist>()
    private var mSwapids = ArrayList<Int>()
    /**
     * True while another page may be requested. The scroll listener clears it, and the Failure and
     * Success outcomes of a page request set it back.
     */
    var loading = true
    var isSwiped: Boolean = true
    /**
     * Page number sent with the next request. While it is 1 the next successful response builds a
     * new adapter, and each successful page raises it by one.
     */
    var page: Int = 1
    /**
     * Search text actually sent with requests. Scroll loads keep it, and any load with isScroll
     * false clears it.
     */
    private var searchValue:String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_suggestion, container, false)
        mView.apply {
            Log.d("loadfrag","suggestion")
            val lManager = LinearLayoutManager(requireContext())
            findViewById<RecyclerView>(R.id.suggestionRV).layoutManager = lManager
            findViewById<RecyclerView>(R.id.suggestionRV).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolling (positive dy) can trigger paging.
                    if (dy > 0) {
                        val lVisibleItemCount = lManager.childCount
                        val lTotalItemCount = lManager.itemCount
                        val lPastVisibleItem = lManager.findFirstVisibleItemPosition()
                        if (loading) {
                            // With 10 rows loaded, the first visible at position 4 and 6 rows on
                            // screen, 6 + 4 = 10 >= 10, so the next page is requested.
                            if (lVisibleItemCount + lPastVisibleItem >= lTotalItemCount) {
                                // Cleared before the request so further scroll events don't start
                                // duplicate loads. It is set back to true once the page request
                                // finishes.
                                loading = false
                                getSuggestionList("",false,true)
                            }
                        }
                    }
                }
            })
        }

        return mView
    }

    /**
     * Each time the page becomes visible, the list is emptied and paging restarts from page 1 with
     * no search text. The first success therefore recreates the adapter.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mArrayList.clear()
            if (::mSuggestionAdapter.isInitialized) {
                mSuggestionAdapter.notifyDataSetChanged()
            }
            page =1
            getSuggestionList("",false,false)

        }
    }
     /**
      * The search argument is only logged, and the request uses searchValue instead. isSearch
      * restarts from page 1 with an emptied list. isScroll false clears searchValue. searchapi
      * sets searchValue first and passes isScroll true so the text survives.
      */
     fun getSuggestionList(search: String, isSearch: Boolean, isScroll: Boolean) {
        Log.e("checkdata","---"+search)
        isSwiped = false
         if(!isScroll) {
             searchValue = ""
         }
         if (isSearch) {
             page =1
             mArrayList.clear()
             if (::mSuggestionAdapter.isInitialized) {
                 mSuggestionAdapter.notifyDataSetChanged()
             }
         }
         if(!isSearch && isScroll)
             mSwapids.toString().replace("[", "").replace("]", "").toString()

        // Each call launches a new collector, which runs only while the fragment is at least
        // started.
        lifecycleScope.launchWhenStarted {
            // Only searchValue and page differ between calls, and every other argument is fixed.
            mUserListSharedViewModel.getUserList("",searchValue,"","","","1","","10","","","",page.toString(),"","","0","","1").collect{ state ->
             when(state){
                 is ApiState.Loading ->{
                     ZZProgressBar.showProgress(requireActivity())
                 }
                 is ApiState.Failure ->{
                     ZZProgressBar.hideProgress()
                     loading = true
                     CommonUtils.showToast(requireContext(),state.msg)
                 }
                 is ApiState.Success ->{
                     try {
                     isSwiped = true
                     ZZProgressBar.hideProgress()
                 // An error value of 0 means the page succeeded. A null body throws here, and the
                 // catch below only hides the progress and logs.
                 if(state.data!!.error == 0){

                         mArrayList.addAll(state.data!!.data.userslist)
                          // The check runs after appending, so the placeholder appears only when
                          // no rows have been collected since the last reset.
                          if (mArrayList.isEmpty()){
                            mView.findViewById<ImageView>(R.id.data_not_found).visibility=View.VISIBLE
                            mView.findViewById<RecyclerView>(R.id.suggestionRV).visibility=View.GONE
                          }
                         else {
                            mView.findViewById<ImageView>(R.id.data_not_found).visibility=View.GONE
                            mView.findViewById<RecyclerView>(R.id.suggestionRV).visibility=View.VISIBLE
                          }
                     checkids()
                     Log.d("checkdata","suggestion"+"-----"+page+",----"+mArrayList.size)
                       // On the first page a new adapter is created and attached. For example,
                       // after page 1 succeeds page becomes 2, and the next scroll load only
                       // notifies the existing adapter.
                       if(page < 2 ){
                             mSuggestionAdapter = SuggestionAdapter(requireContext(), mArrayList, this@SuggestionFragment)
                          mView.findViewById<RecyclerView>(R.id.suggestionRV).adapter = mSuggestionAdapter
                          }
                      else {
                          mSuggestionAdapter.notifyDataSetChanged()
                          }
                    page +=1
                    loading = true
                }
             else{
                      // A non-zero error shows the placeholder and hides the list, even when
                      // earlier pages had already loaded rows.
                      loading = true
                      mView.findViewById<ImageView>(R.id.data_not_found).visibility=View.VISIBLE
                      mView.findViewById<RecyclerView>(R.id.suggestionRV).visibility=View.GONE
                 }
            }
             catch (e:Exception){
                 ZZProgressBar.hideProgress()
                 Log.e("checkdata", e.toString())
             }}}
             }}
         }

    /**
     * Rebuilds mSwapids with the ids of mArrayList in list order. After clear, add(i, …) appends
     * at index i.
     */
    fun checkids(){
         mSwapids.clear()
         for (i in 0 until mArrayList.size) {
             mSwapids.add(i,mArrayList[i].id)
         }
    }

    override fun followClick(id: Int, position: Int) {
        followStatus(id,position)
    }

    /**
     * The id and follow flag travel as strings in the bundle, with an empty "from" value.
     */
    override fun profileCLick(id: Int,isfollow:Boolean) {
          val bundle = Bundle()
              bundle.putSerializable("id",id.toString())
              bundle.putSerializable("isfollow",isfollow.toString())
              bundle.putSerializable("from","")
          findNavController().navigate(R.id.action_friendsMainTabFragment_to_otherProfile,bundle)
      }

    /**
     * Stores the text before loading so that the isScroll true call keeps it in the request.
     */
    override fun searchapi(search: String) {
        searchValue = search
        getSuggestionList(search,true,true)
    }

    /**
     * Sends the user id with a fixed "1" argument. On success the row at the clicked position is
     * removed from the adapter, and a non-zero error shows the server message instead.
     */
    private fun followStatus(id: Int, position: Int) {
    lifecycleScope.launchWhenStarted {
        mFollowStatusViewModule.followstatus(id.toString(),"1").collect{ state ->
            when(state){
                is ApiState.Loading ->{
                    ZZProgressBar.showProgress(requireActivity())
                }
                is ApiState.Failure ->{
                    ZZProgressBar.hideProgress()
                    CommonUtils.showToast(requireContext(),state.msg)
                }
                is ApiState.Success ->{
                    try {
                        ZZProgressBar.hideProgress()
                        if (state.data!!.error == 0){
                            mSuggestionAdapter.removeItem(position)

                        } else {
                            CommonUtils.showToast(requireContext(), state.data.msg)
                        }}
                    catch (e:Exception){
                        Log.e("sfef",e.toString())

                    }
                }
            }
        }
    }}




}
