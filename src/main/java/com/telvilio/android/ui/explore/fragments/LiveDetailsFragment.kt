/*
 * Shows a vertical list of live entries held by an activity-scoped view model, and offers a share
 * link and navigation to the live stream screen. onCreateView inflates the view, prepares the
 * RecyclerView, then subscribes to the view model's LiveData. Each list it emits builds a fresh
 * adapter, which reports item clicks back through liveCliked. The share button builds a query
 * string and passes it to CommonUtils.shortLink.
 */
package com.telvilio.android.ui.explore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.Explore.ViewModel.Live_detail_modelview
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.explore.adapter.LiveDetailsAdapter
import com.telvilio.android.ui.explore.model.Live_detail_model

class LiveDetailsFragment : Fragment(),
    LiveDetailsAdapter.OnItemClickListener {

    private lateinit var mLiveDetailsAdapter: LiveDetailsAdapter
    private lateinit var mView: View
    /**
     * Each emission replaces the adapter outright rather than updating the old one, so scroll
     * position and item state are not carried over. It reads mView, which onCreateView assigns
     * before registering this observer.
     */
    private val userListUpdateObserver = Observer<ArrayList<Live_detail_model>> { data ->

        mLiveDetailsAdapter =
            LiveDetailsAdapter(
                requireContext(),
                data,
                this
            )
        val myRecyclerViews = mView.findViewById<RecyclerView>(R.id.recycler_live_person)
        myRecyclerViews.adapter = mLiveDetailsAdapter

    }
    private lateinit var viewModel: Live_detail_modelview
    var rand: String = ""
    var option: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_live_details, container, false)

        val myRecyclerView = mView.findViewById<RecyclerView>(R.id.recycler_live_person)
        myRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        myRecyclerView.setHasFixedSize(true)

        // Scoped to the activity, so fragments in the same activity that ask for this class get
        // the same instance, and its data outlives this fragment.
        viewModel = ViewModelProvider(requireActivity()).get(Live_detail_modelview::class.java)
        // Tied to viewLifecycleOwner so updates stop when this view is destroyed; if the getter
        // returns null nothing is observed and the list stays empty.
        viewModel.getUserMutableLiveData()?.observe(viewLifecycleOwner, userListUpdateObserver)

        mView.findViewById<ImageView>(R.id.liveshare).setOnClickListener {

            val appAndroid = "com.example.android"
            val appIos = "com.example.ios"

            val prefix = "https://share.example/"
            val urllink = "https://www.app.example/explore_verdict_detail/"

            val linkDetail = "?apn=" + appAndroid + "&" + "ibi=" + appIos + "&" + "link=" +
                    urllink + id


            CommonUtils.shortLink(requireContext(), prefix + linkDetail)
        }
        return mView

    }


    /**
     * Called by the adapter on an item click; follows the nav graph action to the live stream
     * screen.
     */
    override fun liveCliked() {
        findNavController().navigate(R.id.action_liveDetailsFragment_to_liveStreamFragment)

    }

}
