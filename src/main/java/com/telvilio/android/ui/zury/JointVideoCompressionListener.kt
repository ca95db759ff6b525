/*
 * Receives the video compressor's callbacks for ZuryJointQuestionsFragment and drives that
 * fragment's progress text, progress bar, audio/video layout and preview. onStart clears the text,
 * onProgress writes a percentage, onFailure restores the layout and hides the indicators, and
 * onSuccess uploads the result. The caller shares two Ref holders. If streamableFile is set, it
 * takes priority over desFile. The time holder must contain a start timestamp, which onSuccess
 * turns into elapsed milliseconds.
 */
package com.telvilio.android.ui.zury

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

class JointVideoCompressionListener(private val fragment: ZuryJointQuestionsFragment,private val  streamableFile : Ref.ObjectRef<File>,
                               private val desFile: File,private val time :Ref.LongRef) : CompressionListener {

    override fun onCancelled() {
        Log.e("OnCancelled compressor"," Started")
    }

    override fun onFailure(failureMessage: String) {
        Log.e("failureMessage", failureMessage)
        GlobalScope.launch(Dispatchers.Main) {
            if(fragment.pos==45)
                fragment.mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility=View.VISIBLE
            else
                fragment.maudioVideoLyt.visibility=View.VISIBLE
            ZZProgressBar.hideProgress()
            fragment.progressValue.visibility = View.GONE
            fragment.mprogressBar.visibility = View.GONE
        }
    }

    override fun onProgress(percent: Float) {
        Log.e("OnProgressofcompressor"," Started")
        if (percent <= 100) {
            // Only whole values divisible by 5 pass. For example, 37.8 truncates to 37 and is
            // skipped, while 40.2 becomes 40 and shows "Compressing...40%".
            if (percent.toInt() % 5 == 0){
                // The text is set through Dispatchers.Main because views may only be changed on
                // the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    fragment.progressValue.text=  "Compressing..."+percent.toLong()+"%"
                }
            }
        }
    }

    override fun onStart() {
        Log.e("OnStart of compressor"," Started")
        fragment.progressValue.text= ""
    }

    override fun onSuccess() {
        if(fragment.pos==45)
            fragment.mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility=View.VISIBLE
        else
            fragment.maudioVideoLyt.visibility=View.VISIBLE

        ZZProgressBar.hideProgress()
        // The page may have been left while the video was prepared; then there is no view to show
        // it in, and uploadImage would fail on the detached page.
        if (fragment.view == null) return
        // A set streamableFile wins, and desFile is uploaded only when the streamable holder is
        // still null.
        val finalPath = if (streamableFile.element != null) {
            streamableFile.element!!.absolutePath

        } else {
            desFile!!.absolutePath

        }
        Log.e("NewSizevalue", "path is " + finalPath)

        val uri = Uri.fromFile(File(finalPath))
        fragment.uploadImage(uri,"")

        // This turns the stored start time into a duration. If time held 1000 and the clock now
        // reads 4500, it becomes 3500.
        time!!.element = System.currentTimeMillis() - time!!.element

        // myLooper returns the calling thread's looper, or null if that thread has none. In the
        // null case the progress views stay as they are and the preview is not shown.
        val mainLooper = Looper.myLooper();
        if (mainLooper != null) {
            Handler(mainLooper).postDelayed({
                fragment.progressValue.visibility = View.GONE
                fragment.mprogressBar.visibility = View.GONE
                fragment.mShow_preview.visibility = View.VISIBLE
            }, 50)
        }
    }

}
