// What the kotlin-android-extensions plugin generated from res/layout/show_option_list_itemview.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.show_option_list_itemview.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilio.android.R

/**
 * Meant for a show_option_list_itemview row. Each read searches only the receiver's subtree, so
 * reading from the list view instead of the row's itemView can return another row's child or
 * nothing.
 */
val View.optionclikcLinear: LinearLayout get() = findViewById(R.id.optionclikcLinear)
val View.tick: RadioButton get() = findViewById(R.id.tick)
val View.mOptionColor: ImageView get() = findViewById(R.id.mOptionColor)
val View.optionCount: TextView get() = findViewById(R.id.optionCount)
val View.mPercent: TextView get() = findViewById(R.id.mPercent)
val View.mMeQue: TextView get() = findViewById(R.id.mMeQue)
val View.option_list_Layout: LinearLayout get() = findViewById(R.id.option_list_Layout)
val View.opt_qhistory_image_Layout: LinearLayout get() = findViewById(R.id.opt_qhistory_image_Layout)
val View.meoptionQuestionImage: ImageView get() = findViewById(R.id.meoptionQuestionImage)
val View.mSchQueVidPrev: ConstraintLayout get() = findViewById(R.id.mSchQueVidPrev)
val View.meoptionQuestionVideo: VideoView get() = findViewById(R.id.meoptionQuestionVideo)
val View.mprogressBar: ProgressBar get() = findViewById(R.id.mprogressBar)
/**
 * Called view, but it is an extension: inside a Fragment an unqualified view still means the
 * fragment's own property. This one is reached only through an explicit View receiver, as in
 * itemView.view.
 */
val View.view: View get() = findViewById(R.id.view)
