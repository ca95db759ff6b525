// What the kotlin-android-extensions plugin generated from res/layout/fragment_my_z_z_pending.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_my_z_z_pending.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R

val View.mPencilButton: ImageView get() = findViewById(R.id.mPencilButton)
val View.fitler: ImageView get() = findViewById(R.id.fitler)
val View.sorting: ImageView get() = findViewById(R.id.sorting)
val View.data_not_foundd: ImageView get() = findViewById(R.id.data_not_foundd)
val View.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
