/*
 * Binds a list of Questions to feed rows in a RecyclerView. Each row is filled from one item: the
 * question text is cut to a length set in a string resource, web links are made tappable, the
 * author is shown or hidden according to privacy and deletion flags, and image and video previews
 * are loaded. Every tap is passed on to an OnItemClickListener, which does the real work. Two
 * fields, CharLimit and LinkUrl, belong to the adapter rather than to a row, so all rows share
 * them. Click handlers read the status label from the view when the tap happens, and that label is
 * only written near the end of the bind.
 */
package com.telvilio.android.ui.explore.adapter

import android.app.Activity
import android.net.Uri
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.ads.nativetemplates.TemplateView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.question.model.myQuestions.Questions

import java.io.File

import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * Reads mList by index and never changes it, so the caller must call the notify methods after
 * editing the list. The image callback also compares items in mList by reference to tell whether a
 * row has been rebound.
 */
class MainExploreAdapter(
    private val mContext: Activity,
    private val mList: ArrayList<Questions>,
    private val listener: OnItemClickListener, private val from: String,
) : RecyclerView.Adapter<MainExploreAdapter.AllSubViewHolder>() {
    /**
     * Holds the truncated text of whichever row was bound most recently; each bind overwrites it.
     */
    var CharLimit: String = ""
    /**
     * A link tap in any row sets this, and the next click on a question text reads and clears it,
     * so one value is shared by every row.
     */
    var LinkUrl: String = ""
    /**
     * Assigned again at the start of every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPref: ZZPref

    /**
     * Looks up every child view once, when the holder is created, so binds do not search the tree
     * again. Any non-null property whose id is missing from the inflated layout fails when its
     * null result is assigned.
     */
    class AllSubViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var LinearQuesLayout: LinearLayout = itemView.findViewById(R.id.LinearQuesLayout)
        var adslay: LinearLayout = itemView.findViewById(R.id.adslay)
        var userImage: ImageView = itemView.findViewById(R.id.userImage)
        var userName: TextView = itemView.findViewById(R.id.userName)
        var statustext: TextView = itemView.findViewById(R.id.statustext)
        var expai_chat: ImageView = itemView.findViewById(R.id.expai_chat)
        var likeCount: TextView = itemView.findViewById(R.id.likeCount)
        var commentCount: TextView = itemView.findViewById(R.id.commentCount)
        var questionTest: TextView = itemView.findViewById(R.id.questionTest)
        var userRank: TextView = itemView.findViewById(R.id.userRank)
        var viewAll: TextView = itemView.findViewById(R.id.viewAll)
        var shareicon: ImageView = itemView.findViewById(R.id.shareicon)
        var doticon: ImageView = itemView.findViewById(R.id.doticon)
        var gifticon: ImageView = itemView.findViewById(R.id.gifticon)
        var commenticon: ImageView = itemView.findViewById(R.id.commenticon)
        var recordimg: ImageView = itemView.findViewById(R.id.recordimg)
        var likeicon: ImageView = itemView.findViewById(R.id.likeicon)
        var adView: TemplateView = itemView.findViewById(R.id.my_template)
        /**
         * Declared nullable, so a layout without this view gives null instead of failing at
         * creation.
         */
        var comment_section: RelativeLayout? = itemView.findViewById(R.id.comment_section)
        var view: View = itemView.findViewById(R.id.view2)
        var advice_edittext: EditText = itemView.findViewById(R.id.advice_edittext)

        var advice_send_btn: ImageView = itemView.findViewById(R.id.advice_send_btn)

        var mSchQueImgPrev: ImageView = itemView.findViewById(R.id.mSchQueImgPrev)
        var qhistory_image_Layout: LinearLayout = itemView.findViewById(R.id.qhistory_image_Layout)

        var all_quest_Layout: LinearLayout = itemView.findViewById(R.id.all_quest_Layout)
        var mSchQueVidPrev: ConstraintLayout = itemView.findViewById(R.id.mSchQueVidPrev)
        var mSchIVQueVidPrev: VideoView = itemView.findViewById(R.id.mSchIVQueVidPrev)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        var timerating: TextView = itemView.findViewById(R.id.timerating)


    }

    /**
     * The first argument of onItemClick is a code: "0" for review, "1" for other, "2" for
     * recording, "link" with id 0 and the URL, or the question text itself with "Ai".
     */
    interface OnItemClickListener {
        fun onItemClick(from: String?, id: Int, s: String)
        fun shareGift(id: Int, position: Int, s: String, id1: Int)
        fun countclick(id: Int, position: Int, status: String)
        fun report(id: Int, doticon: ImageView)
        fun onQShare(id: Int)
        fun profileCLick(id: Int, isFollow: String, privacy: String)
        fun loadAds(adView: TemplateView)
        fun searchapi(search: String)
        /**
         * s is the state being asked for, "1" to like and "0" to unlike; the current count, the
         * current isLike and both views are passed so the listener can update the row in place.
         */
        fun likesave(
            id: Int,
            position: Int,
            s: String,
            likeicon: ImageView,
            likeCount: Int,
            likeCount1: TextView,
            isLike: Int
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllSubViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.main_explore_itemview, parent, false)
        return AllSubViewHolder(view)
    }


    override fun onBindViewHolder(holder: AllSubViewHolder, position: Int) {
        mPref = ZZPref(mContext)
        val data = mList[position]
        // The limit is parsed from a string resource, so a value that is not a number throws
        // NumberFormatException. With a limit of 200, a 350-character question shows its first 200
        // characters, a 200-character question gives substring(0, 200), which is the whole text,
        // and a 150-character question is shown unchanged.
        val char: String = if (data.question.length >= mContext.getString(R.string.Qshow_char_limit)
                        .toInt()
        ) "" + data.question.substring(
            0,
            mContext.getString(R.string.Qshow_char_limit).toInt()
        ) else data.question
        CharLimit = char
        holder.userRank.text = data.user.rankName
        holder.questionTest.text = CharLimit
        val textView: TextView = holder.questionTest
        // Returning true from both link listeners marks the tap or long press as handled; a single
        // tap only records the URL in LinkUrl for the view's click listener to act on.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, textView)
                .setOnLinkClickListener(object : BetterLinkMovementMethod.OnLinkClickListener {
                    override fun onClick(textView: TextView, url: String): Boolean {
                        Log.e("fdfsdc", url)
                        LinkUrl = url
                        return true
                    }
                })
                .setOnLinkLongClickListener(object : BetterLinkMovementMethod.OnLinkLongClickListener {
                    override fun onLongClick(textView: TextView, url: String): Boolean {
                        return true
                    }
                })

        // When LinkUrl is empty the tap is treated as opening the item. When it is set, the same
        // tap is reported as a link through the listener.
        holder. questionTest.setOnClickListener {
            if (LinkUrl=="")
            {
                // The label compared here is the one written by the status chain further down this
                // method, read when the tap happens rather than when the row is bound.
                if (holder.statustext.text.toString() == "Live Verdict") {
                    if (data.recorded_url!="")
                    {
                        with(Bottomsheet_dialogue) { mContext.playvideo(data.recorded_url,mContext) }
                    }else{
                        if (holder.statustext.text.toString() == "Review") {
                            listener.onItemClick("0", data.id, "review")
                        } else {
                            listener.onItemClick("1", data.id, "other")
                        }
                    }
                } else if (holder.statustext.text.toString() == "Review") {
                    listener.onItemClick("0", data.id, "review")
                } else {
                    listener.onItemClick("1", data.id, "other")
                }
            }else{
                listener.onItemClick("link", 0, LinkUrl)
                // a tapped link is handled once, later taps open the item again
                LinkUrl = ""
            }

        }

        holder.expai_chat.setOnClickListener(View.OnClickListener {
            // The AI callback gets the full question from the data, while the clipboard gets the
            // displayed text, which may be truncated.
            listener.onItemClick(data.question, data.id, "Ai")
            CommonUtils.setClipboard(mContext,holder.questionTest.text.toString())

        })

        holder. questionTest.setOnLongClickListener(View.OnLongClickListener {
            CommonUtils.setClipboard(mContext,holder.questionTest.text.toString())
            true
        })




        holder.likeCount.text = data.likeCount.toString()
        holder.commentCount.text = data.commentCount.toString()
        holder.timerating.text = CommonUtils.dayAgo(data.createdAt)
        // Privacy "2" hides the author. Glide's clear cancels any load still pending for this
        // recycled ImageView, so a previous user's picture cannot arrive after the row is blanked.
        if (data.privacy!="2")
        {
            CommonUtils.imageprogressbarCircular(mContext,data.user.image,holder.userImage)
            holder.userName.text = data.user.username
        }else{
            holder.userName.text = "Anonymus"
            Glide.with(mContext).clear(holder.userImage)
            holder.userImage.setImageDrawable(null)
        }

        holder.userImage.run {
            // Taps on a deleted author's picture do nothing; otherwise the privacy value goes
            // along so the listener can decide what to show.
            setOnClickListener { if (!data.user.is_deleted)
            { Log.e("jegfgyrw",data.user.is_deleted.toString())
                listener.profileCLick(
                    data.user.id,
                    data.user.isFollow.toString(), data.privacy)}
            }
        }
      holder.doticon.run { setOnClickListener { listener.report(data.id,holder.doticon) } }
        // Toggles the like: when is_like is 1 it asks for "0", otherwise "1". For example, is_like
        // 0 with likeCount 4 sends "1", 0 and 4, and the listener updates the heart and count.
        holder.likeicon.run { setOnClickListener { if (data.is_like==1){
            listener.likesave(data.id,
                position,
                "0",
                holder.likeicon,
                data.likeCount,
                holder.likeCount,
                data.is_like
            )
        }else{
            listener.likesave(
                data.id,
                position,
                "1",
                holder.likeicon,
                data.likeCount,
                holder.likeCount,
                data.is_like
            )
        }

        } }
        holder.gifticon.run {setOnClickListener {
            listener.shareGift(data.id, position, "1",data.user.id)
        } }
        holder.likeCount.run { setOnClickListener { listener.countclick(data.id,position,"like") } }
        holder.commenticon.run {  setOnClickListener {
            listener.countclick(data.id,
                position,
                "comment"
            )
        }  }
        holder.commentCount.run {   setOnClickListener {
            listener.countclick(data.id,
                position,
                "comment"
            )
        }  }
        holder.shareicon.run {  setOnClickListener {
            listener.onQShare(data.id)
        }  }
        holder. LinearQuesLayout.setOnClickListener(View.OnClickListener {
            Log.e("exploreId",data.id.toString())
                if (holder.statustext.text.toString() == "Review") {

                    listener.onItemClick("0", data.id, "review")
                } else {
                    listener.onItemClick("1", data.id, "other")
                }
        })

        holder. statustext.setOnClickListener(View.OnClickListener {
            if (holder.statustext.text.toString() == "Live Verdict") {
                if (data.recorded_url!="")
                {
                    with(Bottomsheet_dialogue) { mContext.playvideo(data.recorded_url,mContext) }
                }else{
                    if (holder.statustext.text.toString() == "Review") {
                        listener.onItemClick("0", data.id, "review")
                    } else {
                        listener.onItemClick("1", data.id, "other")
                    }
                }
            } else if (holder.statustext.text.toString() == "Review") {
                listener.onItemClick("0", data.id, "review")
            } else {
                listener.onItemClick("1", data.id, "other")
            }
        })

        holder. recordimg.setOnClickListener(View.OnClickListener {
                listener.onItemClick("2", data.id, "recording")
        })

        /*Checking  own id condition */
        if (mPref.getUserLoginID("userloginid").toString() == data.user.id.toString()) {
            holder.doticon.visibility = View.GONE
            holder.gifticon.visibility = View.GONE
        } else {
            holder.doticon.visibility = View.VISIBLE
            holder.gifticon.visibility = View.VISIBLE
        }
        // Once the question has been reported (reported is not 0), the report icon stops taking
        // taps.
        holder.doticon.isEnabled = data.reported==0
        showVideoOrImage(data, holder)

        if (data.is_like==1)
        {
            holder. likeicon.setImageResource(R.drawable.heart)
        }else{
            holder. likeicon.setImageResource(R.drawable.heart_btn)
        }
        // The first matching branch wins, so order matters. isLive "0" with questionStatus "5"
        // always shows "Verdict", even if the call was recorded. isLive "1" with questionStatus
        // "5" and a finished recorded call reaches the "Live Verdict" branch at the recording
        // check before the later isLive test.
        if (data.isLive == "1" && data.questionStatus == "1") {
            holder.statustext.text = "Review"
            holder.statustext.visibility = View.VISIBLE
            holder.recordimg.visibility = View.GONE
            holder.view.visibility = View.VISIBLE
        } else if (data.isLive == "1" && data.questionStatus == "2") {
            holder.statustext.text = "Review"
            holder.statustext.visibility = View.VISIBLE
            holder.recordimg.visibility = View.GONE
            holder.view.visibility = View.VISIBLE

        } else if (data.isLive == "0" && data.questionStatus == "5") {
            holder.statustext.text = "Verdict"
            holder.statustext.visibility = View.VISIBLE
            holder.recordimg.visibility = View.GONE
            holder.view.visibility = View.VISIBLE
        } else if (data.call_end_time.length>0 && data.is_recorded==1 && data.call_finish) {
            holder.statustext.text = "Live Verdict"
            holder.recordimg.visibility = View.GONE
            holder.statustext.visibility = View.VISIBLE
            holder.view.visibility = View.VISIBLE
        } else if (data.isLive == "1" && data.questionStatus == "5") {
            holder.statustext.text = "Live Verdict"
            holder.recordimg.visibility = View.GONE
            holder.statustext.visibility = View.VISIBLE
            holder.view.visibility = View.VISIBLE
        } else {
            holder.statustext.text = ""
            holder.statustext.visibility = View.GONE
        }

        // Puts an ad slot on positions 2, 5, 8 and so on; for example 5 % 3 == 2. It runs after
        // the status chain, so it overrides the divider visibility set there.
        if (position % 3 == 2 && position != 0) {
            listener.loadAds(holder.adView)
            holder.adslay.visibility = View.VISIBLE
            holder.view.visibility = View.GONE
        } else {
            holder.view.visibility = View.VISIBLE
            holder.adslay.visibility = View.GONE
        }
        // Runs last so that a deleted author's placeholder name and empty rank win over the
        // username and rank set earlier.
        if (data.user.is_deleted)
        {
            Log.e("dfwed",data.user.is_deleted.toString())
            holder.userName.text = "Jurorly User"
            holder.userRank.text = ""
            CommonUtils.imageprogressbarCircular(mContext,holder.userImage,holder.userImage)
        }

    }


    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Shows the question's image when its URL is non-empty, and the video preview when the video
     * URL is non-empty. Either can appear alone, or both together.
     */
    private fun showVideoOrImage(data: Questions, holder: AllSubViewHolder) {
        if (data.image.length > 0) {
            // Glide downloads the image to a file and calls back later on the main thread, by
            // which time the holder may be showing a different item.
            Glide.with(mContext).asFile().load(data.image).into(object : SimpleTarget<File?>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File?>?
                ) {
                    // Checks by reference that the holder still shows the item that started this
                    // load. A rebound holder gets a different item, and a detached one has
                    // position -1, which getOrNull turns into null, so both return without
                    // drawing.
                    if (mList.getOrNull(holder.adapterPosition) !== data) return
                    holder.qhistory_image_Layout.visibility = View.GONE
                    holder.mSchQueImgPrev.visibility = View.GONE
                    val display = mContext.windowManager.defaultDisplay
                    val CompressPath = resource.absolutePath;
                    // CommonUtils.bitmapChangeAspect is given the file path together with the
                    // image view and its container, and the returned bitmap is set on the image
                    // view.
                    holder. mSchQueImgPrev.setImageBitmap(CommonUtils.bitmapChangeAspect(CompressPath,holder. mSchQueImgPrev,
                        holder.qhistory_image_Layout,mContext
                    ))
                    holder.qhistory_image_Layout.visibility = View.VISIBLE
                    holder.mSchQueImgPrev.visibility = View.VISIBLE

                    holder.mSchQueImgPrev.setOnClickListener {
                        with(Bottomsheet_dialogue) { mContext.showImage(data.image) }
                    }

                }

            })
            // Clears the old bitmap straight away, so a recycled row does not show the previous
            // item's picture while the download runs.
            holder.mSchQueImgPrev.setImageResource(0)
        } else {
            holder.mSchQueImgPrev.visibility = View.GONE
            holder.qhistory_image_Layout.visibility = View.GONE
        }

        if (data.video.length > 0) {
            holder.mSchQueVidPrev.visibility = View.VISIBLE
                // Passes only the thumbnail URI, the container and the progress bar for the inline
                // preview; the full video plays only when the preview is tapped.
                CommonUtils.getMediaPlayerAllQ(mContext,holder.mSchIVQueVidPrev,Uri.parse(data.video_thumb),holder.all_quest_Layout,holder.progressBar)
            holder.mSchQueVidPrev.setOnClickListener {
                with(Bottomsheet_dialogue) { mContext.playvideo(data.video,mContext) }
            }
        } else {
            holder.mSchQueVidPrev.visibility = View.GONE
        }
    }

}
