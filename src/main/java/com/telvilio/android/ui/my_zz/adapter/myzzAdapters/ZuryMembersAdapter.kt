/*
 * Binds a list of Answer records into RecyclerView rows showing an option number, a shortened
 * comment, author, rank, like and comment counts and two rating bars. Each bind reads the answer
 * at its position, fills the row, and wires click and touch handlers that pass the answer id or
 * user id and the position to the OnCheckBoxClickListener given at construction. The adapter
 * changes no data itself. Constructor values such as ratingShow, ratingGive, status, dates, from
 * and tInviteUsers are fixed for the adapter's life and decide which rating areas show and which
 * flag the rating callback gets.
 */
package com.telvilio.android.ui.my_zz.adapter.myzzAdapters

import android.content.Context
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Answer

/**
 * userArrayList is read by position in onBindViewHolder and sized by getItemCount, so any change
 * to it must be followed by a notify call for rows to match.
 */
class ZuryMembersAdapter( var mContext: Context, var userArrayList: ArrayList<Answer>,val listner : OnCheckBoxClickListener, val ratingShow: Boolean, val ratingGive: Boolean,val status: String, val dates: Long, val from: String, val tInviteUsers: Int):
    RecyclerView.Adapter<ZuryMembersAdapter.ZuryMembersViewHolder>(){

    /**
     * Shared across all rows and overwritten on every bind, so it only ever holds the text of the
     * row bound most recently.
     */
    var CharLimit = ""

    /**
     * Built anew in each onBindViewHolder before the login-ID check reads it; reading it before
     * the first bind would throw because it is lateinit.
     */
    private lateinit var mPref: com.telvilio.android.di.ZZPref

    inner class ZuryMembersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userImg = itemView.findViewById<ImageView>(R.id.userImg)
        var userName = itemView.findViewById<TextView>(R.id.userName)
        var usercreate = itemView.findViewById<TextView>(R.id.usercreate)
        var userOptionNumber = itemView.findViewById<TextView>(R.id.userOptionNumber)
        var userOptionText = itemView.findViewById<TextView>(R.id.userOptionText)
        var qualityrating = itemView.findViewById<RatingBar>(R.id.qualityrating)
        var qratinglay = itemView.findViewById<LinearLayout>(R.id.qratinglay)
        var timerating = itemView.findViewById<RatingBar>(R.id.timerating)
        var userRank = itemView.findViewById<TextView>(R.id.userRank)
        var ratinglay = itemView.findViewById<LinearLayout>(R.id.zurymyQlikes)
        var ratinglayWhole = itemView.findViewById<LinearLayout>(R.id.ratinglay)
        var zurylikeicon = itemView.findViewById<ImageView>(R.id.zurylikeicon)
        var zurycommenticon = itemView.findViewById<ImageView>(R.id.zurycommenticon)
        var zurylikecount = itemView.findViewById<TextView>(R.id.zurylikecount)
        var zurycommentcount = itemView.findViewById<TextView>(R.id.zurycommentcount)
        var zuryshare = itemView.findViewById<ImageView>(R.id.zuryshare)
        var zurygifts = itemView.findViewById<ImageView>(R.id.zurygifts)
        var zurysub_tab_dots = itemView.findViewById<ImageView>(R.id.zurysub_tab_dots)

    }


    /**
     * Every user action in a row goes through here. Flags are passed as strings: likesave gets "1"
     * to like and "0" to unlike, countclick gets "comment" or "like", and ratingclick gets "0" or
     * "1" as chosen in the touch handler.
     */
    interface OnCheckBoxClickListener {
        fun onClickItem(pos: Int)
        fun likesave(id: Int, pos: Int, s: String)
        fun ratingclick(id: Int, pos: Int, qualityrating: RatingBar, q_rating_avg: Float, q_rating_comment: String,s: String)
        fun profileCLick(userid: Int, anonymous: String)
        fun countclick(id: Int, pos: Int, s: String)
        fun onQShare(pos: Int)
        fun sendGifts()

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZuryMembersViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.history_person_itemview, parent, false)
        return ZuryMembersViewHolder(view)
    }

    override fun onBindViewHolder(holder: ZuryMembersViewHolder, position: Int) {
        val note = userArrayList[position]

        // Truncate long comments to the configured character limit
        CharLimit = if(note.comment.length > mContext.getString(R.string.Qshow_char_limit).toInt()){ note.comment.substring(0, mContext.getString(R.string.Qshow_char_limit).toInt())+"..." }else{note.comment}
        // The limit string resource is parsed with toInt on each bind, so a non-numeric value
        // would throw there.
        mPref = ZZPref(mContext)
        Log.e("status",status.toString())
        Log.e("quebbfs",ratingShow.toString())
        holder.userOptionNumber.setText("Option "+note.optionNo.toString())
        // CharLimit holds the possibly shortened comment. The test is >, so a comment exactly at
        // the limit gets no "..." added. With a limit of 5, "hello" stays "hello".
        holder.userOptionText.setText(CharLimit)

        try {
            Base64.decode(CharLimit, Base64.DEFAULT)
        } catch (e: Exception) {
        }

        holder.qualityrating.rating = note.q_rating_avg.toFloat()
        holder.timerating.rating = note.t_rating_avg.toFloat()
        holder.userRank.setText(note.user.rankName)
        holder.zurylikecount.setText(note.likes_count.toString())
        holder.zurycommentcount.setText(note.comment_count.toString())

        // Both IDs are compared as strings, so the gift icon shows on every answer except the
        // logged-in user's own.
        if(mPref.getUserLoginID("userloginid").toString() != note.user.id.toString()){
            holder.zurygifts.visibility = View.VISIBLE
        }else{
            holder.zurygifts.visibility = View.GONE
        }

        // The icon follows is_like only at bind time; tapping it does not change is_like here, so
        // the listener has to update the list and rebind for the heart to change.
        if(note.is_like == 1){
            holder.zurylikeicon.setImageResource(R.drawable.heart)
        }else{
            holder.zurylikeicon.setImageResource(R.drawable.heart_btn)
        }

        // Rows are recycled, so a deleted user's row must drop every listener; otherwise taps
        // would fire the handlers left from the row's earlier content.
        if (note.user.is_deleted){
            holder.userName.setText("TelviLio User")
            holder.userRank.setText("")
            holder.userImg.setOnClickListener(null)
            holder.zurylikeicon.setOnClickListener(null)
            holder.zurycommentcount.setOnClickListener(null)
            holder.zurycommenticon.setOnClickListener(null)
            holder.zurylikecount.setOnClickListener(null)
            holder.qualityrating.setOnTouchListener(null)
            holder.zurysub_tab_dots.setOnClickListener(null)
            holder.zuryshare.setOnClickListener(null)
            holder.zurygifts.setOnClickListener(null)
        }else{
            // Only the exact value "0" shows the real photo and username; any other value,
            // including an empty string, is treated as anonymous.
            if(note.isAnonymous == "0") {
                Glide.with(mContext)
                    .load(note.user.image)
                    .error(R.drawable.user)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.userImg)
                holder.userName.setText(note.user.username)
            }else{
                // Clearing first stops a Glide load still pending from the row's earlier content
                // from replacing the default image once it finishes.
                Glide.with(mContext).clear(holder.userImg)
                holder.userImg.setImageResource(R.drawable.user)
                holder.userName.setText("Anonymus")
            }
            holder.userImg.setOnClickListener {
                Log.e("jegfgyrw","fhjrh")
                listner.profileCLick(note.user.id,note.isAnonymous)
            }

            holder.zurylikeicon.setOnClickListener {
                // The flag sent is the opposite of the current state: a liked answer (is_like 1)
                // sends "0", and any other value sends "1".
                if(note.is_like == 1){
                    listner.likesave(note.id, position , "0")
                }else{
                    listner.likesave(note.id, position , "1")
                }
            }

            holder.zurycommentcount.setOnClickListener {
                listner.countclick(note.id, position , "comment")
            }

            holder.zurycommenticon.setOnClickListener {
                listner.countclick(note.id, position , "comment")
            }

            holder.zurylikecount.setOnClickListener {
                Log.d("tesdds","----"+note.id)
                listner.countclick(note.id, position , "like")
            }

            // Returning false leaves the touch to the RatingBar; the call is made only when the
            // touch goes down, once per tap. The call passes "0" only when ratingGive is set and dates
            // is in the range 0 to 23; anything else, including negative dates, passes "1".
            holder.qualityrating.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (ratingGive && dates >= 0 && dates < 24){
                        Log.e("tehjh",ratingGive.toString()+"--"+dates)
                        listner.ratingclick(note.user.id, position, holder.qualityrating, note.q_rating_avg, note.q_rating_comment, "0")
                    }else{
                        listner.ratingclick(note.user.id, position, holder.qualityrating, note.q_rating_avg, note.q_rating_comment, "1")
                    }
                }
               false
            }

            holder.zurysub_tab_dots.setOnClickListener {
                // with brings the object's Context extension into scope, so the bottom sheet opens
                // on mContext.
                with(Bottomsheet_dialogue) { mContext.bottomsheet_dialogue() }
            }

            holder.zuryshare.setOnClickListener {
                listner.onQShare(position)
            }

            holder.zurygifts.setOnClickListener {
                listner.sendGifts()
            }
        }

        // Example: with ratingShow false and from "myZZHistory", only ratinglay is hidden here and
        // ratinglayWhole is left as it was. With ratingShow true and status "1", both are made
        // visible.
        if(!ratingShow && from == "myZZHistory"){
            holder.ratinglay.visibility = View.GONE
        }else{
            if(status == "2"){
                holder.ratinglayWhole.visibility = View.GONE
                holder.ratinglay.visibility = View.GONE
            }else{
                holder.ratinglayWhole.visibility = View.VISIBLE
                holder.ratinglay.visibility = View.VISIBLE
            }
        }
        Log.e("sfe",tInviteUsers.toString())
        // Any non-zero count hides the quality rating row. A zero count leaves that row as it was.
        if(tInviteUsers != 0){
            holder.qratinglay.visibility = View.GONE
        }

        // This runs after the branch above. With ratingShow false, from "myZZHistory" and status
        // "2", it also hides ratinglayWhole, which the first branch did not touch.
        if(status == "2"){
            holder.ratinglayWhole.visibility = View.GONE
            holder.ratinglay.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }
}
