/*
 * Shows the user's rating history as a list that loads more pages as the user scrolls down.
 * onCreateView sets up the toolbar and a scroll listener, onViewCreated starts the first request
 * through init, and getShopList collects the view model's rating flow. Each page is appended to
 * mArrayList; the first page creates the adapter, and later pages notify it of the inserted range.
 * The scroll listener and getShopList share the page counter and the loading flag, which keep page
 * requests one at a time. Tapping an item with status 5 opens its history details.
 */
package com.telvilio.android.ui.profile.fragments

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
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
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.adapter.RatingAdapter
import com.telvilio.android.ui.shop.model.RatingList.Rating
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_rating.view.*
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class RatingFragment : Hilt_RatingFragment() , RatingAdapter.OnRatingClickListener {
    lateinit var mView: View

    private var toolbarTitle = ""
    /**
     * Gate for the scroll listener: false while a page request is running, and set back to true by
     * every Success or Failure result.
     */
    var loading = true
    private var isQuality = true
    /**
     * Next page to request, starting at 1; init and a search reset it to 1.
     */
    var page = 1
    /**
     * Page size sent with every request.
     */
    private var limit = 10
    private val args: RatingFragmentArgs by navArgs()
    private var rating_type = "1"
    private var searchValue = ""
    private val mShopViewModule: ShopViewModule by viewModels()
    lateinit var mRatingAdapter: RatingAdapter
    /**
     * Holds the ratings from all loaded pages; the first page hands it to the adapter, and later
     * pages append to it.
     */
    var mArrayList = ArrayList<Rating>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_rating, container, false)
        isQuality = args.isQuality
        // Quality mode maps to type 0, otherwise type 1.
        rating_type = if (isQuality) "0" else "1"
        mView.searhText.visibility= View.GONE
        // When the button is visible it navigates up; otherwise it hides the search field and
        // shows the title again.
        mView.btnBack.setOnClickListener {
            if(mView.btnBack.visibility==View.VISIBLE)
                findNavController().navigateUp()
            else{
                mView.toolbarTitle.visibility= View.VISIBLE
                mView.searhText.visibility=View.GONE
            }
        }
        mView.searchicon.visibility=View.GONE
        mView.toolbarTitle.text="Rating History"
        mView.toolbarTitle.setOnClickListener {
            findNavController().navigateUp()
        }
        val manager = LinearLayoutManager(requireContext())
        mView.ratingRv.layoutManager=manager
        mView.ratingRv.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can reach the end of the list, so upward scrolls are
                // ignored.
                if (dy > 0) {
                    val visibleItemCount = manager.childCount
                    val totalItemCount = manager.itemCount
                    val pastVisiblesItems = manager.findFirstVisibleItemPosition()

                    // The loading flag lets only one page request run at a time; it returns to
                    // true once the page request finishes. Example: 5 children,
                    // first visible at 5, 10 items gives 10 >= 10, so the next page loads.
                    if (loading) {
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {

                            loading = false

                            getShopList(false, true)
                        }
                    }
                }
            }
        })
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // init runs before the superclass call, so the first request starts as soon as the view
        // exists.
        init()
        super.onViewCreated(view, savedInstanceState)
    }
    fun init(){
        mArrayList.clear()
        page = 1
        getShopList(false, false)
    }

    /**
     * isSearch restarts from page 1 with an empty list; isScroll keeps the current searchValue,
     * and any other call clears it. launchWhenStarted holds the request until the fragment is at
     * least started.
     */
    fun getShopList(isSearch: Boolean, isScroll: Boolean) {
        Log.d("loadfrag","shop")
        if (!isScroll)
            searchValue = ""

        if (isSearch) {
            page = 1
            mArrayList.clear()
        }
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getRatingList(page.toString(), limit.toString())
                .collect {
                    when (it) {
                        is ApiState.Success -> {
                            // A Success without data throws here.
                            val data = it.data!!
                            if (data.error == 0) {
                                ZZProgressBar.hideProgress()
                                mArrayList.addAll(data.data.rating_list)
                                // Checks the combined list, so an empty later page does not hide
                                // rows already shown.
                                if(mArrayList.isEmpty()){
                                    mView.data_not_found.visibility= View.VISIBLE
                                    mView.ratingRv.visibility= View.GONE
                                }else{
                                    mView.data_not_found.visibility= View.GONE
                                    mView.ratingRv.visibility= View.VISIBLE
                                }
                                // Page 1 builds a new adapter over mArrayList; later pages report
                                // only the newly added rows.
                                if (page < 2) {
                                    mRatingAdapter = RatingAdapter(
                                        requireContext(),
                                        mArrayList,  this@RatingFragment
                                    )
                                    mView.ratingRv.adapter = mRatingAdapter
                                } else {
                                    // Example: 10 rows are shown and 10 new ones are appended,
                                    // giving size 20, so the range starts at 20 - 10 = 10 with a
                                    // count of 10.
                                    mRatingAdapter.notifyItemRangeInserted(
                                        mArrayList.size - data.data.rating_list.size,
                                        data.data.rating_list.size
                                    )
                                }
                                // Page advances only here, so after a Failure or a nonzero error
                                // the next scroll requests the same page again.
                                page++
                                loading = true
                            } else {
                                // A nonzero error only clears the progress and reopens loading;
                                // nothing is appended.
                                ZZProgressBar.hideProgress()
                                loading = true

                            }
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            loading = true
                            CommonUtils.showToast(requireContext(), it.msg)
                        }
                        is ApiState.Loading -> {
                            ZZProgressBar.showProgress(requireActivity())

                        }
                        else -> {
                        }
                    }
                }
        }
    }

    override fun onItemCLick(id: Int, question_id: String, questionStatus: String) {
        Log.e("sde","cdsfd")
        // Send a synthetic touch-up event to the fragment's root view
        val event = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis() + 100,
            MotionEvent.ACTION_UP,
            0.2f,
            0.2f,
            0
        )
        // Runs for every item click, whatever the status; nothing is sent if the view is already
        // gone.
        view?.dispatchTouchEvent(event)
        Log.e("fedf",questionStatus)


        // Only status 5 leads to another screen; other statuses only log.
        if(questionStatus=="5"){
            // question_id must parse as an Int; any exception from parsing or navigation is caught
            // and ignored, leaving the user on this screen.
            try {
                val action = RatingFragmentDirections.actionRatingFragmentToMyZZHistoryDetailsFragment("myZZHistory",question_id.toInt(),0,"no","" ,"")
                findNavController().navigate(action)
            }catch ( e : Exception){}

        }

    }
}
