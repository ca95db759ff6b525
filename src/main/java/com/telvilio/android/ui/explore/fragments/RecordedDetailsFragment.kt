/*
 * Shows recorded items as a vertical list and opens video playback when the adapter reports a tap.
 * onCreateView inflates the layout and sets up the RecyclerView. It then registers an observer on
 * the activity-scoped view model's live data. Each emitted list replaces the adapter, and this
 * fragment, passed as the adapter's click listener, receives the tap callback.
 */
package com.telvilio.android.ui.explore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.Explore.ViewModel.Recorded_detail_modelview
import com.telvilio.android.R
import com.telvilio.android.ui.explore.adapter.RecorderDetailsAdapter
import com.telvilio.android.ui.explore.model.Recorded_detail_model

class RecordedDetailsFragment : Fragment(), RecorderDetailsAdapter.OnItemClickListener {

    /**
     * Kept as a field so the observer, which runs later, can look up the RecyclerView again.
     */
    private lateinit var mView: View

    private lateinit var viewModel: Recorded_detail_modelview

    private lateinit var mRecorderDetailsAdapter: RecorderDetailsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,  container: ViewGroup?,     savedInstanceState: Bundle?): View {

        mView = inflater.inflate(R.layout.fragment_recorded_details, container, false)

        val recyclerView: RecyclerView = mView.findViewById(R.id.recorderRV)
        val verticalLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = verticalLayoutManager
        recyclerView.setHasFixedSize(true)

        // Scoping to the activity means any fragment of the same activity that asks for this class
        // gets the same instance, so data loaded elsewhere appears here. If getUserMutableLiveData
        // returns null, no observer is registered and the list stays empty.
        viewModel = ViewModelProvider(requireActivity()).get(Recorded_detail_modelview::class.java)
        viewModel.getUserMutableLiveData()?.observe(viewLifecycleOwner, userListUpdateObserver)

        return mView
    }

    /**
     * Each emission builds a new adapter rather than updating the old one. The observer reads
     * mView, so it depends on onCreateView having run first. Because it is tied to
     * viewLifecycleOwner, it only receives updates while the view exists.
     */
    val userListUpdateObserver =
        Observer<ArrayList<Recorded_detail_model>> { userList ->
            mRecorderDetailsAdapter =RecorderDetailsAdapter(
                requireContext(),
                userList,
                this
            )
            val recyclerView: RecyclerView = mView.findViewById(R.id.recorderRV)
            recyclerView.adapter = mRecorderDetailsAdapter
        }

    /**
     * The callback carries no item, so every row leads to the same destination.
     */
    override fun recordCliked() {
        findNavController().navigate(R.id.action_recordedDetailsFragment_to_recordVideoPlay)

    }

}
