// What the kotlin-android-extensions plugin generated from res/layout/fragment_other_my_q.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_other_my_q.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R

val View.toolbarTitle: TextView get() = findViewById(R.id.toolbarTitle)
val View.searhText: EditText get() = findViewById(R.id.searhText)
val View.searchicon: ImageView get() = findViewById(R.id.searchicon)
val View.fitler: ImageView get() = findViewById(R.id.fitler)
val View.sorting: ImageView get() = findViewById(R.id.sorting)
val View.mPencilButton2: ImageView get() = findViewById(R.id.mPencilButton2)
val View.data_not_foundd: ImageView get() = findViewById(R.id.data_not_foundd)
val View.recycler_my_question_verdict: RecyclerView get() = findViewById(R.id.recycler_my_question_verdict)
