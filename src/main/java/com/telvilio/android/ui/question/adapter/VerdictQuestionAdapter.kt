/*
 * Lists one row per Questions entry using the verdict layout and forwards taps on each row's
 * status view to the listener given by the caller. The callback takes no arguments, so the
 * receiver is not told which row or entry was tapped.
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

class VerdictQuestionAdapter(
    var mContext: Context, val userArrayList: List<Questions>, val listener: OnItemClickListener
) : RecyclerView.Adapter<VerdictQuestionAdapter.VerdictQuestionViewHolder?>() {

    /**
     * The owner of this adapter implements it. verdictClick runs on the main thread whenever any
     * row's status view is clicked.
     */
    interface OnItemClickListener {
        fun verdictClick()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerdictQuestionViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.my_question_verdict_itemview, parent, false)

        return VerdictQuestionViewHolder(view)
    }

    inner class VerdictQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.mTvCancel)
        var status: TextView = itemView.findViewById(R.id.mTvAttendBtn)
    }

    override fun onBindViewHolder(holder: VerdictQuestionViewHolder, position: Int) {
       var questions: Questions = userArrayList.get(position)


        // Set again on each bind, so a recycled row keeps exactly one handler.
        holder.status.setOnClickListener {
            listener.verdictClick()
        }

    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }
}
