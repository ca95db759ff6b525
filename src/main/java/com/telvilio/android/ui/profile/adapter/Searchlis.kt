package com.telvilio.android.ui.profile.adapter

/**
 * Callback that hands a search string to whichever class implements searchslis.
 */
interface Searchlis {
    fun searchslis(search: String)
}
