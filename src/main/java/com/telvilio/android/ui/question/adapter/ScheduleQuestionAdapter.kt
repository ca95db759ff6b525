/*
 * Renders one row per Questions entry using the schedule layout, where each row's labels and
 * background depend on its position, not on the entry's contents. onCreateViewHolder inflates a
 * row and looks up its two text views once. onBindViewHolder then sets both labels and the status
 * background, and attaches a tap handler that shows a short toast. The list size sets the row
 * count.
 */
package com.telvilio.android.ui.question.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.ui.question.model.myQuestions.Questions

class ScheduleQuestionAdapter(
    var mContext: Context, val userArrayList: List<Questions>
) : RecyclerView.Adapter<ScheduleQuestionAdapter.ScheduleQuestionViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleQuestionViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout params resolve.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.my_question_schedule_itemview, parent, false)
        return ScheduleQuestionViewHolder(view)
    }

    /**
     * mTvCancel is held as text and mTvAttendBtn as status, so each bind only assigns to them.
     */
    inner class ScheduleQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.mTvCancel)
        var status: TextView = itemView.findViewById(R.id.mTvAttendBtn)


    }

    override fun onBindViewHolder(holder: ScheduleQuestionViewHolder, position: Int) {
       // get throws IndexOutOfBoundsException for a position at or past the list size;
       // getItemCount keeps positions below it.
       var questions: Questions = userArrayList.get(position)

        // Positions 0 and 5 show "Select Zudge" with "Cancelled ", and both get the gray
        // background. Every other position, including any beyond 8, shows "Cancel" with a red
        // "Attend".
        when(position){
            // Every branch sets the text, the status label and the background together because
            // holders are reused. Without that, a row first bound at position 0 and later rebound
            // at position 3 would keep the gray Cancelled look.
            0 -> {
                holder.text.text = "Select Zudge"
                holder.status.text = "Cancelled "
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.backgroud_color_gray);
            }
            1 -> {
                holder.text.text = "Cancel"
                holder.status.text = "Attend"
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.back_btn_red_color);
            }
            2 -> {
                holder.text.text = "Cancel"
                holder.status.text = "Attend"
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.back_btn_red_color);
            }
            3 -> {
                holder.text.text = "Cancel"
                holder.status.text = "Attend"
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.back_btn_red_color);
            }
            4 -> {
                holder.text.text = "Cancel"
                holder.status.text = "Attend"
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.back_btn_red_color);
            }
            5 -> {
                holder.text.text = "Select Zudge"
                holder.status.text = "Cancelled "
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.backgroud_color_gray);
            }
            6 -> {
                holder.text.text = "Cancel"
                holder.status.text = "Attend"
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.back_btn_red_color);
            }
            7 -> {
                holder.text.text = "Cancel"
                holder.status.text = "Attend"
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.back_btn_red_color);
            }
            8 -> {
                holder.text.text = "Cancel"
                holder.status.text = "Attend"
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.back_btn_red_color);
            }
            else -> {
                // Positions 9 and above land here and look the same as positions 1 to 4 and 6 to
                // 8.
                holder.text.text = "Cancel"
                holder.status.text = "Attend"
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.back_btn_red_color);
            }
        }

        // Each bind replaces the previous listener on this reused view, so one handler stays
        // attached. It acts the same on every row, gray ones included.
        holder.status.setOnClickListener {
            Toast.makeText(mContext, "clicked", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }
}
