/*
 * Shows the support screen: a vertical RecyclerView filled from SupportModelview's
 * userMutableLiveData, plus a back icon and a back label that both pop the navigation stack. The
 * view model is fetched and observed in onCreateView only after mView is inflated, because
 * onUserListUpdate finds the RecyclerView through mView. Each emitted list installs a fresh
 * SupportAdapterview, and item clicks come back to this fragment, which navigates to the detail
 * screen.
 */
package com.telvilio.android.Support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.Support.Adapterview.SupportAdapterview
import com.telvilio.android.Support.Model.SupportModel
import com.telvilio.android.Support.Viewmodel.SupportModelview

class SupportFragment : Fragment() , SupportAdapterview.OnItemClickListener {

    private lateinit var mView: View
    private lateinit var recyclerViewAdapter: SupportAdapterview
    private lateinit var viewModel: SupportModelview

    /**
     * Held in a field so that one observer instance is registered, and each emission rebuilds the
     * adapter.
     */
    private val userListUpdateObserver = Observer<ArrayList<SupportModel>> { modelArrayList ->
        onUserListUpdate(modelArrayList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_support_, container, false)

        //Initialize UI Components
        val backImage = mView.findViewById<ImageView>(R.id.back_btn)
        val backText = mView.findViewById<TextView>(R.id.support_back)
        val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_support)

        backImage.setOnClickListener {findNavController().navigateUp()}
        backText.setOnClickListener {findNavController().navigateUp()}

        //Set Up Recyclerview
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        //Modelview Set Up
        viewModel = ViewModelProvider(this).get(SupportModelview::class.java)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // updates never reach a stale mView. A recreated view receives the LiveData's current
        // value again when it re-registers.
        viewModel.userMutableLiveData.observe(viewLifecycleOwner, userListUpdateObserver)

        return mView
    }

    private fun onUserListUpdate(modelArrayList: ArrayList<SupportModel>) {
        // A new adapter is built for each update, with this fragment as the listener so the
        // adapter can call showChatClick.
        recyclerViewAdapter = SupportAdapterview(requireContext(), modelArrayList, this)
        val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_support)
        recyclerView.adapter = recyclerViewAdapter
    }

    /**
     * Reached through SupportAdapterview.OnItemClickListener, and moves to the support detail
     * destination by the navigation action.
     */
    override fun showChatClick() {
        findNavController().navigate(R.id.action_supportFragment_to_supportDetailFragment)
    }
}
