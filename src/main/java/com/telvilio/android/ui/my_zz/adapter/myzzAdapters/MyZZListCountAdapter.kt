/*
 * Binds a list of Questions into RecyclerView rows, each showing the question text, an optional
 * image or video preview, like and comment counts, a judge label and a status badge.
 * onCreateViewHolder inflates a row, and the view holder looks up its child views once.
 * onBindViewHolder fills those views on every bind and wires clicks to OnItemClickListener
 * callbacks, passing question ids, user ids and positions. showVideoOrImage keeps the pending
 * Glide image target on the holder so that a recycled row can cancel the earlier load first. The
 * mPref and CharLimit fields are shared by all rows and rewritten on each bind.
 */
package com.telvilio.android.ui.my_zz.adapter.myzzAdapters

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
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.Questions

import java.io.File

/**
 * mContext has to be an Activity because showVideoOrImage reads its windowManager. Rows read
 * userArrayList by position, and nothing in this adapter notifies the RecyclerView when the list
 * changes.
 */
class MyZZListCountAdapter(
    var mContext: Activity,
    var userArrayList: List<Questions>,
    var listener: OnItemClickListener
) : RecyclerView.Adapter<MyZZListCountAdapter.MyZZHistoryViewHolder>() {
    /**
     * Assigned at the start of every onBindViewHolder and read only later in that same call, so
     * the lateinit field is always set before it is used.
     */
    private lateinit var mPref: ZZPref
    /**
     * Holds the display text of the row being bound, not a number, and is overwritten by the next
     * bind.
     */
    var CharLimit = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyZZHistoryViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still lets the root's layout params resolve.
        val view = LayoutInflater.from(mContext).inflate(R.layout.myzz_history_sub_page1_itemview, parent, false)
        return MyZZHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyZZHistoryViewHolder, position: Int) {
        val data = userArrayList[position]
        mPref = ZZPref(mContext)
        // The limit comes from a string resource parsed with toInt, so a non-numeric value throws
        // here. The check is >, so only a question longer than the limit is cut to its first
        // characters plus "...".
        CharLimit = if (data.question.length > mContext.getString(R.string.Qshow_char_limit).toInt()) {
            data.question.substring(0, mContext.getString(R.string.Qshow_char_limit).toInt()) + "..."
        } else {
            data.question
        }
        holder.tvQuestion.text = CharLimit
        // Copies the text as shown, so a truncated question is copied with its "..." suffix;
        // returning true consumes the long press so no click follows it.
        holder.tvQuestion.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                CommonUtils.setClipboard(mContext, holder.tvQuestion.text.toString())
                return true
            }
        })
        // Each call first clears holder.imageTarget, so the call after the listener setup cancels
        // the load started here and starts it again.
        showVideoOrImage(data, holder)
        holder.tvQuestion.text = CharLimit
        // This listener is set for deleted and non-deleted users alike, and the non-deleted branch
        // sets it again; the gift icon is hidden on every bind.
        holder.mGift.setOnClickListener {listener.sendGift(data.user.id)
        }
        holder.mGift.visibility = View.GONE
        holder.like.text = data.likeCount.toString()
        holder.comment.text = data.commentCount.toString()
        holder.tvLevel.text = data.user.rankName
        // Rows are recycled, so every listener is cleared here; otherwise a listener left from an
        // earlier binding of this holder would still fire with that earlier question's data.
        if (data.user.is_deleted) {
            holder.tvUserName.text = "TelviLio User"
            holder.tvLevel.text = ""
            holder.userImg.setOnClickListener(null)
            holder.likeicon.setOnClickListener(null)
            holder.like.setOnClickListener(null)
            holder.commenticon.setOnClickListener(null)
            holder.sub_tab_dots.setOnClickListener(null)
            holder.live_text.setOnClickListener(null)
            holder.tvQuestion.setOnClickListener(null)
            holder.mLinearQuesLayout.setOnClickListener(null)
            holder.live_img.setOnClickListener(null)
            holder.share.setOnClickListener(null)
        } else {

            // Privacy "2" shows the placeholder avatar, and clearing the view first cancels any
            // avatar load still pending from a recycled binding so it cannot replace the
            // placeholder. The real name is shown only when the question is not reported and
            // isLive is "1".
            if (data.privacy != "2") {
            CommonUtils.imageprogressbarCircular(mContext, data.user.image, holder.userImg)
            holder.tvUserName.text = data.user.username
            } else {
                Glide.with(mContext).clear(holder.userImg)
                holder.userImg.setImageResource(R.drawable.user)
                if (!data.is_reported && data.isLive == "1") {
                    holder.tvUserName.text = data.user.username
                } else {
                    holder.tvUserName.text = "Anonymus"
                }
            }
            holder.mGift.setOnClickListener {listener.sendGift(data.user.id) }
            holder.userImg.setOnClickListener {
                Log.e("jegfgyrw","fhjrh")
                listener.profileCLick(data.user.id, data.privacy)
            }
            holder.likeicon.setOnClickListener {
                // Sends the opposite of the current state, "0" when liked and "1" otherwise; the
                // adapter does not change is_like itself, so the icon changes only when the row is
                // bound again.
                if (data.is_like == 1) {
                    listener.likesave(data.id, position, "0")
                } else {
                    listener.likesave(data.id, position, "1")
                }
            }
            holder.like.setOnClickListener {
                listener.countclick(data.id, position, "like")
            }
            holder.commenticon.setOnClickListener {
                listener.countclick(data.id, position, "comment")
            }
            holder.sub_tab_dots.setOnClickListener {
                listener.Pendinf_report(data.id, holder.sub_tab_dots)
                holder.sub_tab_dots.isEnabled = false
            }
            // The badge text is read when the click happens, so it reflects the text set near the
            // end of this bind. Statuses "3" and "2" only make the question layout unclickable.
            // Otherwise a "Live Verdict" badge with a non-empty recorded_url plays the recording,
            // and every other case opens the item.
            holder.live_text.setOnClickListener {
                val buttonText = holder.live_text.text.toString()
                if (data.myzz_question_status == "3") {
                    holder.mLinearQuesLayout.isClickable = false
                } else if (data.myzz_question_status == "2") {
                    holder.mLinearQuesLayout.isClickable = false
                } else {
                    if (buttonText == "Live Verdict" && data.recorded_url != "") {
                        with(Bottomsheet_dialogue) { mContext.playvideo(data.recorded_url, mContext) }
                    } else {
                        listener.onClickItem(data.id)
                    }
                }
            }
            // Same decision as the badge click, so tapping the question text behaves exactly like
            // tapping the badge.
            holder.tvQuestion.setOnClickListener {
                val buttonText = holder.live_text.text.toString()
                if (data.myzz_question_status == "3") {
                    holder.mLinearQuesLayout.isClickable = false
                } else if (data.myzz_question_status == "2") {
                    holder.mLinearQuesLayout.isClickable = false
                } else {
                    if (buttonText == "Live Verdict" && data.recorded_url != "") {
                        with(Bottomsheet_dialogue) { mContext.playvideo(data.recorded_url, mContext) }
                    } else {
                        listener.onClickItem(data.id)
                    }
                }
            }
            // Unlike the badge and text clicks, this path never plays the recording and always
            // goes to onClickItem when the status allows.
            holder.mLinearQuesLayout.setOnClickListener {
                if (data.myzz_question_status == "3") {
                    holder.mLinearQuesLayout.isClickable = false
                } else if (data.myzz_question_status == "2") {
                    holder.mLinearQuesLayout.isClickable = false
                } else {
                    listener.onClickItem(data.id)
                }
            }
            // The recorded icon and share icon pass only the question id.
            holder.live_img.setOnClickListener { listener.onRecodedItem(data.id) }
            holder.share.setOnClickListener { listener.onQShare(data.id) }
        }


        showVideoOrImage(data, holder)

        // "0" reads assignedUsers[0], so an empty list throws here. Any value other than "0", "1"
        // or "2" leaves tvZudge with the text from the holder's previous binding.
        when (data.questionFor) {
            "0" -> holder.tvZudge.text = data.assignedUsers[0].rankName
            "1" -> holder.tvZudge.text = "Zury Members (" + data.assigned_users_count + ")"
            "2" -> holder.tvZudge.text = "Random"
            else -> {
            }
        }
        // A filled heart marks a question the user has liked; the same is_like value decides which
        // state likesave sends.
        if (data.is_like == 1) {
            holder.likeicon.setImageResource(R.drawable.heart)
        } else {
            holder.likeicon.setImageResource(R.drawable.heart_btn)
        }
        // The second assignment wins, so a bind re-enables the button only when the question is
        // not reported.
        holder.sub_tab_dots.isEnabled = true
        holder.sub_tab_dots.isEnabled = data.reported == 0

        // The like and comment bar is shown only for questionStatus "5".
        if (data.questionStatus == "5") {
            holder.mLikeLayout.visibility = View.VISIBLE
        } else {
            holder.mLikeLayout.visibility = View.GONE
        }

        // Picks the badge text and background from questionStatus and myzz_question_status. A
        // status outside "0" to "5" leaves the previous binding's badge in place.
        if (data.questionStatus == "5") {
            if (data.myzz_question_status == "2") {
                holder.live_text.text = "Rejected"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
            } else {
                if (data.call_end_time != "" && data.is_recorded == 1) {
                    // Later assigned users overwrite earlier ones. Example: statuses ["1","3"]
                    // with the logged-in user second gives "Live Verdict" and then "Cancelled". If
                    // the user with status "3" is someone else, the badge keeps the earlier "Live
                    // Verdict". An empty list sets no badge in this branch at all.
                    for (index in data.assignedUsers.indices) {
                        if (data.assignedUsers[index].assigned_user_status
                                .equals("3")
                        ) {
                            Log.e(
                                "dcdafa",
                                mPref.getUserLoginID("userloginid").toString() + ".." + data.assignedUsers[index].id
                            )
                            // Only the assigned user who cancelled sees the question as cancelled
                            if (mPref.getUserLoginID("userloginid").equals(data.assignedUsers[index].id.toString())) {
                                holder.live_text.text = "Cancelled"
                                holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
                            }
                        } else {
                            holder.live_text.text = "Live Verdict"
                            holder.live_text.setBackgroundResource(R.drawable.back_btn_green_color)
                        }
                    }
                } else {
                    // A question without an end time or a recording still shows "Verdict" with the
                    // green background.
                    holder.live_text.text = "Verdict"
                    holder.live_text.setBackgroundResource(R.drawable.back_btn_green_color)
                }
            }
        } else if (data.questionStatus == "0" || data.questionStatus == "3") {
            // Statuses "0" and "3" show "Cancelled" whatever myzz_question_status holds.
            holder.live_text.text = "Cancelled"
            holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
        }
        else if(data.questionStatus == "2"|| data.questionStatus == "1")
        {
            // For statuses "1" and "2", a rejection or cancellation by this user takes priority
            // over "Pending".
            if (data.myzz_question_status == "2") {
                holder.live_text.text = "Rejected"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
            } else if(data.myzz_question_status == "3")
            {
                holder.live_text.text = "Cancelled"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)

            }else {
                holder.live_text.text = "Pending"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_green_color)
            }
        }
        else if(data.questionStatus == "4")
        {
            // Unlike statuses "1" and "2", a myzz_question_status of "3" is not treated as
            // cancelled here and shows "Pending".
            if (data.myzz_question_status == "2") {
                holder.live_text.text = "Rejected"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
            } else {
                holder.live_text.text = "Pending"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_green_color)
            }
        }
    }

    /**
     * One row per question in userArrayList.
     */
    override fun getItemCount(): Int {
        return userArrayList.size
    }


    /**
     * Every child view is looked up once when the holder is created, so binding does no
     * findViewById calls.
     */
    inner class MyZZHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var userImg: ImageView
        lateinit var progressBar: ProgressBar
        lateinit var qhistory_image_Layout: LinearLayout
        lateinit var tvUserName: TextView
        lateinit var tvQuestion: TextView
        lateinit var mLinearQuesLayout: LinearLayout
        lateinit var tvZudge: TextView
        lateinit var tvLevel: TextView
        lateinit var mGift: ImageView
        lateinit var like: TextView
        lateinit var likeicon: ImageView
        lateinit var commenticon: ImageView
        lateinit var comment: TextView
        lateinit var share: ImageView

        lateinit var sub_tab_dots: ImageView
        lateinit var live_text: TextView
        lateinit var live_img: ImageView

        lateinit var mSchQueImgPrev: ImageView
        lateinit var mSchQueVidPrev: ConstraintLayout
        lateinit var all_quest_Layout: LinearLayout
        lateinit var mSchIVQueVidPrev: VideoView
        lateinit var mLikeLayout: LinearLayout
        /**
         * The Glide target of the image load still in flight for this row. showVideoOrImage clears
         * it before each new load, so a late callback cannot put another question's image into
         * this recycled row.
         */
        var imageTarget: SimpleTarget<File>? = null

        init {
            userImg = itemView.findViewById(R.id.userImg)
            progressBar = itemView.findViewById(R.id.progressBar)
            qhistory_image_Layout = itemView.findViewById(R.id.qhistory_image_Layout)
            tvUserName = itemView.findViewById(R.id.tvUserName)
            tvQuestion = itemView.findViewById(R.id.tvQuestion)
            mLinearQuesLayout = itemView.findViewById(R.id.LinearQuesLayout)
            tvZudge = itemView.findViewById(R.id.tvZudge)
            tvLevel = itemView.findViewById(R.id.tvLevel)
            mGift = itemView.findViewById(R.id.mGift)
            like = itemView.findViewById(R.id.like)
            likeicon = itemView.findViewById(R.id.likeicon)
            commenticon = itemView.findViewById(R.id.commenticon)
            comment = itemView.findViewById(R.id.comment)
            share = itemView.findViewById(R.id.share)
            sub_tab_dots = itemView.findViewById(R.id.sub_tab_dots)

            live_text = itemView.findViewById(R.id.live_text)
            live_img = itemView.findViewById(R.id.live_img)
            mSchQueImgPrev = itemView.findViewById(R.id.mSchQueImgPrev)
            mSchQueVidPrev = itemView.findViewById(R.id.mSchQueVidPrev)
            all_quest_Layout = itemView.findViewById(R.id.all_quest_Layout)
            mSchIVQueVidPrev = itemView.findViewById(R.id.mSchIVQueVidPrev)

            mLikeLayout = itemView.findViewById(R.id.mLikeLayout)
        }
    }

    /**
     * Image and video previews are handled independently, so a question can show both, one or
     * neither. Each preview is hidden when its URL is null or empty.
     */
    private fun showVideoOrImage(data: Questions, holder: MyZZHistoryViewHolder) {
        Glide.with(mContext).clear(holder.imageTarget)
        holder.imageTarget = null
        if (null != data.image && data.image.isNotEmpty()) {
            holder.imageTarget = Glide.with(mContext).asFile().load(data.image).into(object : SimpleTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // The image views become visible only once the file has downloaded, so the row
                    // shows no image area while the load is pending.
                    holder.mSchQueImgPrev.visibility = View.VISIBLE
                    holder.qhistory_image_Layout.visibility = View.VISIBLE
                    val windowManager = mContext.windowManager
                    val display = windowManager.defaultDisplay
                    // The bitmap comes from the downloaded file's path, together with the image
                    // view and its container.
                    holder.mSchQueImgPrev.setImageBitmap(
                        CommonUtils.bitmapChangeAspect(
                            resource.absolutePath,
                            holder.mSchQueImgPrev,
                            holder.qhistory_image_Layout,
                            mContext
                        )
                    )
                    // Tapping the preview opens the full image from data.image rather than from
                    // the cached file.
                    holder.mSchQueImgPrev.setOnClickListener {
                        with(Bottomsheet_dialogue) { mContext.showImage(data.image) }
                    }
                }
            })
        } else {
            holder.mSchQueImgPrev.visibility = View.GONE
            holder.qhistory_image_Layout.visibility = View.GONE
        }
        if (null != data.video && data.video.isNotEmpty()) {
            holder.mSchQueVidPrev.visibility = View.VISIBLE
            // The inline preview is built from video_thumb, while a tap plays data.video.
            CommonUtils.getMediaPlayerAllQ(
                mContext,
                holder.mSchIVQueVidPrev,
                Uri.parse(data.video_thumb),
                holder.all_quest_Layout,
                holder.progressBar
            )
            holder.mSchQueVidPrev.setOnClickListener { v: View? ->
                with(Bottomsheet_dialogue) { mContext.playvideo(data.video,
                    mContext) }
            }
        } else {
            holder.mSchQueVidPrev.visibility = View.GONE
        }
    }

    interface OnItemClickListener {
        fun onClickItem(questionId: Int)
        fun onRecodedItem(questionId: Int)
        fun onQShare(questionId: Int)

        fun sendGift(userId: Int)
        fun profileCLick(userId: Int, privacy: String)
        /**
         * The first argument is the question id, and status is "like" or "comment" depending on
         * which view was tapped.
         */
        fun countclick(LikeComment: Int, position: Int, status: String)
        /**
         * The first argument is the question id, and status is the state to set: "0" to unlike or
         * "1" to like.
         */
        fun likesave(like: Int, position: Int, status: String)
        /**
         * Receives the question id and the dots view, which the adapter disables right after
         * calling this.
         */
        fun Pendinf_report(PostID: Int, Holder: ImageView)
        fun searchapi(status: String)
    }

}
