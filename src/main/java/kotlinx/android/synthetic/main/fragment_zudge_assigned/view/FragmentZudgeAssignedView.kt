// What the kotlin-android-extensions plugin generated from res/layout/fragment_zudge_assigned.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_zudge_assigned.view

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CustomTabLayout

val View.assignedTabLyt: TabLayout get() = findViewById(R.id.assignedTabLyt)
val View.assignedVP: CustomTabLayout get() = findViewById(R.id.assignedVP)
