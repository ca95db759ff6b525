/*
 * RecyclerView adapter that shows one row per entry of userArrayList, using the same
 * zudge_page_6_itemview layout as the 24-hours adapter. Each holder caches a title, a subtitle and
 * an image view. onBindViewHolder then fills all three from fixed values picked by position, and
 * every branch uses the friends1 drawable. getItemCount ties the number of rows to the list size,
 * so the list sets how many rows appear while the text comes from the when block.
 */
package com.telvilio.android.ui.my_zz.adapter.zudgeAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.ui.my_zz.model.zudgeModel.Zudge_page_4_model

import java.util.ArrayList

class ZudgeListAdap(
    var mContext: Context, val userArrayList: ArrayList<Zudge_page_4_model>
) : RecyclerView.Adapter<ZudgeListAdap.ZudgeListViewHolder>() {


    inner class ZudgeListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These lookups run once per holder. The ids must exist in zudge_page_6_itemview, because
         * findViewById returns null for a missing id and the non-null cast would then throw.
         */
        var title = itemView.findViewById<View>(R.id.friend1_title) as TextView
        var subtitle = itemView.findViewById<View>(R.id.friend1_subtitle) as TextView
        var img = itemView.findViewById<View>(R.id.friend1_img) as ImageView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZudgeListViewHolder {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.zudge_page_6_itemview, parent, false)
        return ZudgeListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ZudgeListViewHolder, position: Int) {
        val model = userArrayList[position]

        // Fixed sample entries chosen by position; the model isn't shown yet.
        when(position){
            // Branches 1–5 and 6–10 repeat the same five entries. Every branch sets all three
            // views because holders are recycled, and a field left unset would keep the text of an
            // earlier row.
            1 ->{
                holder.title.text = "Mark"
                holder.subtitle.text = "Lorem ipsum"
                holder.img.setImageResource(R.drawable.friends1)
            }
            2 ->{
                holder.title.text = "Jess"
                holder.subtitle.text = "Hi Friends"
                holder.img.setImageResource(R.drawable.friends1)
            }
            3 ->{
                holder.title.text = "Rehanan"
                holder.subtitle.text = "Facebook Msg Bot "
                holder.img.setImageResource(R.drawable.friends1)
            }
            4 ->{
                holder.title.text = "Jess"
                holder.subtitle.text = "how are you?"
                holder.img.setImageResource(R.drawable.friends1)
            }
            5 ->{
                holder.title.text = "Jef Smith"
                holder.subtitle.text = "Hi Friends"
                holder.img.setImageResource(R.drawable.friends1)
            }
            6 ->{
                holder.title.text = "Mark"
                holder.subtitle.text = "Lorem ipsum"
                holder.img.setImageResource(R.drawable.friends1)
            }
            7 ->{
                holder.title.text = "Jess"
                holder.subtitle.text = "Hi Friends"
                holder.img.setImageResource(R.drawable.friends1)
            }
            8 ->{
                holder.title.text = "Rehanan"
                holder.subtitle.text = "Facebook Msg Bot "
                holder.img.setImageResource(R.drawable.friends1)
            }
            9 ->{
                holder.title.text = "Jess"
                holder.subtitle.text = "how are you?"
                holder.img.setImageResource(R.drawable.friends1)
            }
            10 ->{
                holder.title.text = "Jef Smith"
                holder.subtitle.text = "Hi Friends"
                holder.img.setImageResource(R.drawable.friends1)
            }
            else ->{
                // This branch handles row 0 and every row past 10. For example, with a 12-entry
                // list, rows 0 and 11 both show Rehanan with "Facebook Msg Bot ".
                holder.title.text = "Rehanan"
                holder.subtitle.text = "Facebook Msg Bot "
                holder.img.setImageResource(R.drawable.friends1)
            }
        }


    }

    override fun getItemCount(): Int {
        // Row count equals the list size, so positions passed to onBindViewHolder stay within the
        // list's bounds.
        return userArrayList.size
    }
}
