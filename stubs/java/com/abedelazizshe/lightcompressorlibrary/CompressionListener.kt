// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary.CompressionListener),
// which no registry here serves.
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onStart()
    fun onSuccess()
    fun onFailure(failureMessage: String)
    fun onProgress(percent: Float)
    fun onCancelled()
}
