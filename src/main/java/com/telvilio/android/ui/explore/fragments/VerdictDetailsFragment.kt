/*
 * Shows personal detail entries from an activity-scoped view model as a vertical list.
 * onCreateView sets up the RecyclerView and registers an observer tied to the view lifecycle.
 * Every emitted list builds a new adapter that replaces the previous one. No click handling is
 * wired to the rows.
 */
package com.telvilio.android.ui.explore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.Explore.ViewModel.Explore_peronal_details_modelview
import com.telvilio.android.R
import com.telvilio.android.ui.explore.adapter.VerdictDetailsAdapter
import com.telvilio.android.ui.explore.model.Explore_personal_details_model

class VerdictDetailsFragment : Fragment() {
    private lateinit var mView: View


    /**
     * Shared with other fragments of the same activity that request this class, so data loaded
     * elsewhere is shown here.
     */
    private lateinit var viewModel: Explore_peronal_details_modelview

    private lateinit var mVerdictDetailsAdapter: VerdictDetailsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        mView = inflater.inflate(R.layout.fragment_verdict_details, container, false)

        val recyclerView: RecyclerView = mView.findViewById(R.id.recycler_explore_person)
        val verticalLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = verticalLayoutManager
        // Tells the RecyclerView its own size does not depend on adapter contents, so item changes
        // need not trigger a relayout of the list itself.
        recyclerView.setHasFixedSize(true)

        viewModel = ViewModelProvider(requireActivity()).get(Explore_peronal_details_modelview::class.java)
        viewModel.getUserMutableLiveData().observe(viewLifecycleOwner, userListUpdateObserver)

        return mView
    }

    /**
     * Each emission creates a new adapter, not an update to the old one. The observer looks up the
     * RecyclerView through mView, so it relies on onCreateView having run before any emission
     * arrives.
     */
    val userListUpdateObserver =
        Observer<ArrayList<Explore_personal_details_model>> { userList ->

            mVerdictDetailsAdapter =
                VerdictDetailsAdapter(
                    requireContext(),
                    userList
                )
            val recyclerView: RecyclerView = mView.findViewById(R.id.recycler_explore_person)
            recyclerView.adapter = mVerdictDetailsAdapter
        }
}
