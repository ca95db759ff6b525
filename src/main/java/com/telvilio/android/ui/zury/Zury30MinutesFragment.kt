/*
 * Shows the fragment_zury30_minutes layout, inflating it without attaching to the container, since
 * the fragment manager attaches the returned view itself.
 */
package com.telvilio.android.ui.zury

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telvilio.android.R

class Zury30MinutesFragment : Fragment() {
    private lateinit var mView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_zury30_minutes, container, false)
        return mView
    }
}
