/*
 * Shows a fragment whose whole view is the inflated fragment_zudge30_minutes layout, kept in mView
 * and returned without attaching it to the container.
 */
package com.telvilio.android.ui.zudge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.telvilio.android.R

class Zudge30MinutesFragment : Fragment() {

    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_zudge30_minutes, container, false)

        return mView
    }
}
