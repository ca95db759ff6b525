// What the kotlin-android-extensions plugin generated from res/layout/fragment_random_question.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_random_question.view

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
 * Each accessor searches the receiver and its descendants afresh on every read, with nothing
 * cached, so repeated reads in a loop repeat the search.
 */
val View.btnBack: ImageView get() = findViewById(R.id.btnBack)
val View.toolbarTitle: TextView get() = findViewById(R.id.toolbarTitle)
val View.searchicon: ImageView get() = findViewById(R.id.searchicon)
val View.tvCategory: TextView get() = findViewById(R.id.tvCategory)
val View.tvCategoryimg: LinearLayout get() = findViewById(R.id.tvCategoryimg)
val View.tvPrivacy: TextView get() = findViewById(R.id.tvPrivacy)
val View.tvPrivacyimg: ImageView get() = findViewById(R.id.tvPrivacyimg)
val View.cardEdit: MaterialCardView get() = findViewById(R.id.cardEdit)
/**
 * Typed as TextInputEditText, so the layout's view with this id must be that class or a subclass;
 * a different class makes the read throw ClassCastException.
 */
val View.edQuestionText: TextInputEditText get() = findViewById(R.id.edQuestionText)
val View.btnTextType: ImageView get() = findViewById(R.id.btnTextType)
val View.btnGallery: ImageView get() = findViewById(R.id.btnGallery)
val View.btnVideoType: ImageView get() = findViewById(R.id.btnVideoType)
val View.imgLyt: ConstraintLayout get() = findViewById(R.id.imgLyt)
val View.rand_img_Layout: LinearLayout get() = findViewById(R.id.rand_img_Layout)
val View.uploadimg: ImageView get() = findViewById(R.id.uploadimg)
val View.mcrossimg: ImageView get() = findViewById(R.id.mcrossimg)
/**
 * JointVideoCompressionListener also looks up R.id.audioVideoLyt as a ConstraintLayout on its
 * fragment's root view, so both reads rely on that view class.
 */
val View.audioVideoLyt: ConstraintLayout get() = findViewById(R.id.audioVideoLyt)
val View.rand_Layout: LinearLayout get() = findViewById(R.id.rand_Layout)
val View.video_preview: VideoView get() = findViewById(R.id.video_preview)
val View.mcrossvideo: ImageView get() = findViewById(R.id.mcrossvideo)
/**
 * Returns the TextView with id progress, not a progress bar; the bar is progressBar below.
 */
val View.progress: TextView get() = findViewById(R.id.progress)
val View.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val View.optionsRV: RecyclerView get() = findViewById(R.id.optionsRV)
val View.tvAddMore: TextView get() = findViewById(R.id.tvAddMore)
/**
 * Called on a view that lacks this id, such as a different layout's root, the lookup finds
 * nothing, so read these only from the fragment_random_question hierarchy.
 */
val View.btnNext: MaterialButton get() = findViewById(R.id.btnNext)
