/*
 * Receives the video compressor's callbacks for ZuryQuestionFragment and updates that fragment's
 * progress text, progress bar, audio/video layout and preview. onSuccess shows the layout, uploads
 * the compressed or streamable file, and records the elapsed time. onFailure hides the indicators
 * and shows a toast. Two Ref holders are shared with the caller. A set streamableFile takes
 * priority over desFile, and time must hold a start timestamp when onSuccess runs.
 */
package com.telvilio.android.ui.zury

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
        private val fragment: ZuryQuestionFragment,
        private val streamableFile: Ref.ObjectRef<File>,
        private val desFile: File,
        private val time: Ref.LongRef
) : CompressionListener {
    override fun onStart() {
        Log.e("OnStart of compressor", " Started")
        fragment.progressValue.text =""


    }

    override fun onSuccess() {
        ZZProgressBar.hideProgress()
        if(fragment.pos==45)
            fragment.mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =View.VISIBLE
        else
            fragment.maudioVideoLyt.visibility =View.VISIBLE
        // If streamableFile.element is null, the elvis operator falls back to desFile's path.
        val value = (streamableFile.element?.absolutePath ?: desFile.absolutePath)
        Log.e("NewSizevalue", "path is " + value)
        val fromFile = Uri.fromFile(File(value))
        fragment.uploadImage(fromFile,"")
        // A held start of 2000 with the clock at 9000 leaves 7000, the elapsed milliseconds.
        time.element = System.currentTimeMillis() - time.element


        // If the calling thread has no looper, the delayed hide and preview step is skipped.
        val myLooper = Looper.myLooper()
        if (myLooper != null) {
            Handler(myLooper).postDelayed({
                fragment.progressValue.visibility =View.GONE
                fragment.mprogressBar.visibility = View.GONE
                fragment.mShow_preview.visibility = View.VISIBLE
            }, 50)
        }
    }

    override fun onFailure(failureMessage: String) {
        Log.e("failureMessage", failureMessage)
        GlobalScope.launch(Dispatchers.Main) {
            ZZProgressBar.hideProgress()
            fragment.progressValue.visibility =View.GONE
            fragment.mprogressBar.visibility = View.GONE
            // The toast takes its context from mView, so the fragment's view must still exist when
            // this runs.
            Toast.makeText(fragment.mView.context, "Video compression failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onProgress(percent: Float) {
        Log.e("OnProgressofcompressor", " Started")
        // Refresh the progress text on the main thread in 5% steps
        if (percent<=100.0 &&percent.toInt() % 5 == 0)
            GlobalScope.launch(Dispatchers.Main) {
                // toLong drops the fraction, so 55.9 passes the step check as 55 and is shown as
                // "Compressing...55%".
                fragment.progressValue.text ="Compressing..." +percent.toLong()+"%"

            }
    }

    override fun onCancelled() {
        Log.e("OnCancelled compressor", " Started")
    }
}
