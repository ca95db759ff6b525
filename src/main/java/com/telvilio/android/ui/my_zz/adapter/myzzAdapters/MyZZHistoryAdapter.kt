/*
 * Turns a list of Questions into rows of a RecyclerView history list. onCreateViewHolder inflates
 * one row layout, and onBindViewHolder fills it with shortened question text, author, counts, an
 * assignee label, media previews and a status badge worked out from two status strings. Each tap
 * is passed to the caller's OnItemClickListener. showVideoOrImage cancels any earlier Glide load
 * on a holder before it starts a new one, so a recycled row does not show another item's image.
 * The LinkUrl field is shared by all rows: a link tap stores a URL, and the question-text click
 * handler reports it and then clears it.
 */
package com.telvilio.android.ui.my_zz.adapter.myzzAdapters

import android.app.Activity
import android.net.Uri
import android.text.util.Linkify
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

import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * userArrayList is read by adapter position, and listener receives every action a row can trigger.
 */
class MyZZHistoryAdapter(
    var mContext: Activity, var userArrayList: List<Questions> ,var listener: OnItemClickListener
) : RecyclerView.Adapter<MyZZHistoryAdapter.MyZZHistoryViewHolder>() {

    /**
     * Assigned again on each bind before the badge logic reads the logged-in user ID, so it is
     * always set before use.
     */
    private lateinit var mPref: ZZPref
    /**
     * Holds the text from the latest bind only; each bind writes it before putting it on that row,
     * so rows never read another row's value.
     */
    var CharLimit: String=""
    /**
     * An empty string means no link tap is pending; one value is shared by every row.
     */
    var LinkUrl: String=""

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyZZHistoryViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.myzz_history_sub_page1_itemview, parent, false)
        return MyZZHistoryViewHolder(view)
    }

    /**
     * Every bind resets texts, visibility and all click listeners, because a recycled holder still
     * carries the previous item's state.
     */
    override fun onBindViewHolder(holder: MyZZHistoryViewHolder, position: Int) {
        val data = userArrayList[position]
        mPref= ZZPref(mContext)
        // The limit comes from a string resource and is parsed with toInt, so a non-numeric
        // resource throws. With a limit of 100, a 250-character question shows its first 100
        // characters, and a 100-character question is shown whole; no ellipsis is added.
        if(data.question.length >= mContext.getString(R.string.Qshow_char_limit).toInt()){
           var showTxt = "" +data.question.substring(0,mContext.getString(R.string.Qshow_char_limit).toInt())
            CharLimit= showTxt

        }else{
            CharLimit= data.question
        }
        holder.tvQuestion.text = CharLimit


        // A link tap stores the URL and returns true, so the link counts as handled; the
        // question-text click handler then sends the stored URL.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, holder.tvQuestion)
            .setOnLinkClickListener { textView, url ->
                LinkUrl = url
                true
            }
            .setOnLinkLongClickListener { textView, url ->
                true
            }

        // Copies the text as displayed, which is the shortened form and not the full question.
        holder.tvQuestion.setOnLongClickListener {
            CommonUtils.setClipboard(mContext, holder.tvQuestion.getText().toString())
            true
        }



        // Loads this item's image or video preview; see the repeat call near the end of the bind.
        showVideoOrImage(data, holder);
        holder.tvQuestion.setText(CharLimit)
        holder.mGift.setOnClickListener(View.OnClickListener {
            listener.sendGift(data.user.id)
        })
        // The gift listener is set, but the button is hidden, so it cannot be tapped in this row.
        holder.mGift.setVisibility(View.GONE)
        holder.like.text = data.likeCount.toString()
        holder.comment.text = data.commentCount.toString()
        holder.tvLevel.text = data.user.rankName
        // For a deleted author, the listeners of the listed views are set to null so a recycled
        // row cannot fire the previous item's actions; the else branch sets them again.
        if(data.user.is_deleted) {
            holder.tvUserName.text = "TelviLio User"
            holder.tvLevel.text = ""
            listOf<View>(holder.userImg, holder.likeicon, holder.like, holder.commenticon, holder.comment, holder.sub_tab_dots,
                holder.live_text, holder.tvQuestion, holder.mLinearQuesLayout, holder.live_img, holder.share).forEach { it.setOnClickListener(null) }
        }else {
            // When privacy is "2", any pending avatar load is cleared first so a late response
            // cannot replace the default picture. The name is shown only when the question is not
            // reported and isLive is "1".
            if (data.privacy.equals("2")) {
                Glide.with(mContext).clear(holder.userImg)
                holder.userImg.setImageResource(R.drawable.user)
                if (data.is_reported || !data.isLive.equals("1")) {
                    holder.tvUserName.text = "Anonymus"
                } else {
                    holder.tvUserName.text =
                        data.user.username.toString()
                }
            } else {
                // For any other privacy value, the real avatar is loaded through CommonUtils.
                CommonUtils.imageprogressbarCircular(mContext, data.user.image, holder.userImg)
                holder.tvUserName.text =
                    data.user.username.toString()
            }
            holder.mGift.setOnClickListener(View.OnClickListener {
                listener.sendGift(data.user.id)
            })

            holder.userImg.setOnClickListener {
                Log.e("jegfgyrw","fhjrh")
                listener.profileCLick(data.user.id, data.privacy)
            }

            // Sends the opposite of the current state: "0" when is_like is 1, otherwise "1". The
            // position is passed so the caller can refresh just this row.
            holder.likeicon.setOnClickListener(View.OnClickListener {
                if (data.is_like === 1) {
                    listener.likesave(data.id, position, "0")
                } else {
                    listener.likesave(data.id, position, "1")
                }
            })

            // Tapping the like count sends "like"; the comment icon and the comment count both
            // send "comment".
            holder.like.setOnClickListener(View.OnClickListener {
                listener.countclick(data.id!!, position, "like")
            })



            holder.commenticon.setOnClickListener(View.OnClickListener {
                listener.countclick(data.id!!, position, "comment")
            })
            holder.comment.setOnClickListener(View.OnClickListener {
                listener.countclick(data.id!!, position, "comment")
            })

            holder.sub_tab_dots.setOnClickListener {

                listener.Pendinf_report(
                    data.id,
                    holder.sub_tab_dots
                )
                // Disabled so the report action cannot be sent twice. The next bind sets it again
                // from data.reported.
                holder.sub_tab_dots.setEnabled(false)

            }
            // The badge text read here was set at the end of the bind. A myzz_question_status of
            // "3" or "2" sends nothing. A "Live Verdict" badge with a non-empty recorded_url plays
            // the recording in a bottom sheet. Anything else opens the question by its id.
            holder.live_text.setOnClickListener {
                lateinit var topic_text: String
                topic_text = holder.live_text.text.toString()

                if (data.myzz_question_status.equals("3")) {
                    holder.mLinearQuesLayout.setClickable(false)
                } else if (data.myzz_question_status.equals("2")) {
                    holder.mLinearQuesLayout.setClickable(false)
                } else if (topic_text == "Live Verdict" &&  data.recorded_url != "") {
                    with(Bottomsheet_dialogue) { mContext.playvideo(data.recorded_url
                        ,mContext) }

                }
                else {
                    listener.onClickItem(
                        data.id!!,
                        ""
                        )
                }
            }
            // Same routing as the badge tap, except that a pending link comes first: the URL is
            // sent with id 0, and LinkUrl is reset so the next plain tap opens the question again.
            holder.tvQuestion.setOnClickListener {
                if(LinkUrl == ""){
                    lateinit var topic_text: String
                    topic_text = holder.live_text.text.toString()

                    if (data.myzz_question_status.equals("3")) {
                        holder.mLinearQuesLayout.setClickable(false)
                    } else if (data.myzz_question_status.equals("2")) {
                        holder.mLinearQuesLayout.setClickable(false)
                    } else if (topic_text == "Live Verdict" &&  data.recorded_url != "") {
                        with(Bottomsheet_dialogue) { mContext.playvideo(data.recorded_url
                            ,mContext) }

                    }
                    else {
                        listener.onClickItem(
                            data.id!!,
                            ""
                         )
                    }
                }else{
                    listener.onClickItem(
                        0,
                        LinkUrl
                    )
                    LinkUrl = ""
                }
            }

            // Setting clickable to false lasts only until the next bind, because
            // setOnClickListener makes a view clickable again.
            holder.mLinearQuesLayout.setOnClickListener {
                if (data.myzz_question_status.equals("3")) {
                    holder.mLinearQuesLayout.setClickable(false)
                } else if (data.myzz_question_status.equals("2")) {
                    holder.mLinearQuesLayout.setClickable(false)
                } else {
                    listener.onClickItem(
                        data.id!!,
                        ""
                    )
                }

            }
            // Passes the question id for its recording.
            holder.live_img.setOnClickListener {
                listener.onRecodedItem(
                    data.id!!
                )
            }
            // Passes the question id for sharing.
            holder.share.setOnClickListener {

                listener.onQShare(
                    data.id!!
                )

            }

        }


        Log.e("fsda", userArrayList.size.toString())
        // showVideoOrImage first clears holder.imageTarget, so this call cancels and replaces the
        // load started earlier in the same bind.
        showVideoOrImage(data, holder);
        // When questionFor is "0", the rank of the first assigned user is shown, so assignedUsers
        // must not be empty. "1" shows the member count, and "2" shows fixed text. Any other value
        // leaves whatever text the recycled row held.
        when (data.questionFor) {
            "0" -> holder.tvZudge.text =
                data.assignedUsers[0].rankName
            "1" -> holder.tvZudge.setText("Zury Members (" + data.assigned_users_count + ")")
            "2" -> holder.tvZudge.text = "Random"

        }
        // The heart icon reflects is_like, which the like handler also uses to choose the value to
        // send.
        if (data.is_like == 1) {
            holder.likeicon.setImageResource(R.drawable.heart)
        } else {
            holder.likeicon.setImageResource(R.drawable.heart_btn)
        }
        // The second assignment wins, so a bind re-enables the report button only when the
        // question is not reported.
        holder.sub_tab_dots.isEnabled = true
        holder.sub_tab_dots.isEnabled = data.reported == 0
        // The like and comment row is visible only when questionStatus is "5".
        if(data.questionStatus.equals("5")){
            holder.mLikeLayout.visibility=View.VISIBLE
        }else {
            holder.mLikeLayout.visibility=View.GONE
        }

        // The badge is chosen from questionStatus first, then myzz_question_status. A
        // questionStatus outside "0" to "5" sets no badge, so a recycled row keeps its old text.
        if (data.questionStatus.equals("5")) {
            if (data.myzz_question_status.equals("2")) {
                holder.live_text.text = "Rejected"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
            } else if (!data.call_end_time.equals("") && data.is_recorded === 1) {
                // Each assigned user writes the badge in turn, so the last one decides. For
                // example, [me with status "3", another user with status "1"] gives Cancelled and
                // then Live Verdict, which ends as Live Verdict.
                for (live in 0 until data.assignedUsers.size) {
                    if (data.assignedUsers[live].assigned_user_status.equals("3")) {
                        Log.e(
                            "dcdafa", mPref.getUserLoginID("userloginid")
                                .toString() + ".." + data.assignedUsers[live].id
                        )
                        // Both IDs are compared as strings. A status-"3" user other than the
                        // logged-in one leaves the badge unchanged.
                        if (mPref.getUserLoginID("userloginid").toString().equals(data.assignedUsers[live].id.toString())) {
                            holder.live_text.text = "Cancelled"
                            holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
                        }
                    } else {
                        holder.live_text.text = "Live Verdict"
                        holder.live_text.setBackgroundResource(R.drawable.back_btn_green_color)
                    }
                }
            } else if (data.myzz_question_status.equals("3")) {
                    holder.live_text.text = "Cancelled"
                    holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)

             }else {
                holder.live_text.text = "Verdict"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_green_color)

            }
        } else if (data.questionStatus.equals("0") || data.questionStatus.equals("3")) {
            holder.live_text.text = "Cancelled"
            holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
        } else if (data.questionStatus.equals("2") || data.questionStatus.equals("1")) {
            if (data.myzz_question_status.equals("2")) {
                holder.live_text.text = "Rejected"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
            } else if (data.myzz_question_status.equals("3")) {
                holder.live_text.text = "Cancelled"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
            } else {
                holder.live_text.text = "Pending"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_green_color)
            }
        } else if (data.questionStatus.equals("4")) {
            if (data.myzz_question_status.equals("2")) {
                holder.live_text.text = "Rejected"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
            } else if (data.myzz_question_status.equals("3")) {
                holder.live_text.text = "Cancelled"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_grey)
            } else {
                holder.live_text.text = "Pending"
                holder.live_text.setBackgroundResource(R.drawable.back_btn_green_color)
            }
        }
    }

    /**
     * One row for each question in the list.
     */
    override fun getItemCount(): Int {
        return userArrayList.size;
    }

    /**
     * Shows the image preview, the video preview, both or neither, depending on which of image and
     * video are non-empty.
     */
    private fun showVideoOrImage(data: Questions, holder: MyZZHistoryViewHolder) {
        // Cancelling the earlier target stops a late result for a previous item from drawing into
        // this recycled row.
        holder.imageTarget?.let { Glide.with(mContext).clear(it) }
        if (data.image != null && data.image!!.length !== 0) {
            // Glide downloads the image to a File. Only when it is ready are the views shown and a
            // bitmap set, sized by CommonUtils.bitmapChangeAspect from the file path and the two
            // views.
            holder.imageTarget = Glide.with(mContext).asFile().load(data.image).into(object : SimpleTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    holder.mSchQueImgPrev.visibility = View.VISIBLE
                    holder.qhistory_image_Layout.visibility = View.VISIBLE
                    val display = mContext.windowManager.defaultDisplay

                    holder.mSchQueImgPrev.setImageBitmap(
                        CommonUtils.bitmapChangeAspect(
                            resource.absolutePath,
                            holder.mSchQueImgPrev, holder.qhistory_image_Layout, mContext
                        )
                    )


                    // The tap listener is attached only after loading, so a pending image cannot
                    // be opened.
                    holder.mSchQueImgPrev.setOnClickListener {

                        with(Bottomsheet_dialogue) { mContext.showImage(data.image) }

                    }

                }
            })

            // Clears the old drawable right away, so the previous item's picture is not shown
            // while the load runs.
            holder.mSchQueImgPrev.setImageResource(0)

        } else {
            // With no image, both the preview and its container are hidden.
            holder.mSchQueImgPrev.visibility = View.GONE
            holder.qhistory_image_Layout.visibility = View.GONE
        }

        // A null or empty video hides the video block; otherwise CommonUtils sets up the preview
        // from video_thumb.
        if (data.video == null || data.video!!.length === 0)
            holder.mSchQueVidPrev.visibility = View.GONE
        else {
            holder.mSchQueVidPrev.visibility = View.VISIBLE

            CommonUtils.getMediaPlayerAllQ(
                mContext,
                holder.mSchIVQueVidPrev,
                Uri.parse(data.video_thumb),
                holder.all_quest_Layout,
                holder.progressBar
            )
            // Plays the full video, not the thumbnail, in a bottom sheet.
            holder.mSchQueVidPrev.setOnClickListener {

                with(Bottomsheet_dialogue) { mContext.playvideo(data.video
                    ,
                    mContext) }

            }

        }

    }

    /**
     * Looks up all row views once per holder, so binds do not search the view tree again.
     */
    inner class MyZZHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var userImg: ImageView = itemView.findViewById(R.id.userImg)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        var qhistory_image_Layout: LinearLayout = itemView.findViewById(R.id.qhistory_image_Layout)
        var tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        var tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)

        var mLinearQuesLayout: LinearLayout = itemView.findViewById(R.id.LinearQuesLayout)
        var tvZudge: TextView = itemView.findViewById(R.id.tvZudge)
        var tvLevel: TextView = itemView.findViewById(R.id.tvLevel)
        var mGift: ImageView = itemView.findViewById(R.id.mGift)
        var like: TextView = itemView.findViewById(R.id.like)
        var likeicon: ImageView = itemView.findViewById(R.id.likeicon)
        var commenticon: ImageView = itemView.findViewById(R.id.commenticon)
        var comment: TextView = itemView.findViewById(R.id.comment)
        var share: ImageView = itemView.findViewById(R.id.share)
        var sub_tab_dots: ImageView = itemView.findViewById(R.id.sub_tab_dots)
        var live_text: TextView = itemView.findViewById(R.id.live_text)
        var live_img: ImageView = itemView.findViewById(R.id.live_img)
        var mSchQueImgPrev: ImageView = itemView.findViewById(R.id.mSchQueImgPrev)
        var mSchQueVidPrev: ConstraintLayout =
            itemView.findViewById(R.id.mSchQueVidPrev)
        var all_quest_Layout: LinearLayout =
            itemView.findViewById(R.id.all_quest_Layout)
        var mSchIVQueVidPrev: VideoView = itemView.findViewById(R.id.mSchIVQueVidPrev)
        var mLikeLayout: LinearLayout = itemView.findViewById(R.id.mLikeLayout)
        /**
         * The Glide target of the current image load, kept so the next bind can cancel it.
         */
        var imageTarget: SimpleTarget<File>? = null

    }

    /**
     * onClickItem receives either a question id with an empty string, or 0 with a tapped URL.
     */
    interface OnItemClickListener {
        fun onClickItem(i : Int,str:String)
        fun profileCLick(i: Int, pri: String)
        fun likesave(i: Int, p: Int, str:String)
        fun countclick(i: Int, p : Int, str :String)
        fun sendGift(id: Int)
        fun searchapi(search: String)
        fun Pendinf_report(id: Int, sub_tab_dots: ImageView)
        fun onQShare(mid: Int)
        fun onRecodedItem(id: Int)


    }

}
