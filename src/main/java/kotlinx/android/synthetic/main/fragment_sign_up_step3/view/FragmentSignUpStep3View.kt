// What the Kotlin Android Extensions plugin generated for layout/fragment_sign_up_step3.xml (the
// plugin can't run here): one View extension per id the code reads, typed as the layout declares it.
package kotlinx.android.synthetic.main.fragment_sign_up_step3.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.telvilio.android.R

val View.edAbout: EditText get() = findViewById(R.id.edAbout)
val View.edFacebook: EditText get() = findViewById(R.id.edFacebook)
val View.edLinkdin: EditText get() = findViewById(R.id.edLinkdin)
val View.edTwitter: EditText get() = findViewById(R.id.edTwitter)
val View.edInstagram: EditText get() = findViewById(R.id.edInstagram)
val View.edTikTok: EditText get() = findViewById(R.id.edTikTok)
val View.linearLayout_addmore: LinearLayout get() = findViewById(R.id.linearLayout_addmore)
val View.add_more: LinearLayout get() = findViewById(R.id.add_more)
val View.otherEt: EditText get() = findViewById(R.id.otherEt)
val View.btnSignUp: CardView get() = findViewById(R.id.btnSignUp)
