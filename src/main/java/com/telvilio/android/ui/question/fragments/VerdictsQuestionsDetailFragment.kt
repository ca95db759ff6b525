/*
 * Inflates the fragment_verdicts_detail layout for a Hilt-enabled fragment; nothing is injected or
 * bound to the view yet, so it is simply returned.
 */
package com.telvilio.android.ui.question.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.telvilio.android.R

import dagger.hilt.android.AndroidEntryPoint

/**
 * AndroidEntryPoint requires extending the generated Hilt_ base class, which performs field
 * injection when the fragment attaches.
 */
@AndroidEntryPoint
class VerdictsQuestionsDetailFragment : Hilt_VerdictsQuestionsDetailFragment(){
    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_verdicts_detail, container, false)
        return mView
    }

}
