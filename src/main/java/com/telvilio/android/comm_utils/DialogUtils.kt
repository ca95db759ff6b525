/*
 * Declares a singleton object with no members.
 */
package com.telvilio.android.comm_utils

object DialogUtils {
}
