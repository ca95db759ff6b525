/*
 * Copies the chosen spinner entry into shared holders, its text into title and its index into
 * type, so code that holds the same Ref objects reads the latest choice.
 */
package com.telvilio.android.ui.profile.fragments

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class ProfileHelpPopupListener(
    private val title: Ref.ObjectRef<String>,
    private val type: Ref.IntRef
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (title.element) = parent!!.getItemAtPosition(position).toString()
        type.element = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
