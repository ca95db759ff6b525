/*
 * Shows a web page in a WebView and records, through ZZPref, whether a terms or privacy page was
 * scrolled to its end. The navigation argument "from" decides three things: the title text, the
 * URL to load, and which ZZPref flag a full scroll sets. Both flags are cleared each time the view
 * is built, so a scroll must happen again after every view creation. MyWebViewClient keeps link
 * clicks inside the same WebView and steps back when a main page fails to load.
 */
package com.telvilio.android.ui.profile.fragments

import android.app.Activity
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

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

import com.telvilio.android.R
import com.telvilio.android.di.ZZPref

import kotlinx.android.synthetic.main.fragment_privacy_policy.view.*

class PrivacyPolicy : Fragment() {

    // Lazily built from the arguments bundle through PrivacyPolicyArgsProvider, so the first read
    // at mfrom throws if the fragment has no arguments.
    private val navArgs: PrivacyPolicyArgs by NavArgsLazy(PrivacyPolicyArgs::class, PrivacyPolicyArgsProvider(this))
    private lateinit var mView: View

    // Holds either a page title or a raw URL; the scroll listener reads it again after
    // onCreateView returns.
    var mfrom: String = ""
    private lateinit var mZZPref: ZZPref

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_privacy_policy, container, false)

        mfrom = navArgs.from
        Log.e("dsdfsx", mfrom)

        // Only these two exact literals become the title; any other value, such as a URL, shows
        // "Back" instead.
        if (mfrom == "Terms & Conditions" || mfrom == "Privacy Policy"){
            mView.privacy_title.setText(mfrom)
        }else{
            mView.privacy_title.setText("Back")
        }

        mZZPref = ZZPref(requireContext())
        // Both flags are passed false before the page loads; only the scroll listener below passes
        // true, and only for a matching title.
        mZZPref.TCcheck(false)
        mZZPref.PVCcheck(false)

        mView.back_btn.setOnClickListener {
            findNavController().popBackStack()
        }

        mView.privacy_title.setOnClickListener {
            findNavController().popBackStack()
        }

        mView.webView.settings.javaScriptEnabled = true
        mView.webView.settings.domStorageEnabled = true
        mView.webView.webViewClient = MyWebViewClient(requireActivity())



        // Marks the page as read once it has been scrolled to the bottom.
        mView.webView.setOnScrollChangeListener { view, i, i2, i3, i4 ->
            val height = Math.floor((mView.webView.contentHeight * mView.webView.scale).toDouble()).toInt()
            // Scroll threshold with a 10 px margin: content height 2000 at scale 1.5 gives 3000,
            // and a 1200 px view gives 3000 - 1200 - 10 = 1790, so scrollY (i2) of 1790 or more
            // counts as the bottom.
            val bb = height-mView.webView.height-10
            Log.e("height",""+i2+"."+i3+"."+i4+".."+mView.webView.contentHeight+".."+height+"..."+bb+" ")

            if(i2 >= bb){
                // Compared with string resources rather than literals, so a title matching neither
                // resource sets no flag even at the bottom.
                if (mfrom == getString(R.string.Terms_and_Conditions)) {
                    mZZPref.TCcheck(true)
                }else if (mfrom == getString(R.string.Privacy_Policy)) {
                    mZZPref.PVCcheck(true)
                }
                Log.e("scroll","true")
                Log.e("mfrom",mfrom)
            }else{
                Log.e("scroll","false")

            }
        }


        // Any value other than the two known titles is loaded directly as a URL.
        if (mfrom == getString(R.string.Terms_and_Conditions)){
            mView.webView.loadUrl("https://app.example/app_term_condition/")
        } else if(mfrom == getString(R.string.privacy_policy)){
            mView.webView.loadUrl("https://app.example/privacy_policy_app/")
        }else{
            mView.webView.loadUrl(mfrom)
        }

        return mView
    }

    // The activity passed in is kept but not read by these overrides.
    class MyWebViewClient(private val activity: Activity) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()
            // Returning true tells the WebView the host handled the request, so the explicit
            // loadUrl is what keeps the link inside this WebView.
            view?.loadUrl(url) // Load the URL within the WebView
            return true // Indicate that the URL has been handled
        }

        /**
         * The older string-based overload does the same for platforms that call it instead of the
         * request-based one.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url) // Opens the link within the same WebView
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only main-frame failures step back in history; failed sub-resources are logged and
            // left alone.
            if (request.isForMainFrame) view.goBack()
            Log.e("fsdsdfcsd",error.toString())

        }
    }
}
