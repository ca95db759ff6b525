/*
 * Reacts to video compression events for a detail page. Progress updates a percentage label.
 * Cancel or failure hides the progress views and toasts a message. Success shows the audio/video
 * layout and hands the result file to the page's upload. Results are shared with the caller
 * through two Ref holders: streamableFile overrides desFile when set, and time is rewritten in
 * place.
 */
package com.telvilio.android.ui.question.fragments

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoCompressionListener(
    private val fragment: MeAndOtherDetailPage,
    private val streamableFile: Ref.ObjectRef<File?>,
    private val desFile: File,
    private val time: Ref.LongRef
) : CompressionListener {
    override fun onCancelled() {
        Log.e("OnCancelled compressor", " Started")
        hideProgressViews("Compression cancelled")
    }

    override fun onFailure(failureMessage: String) {
        Log.e("failureMessage", failureMessage)
        hideProgressViews(failureMessage)
    }

    private fun hideProgressViews(message: String) {
        // Launching on Dispatchers.Main in lifecycleScope keeps view and toast work on the main
        // thread whatever thread reports, and drops it once the page's lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            ZZProgressBar.hideProgress()
            fragment.progressValue.visibility = View.GONE
            fragment.view?.findViewById<ProgressBar>(R.id.mprogressBar)?.visibility = View.GONE
            CommonUtils.showToast(fragment.requireContext(), message)
        }
    }

    override fun onProgress(percent: Float) {
        // Only refresh the label on every 5 percent step
        if (percent <= 100 && percent.toInt() % 5 == 0) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // The raw float is shown, so 45.3 passes the filter as 45 and displays as 45.3%,
                // while 42.7 truncates to 42 and is skipped.
                val per = percent.toString() + "%"
                fragment.progressValue.text = per
            }
        }
    }

    override fun onStart() {
        Log.e("OnStart of compressor", " Started")
        fragment.progressValue.text = ""
    }

    override fun onSuccess() {
        ZZProgressBar.hideProgress()
        // The page may have been left while the video was prepared; then there is no view to show
        // it in, and uploadImage would fail on the detached page.
        if (fragment.view == null) return
        fragment.mView.findViewById<ConstraintLayout>(R.id.audioVideoLytOther).visibility =
            View.VISIBLE
        // A set streamableFile wins over desFile as the upload source.
        val mediaPath =
            (if ((streamableFile.element != null)) streamableFile.element!!.absolutePath else desFile.absolutePath)
        Log.e("NewSizevalue", "path is $mediaPath")
        fragment.uploadImage(Uri.fromFile(File(mediaPath)), "")
        // If time held the start timestamp, it now holds elapsed milliseconds for the caller.
        time.element = System.currentTimeMillis() - time.element
        // Hides the progress views 50 ms later on the current thread's looper; with no looper
        // nothing is posted.
        Looper.myLooper()?.let {
            Handler(it).postDelayed(
                {
                    fragment.progressValue.visibility = View.GONE
                    fragment.view!!.findViewById<ProgressBar>(R.id.mprogressBar).visibility =
                        View.GONE
                }, 50
            )
        }
    }

}
