package com.telvilio.android.network

/**
 * Success may carry null data, so callers must check it before use.
 */
sealed class ApiState<out T> {
    object Loading : ApiState<Nothing>()
    data class Success<out R>(val data: R?) : ApiState<R>()
    data class Failure(val msg: String) : ApiState<Nothing>()
}
