// What the kotlin-android-extensions plugin generated from res/layout/fragment_schedule_questions.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_schedule_questions.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R

val View.mPencilButton1: ImageView get() = findViewById(R.id.mPencilButton1)
val View.fitler: ImageView get() = findViewById(R.id.fitler)
val View.sorting: ImageView get() = findViewById(R.id.sorting)
val View.mNoData: ImageView get() = findViewById(R.id.mNoData)
val View.scheduleRV: RecyclerView get() = findViewById(R.id.scheduleRV)
