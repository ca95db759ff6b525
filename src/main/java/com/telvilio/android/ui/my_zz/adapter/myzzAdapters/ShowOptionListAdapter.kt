/*
 * Binds the options of one question into RecyclerView rows, showing each option's number, its text
 * cut to a limit, and an optional image or video preview. When from is "1", rows act as choices:
 * taps on the radio button or the row go to OnCheckBoxClickListener.catergoryclick, but only while
 * scheduleTime is empty, and each row's highlight follows Option.isSelected. Otherwise rows show
 * results: for questionFor "2", the assigned option gets 100 % and a highlight, and for other
 * values each row shows its rounded percentage and the leader is highlighted. Question-level data
 * is always read from the first element of mdataList.
 */
package com.telvilio.android.ui.my_zz.adapter.myzzAdapters

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import kotlinx.android.synthetic.main.show_option_list_itemview.view.*

import java.io.File

import kotlin.math.ceil
import kotlin.math.roundToInt

class ShowOptionListAdapter(
    val mContext: Activity,
    val mList: List<Option>,
    val mdataList: List<Data>,
    val listner: OnCheckBoxClickListener,
    val from: String,
    val sendcolorcode: ArrayList<Drawable>,
    val scheduleTime: String
) : RecyclerView.Adapter<ShowOptionListAdapter.ShowOptionListViewHolder>(){

    /**
     * Holds the trimmed text of whichever row was bound last; every onBindViewHolder call
     * overwrites it, so it is only meaningful right after being set there.
     */
    var CharLimit: String=""


    /**
     * Registers itself as the click listener for four views in init, and onClick dispatches on the
     * tapped view's id.
     */
    inner class ShowOptionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

        val mTitle: TextView = itemView.optionCount
        val mPercent: TextView = itemView.mPercent
        val moptionQuestiontext: TextView = itemView.mMeQue
        val moptionQuestionImage: ImageView = itemView.meoptionQuestionImage
        val meoptionQuestionVideo: VideoView = itemView.meoptionQuestionVideo
        val option_list_Layout: LinearLayout = itemView.option_list_Layout
        val moptionclikcLinear: LinearLayout = itemView.optionclikcLinear
        val mSchQueVidPrev: ConstraintLayout = itemView.mSchQueVidPrev
        val mprogressBar: ProgressBar = itemView.mprogressBar
        val mOptionColor: ImageView = itemView.mOptionColor
        val opt_qhistory_image_Layout: LinearLayout = itemView.opt_qhistory_image_Layout
        val tick: RadioButton = itemView.tick

        init {

            mSchQueVidPrev.setOnClickListener(this)
            moptionQuestionImage.setOnClickListener(this)
            moptionclikcLinear.setOnClickListener(this)
            tick.setOnClickListener(this)
        }


        override fun onClick(p0: View?) {
            when (p0?.id) {
                R.id.tick -> {
                    // Taps are forwarded only in choice mode with an empty scheduleTime; in any
                    // other case they do nothing.
                    if (scheduleTime == "" && from == "1") {
                        listner.catergoryclick(mList[bindingAdapterPosition].id,
                            bindingAdapterPosition, from,moptionclikcLinear,mList.size)
                    }
                }
                R.id.meoptionQuestionImage -> {
                    // Indexes the first Data's option list by adapter position, so that list must
                    // be in the same order as mList.
                    listner.imagePreview(mdataList[0].questionsDetail.option[bindingAdapterPosition].image)
                }
                R.id.mSchQueVidPrev -> {
                    listner.videoPreView(mdataList[0].questionsDetail.option[bindingAdapterPosition].video)
                }
                R.id.optionclikcLinear -> {
                    if (scheduleTime == "" && from == "1") {
                        listner.catergoryclick(mList[bindingAdapterPosition].id,
                            bindingAdapterPosition, from,moptionclikcLinear,mList.size)
                    }
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowOptionListViewHolder {
        val v: View = LayoutInflater.from(mContext)
            .inflate(R.layout.show_option_list_itemview, parent, false)

        return ShowOptionListViewHolder(v)
    }

    override fun onBindViewHolder(holder: ShowOptionListViewHolder, position: Int) {
        // Throws if mdataList is empty, because every bind reads its first element.
        val data=mdataList[0]
        // Option text cut to the character limit from resources
        CharLimit= if (mList[position].optionText.length>mContext.getString(R.string.Qshow_char_limit).toInt()){
            mList[position].optionText.substring(0,mContext.getString(R.string.Qshow_char_limit).toInt())+"..."
        }else{
            mList[position].optionText
        }

        holder.mTitle.text = "Option " + mList[position].optionNo

        // The text view is made visible only for non-empty text; an empty text leaves the view's
        // visibility unchanged.
        if (mList[position].optionText.isNotEmpty()){
            holder.moptionQuestiontext.text=CharLimit
            holder.moptionQuestiontext.visibility=View.VISIBLE
        }
        showVideoOrImage(mList[position], holder)

        if (from== "1"){
            // Both colours are set explicitly, so a recycled row does not keep the background from
            // its previous position.
            if (mList[position].isSelected ){
                holder.moptionclikcLinear.setBackgroundColor(ContextCompat.getColor(mContext,R.color.sea_green))
            }else{
                holder.moptionclikcLinear.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white))
            }

            holder.tick.isChecked=mList[position].isSelected

            // When scheduleTime is set, the radio button is hidden and disabled, which matches the
            // scheduleTime check in onClick.
            if (scheduleTime!=""){
                holder.tick.visibility=View.GONE
                holder.tick.isEnabled=false
            }
        }else{


            // random_assign_option is compared with the one-based position as a string; for
            // example, "3" matches the row at position 2.
            if (data.questionsDetail.questionFor=="2"){
                if(data.questionsDetail.random_assign_option ==(position + 1).toString()){
                    holder.mPercent.text="100 %"
                    holder.moptionclikcLinear.setBackgroundColor(ContextCompat.getColor(mContext,R.color.sea_green))
                }
            }else{
                // The option with the highest percentage
                val leader = leadingIndex()

                // roundToInt rounds halves upward, so 42.5 shows as "43 %".
                holder.mPercent.text = "${mList[position].optPercentage.roundToInt()} %"
                Log.e("percentage","${mList[position].optPercentage.roundToInt()}")

                // Highlight the leading option's row and clear rows reused from other positions
                holder.moptionclikcLinear.setBackgroundColor(ContextCompat.getColor(mContext,
                    if (position == leader) R.color.sea_green else R.color.white))
            }
            holder.tick.visibility=View.GONE
        }
    }

    /**
     * The best is kept rounded up, so a later option must beat the ceiling: once 42.3 is kept as
     * 43, an option at 42.8 does not replace it, and ties keep the earlier option.
     */
    private fun leadingIndex(): Int {
        // Because best starts at 0, an option must be above 0 to lead; if the list is empty or
        // every percentage is 0, the index stays -1 and no row is highlighted.
        var best = 0
        var index = -1
        mList.forEachIndexed { i, opt ->
            if (opt.optPercentage > best) {
                best = ceil(opt.optPercentage).roundToInt()
                index = i
            }
        }
        return index
    }

    private fun showVideoOrImage(data: Option, holder: ShowOptionListViewHolder) {
        // Glide downloads the image as a File, and its path is passed to
        // CommonUtils.bitmapChangeAspect, which produces the bitmap along with the image view and
        // its layout.
        if (!data.image.isNullOrEmpty()) {
            holder.opt_qhistory_image_Layout.visibility=View.VISIBLE
            Glide.with(mContext).asFile().load(data.image).into(object : SimpleTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    holder.moptionQuestionImage.visibility=View.VISIBLE
                    holder.moptionQuestionImage.setImageBitmap(
                        CommonUtils.bitmapChangeAspect(
                            resource.absolutePath,
                            holder.moptionQuestionImage,
                            holder.opt_qhistory_image_Layout,
                            mContext
                        )
                    )
                    // Replaces the holder itself as the image's click listener, so once the image
                    // has loaded, a tap opens the bottom sheet instead of calling
                    // listner.imagePreview.
                    holder.moptionQuestionImage.setOnClickListener {
                        with(Bottomsheet_dialogue) { mContext.showImage(data.image) }
                    }
                }
            })

        }
        if (!data.video.isNullOrEmpty()) {
            holder.mSchQueVidPrev.visibility=View.VISIBLE
            // The player is handed the thumbnail URI (video_thumb), while data.video is used only
            // when the preview is tapped.
            val uri = Uri.parse(data.video_thumb)
            CommonUtils.getMediaPlayerAllQ(
                mContext,
                holder.meoptionQuestionVideo,
                uri,
                holder.option_list_Layout,
                holder.mprogressBar
            )


            // Replaces the holder's listener on this view, so taps play the video through
            // Bottomsheet_dialogue instead of calling listner.videoPreView.
            holder.mSchQueVidPrev.setOnClickListener {
                with(Bottomsheet_dialogue) { mContext.playvideo(data.video, mContext) }
            }
        }

    }

    /**
     * The row count follows mList; mdataList supplies only question-level data.
     */
    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * imagePreview and videoPreView have empty default bodies, so an implementer only has to
     * provide catergoryclick.
     */
    interface OnCheckBoxClickListener {
        fun catergoryclick(id: Int, position: Int, from: String,moptionclikcLinear:LinearLayout,size:Int)
        fun imagePreview(url: String?) {}
        fun videoPreView(url: String?) {}
    }
}
