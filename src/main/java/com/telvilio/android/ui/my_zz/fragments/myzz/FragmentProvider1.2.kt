package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.fragment.app.Fragment

 /**
  * Always returns the same wrapped fragment. It serves as an owner producer.
  */
 class FragmentProvider1(private val fragment: Fragment) : () -> Fragment {
     override fun invoke(): Fragment {
         return fragment
     }
}
