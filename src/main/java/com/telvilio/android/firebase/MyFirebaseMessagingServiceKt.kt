/*
 * Channel name and id shared by the notification builder and the channel setup.
 */
@file:JvmName("MyFirebaseMessagingServiceKt")

package com.telvilio.android.firebase

const val channeName = "Zudge Zury"
const val channelId = "ZUDGE_ZURY"
