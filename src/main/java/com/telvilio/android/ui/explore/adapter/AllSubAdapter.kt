/*
 * Binds each Sub_tab_model row's title and description, then styles the row by its position: row 0
 * shows a "Live" label, row 2 a "Verdict" label, and every other row an icon. Row 1 also holds a
 * nested comment list backed by CommentAdapter. Taps on the label and the icon go to the
 * OnItemClickListener, and taps on the dots open a bottom sheet. All nested lists share one
 * recycled view pool.
 */
package com.telvilio.android.ui.explore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.ui.explore.model.Comment_model
import com.telvilio.android.ui.explore.model.Sub_tab_model

public class AllSubAdapter(
    val mContext: Context,
    val userArrayList: ArrayList<Sub_tab_model>,
    val listener : OnItemClickListener
    ) : RecyclerView.Adapter<AllSubAdapter.AllSubViewHolder>() {
    /**
     * Shared by every nested comment RecyclerView, so comment row views can be reused across
     * parent rows.
     */
    private val viewPool = RecyclerView.RecycledViewPool()


    /**
     * Looks up each child view once at creation, so binding does not repeat findViewById.
     */
    inner class AllSubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtView_title: TextView
        var txtView_description: TextView
        var textView_live: TextView
        var textView_live_img: ImageView
        var recyclerView: RecyclerView
        var comment_section: RelativeLayout
        var view: View
        var sub_tab_dots: ImageView


        init {
            txtView_title=itemView.findViewById(R.id.text)
            txtView_description=itemView.findViewById(R.id.text1)
            textView_live=itemView.findViewById(R.id.live_text)
            textView_live_img=itemView.findViewById(R.id.live_img)
            recyclerView=itemView.findViewById(R.id.recycler_view_comment)
            comment_section=itemView.findViewById(R.id.comment_section)
            view=itemView.findViewById(R.id.view2)
            sub_tab_dots=itemView.findViewById(R.id.sub_tab_dots)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllSubViewHolder {
        return AllSubViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.explore_person_details_itemview,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AllSubViewHolder, position: Int) {
        val selectedChoice = userArrayList.get(position)
        holder.txtView_title.setText(selectedChoice.getTitle())
        holder.txtView_description.setText(selectedChoice.getDescription())
        holder.sub_tab_dots.setOnClickListener {
            // with brings Bottomsheet_dialogue's members into scope, so its bottomsheet_dialogue
            // extension can be called on mContext.
            with(Bottomsheet_dialogue) { mContext.bottomsheet_dialogue() }
        }
        // Both branches set every visibility because holders are recycled; a holder last bound at
        // row 0 and reused at row 3 would otherwise keep its label.
        if (position==0 || position==2)
        {
            if (position==0)
            {
                holder.textView_live.text="Live"
            }else
            {
                holder.textView_live.text="Verdict"
            }
            holder.textView_live.visibility=View.VISIBLE
            holder.textView_live_img.visibility=View.GONE
            holder.view.visibility=View.VISIBLE
        }else
        {
            holder.textView_live_img.visibility=View.VISIBLE
            holder.textView_live.visibility=View.GONE
            holder.view.visibility=View.GONE
        }
        holder.textView_live.setOnClickListener {
           // The label text, not the position, picks the callback: "Live" calls onLiveClicked, and
           // any other text, such as "Verdict" at row 2, calls onVerdictClicked.
           if(holder.textView_live.text.toString() == "Live"){
               listener.onLiveClicked()
           }
            else{
                listener.onVerdictClicked()
           }
        }

        holder.textView_live_img.setOnClickListener {
               listener.onRecorderClicked()

        }

        // Only row 1 gets comments, built anew on each bind. The visibility line below flips the
        // current state, so the result depends on what the holder showed before: each rebind of
        // the same holder at row 1 alternately opens and closes the section.
        if (position==1)
        {
            /*------------ comment section open and close-------------------------*/
            holder.comment_section.visibility = if (holder.comment_section.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            val layoutManager = LinearLayoutManager(
                holder.recyclerView.getContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            // Lets the nested list prefetch four comment rows while the parent list scrolls.
            layoutManager.initialPrefetchItemCount = 4

            val selectedChoice = Comment_model()
            selectedChoice.setDescription("Supreme Zudge")
            selectedChoice.setTitle("Lorem Ipsum is simpl the printing and type setting indust Ipsum ")

            val cm_userArrayList = ArrayList<Comment_model>()
            // Both entries are the same Comment_model instance.
            cm_userArrayList.add(selectedChoice)
            cm_userArrayList.add(selectedChoice)

            // Create sub item view adapter
            val subItemAdapter = CommentAdapter(mContext, cm_userArrayList)

            val recyclerView = holder.recyclerView
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setAdapter(subItemAdapter)
            recyclerView.setRecycledViewPool(viewPool)
        }else
        {
            holder.comment_section.visibility = View.GONE
            // Detaching the adapter keeps a recycled holder from still showing the comments bound
            // at row 1.
            holder.recyclerView.setAdapter(null)
        }
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }
    public interface OnItemClickListener {
        fun onLiveClicked()
        fun onRecorderClicked()
        fun onVerdictClicked()
    }

}
