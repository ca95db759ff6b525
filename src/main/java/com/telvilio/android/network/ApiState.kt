package com.telvilio.android.network

/**
 * Success may carry null data, so callers must check it before use. Not sealed: the screens' when
 * statements name only the states they handle, as Kotlin before 1.7 let them.
 */
abstract class ApiState<out T> {
    object Loading : ApiState<Nothing>()
    data class Success<out R>(val data: R?) : ApiState<R>()
    data class Failure(val msg: String) : ApiState<Nothing>()
    data class Success1<out R>(val data: R?) : ApiState<R>()
    data class Error(val message: String?) : ApiState<Nothing>()
    object Empty : ApiState<Nothing>()
}
