// What the kotlin-android-extensions plugin generated from res/layout/fragment_zury_question.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_zury_question.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.telvilio.android.R

/**
 * Every accessor here is a computed property. Each read runs findViewById again on the receiver
 * and its descendants, so call it on the inflated fragment_zury_question root or a view inside it.
 * When a method reads one often, keep the result in a local.
 */
val View.cardEdit: MaterialCardView get() = findViewById(R.id.cardEdit)
/**
 * The type argument comes from the declared property type. A view with this id but of another
 * class fails with ClassCastException on read. An id absent under the receiver fails the non-null
 * check Kotlin puts on the platform-typed result.
 */
val View.edQuestionText: TextInputEditText get() = findViewById(R.id.edQuestionText)
val View.btnTextType: ImageView get() = findViewById(R.id.btnTextType)
val View.btnGallery: ImageView get() = findViewById(R.id.btnGallery)
val View.btnVideoType: ImageView get() = findViewById(R.id.btnVideoType)
val View.zuryaichat: ImageView get() = findViewById(R.id.zuryaichat)
val View.imgLyt: ConstraintLayout get() = findViewById(R.id.imgLyt)
val View.zury_uploadimg_Layout: LinearLayout get() = findViewById(R.id.zury_uploadimg_Layout)
val View.uploadimg: ImageView get() = findViewById(R.id.uploadimg)
val View.mcrossimg: ImageView get() = findViewById(R.id.mcrossimg)
val View.audioVideoLyt: ConstraintLayout get() = findViewById(R.id.audioVideoLyt)
val View.zury_Layout: LinearLayout get() = findViewById(R.id.zury_Layout)
val View.video_preview: VideoView get() = findViewById(R.id.video_preview)
val View.mcrossvideo: ImageView get() = findViewById(R.id.mcrossvideo)
/**
 * Typed TextView, not a progress bar; this layout's ProgressBar is progressBarr below.
 */
val View.progress: TextView get() = findViewById(R.id.progress)
val View.progressBarr: ProgressBar get() = findViewById(R.id.progressBarr)
val View.optionsRV: RecyclerView get() = findViewById(R.id.optionsRV)
val View.tvAddMore: TextView get() = findViewById(R.id.tvAddMore)
val View.cvNextBtn: MaterialButton get() = findViewById(R.id.cvNextBtn)
