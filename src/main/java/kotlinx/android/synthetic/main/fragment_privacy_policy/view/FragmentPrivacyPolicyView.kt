// What the kotlin-android-extensions plugin generated from res/layout/fragment_privacy_policy.xml
// (the plugin can't run here): one accessor per view id of that layout, looked up on the receiver view.
package kotlinx.android.synthetic.main.fragment_privacy_policy.view

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.telvilio.android.R

val View.privacy_title: TextView get() = findViewById(R.id.privacy_title)
val View.back_btn: ImageView get() = findViewById(R.id.back_btn)
val View.webView: WebView get() = findViewById(R.id.webView)
