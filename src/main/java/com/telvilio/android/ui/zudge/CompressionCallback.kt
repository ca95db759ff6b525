/*
 * Reflects a video compression run on a ZudgeQuestionFragment's views and passes the finished file
 * on for upload. The caller shares two mutable refs: streamableFile, which picks the output path,
 * and time, which holds a start stamp until success turns it into an elapsed duration. onSuccess
 * runs its view work directly, while onFailure and onProgress post theirs to the main thread
 * through the fragment's lifecycleScope.
 */
package com.telvilio.android.ui.zudge

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

class CompressionCallback internal constructor(
    private val fragment: ZudgeQuestionFragment,
    private val streamableFile: Ref.ObjectRef<File?>,
    private val desFile: File,
    private val time: Ref.LongRef
) : CompressionListener {
    override fun onStart() {
        Log.e("OnStart of compressor", " Started")
        fragment.progressValue.setText("")
    }

    override fun onSuccess() {
        ZZProgressBar.hideProgress()
        // When the fragment's pos is 45 the layout is looked up from mView, otherwise the
        // fragment's maudioVideoLyt reference is used.
        if (fragment.pos==45) {
            val audioVideoLyt = fragment.mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
            audioVideoLyt.visibility = View.VISIBLE
        } else {
            fragment.maudioVideoLyt.visibility = View.VISIBLE
        }
        // A non-null streamableFile takes priority and desFile is used only when it is null.
        val path = if (streamableFile.element != null) streamableFile.element!!
            .absolutePath else desFile.absolutePath
        Log.e("NewSizevalue", "path is $path")
        val imageUri = Uri.fromFile(File(path))
        fragment.uploadImage(imageUri, "")
        // Current time minus the stored value: a start stamp of 1000 ms read at 4500 ms leaves
        // 3500.
        time.element = (System.currentTimeMillis() - time.element)
        // The delayed hide-and-preview step runs only if the calling thread has a Looper;
        // otherwise it is skipped.
        Looper.myLooper()?.let { looper ->
            Handler(looper).postDelayed(object:Runnable{
                override fun run() {
                    fragment.progressValue.visibility=View.GONE
                    fragment.mprogressBar.visibility=View.GONE
                    fragment.mShow_preview.visibility=View.VISIBLE

                }
            },50)
        }
    }

    override fun onFailure(failureMessage: String) {
        Log.e("failureMessage", failureMessage)
        // UI changes are posted to Dispatchers.Main so they do not depend on the thread that
        // reports the failure.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            ZZProgressBar.hideProgress()
            fragment.progressValue.visibility = View.GONE
            fragment.mprogressBar.visibility = View.GONE
            Toast.makeText(fragment.requireContext(), "Video compression failed", Toast.LENGTH_LONG).show()
        }
    }

    override fun onProgress(percent: Float) {
        if (percent <= 100) {
            // Throttles updates to multiples of five after truncation: 40.9 passes and shows 40%,
            // while 37.4 is dropped.
            if (percent.toInt() % 5 == 0) {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.progressValue.text =
                        "Compressing..." + percent.toLong() + "%"
                }
            }
        }
    }

    override fun onCancelled() {
        Log.e("OnCancelled compressor", " Started")
    }

}
