// What the kotlin-android-extensions plugin generated from res/layout/fragment_zury24_hours.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_zury24_hours.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.telvilio.android.R

val View.selectTv: TextView get() = findViewById(R.id.selectTv)
val View.followingTv: TextView get() = findViewById(R.id.followingTv)
val View.lay_inviteTv: LinearLayout get() = findViewById(R.id.lay_inviteTv)
val View.inviteTv: TextView get() = findViewById(R.id.inviteTv)
val View.insuff_zury: TextView get() = findViewById(R.id.insuff_zury)
val View.zudge24RV: RecyclerView get() = findViewById(R.id.zudge24RV)
val View.Cvrefresh: MaterialButton get() = findViewById(R.id.Cvrefresh)
val View.CvSubmit: MaterialButton get() = findViewById(R.id.CvSubmit)
val View.ShareZury: MaterialButton get() = findViewById(R.id.ShareZury)
