/*
 * Reports video compression progress on the random question fragment's views and, on success,
 * uploads the compressed file. Progress and failure updates are launched on the main dispatcher.
 * The Ref holders share the output file and start time with the caller, and onSuccess turns the
 * stored start time into elapsed milliseconds.
 */
package com.telvilio.android.ui.random

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoCompressionListener(
    private val fragment: RandomQuestionFragment,
    private val streamableFile: Ref.ObjectRef<File?>,
    private val desFile: File,
    private val time: Ref.LongRef
) : CompressionListener {

    override fun onCancelled() {
        Log.e("OnCancelled compressor", " Started")
    }

    override fun onFailure(failureMessage: String) {
        Log.e("failureMessage", failureMessage)
        GlobalScope.launch(Dispatchers.Main) {
            ZZProgressBar.hideProgress()
            fragment.progressValue.visibility = View.GONE
            fragment.mprogressBar.visibility = View.GONE
            Toast.makeText(fragment.progressValue.context, failureMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onProgress(percent: Float) {
        Log.e("OnProgressofcompressor", " Started")
        // Refresh the progress label on the main thread at every 5 percent step
        if (percent <= 100 && percent.toInt() % 5 == 0) {
            // Truncation decides the step: 15.3 becomes 15, so the label reads Compressing...15%,
            // while 12.7 becomes 12 and is skipped.
            GlobalScope.launch(Dispatchers.Main) {
                fragment.progressValue.text = "Compressing...${percent.toLong()}%"
            }
        }
    }

    override fun onStart() {
        Log.e("OnStart of compressor", " Started")
        fragment.progressValue.text = ""
    }

    override fun onSuccess() {
        if (fragment.pos == 45) {
            fragment.mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.VISIBLE

       } else {
            fragment.maudioVideoLyt.visibility = View.VISIBLE
        }

        ZZProgressBar.hideProgress()
        // A streamable file set by the caller takes priority; otherwise the compressor's
        // destination file is uploaded.
        val path = streamableFile.element?.absolutePath ?: desFile.absolutePath
        fragment.uploadImage(Uri.fromFile(File(path)))
        Log.e("NewSizevalue", "path is $path")
        // The holder carries a start timestamp before this line and the elapsed time after it:
        // start 1000 and now 4500 leave 3500.
        time.element = System.currentTimeMillis() - time.element
        // Hiding the progress views is posted 50 ms later on this thread's looper; without a
        // looper nothing is posted and those views stay visible.
        Looper.myLooper()?.let {
            Handler(it).postDelayed({
                fragment.progressValue.visibility = View.GONE
                fragment.mprogressBar.visibility = View.GONE
                fragment.mShow_preview.visibility = View.VISIBLE
            }, 50)
        }
    }
}
