/*
 * Gives the row's pending_attend text a fixed color parsed from hex.
 */
package com.telvilio.android.ui.question.adapter

import android.graphics.Color

internal suspend fun onBindViewHolder24(holder: AllQuestionsAdapter.CustomViewHolder) {
    holder.pending_attend.setTextColor(Color.parseColor("#FCFFFC"))
}
