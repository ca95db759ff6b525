package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

 /**
  * Every invocation yields the fragment passed at construction.
  */
 class FragmentProvider5(private val fragment: Fragment) : () -> Fragment {
     override fun invoke(): Fragment {
         return fragment
     }
}
