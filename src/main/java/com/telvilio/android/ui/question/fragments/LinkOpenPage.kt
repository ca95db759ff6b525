/*
 * Shows a web page whose source depends on the "from" navigation argument: the terms page, the
 * privacy page, or "from" itself used as a URL. Each time the view opens, it resets the terms and
 * privacy flags in ZZPref. The matching flag is set to true once the user scrolls to within ten
 * pixels of the page bottom. The nested client keeps link navigation inside the WebView and shows
 * a toast when a load fails.
 */
package com.telvilio.android.ui.question.fragments

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.profile.fragments.PrivacyPolicyArgs

class LinkOpenPage : Fragment() {
    var mfrom = ""
    /**
     * Uses the argument class of the privacy policy destination. Its "from" value holds either a
     * page title string or a URL.
     */
    private val args: PrivacyPolicyArgs by navArgs()
    private lateinit var mView: View
    private lateinit var mZZPref: ZZPref
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_link_open_page, container, false)
        mfrom = args.from
        // The title shows "from" only when it is one of the two page titles. Otherwise "from" is a
        // URL, so the title reads "Back", and tapping it pops the back stack like the back button.
        if (mfrom == getString(R.string.Terms_and_Conditions) || mfrom == getString(R.string.privacy_policy)) {
            mView.findViewById<TextView>(R.id.privacy_title).text = mfrom
        } else {
            mView.findViewById<TextView>(R.id.privacy_title).text = "Back"
        }
        mZZPref = ZZPref(requireContext())
        // Both flags go back to false on every view creation, so the user must reach the bottom
        // again on each visit to set them.
        mZZPref.TCcheck(false)
        mZZPref.PVCcheck(false)
        mView.findViewById<ImageView>(R.id.back_btn).setOnClickListener { findNavController().popBackStack() }
        mView.findViewById<TextView>(R.id.privacy_title)
            .setOnClickListener { findNavController().popBackStack() }
        mView.findViewById<WebView>(R.id.webView).webViewClient = MyWebViewClient(requireActivity())

        mView.findViewById<WebView>(R.id.webView)
            .setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX,oldScrollY ->
                val webView: WebView = mView.findViewById(R.id.webView)
                // contentHeight times scale gives the rendered page height in view pixels. For
                // example, 2000 × 1.5 = 3000. With a view height of 1200, the threshold is 3000 −
                // 1200 − 10 = 1790, so any scrollY of 1790 or more counts as reaching the bottom.
                val pageHeight = Math.floor((webView.contentHeight * webView.scale).toDouble()).toInt()
                val webViewHeight = webView.height
                val scrollYPosition = pageHeight - webViewHeight-10
                Log.e(
                    "height",
                    "$scrollY.$oldScrollX.$oldScrollY.." + webView.contentHeight.toString() + ".." + pageHeight.toString() + "..." + scrollYPosition.toString() + " "
                )
                if (scrollY >= scrollYPosition) {   //when scrollY value get greater than webpage height - webview height get true otherwise false
                    // Only the flag matching the opened page is set; a plain URL sets neither.
                    if (mfrom == getString(R.string.Terms_and_Conditions)) {
                        mZZPref.TCcheck(true)
                    } else if (mfrom == getString(R.string.Privacy_Policy)) {
                        mZZPref.PVCcheck(true)
                    }
                    Log.e("scroll", "true")
                    Log.e("mfrom", mfrom)

                } else {
                    Log.e("scroll", "false")
                }

            }
        // The same title comparison as the scroll listener picks a fixed page. Any other value is
        // loaded as a URL as it stands.
        if (mfrom == getString(R.string.Terms_and_Conditions)) {
            mView.findViewById<WebView>(R.id.webView).loadUrl("https://app.example/app_term_condition/")
        } else if (mfrom == getString(R.string.Privacy_Policy)) {
            mView.findViewById<WebView>(R.id.webView).loadUrl("https://app.example/privacy_policy_app/")
        } else {
            mView.findViewById<WebView>(R.id.webView).loadUrl(mfrom)
        }
        return mView
    }

    /**
     * Keeps the activity only as the context for the error toast.
     */
    class MyWebViewClient constructor(private val activity: Activity) :
        WebViewClient() {
        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()
            // Loading the URL here and returning true keeps every link inside this WebView. This
            // overload handles newer API levels, and the String overload below handles older ones.
            view?.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // This callback fires for any resource on the page that fails to load, not only the
            // main document, so a single page can raise several toasts.
            Toast.makeText(activity, "Got Error! $error", Toast.LENGTH_SHORT).show()
        }
    }
}
