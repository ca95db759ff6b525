package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

 /**
  * Always returns the wrapped fragment instance, never a new one.
  */
 class FragmentProvider3(private val fragment: Fragment) : () -> Fragment {
     override fun invoke(): Fragment {
         return fragment
     }
}
