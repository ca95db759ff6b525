/*
 * Shows each Questions entry as one row of the pending-question layout, filling only its title
 * with the entry's question text. RecyclerView inflates rows through onCreateViewHolder, fills
 * them through onBindViewHolder, and gets the row count from getItemCount.
 */
package com.telvilio.android.ui.question.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.ui.question.model.myQuestions.Questions

class PendingQuestionAdapter(
    val mContext: Context, val userArrayList: List<Questions>
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.my_question_pending_itemview, parent, false)
        return RecyclerViewViewHolder(view)
    }

    inner class RecyclerViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.tvQuestionTitle)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       // The cast below always succeeds because onCreateViewHolder returns only
       // RecyclerViewViewHolder, whatever the viewType. A second row type would need a matching
       // check here.
       var questions: Questions = userArrayList.get(position)


        (holder as RecyclerViewViewHolder).title.setText(questions.question)

    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }
}
