// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary.config.Configuration),
// which no registry here serves: kept, but the stand-in copies the video unchanged.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

data class Configuration(
    var quality: VideoQuality = VideoQuality.MEDIUM,
    var frameRate: Int? = null,
    var isMinBitrateCheckEnabled: Boolean = true,
)
