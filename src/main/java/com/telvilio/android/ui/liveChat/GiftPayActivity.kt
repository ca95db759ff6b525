package com.telvilio.android.ui.liveChat

import androidx.appcompat.app.AppCompatActivity

/**
 * The gift payment screen LiveActivity's tv_sendGift opens; no layout of the first commit holds
 * that view, so it is never opened.
 */
class GiftPayActivity : AppCompatActivity()
