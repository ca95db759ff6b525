package com.telvilio.android.Support

import androidx.fragment.app.Fragment

import com.telvilio.android.R

/** The screen a support row's title opens (SupportFragment.showChatClick); it has no jobs of its own. */
class SupportDetailFragment : Fragment(R.layout.fragment_support_detail)
