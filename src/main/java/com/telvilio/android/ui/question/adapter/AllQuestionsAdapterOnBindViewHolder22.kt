/*
 * Sets the row's pending_attend background to the white_background drawable resource.
 */
package com.telvilio.android.ui.question.adapter

import com.telvilio.android.R

suspend fun onBindViewHolder22(holder: AllQuestionsAdapter.CustomViewHolder) {
    holder.pending_attend.setBackgroundResource(R.drawable.white_background)
}
