/*
 * Receives LightCompressor callbacks for one video and mirrors them on the RandomJointQuestion
 * fragment's progress views. Progress text and the cancel or failure cleanup are posted to the
 * main thread through GlobalScope. On success the compressed file is handed to the fragment's
 * uploadImage. The caller shares two Ref holders with this class: streamableFile may name a
 * preferred output, and time must hold the start timestamp before compression so that onSuccess
 * can turn it into a duration.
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

class ProcessVideoCompressionListener(
    private val question: RandomJointQuestion,
    private val streamableFile: Ref.ObjectRef<File?>,
    private val desFile: File,
    private val time: Ref.LongRef
) : CompressionListener {
    override fun onCancelled() {
        Log.e("OnCancelled compressor"," Started")
        endCompression("Compression cancelled")
    }

    /**
     * Shared end path for cancel and failure: on the main thread it hides both progress indicators
     * and toasts the message.
     */
    private fun endCompression(message: String) {
        GlobalScope.launch(Dispatchers.Main) {
            ZZProgressBar.hideProgress()
            question.progressValue.visibility=View.GONE
            question.mprogressBar.visibility=View.GONE
            Toast.makeText(question.progressValue.context, message, Toast.LENGTH_SHORT).show()
        }
    }



    override fun onFailure(failureMessage: String) {
        Log.e("failureMessage",failureMessage)
        endCompression(failureMessage)
    }

    override fun onProgress(percent: Float) {
        Log.e("OnProgressofcompressor"," Started")
        // Only percentages that truncate to a multiple of five update the text: 37.4 becomes 37
        // and is skipped, while 40.9 becomes 40 and shows Compressing...40%.
        if(percent<=100 && percent.toInt() % 5==0){
            GlobalScope.launch(Dispatchers.Main) {
                question.progressValue.text = "Compressing..." +percent.toLong()+"%"
            }
        }
    }

    override fun onStart() {
        Log.e("OnStart of compressor", " Started")
        question.progressValue.text=""
    }

    override fun onSuccess() {

        if(question.pos==45){
            question.mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).setVisibility(View.VISIBLE)
        }else{
            question.maudioVideoLyt.setVisibility(View.VISIBLE)
        }
        ZZProgressBar.hideProgress()

        // Uses the streamable output when it is set, otherwise the destination file.
        val path =
            streamableFile.element?.absolutePath ?: desFile.absolutePath
        Log.e("NewSizevalue", "path is $path")
        val uri = Uri.fromFile(File(path))
        question.uploadImage(uri,"")

        // Turns the stored start time into elapsed milliseconds: a start at 1000 and a finish at
        // 4500 leave 3500.
        time.element= System.currentTimeMillis() - time.element
        // The progress views are hidden only if the calling thread has a Looper, and only 50 ms
        // after uploadImage has returned.
        Looper.myLooper()?.let {
            Handler(it).postDelayed({
                question.progressValue.visibility=View.GONE
                question.mprogressBar.visibility=View.GONE
                question.mShow_preview.visibility=View.VISIBLE

            }, 50)
        }
    }


}
