// What the kotlin-android-extensions plugin generated from res/layout/fragment_othermyzz.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_othermyzz.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R

val View.lineartoolbar: LinearLayout get() = findViewById(R.id.lineartoolbar)
val View.btnBack: ImageView get() = findViewById(R.id.btnBack)
val View.toolbarTitle: TextView get() = findViewById(R.id.toolbarTitle)
val View.searhText: EditText get() = findViewById(R.id.searhText)
val View.searchicon: ImageView get() = findViewById(R.id.searchicon)
val View.fitler: ImageView get() = findViewById(R.id.fitler)
val View.sorting: ImageView get() = findViewById(R.id.sorting)
val View.data_not_foundd: ImageView get() = findViewById(R.id.data_not_foundd)
val View.recycler_views: RecyclerView get() = findViewById(R.id.recycler_views)
