/*
 * Inflates the record playback layout and returns it as the fragment's view, adding no listeners
 * or data of its own; mView holds the most recently inflated view.
 */
package com.telvilio.android.ui.explore.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telvilio.android.R

class RecordVideoPlay : Fragment() {
    private var mContext: Context? = null
    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_record_play, container, false)
        return mView
    }
}
