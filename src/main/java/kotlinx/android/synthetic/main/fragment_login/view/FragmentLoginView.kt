// What the kotlin-android-extensions plugin generated from res/layout/fragment_login.xml (the
// plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_login.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.telvilio.android.R

val View.edEmail: EditText get() = findViewById(R.id.edEmail)
val View.edPassword: EditText get() = findViewById(R.id.edPassword)
val View.btn_hide: ImageView get() = findViewById(R.id.btn_hide)
val View.btn_show: ImageView get() = findViewById(R.id.btn_show)
val View.forget_password: TextView get() = findViewById(R.id.forget_password)
val View.signin_btn: CardView get() = findViewById(R.id.signin_btn)
val View.imageView5: ImageView get() = findViewById(R.id.imageView5)
val View.imageView7: ImageView get() = findViewById(R.id.imageView7)
val View.signuptext: TextView get() = findViewById(R.id.signuptext)
val View.help: TextView get() = findViewById(R.id.help)
