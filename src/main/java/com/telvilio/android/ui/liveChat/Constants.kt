package com.telvilio.android.ui.liveChat

/**
 * Intent extra keys LiveActivity's initView reads: the same keys the callers of LiveActivity
 * fill ("queID", "assigned_users").
 */
object Constants {
    const val QUES_ID = "queID"
    const val ASSIGNED_TO = "assigned_users"
    const val IS_PUBLISHED = "is_published"
}
