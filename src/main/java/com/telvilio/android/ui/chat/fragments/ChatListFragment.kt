/*
 * Shows the chat list. onCreateView inflates the layout, sends the pencil icon to askFragment2,
 * gives the RecyclerView a vertical layout, then observes list data from a fragment-scoped
 * Chat_list_modelview. Each list it emits builds a new ChatListAdapter with this fragment as click
 * listener, and showchat_clikc moves on to the chat view.
 */
package com.telvilio.android.ui.chat.fragments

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
import com.telvilio.android.R
import com.telvilio.android.ui.chat.adapter.ChatListAdapter
import com.telvilio.android.ui.chat.model.ChatListModel
import com.telvilio.android.ui.chat.viewmodel.Chat_list_modelview

class ChatListFragment : Fragment(),ChatListAdapter.OnItemClickListener {

    private lateinit var recyclerViewAdapter: ChatListAdapter
    private lateinit var viewModel: Chat_list_modelview
    private lateinit var mView: View
    private lateinit var plus: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_chat_list, container, false)
        plus = mView.findViewById<View>(R.id.mPencilButton) as ImageView
        plus.setOnClickListener(View.OnClickListener {

            findNavController().navigate(R.id.askFragment2)

        })
        val recyclerView = mView.findViewById<RecyclerView>(R.id.chat_list_recyclerview)
        recyclerView.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        )

        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes and each newly created view re-observes the same data.
        viewModel = ViewModelProvider(this)[Chat_list_modelview::class.java]
        // Observing with viewLifecycleOwner ties delivery to the view: updates arrive only while
        // the view is started and stop once it is destroyed. This keeps requireContext and mView
        // valid inside the observer, and a value that is already set is delivered at once.
        viewModel.getUserMutableLiveData()
            .observe(viewLifecycleOwner, userListUpdateObserver)
        return mView
    }
    override fun showchat_clikc() {

        // This is an action id, so it resolves only while this list fragment is the current
        // navigation destination.
        findNavController().navigate(R.id.action_chatListFragment_to_chatShowFragment)


    }

    /**
     * Every update builds a new adapter instead of changing the existing one, so a list that grows
     * from 3 to 4 entries rebinds all 4 rows.
     */
    private val userListUpdateObserver = Observer<ArrayList<ChatListModel>> { modelList ->


            recyclerViewAdapter =
                ChatListAdapter(requireContext(),modelList,this)
            mView.findViewById<RecyclerView>(R.id.chat_list_recyclerview).adapter = recyclerViewAdapter
    }
}
