/*
 * Shows the live camera layout and opens a bottom sheet when the dots button is tapped; the
 * context is stored in onCreateView so the click handler can use it later.
 */
package com.telvilio.android.ui.explore.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue

class LiveStreamFragment : Fragment() {
    private lateinit var mContext: Context
    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.activity_live_camera, container, false)
        mContext = requireContext()
        mView.findViewById<ImageView>(R.id.live_dots_btn).setOnClickListener {
            // with brings Bottomsheet_dialogue's Context extension into scope so it can be called
            // on mContext.
            with(Bottomsheet_dialogue) { mContext.live_bottomsheet_dialogue() }

        }
        return mView
    }
}
