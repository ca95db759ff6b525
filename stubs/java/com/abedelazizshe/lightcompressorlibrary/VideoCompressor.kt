// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary.VideoCompressor), which no
// registry here serves. It does not re-encode: it writes destPath (and streamableFile, when given)
// as a copy of the input (srcUri, else srcPath), reporting onStart, onProgress up to 100 and
// onSuccess, or onFailure, on the main thread.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Copies the input unchanged, with configureWith ignored, unlike LightCompressor, which re-encodes
 * at the chosen quality; the copy runs inside the task posted to the main thread, so a large file
 * blocks that thread while it copies.
 */
object VideoCompressor {
    fun start(
        context: Context,
        srcUri: Uri? = null,
        srcPath: String? = null,
        destPath: String,
        streamableFile: String? = null,
        listener: CompressionListener,
        configureWith: Configuration = Configuration(),
    ) {
        Handler(Looper.getMainLooper()).post {
            listener.onStart()
            val error = try {
                val input: InputStream = when {
                    srcUri != null -> context.contentResolver.openInputStream(srcUri)
                    srcPath != null -> FileInputStream(srcPath)
                    else -> null
                } ?: throw IllegalArgumentException("No input video")
                input.use { copy(it, File(destPath), listener) }
                if (streamableFile != null && File(streamableFile).canonicalPath != File(destPath).canonicalPath) {
                    File(destPath).copyTo(File(streamableFile), overwrite = true)
                }
                null
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
            if (error == null) listener.onSuccess() else listener.onFailure(error)
        }
    }

    private fun copy(input: InputStream, dest: File, listener: CompressionListener) {
        dest.parentFile?.mkdirs()
        val total = input.available().toLong()
        var done = 0L
        dest.outputStream().use { out ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                out.write(buffer, 0, n)
                done += n
                if (total > 0) listener.onProgress(minOf(100f, done * 100f / total))
            }
        }
        listener.onProgress(100f)
    }
}
