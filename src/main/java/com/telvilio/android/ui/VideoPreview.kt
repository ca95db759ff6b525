/*
 * Plays a video whose address comes from the navigation arguments, using a VideoView built in code
 * and added into the inflated layout. onCreateView creates the view, attaches a MediaController
 * anchored to it, reads the address, sets it and starts playback, all before the view is attached.
 */
package com.telvilio.android.ui

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.telvilio.android.R

class VideoPreview : Fragment() {
    lateinit var mView: View

    var path: String = ""

    private val navArgs: VideoPreviewArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_video_preview, container, false)
        val mVideoView = VideoView(requireContext())

        val LP = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // These margins are in pixels, not density-independent units.
        LP.setMargins(10, 10, 10, 10)
        mVideoView.layoutParams = LP

        val videoControl = MediaController(requireContext())
        videoControl.setAnchorView(mVideoView)
        mVideoView.setMediaController(videoControl)
        try {
            // If reading the argument throws, the error is only logged and path keeps its earlier
            // value, so playback is still attempted with it.
            path = navArgs.mUrl
        } catch (e: Exception) {
            Log.e("NavError", e.message.toString())
        }
        mVideoView.setVideoURI(Uri.parse(path))
        mVideoView.start()
        // Because of the safe call, a layout without this id leaves the video view unattached,
        // even though start was already called.
        mView.findViewById<LinearLayout>(R.id.layout)?.addView(mVideoView)
        return mView
    }
}
