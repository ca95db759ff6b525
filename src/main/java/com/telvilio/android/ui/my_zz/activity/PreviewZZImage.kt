package com.telvilio.android.ui.my_zz.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telvilio.android.comm_utils.Constant

/**
 * Full-screen preview of the picture in the extra Constant.FILE, started from the question
 * detail's avatar (MyZZHistoryDetailsFragment).
 */
class PreviewZZImage : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        setContentView(image)
        Glide.with(this).load(intent.getStringExtra(Constant.FILE)).into(image)
        image.setOnClickListener { finish() }
    }
}
