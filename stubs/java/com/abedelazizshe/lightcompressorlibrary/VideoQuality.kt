// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary.VideoQuality), which no
// registry here serves.
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality { VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW }
