/*
 * Receives LightCompressor callbacks for a video compressed for JointQuestionsFragment and mirrors
 * them in its widgets. While compression runs it shows a percentage text. On success it uploads
 * the output and shows the preview in place of the progress widgets, and on failure it shows a
 * toast. The output file and the timing travel through Ref holders shared with the caller, so
 * values set after construction are still seen here.
 */
package com.telvilio.android.ui.zudge

import android.annotation.SuppressLint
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

@Suppress("DEPRECATION")
class ProcessVideoCompressionListener(
    private val fragment: JointQuestionsFragment,
    private val streamableFile: Ref.ObjectRef<File?>,
    private val desFile: File,
    private val time: Ref.LongRef) : CompressionListener {

    @SuppressLint("SetTextI18n")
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
        // The page may have been left while the video was prepared; then there is no view to show
        // it in, and uploadImage would fail on the detached page.
        if (fragment.view == null) return
        // The streamable output wins when the caller's holder has one; otherwise the plain
        // destination file is uploaded.
        val compressedFilePath = streamableFile.element?.absolutePath ?: desFile.absolutePath
        Log.e("NewSizevalue","path is $compressedFilePath")
        val fileCompress = File("" + compressedFilePath)
        val uri = Uri.fromFile(File(fileCompress.path))
        fragment.uploadImage(uri, "")
        // time holds the start timestamp until here and the elapsed milliseconds afterwards; for
        // example, a start of 1000 and a clock of 4500 leave 3500.
        time.element = System.currentTimeMillis() - time.element
        // Without a Looper on the calling thread the delayed hide is skipped, and the progress
        // widgets stay visible.
        Looper.myLooper()?.let {
            Handler(it).postDelayed({
                fragment.progressValue.visibility = View.GONE
                fragment.mprogressBar.visibility = View.GONE
                fragment.mShow_preview.visibility = View.VISIBLE
            }, 50)
        }
    }

    override fun onFailure(failureMessage: String) {
        Log.e("failureMessage", failureMessage)
        GlobalScope.launch(Dispatchers.Main) {
            ZZProgressBar.hideProgress()
            fragment.progressValue.visibility = View.GONE
            fragment.mprogressBar.visibility = View.GONE
            Toast.makeText(fragment.mView.context, "Video compression failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onProgress(percent: Float) {
        Log.e("OnProgressofcompressor", " Started")
        if (percent <= 100) {
            // Only whole multiples of five update the text: 40.7 truncates to 40 and shows
            // "Compressing...40%", while 41.2 is skipped.
            if (percent.toInt() % 5 == 0) {
                GlobalScope.launch(Dispatchers.Main) {
                    fragment.progressValue.text = "Compressing..." + (percent.toLong()) + "%"
                }
            }
        }
    }

    override fun onCancelled() {
        Log.e("OnCancelled compressor", " Started")
    }
}
