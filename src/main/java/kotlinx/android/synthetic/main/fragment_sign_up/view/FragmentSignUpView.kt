// What the Kotlin Android Extensions plugin generated for layout/fragment_sign_up.xml (the plugin
// can't run here): one View extension per id the code reads, typed as the layout declares it.
package kotlinx.android.synthetic.main.fragment_sign_up.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.telvilio.android.R

val View.edEmail: EditText get() = findViewById(R.id.edEmail)
val View.edPassword: EditText get() = findViewById(R.id.edPassword)
val View.edUserID: EditText get() = findViewById(R.id.edUserID)
val View.edPromoCode: EditText get() = findViewById(R.id.edPromoCode)
val View.next_btn: CardView get() = findViewById(R.id.next_btn)
val View.imageView5: ImageView get() = findViewById(R.id.imageView5)
val View.imageView7: ImageView get() = findViewById(R.id.imageView7)
val View.signin_text: TextView get() = findViewById(R.id.signin_text)
