/*
 * Shows the options of a question detail, one row per Option. Each row has the option number, its
 * user's avatar, name and rank, and the option text cut to a length limit taken from string
 * resources. A row can also show an image preview and a video preview. Images load as files
 * through Glide into MeAndOtherOptionAdapterOnBindViewHolderTarget, which sizes and shows them.
 * Videos play a thumbnail preview through CommonUtils, and a tap reports the full video URL to the
 * OnCheckBoxClickListener.
 */
package com.telvilio.android.ui.question.adapter

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option

class MeAndOtherOptionAdapter(var mContext: Activity, val mList: List<Option>,val mdataList: List<Data>, var litener : OnCheckBoxClickListener) :
    RecyclerView.Adapter<MeAndOtherOptionAdapter.MyViewHolder>() {
    /**
     * Scratch holder for the shortened option text. It is set on every bind before it is read, so
     * it carries no state from one row to the next.
     */
    var CharLimit: String = ""
    /**
     * Holds every view a row needs, looked up once when the row is inflated.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pic: ImageView = itemView.findViewById(R.id.mIvProfile)
        val name: TextView = itemView.findViewById(R.id.tvName)
        val level: TextView = itemView.findViewById(R.id.tvLevel)
        val question: TextView = itemView.findViewById(R.id.meQue)
        val mOptionColor: ImageView = itemView.findViewById(R.id.mMeOptionColor)
        val choice: TextView = itemView.findViewById(R.id.meoptionCount)
        val moptionclikcLinear: LinearLayout = itemView.findViewById(R.id.meOptionclikcLinear)
        val await_friend: LinearLayout = itemView.findViewById(R.id.await_friend)
        val name_leval: LinearLayout = itemView.findViewById(R.id.name_leval)
        val me_other_Layout: LinearLayout = itemView.findViewById(R.id.me_other_Layout)
        val mSchQueVidPrev: ConstraintLayout = itemView.findViewById(R.id.mSchQueVidPrev)
        val optionQuestionImage: ImageView = itemView.findViewById(R.id.optionQuestionImage)
        val moptionQuestionVideo: VideoView = itemView.findViewById(R.id.optionQuestionVideo)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val me_oth_image_detil_Layout : LinearLayout = itemView.findViewById(R.id.me_oth_image_detil_Layout)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewItem: View =
            LayoutInflater.from(mContext).inflate(R.layout.me_other_option_pojo, parent, false)
        return MyViewHolder(viewItem)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.choice.text = "Option " + mList[position].optionNo
        // The avatar is requested only when the user has an image URL.
        if(!mList[position].user.image.isNullOrBlank())
        {
            CommonUtils.imageprogressbarCircular(mContext, mList[position].user.image, holder.pic)
        }
        Log.e("dfde", mList[position].user.toString() )

        // A blank username switches the row to the waiting-for-friend block in place of the name
        // and rank.
        if (mList[position].user.username.isNullOrBlank()) {
            holder.name_leval.visibility = View.GONE
            holder.await_friend.visibility = View.VISIBLE
        } else {
            holder.name.text = mList[position].user.username
            holder.name_leval.visibility = View.VISIBLE
            holder.await_friend.visibility = View.GONE
        }

        holder.level.text = mList[position].user.rankName
        // The limit is read from the Qshow_char_limit string and parsed as an integer. With a
        // limit of 50, a 70-character text becomes its first 50 characters plus "...". A text of
        // exactly 50 characters also gets the ellipsis.
        if (mList[position].optionText.length >=  mContext.getString(R.string.Qshow_char_limit).toInt()) {
            CharLimit = mList[position].optionText.substring(
                0,
                mContext.getString(R.string.Qshow_char_limit).toInt()
            ) + "..."
        } else {
            CharLimit = mList[position].optionText

        }
        holder.question.text = CharLimit
        Log.e("hgbfg", mList[position].optionText)

        //for image
        if (!mList[position].image.isNullOrEmpty()) {
            Log.e("imgurl", mList[position].image)
            holder.me_oth_image_detil_Layout.visibility = View.VISIBLE

            // The target gets this row's position so it can drop a file that arrives after the
            // holder has been rebound to another row.
            Glide.with(mContext).asFile().load(mList[position].image).into(MeAndOtherOptionAdapterOnBindViewHolderTarget(holder,this,position))
        } else {
            holder.me_oth_image_detil_Layout.visibility = View.GONE
        }

        //for video
        if (!mList[position].video_thumb.isNullOrEmpty()) {
            holder.mSchQueVidPrev.visibility = View.VISIBLE

            CommonUtils.getMediaPlayerAllQ(mContext,holder.moptionQuestionVideo, Uri.parse(mList[position].video_thumb),
                holder.me_other_Layout,holder.progressBar)
            holder.moptionQuestionVideo.setOnClickListener {
                litener.videoPreView(mList[position].video)
            }
        } else {
            holder.mSchQueVidPrev.visibility = View.GONE
            // Removing the listener keeps a recycled row from opening a previous row's video.
            holder.moptionQuestionVideo.setOnClickListener(null)
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Callbacks to the hosting screen; this adapter calls only videoPreView.
     */
    interface OnCheckBoxClickListener {
        fun catergoryclick(id: Int, position: Int)
        fun videoPreView(url: String)
    }
}
