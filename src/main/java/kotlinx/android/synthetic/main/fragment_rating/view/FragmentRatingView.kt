// What the kotlin-android-extensions plugin generated from res/layout/fragment_rating.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_rating.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R

val View.btnBack: ImageView get() = findViewById(R.id.btnBack)
val View.toolbarTitle: TextView get() = findViewById(R.id.toolbarTitle)
val View.searhText: EditText get() = findViewById(R.id.searhText)
val View.searchicon: ImageView get() = findViewById(R.id.searchicon)
val View.ratingRv: RecyclerView get() = findViewById(R.id.ratingRv)
val View.data_not_found: ImageView get() = findViewById(R.id.data_not_found)
