/*
 * Shows a single chat. Its search_chat icon follows action_chatShowFragment_to_chatFragment2 to
 * the chat fragment, and the inflated view is kept in mView.
 */
package com.telvilio.android.ui.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R

class jdhjhkjChatShowFragment : Fragment() {
private lateinit var mView : View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView=inflater.inflate(R.layout.fragment_chat_show_, container, false)
        // The listener is attached to the freshly inflated view, so it is set again each time the
        // view is recreated.
        mView.findViewById<ImageView>(R.id.search_chat).setOnClickListener{
            findNavController().navigate(R.id.action_chatShowFragment_to_chatFragment2)

        }
        return mView

    }


}
