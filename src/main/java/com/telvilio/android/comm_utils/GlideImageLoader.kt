/*
 * Implements the photo picker's ImageLoader with Glide. It loads each Uri center-cropped into the
 * given ImageView and shows the launcher background drawable until the image arrives.
 */
package com.telvilio.android.comm_utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.telvilio.android.R

import lv.chi.photopicker.loader.ImageLoader

internal class GlideImageLoader : ImageLoader {
    override fun loadImage(context: Context, view: ImageView, uri: Uri) {
        Glide.with(context)
            .load(uri)
            .placeholder(R.drawable.ic_launcher_background)
            .centerCrop()
            .into(view)
    }

}
