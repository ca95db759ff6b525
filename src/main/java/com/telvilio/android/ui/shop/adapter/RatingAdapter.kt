package com.telvilio.android.ui.shop.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.shop.model.RatingList.Rating

/**
 * Lists ratings. A click on a row reports its position, the question id as a string and the
 * question status.
 */
class RatingAdapter(
    val mContext: Context,
    val userArrayList: ArrayList<Rating>,
    val listener: OnRatingClickListener
) : RecyclerView.Adapter<RatingAdapter.ShopsViewHolder>() {
    private var lastPosition = -1
    // to inflate the layout and giving the look to our rows
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopsViewHolder {
        // inside this method we are inflating
        // the layout for each item of recycler view.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.rating_itemview, parent, false)
        return ShopsViewHolder(view)
    }

    // this method is use to set the data to
    // each item of our recycler view.
    override fun onBindViewHolder(holder: ShopsViewHolder, position: Int) {
        val ratingModel: Rating = userArrayList[position]
       // Deleted users are shown under a fixed name instead of their username.
       if (ratingModel.question_user.is_deleted){
            holder.title.text = "TelviLio User"
            holder.tvrating.text = ratingModel.q_rating.toString()
            CommonUtils.imageprogressbarCircular(mContext, holder.userImg, holder.userImg)
        }
        else{
            holder.title.text = ratingModel.question_user.username.toString()
            holder.tvrating.text = ratingModel.q_rating.toString()
        }
        holder.tvQuestionTitle.text = ratingModel.question_text
        holder.qualiturating.text = ratingModel.t_rating.toString()
        // Only an exactly empty comment is hidden, so whitespace-only text is still shown.
        // Visibility is set in both branches because recycled holders keep their last state.
        if (ratingModel.q_comment == ""){
            holder.tvQuestionComment.visibility = View.GONE
        }
        else{
            holder.tvQuestionComment.visibility = View.VISIBLE
            // This wraps the comment in quotes with padding spaces: nice becomes " nice ".
            holder.tvQuestionComment.text = "\" ${ratingModel.q_comment} \""
        }
        Log.e("userImg",ratingModel.user.image)
        holder.tvTime.text= CommonUtils.dayAgo(ratingModel.q_created_at)
        // This also runs for deleted users, after the image load in the branch above.
        CommonUtils.imageprogressbarCircular(mContext, ratingModel.question_user.image, holder.userImg)

        holder.ratinglay.setOnClickListener(View.OnClickListener {
            // position is captured at bind time, and question is passed as its string form.
            listener.onItemCLick(position, ratingModel.question.toString(), ratingModel.question_status)
        })
    }

    // return the size of your list our arraylist.
    override fun getItemCount(): Int {
        return userArrayList.size
    }

    // on below line we are creating a class for our viewholder.
    // and creating variables for each view.
    inner class ShopsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // creating variable for each view from our layout for our recycler view item.
        var userImg: ImageView =  itemView.findViewById(R.id.userImg)
        var tvrating: TextView =  itemView.findViewById(R.id.tvrating)
        var tvTime: TextView =  itemView.findViewById(R.id.tvTime)
        var qualiturating: TextView =  itemView.findViewById(R.id.qualiturating)
        var title: TextView =  itemView.findViewById(R.id.tvTitle)
        var tvQuestionTitle: TextView =  itemView.findViewById(R.id.tvQuestionTitle)
        var tvQuestionComment: TextView =  itemView.findViewById(R.id.tvQuestionComment)
        var ratinglay: LinearLayout =  itemView.findViewById(R.id.ratinglay)
    }

    // create an interface which has a method which can be their methods can be...
    // ..for a click of a position of an item of the recycler view.
    interface OnRatingClickListener {
        fun onItemCLick(id: Int, question_id: String, questionStatus: String)
    }

}
