/*
 * Renders a list of answer options in which each row can hold text, an image or a video, and keeps
 * the backing OptionsListItem entries in step with what the user does in the row. On bind, the
 * item's three selection flags pick the active mode, tint the matching icon and restore any stored
 * text, image URI or video URI into the row's views. Tapping a type icon switches the flags. For
 * image and video it then hands the row's views to the OnItemClickListener, so the host can pick
 * media and fill them. Typed text flows back into the list through a TextWatcher held on the view
 * holder, and removals of an option or its media are reported to the listener by position rather
 * than done here.
 */
package com.telvilio.android.ui.zudge.adapter

import android.app.Activity
import android.graphics.PorterDuff
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.model.OptionsListItem

/**
 * mList is shared with the host, and the adapter changes its entries in place rather than copying
 * them.
 */
class OptionsAdapter(
    val mContext: Activity,
    var mList: ArrayList<OptionsListItem>,
    var listner: OnItemClickListener
) : RecyclerView.Adapter<OptionsAdapter.OptionsViewHolder>() {

    /**
     * Looks up every row view once per inflated row; each lookup uses !!, so a layout missing any
     * of these ids throws a NullPointerException when the holder is created.
     */
    inner class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnTextType = itemView.findViewById<ImageView>(R.id.btnTextType)!!
        val btnVideoType = itemView.findViewById<ImageView>(R.id.btnVideoType)!!
        val btnGallery = itemView.findViewById<ImageView>(R.id.btnGallery)!!
        val cardEdit = itemView.findViewById<MaterialCardView>(R.id.cardEdit)!!
        val audioVideoLyt = itemView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)!!
        val imgLyt = itemView.findViewById<ConstraintLayout>(R.id.imgLyt)!!
        val edMessage = itemView.findViewById<TextInputEditText>(R.id.edMessage)!!
        val tvOptionNumber = itemView.findViewById<TextView>(R.id.tvOptionNumber)!!

        val show_question_image = itemView.findViewById<ImageView>(R.id.show_question_image)!!
        val show_video_preview = itemView.findViewById<VideoView>(R.id.vv)!!
        val percent = itemView.findViewById<TextView>(R.id.progress)!!
        val crossOption = itemView.findViewById<ImageView>(R.id.crossOption)!!

        val crossVideo = itemView.findViewById<ImageView>(R.id.crossVideo)!!
        val crossImg = itemView.findViewById<ImageView>(R.id.crossImg)!!

        val opt_Layout = itemView.findViewById<LinearLayout>(R.id.opt_Layout)!!
        val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)!!
        val opt_question_Layout = itemView.findViewById<LinearLayout>(R.id.opt_question_Layout)!!
        /**
         * The watcher currently attached to edMessage, kept so a later bind or a tap on the text
         * icon can detach it before attaching a new one; without that, a recycled row would keep
         * writing typed text into the entry it showed before.
         */
        var textWatcher: TextWatcher? = null
    }
    /**
     * Callbacks through which the host does what the adapter leaves out: picking an image or video
     * into the passed views, and removing data. The calls below pass "option", "img" or "video" as
     * crossItem's from.
     */
    interface OnItemClickListener {
        fun imageclick(show_question_image: ImageView, imgLyt:ConstraintLayout,opt_question_Layout: LinearLayout,position: Int,edMessage: TextInputEditText)
        fun videoClick(show_video_preview: VideoView, opt_Layout: LinearLayout, audioVideoLyt:ConstraintLayout,progress: TextView,position: Int,isCamera:String,progressBar: ProgressBar,edMessage: TextInputEditText)
        fun crossItem(from: String,position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.options_itemview, parent, false)
        return OptionsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        // Labels are 1-based, so position 0 shows "Option 1".
        holder.tvOptionNumber.text = "Option ${position + 1}"
        val item = mList.get(position)
        // Detach the old watcher first, because the setText call further down would otherwise fire
        // it and overwrite another entry's text.
        holder.textWatcher?.let { holder.edMessage.removeTextChangedListener(it) }
        holder.textWatcher = null
        Log.d(
            "xyzz",
            "1--" + position + "---" + item.optionText + "---" + item.imageValue + "--" + item.image + "--" + item.videoValue + "--" + item.video
        )
        Log.e("optionP", "--" + position + "---")
        Log.d("afcros" + position, "-" + mList)
        // The flags are checked in the order text, video, image, so the first true one wins, and
        // each branch writes the flags back so that only that one stays true. If none is true, no
        // icon is tinted and no watcher is attached.
        if (item.textSelected == true) {
            item.textSelected = true
            item.imageSelected = false
            item.videoSelected = false
            textSelected(holder, position)
            // Keeps the list entry's text in sync with the edit field
            holder.textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Writes into mList through the position captured at bind, storing the trimmed
                // text in both optionText and textValue. Because this watcher is attached before
                // the setText call below, that call fires it too: a row at position 2 with an
                // empty optionText gets "You tell me" copied into its entry.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val data = "${holder.edMessage.text}".trim().toByteArray(Charsets.UTF_8)
                    Base64.encode(data, Base64.DEFAULT)
                    Log.d("onTextChangedselected" + position, "-" + mList)
                    // optionNo is the 1-based number as a string, e.g. "3" for position 2.
                    mList[position].optionNo = "${position + 1}"
                    mList[position].optionText = "${holder.edMessage.text}".trim()
                    mList[position].textValue = "${holder.edMessage.text}".trim()

                    Log.d("onTextChangedselected" + position, "-" +  mList)
                    Log.d("optionlsit","text--"+position+"-"+item.optionNo+"--"+item.optionText+"---"+item.imageValue+"--"+item.image+"--"+item.videoValue+"--"+item.video)

                }
            }
            holder.textWatcher?.let { holder.edMessage.addTextChangedListener(it) }
        } else if (item.videoSelected == true) {
            Log.d("mquesionvideo", "--adapter----" + "" + item.videoValue)
            videoSelected(holder, position)
            var op_no = position + 1
            item.optionNo = op_no.toString()
            item.textSelected = false
            item.imageSelected = false
            item.videoSelected = true
            // The media name is derived from the option number only when a URI is stored, e.g.
            // position 2 gives "video_3"; with an empty videoValue, video keeps its old value.
            if (item.videoValue.length > 0) {
                item.video = "video_" + op_no
                CommonUtils.getMediaPlayer(
                    mContext,
                    holder.show_video_preview,
                    Uri.parse(item.videoValue),
                    holder.opt_Layout
                )
            }
            Log.d("optionlsit","video--"+position+"-"+item.optionNo+"--"+item.optionText+"---"+item.imageValue+"--"+item.image+"--"+item.videoValue+"--"+item.video)
        } else if (item.imageSelected == true) {
            imageSelected(holder, position)
            var image_op = position + 1
            item.optionNo = image_op.toString()
            item.textSelected = false
            item.imageSelected = true
            item.videoSelected = false
            // Images use the same naming, e.g. position 0 gives "image_1", and the stored URI is
            // shown directly; a resized bitmap may replace it further down.
            if (item.imageValue.length > 0) {
                item.image = "image_" + image_op

                holder.show_question_image.setImageURI(Uri.parse(item.imageValue))
            }
            Log.d("optionlsit","img--"+position+"-"+item.optionNo+"--"+item.optionText+"---"+item.imageValue+"--"+item.image+"--"+item.videoValue+"--"+item.video)
        }

        // Switches the row to text mode and attaches a fresh watcher; unlike the bind-time
        // watcher, this one writes into the captured item object rather than through
        // mList[position]. The image and video layouts keep their current visibility.
        holder.btnTextType.setOnClickListener(View.OnClickListener {
            textSelected(holder, position)
            item.textSelected = true
            item.imageSelected = false
            item.videoSelected = false
            holder.textWatcher?.let { holder.edMessage.removeTextChangedListener(it) }
            holder.textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Log.d("onTextChanged" + position, "-" + mList)
                    item.optionNo = "${position + 1}"
                    item.optionText = "${holder.edMessage.text}".trim()
                    item.textValue = "${holder.edMessage.text}".trim()
                    Log.d("optionlsit","btntext--"+position+"-"+item.optionNo+"--"+item.optionText+"---"+item.imageValue+"--"+item.image+"--"+item.videoValue+"--"+item.video)

                }
            }
            holder.textWatcher?.let { holder.edMessage.addTextChangedListener(it) }
        })



        // Marks the entry as video before the host has supplied any media, then passes "Camera" as
        // isCamera together with the preview, progress and layout views for the host to fill.
        holder.btnVideoType.setOnClickListener(View.OnClickListener {
            item.optionNo = "${position + 1}"
            item.textSelected = false
            item.imageSelected = false
            item.videoSelected = true
            videoSelected(holder, position)
            listner.videoClick(
                holder.show_video_preview,
                holder.opt_Layout,
                holder.audioVideoLyt,
                holder.percent,
                position,"Camera",
                holder.progressBar,
                holder.edMessage
            )
        })
        // Images follow the same pattern: the flags switch first, then the host receives the image
        // view and its layouts.
        holder.btnGallery.setOnClickListener(View.OnClickListener {
            item.optionNo = "${position + 1}"
            item.textSelected = false
            item.imageSelected = true
            item.videoSelected = false
            imageSelected(holder, position)
            listner.imageclick(
                holder.show_question_image,
                holder.imgLyt,
                holder.opt_question_Layout,
                position,
                holder.edMessage
            )
        })

        // The first two options cannot be removed
        if (position < 2) {
            holder.crossOption.visibility = View.GONE
        } else {
            holder.crossOption.visibility = View.VISIBLE
        }
        // Both media layouts are hidden on every bind so a recycled row does not keep the previous
        // row's media; they are shown again below only when the entry has a stored URI.
        holder.imgLyt.visibility = View.GONE
        holder.audioVideoLyt.visibility = View.GONE

        Log.d("dataget", "-" + mList + " -" + position)
        // Removal is only reported; the adapter leaves mList alone here, so the host decides what
        // to remove and when to refresh. The position passed is the one captured at the last bind.
        holder.crossOption.setOnClickListener(View.OnClickListener {
            Log.d("crossoption", "-" + mList + " -" + position)
            listner.crossItem("option", position)
            holder.imgLyt.visibility = View.GONE
            holder.audioVideoLyt.visibility = View.GONE
            Log.d("clicks", "op")
        })

        ///for setting data---------------
        if (item.optionText == "") {
            // Empty text gets a default: the two fixed options stay blank and later ones show "You
            // tell me".
            if (position > 1) {
                holder.edMessage.setText("You tell me")
            } else {
                holder.edMessage.setText("")
            }
        } else{
            Log.e("dfcfd",item.optionText)
            holder.edMessage.setText(item.optionText)
            // Reads the value back from the field so the stored text is the trimmed form of what
            // was set.
            item.optionText = "${holder.edMessage.text}".trim()
        }
        Log.e("position data",item.optionText+"---"+position)

        if (item.imageValue != "") {
            holder.imgLyt.visibility = View.VISIBLE
            // The scaled bitmap is set only when the URI resolves to a file path and
            // bitmapChangeAspect returns a bitmap; otherwise the row keeps whatever setImageURI
            // put there. The image layout is shown in either case.
            if (CommonUtils.getImageFilePath(
                    Uri.parse(item.imageValue),
                    mContext
                )?.let {
                    CommonUtils.bitmapChangeAspect(
                        it, holder.show_question_image, holder.opt_question_Layout, mContext
                    )
                } != null
            ) {
                val bm = CommonUtils.getImageFilePath(
                    Uri.parse(item.imageValue),
                    mContext
                )?.let {
                    CommonUtils.bitmapChangeAspect(
                        it, holder.show_question_image, holder.opt_question_Layout, mContext
                    )
                }
                holder.show_question_image.setImageBitmap(bm)
            }
        }

        if (item.videoValue != "") {
            // Restores the preview from the stored URI whenever one exists, whatever mode flag is
            // set.
            holder.audioVideoLyt.visibility = View.VISIBLE
            holder.show_video_preview.setVideoURI(Uri.parse(item.videoValue))
        }

        // Tapping the image opens it in a bottom sheet only if a URI is stored; with an empty
        // value the tap does nothing.
        holder.show_question_image.setOnClickListener {
            if (item.imageValue != "") {
                with(Bottomsheet_dialogue) { mContext.showImage(Uri.parse(item.imageValue)) }
            }
        }

        // Tapping the video likewise plays it in a bottom sheet only when videoValue is non-empty.
        holder.show_video_preview.setOnClickListener {
            if (item.videoValue != "") {
                with(Bottomsheet_dialogue) { mContext.playvideo(item.videoValue,
                    mContext
                ) }
            }
        }

        // Dropping the image returns the row to text mode and reports "img" to the host. Clearing
        // imageValue is left to the host, since any bind shows the image layout whenever
        // imageValue is non-empty.
        holder.crossImg.setOnClickListener {
            item.textSelected = true
            item.imageSelected = false
            holder.imgLyt.visibility = View.GONE
            Log.d("clicks", "img")
            textSelected(holder, position)
            listner.crossItem("img", position)

        }

        // Dropping the video returns the row to text mode in the same way and reports "video".
        holder.crossVideo.setOnClickListener {

            holder.audioVideoLyt.visibility = View.GONE
            item.textSelected = true
            item.videoSelected = false
            textSelected(holder, position)
            listner.crossItem("video", position)
            Log.d("clicks", "vdieo")
        }

    }

    override fun getItemCount(): Int = mList.size

    /**
     * Text mode shows the edit card, tints only the text icon sea green with MULTIPLY and clears
     * the other two tints.
     */
    private fun textSelected(holder: OptionsViewHolder, position: Int) {
        holder.cardEdit.visibility = View.VISIBLE

        holder.btnVideoType.clearColorFilter()
        holder.btnGallery.clearColorFilter()

        holder.btnTextType.setColorFilter(
            ContextCompat.getColor(mContext, R.color.sea_green),
            PorterDuff.Mode.MULTIPLY
        );
    }


    /**
     * Video mode tints only the video icon; unlike text mode, it leaves the visibility of cardEdit
     * unchanged.
     */
    private fun videoSelected(holder: OptionsViewHolder, position: Int) {
        holder.btnTextType.clearColorFilter()
        holder.btnGallery.clearColorFilter()

        holder.btnVideoType.setColorFilter(
            ContextCompat.getColor(mContext, R.color.sea_green),
            PorterDuff.Mode.MULTIPLY
        );
    }

    /**
     * Image mode tints only the gallery icon and also leaves cardEdit untouched.
     */
    private fun imageSelected(holder: OptionsViewHolder, position: Int) {
        holder.btnTextType.clearColorFilter()
        holder.btnVideoType.clearColorFilter()

        holder.btnGallery.setColorFilter(
            ContextCompat.getColor(mContext, R.color.sea_green),
            PorterDuff.Mode.MULTIPLY
        );
    }
}
