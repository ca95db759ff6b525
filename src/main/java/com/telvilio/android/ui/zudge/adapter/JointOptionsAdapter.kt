/*
 * Shows a list of JointOptionsList entries in a RecyclerView with two row layouts, picked by each
 * entry's layoutType: 0 gives an editable option row, any other value gives an invite row. Option
 * rows let the user choose text, image or video. The choice is written back into the entry's
 * textSelected, imageSelected and videoSelected flags, typed text is copied into the entry on
 * every change, and picking media is handed to InviteZudgeListener together with the row's own
 * views. Invite rows show invite buttons, a waiting button or the invited user, depending on
 * optionNo and layoutVisibility, and report invite, link and remove clicks to the listener.
 * Entries are changed in place and the adapter calls no notify method, so refreshing rows is up to
 * the caller.
 */
package com.telvilio.android.ui.zudge.adapter

import android.annotation.SuppressLint
import android.app.Activity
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

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.zudge.model.JointOptionsList

import kotlin.math.floor

/**
 * The list is shared with the caller and its entries are changed directly by the click handlers.
 * Each handler keeps the position it was bound with and uses it both for optionNo (position + 1)
 * and for the listener callbacks.
 */
class JointOptionsAdapter(
    var mContext: Activity, var mList: ArrayList<JointOptionsList>,
    var listener: InviteZudgeListener, var mPref: ZZPref
) : RecyclerView.Adapter<JointOptionsAdapter.CustomViewHolder>() {

    /**
     * View type codes returned by getItemViewType and read back by onCreateViewHolder; they only
     * need to differ from each other.
     */
    companion object {
        private const val ME_OPTION = 100
        private const val INVITE_OPTION = 200
    }

    /**
     * One holder class serves both layouts, and every view is looked up in the constructor. Both
     * options_itemview and invite_item_view must therefore contain all of these ids, or assigning
     * the null lookup to a non-null property throws.
     */
    inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvOptionNumber: TextView = itemView.findViewById(R.id.tvOptionNumber)
        var edMessage: TextInputEditText = itemView.findViewById(R.id.edMessage)
        var btnTextType: ImageView = itemView.findViewById(R.id.btnTextType)
        var btnVideoType: ImageView = itemView.findViewById(R.id.btnVideoType)
        var btnGallery: ImageView = itemView.findViewById(R.id.btnGallery)
        var cardEdit: MaterialCardView = itemView.findViewById(R.id.cardEdit)
        var audioVideoLyt: ConstraintLayout = itemView.findViewById(R.id.audioVideoLyt)
        var imgLyt: ConstraintLayout = itemView.findViewById(R.id.imgLyt)
        val show_question_image: ImageView = itemView.findViewById(R.id.show_question_image)
        val show_video_preview: VideoView = itemView.findViewById(R.id.show_video_preview)
        val percent: TextView = itemView.findViewById(R.id.percent)
        val crossVideo: ImageView = itemView.findViewById(R.id.crossVideo)
        val crossImg: ImageView = itemView.findViewById(R.id.crossImg)
        var btnInvite: MaterialButton = itemView.findViewById(R.id.btnInvite)
        var btnInviteLink: MaterialButton = itemView.findViewById(R.id.btnInviteLink)
        var btn_awaitfriend: MaterialButton = itemView.findViewById(R.id.btn_awaitfriend)
        var tvOptinNo: TextView = itemView.findViewById(R.id.tvOptinNo)
        var userLayout: ConstraintLayout = itemView.findViewById(R.id.userLayout)
        var tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        var userImage: ImageView = itemView.findViewById(R.id.userImage)
        var userlevel: TextView = itemView.findViewById(R.id.userlevel)
        var mcrossoption: ImageView = itemView.findViewById(R.id.mcrossoption)
        var zury_joint_opt_Layout: LinearLayout = itemView.findViewById(R.id.zury_joint_opt_Layout)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        var opt_question_Layout: LinearLayout = itemView.findViewById(R.id.opt_question_Layout)
        /**
         * The watcher currently attached to edMessage. It is kept so that a rebind or a
         * text-button click can remove it before adding a new one, because each watcher writes
         * into the entry that was bound when it was created.
         */
        var textWatcher: TextWatcher? = null

    }

    /**
     * Only ME_OPTION inflates the option layout; INVITE_OPTION and any other code inflate the
     * invite layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = when (viewType) {
            ME_OPTION -> {
                LayoutInflater.from(mContext).inflate(R.layout.options_itemview, parent, false)
            }
            else -> {
                LayoutInflater.from(mContext).inflate(R.layout.invite_item_view, parent, false)
            }
        }
        return CustomViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val listData = mList[position]
        // The type is read again through getItemViewType, so the branch taken always matches the
        // layout this holder was inflated with.
        val layoutType = getItemViewType(position)
        when (layoutType) {
            ME_OPTION -> {
                // A recycled holder may still show text from an earlier item: its watcher is taken
                // off first, so that showing this item's own text writes into no other item.
                holder.textWatcher?.let { holder.edMessage.removeTextChangedListener(it) }
                // The stored text is restored on every bind, even for entries in image or video
                // mode; a new watcher is added only in the text branch below.
                holder.edMessage.setText(listData.textValue)
                // The label comes from the position, so position 2 shows the option string
                // followed by " 3".
                holder.tvOptionNumber.text =
                    mContext.getString(R.string.option) + " " + (position + 1)
                // The text button is tinted before the mode is checked; the image and video
                // helpers below clear this tint again. If no flag is set, the tint stays but no
                // watcher is attached, so typing does not reach the entry until the text button is
                // clicked.
                holder.btnTextType.setColorFilter(
                    ContextCompat.getColor(mContext,
                        R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY
                )

                // Modes are checked in the order text, image, video. The first flag that is true
                // wins and the other two are set false, so an entry with several flags set ends up
                // with exactly one.
                if (listData.textSelected) {
                    Log.d("whens", "text--$position")
                    listData.textSelected = true
                    listData.imageSelected = false
                    listData.videoSelected = false
                    textSelected(holder, position)
                    // The watcher captures this bind's listData and position and is stored in the
                    // holder, so the next bind of this holder removes it first.
                    holder.edMessage.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            // Runs on every keystroke and stamps the entry with its 1-based number
                            // and the user id from preferences each time; typing in the row at
                            // position 0 sets optionNo to "1".
                            listData.optionNo = (position + 1).toString()
                            listData.userId = mPref.getUserID("user_id").toString()

                            val data: ByteArray =
                                holder.edMessage.text.toString().trim().toByteArray(Charsets.UTF_8)
                            Base64.encode(data, Base64.DEFAULT)
                            // optionText and textValue both receive the trimmed text, so "  hi "
                            // is stored as "hi". textValue is what setText shows again on the next
                            // bind.
                            listData.optionText =
                                holder.edMessage.text.toString().trim()

                            listData.textValue =
                                holder.edMessage.text.toString().trim()
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }

                    }.also { holder.textWatcher = it })
                } else if (listData.imageSelected) {
                    Log.d("whens", "image")
                    imageSelected(holder, position)

                    listData.textSelected = false
                    listData.imageSelected = true
                    listData.videoSelected = false
                    // imageValue holds a URI string. When it is present, the image name is derived
                    // from the position (position 1 gives "image_2") and the picture is reloaded
                    // from that URI on every bind.
                    if (listData.imageValue.isNotEmpty()) {
                        listData.image = "image_${(position + 1)}"
                        holder.show_question_image.setImageURI(
                            Uri.parse(listData.imageValue)
                        )
                    }

                } else if (listData.videoSelected) {
                    videoSelected(holder, position)
                    Log.d("whens", "video")

                    listData.textSelected = false
                    listData.imageSelected = false
                    listData.videoSelected = true
                    // For a non-empty videoValue the name follows the same rule (position 1 gives
                    // "video_2"). executeCutVideoCommand is called again with the start and end
                    // times "00:00:00" and "00:00:02" each time the row is bound.
                    if (listData.videoValue.isNotEmpty()) {
                        listData.video = "video_${(position + 1)}"
                        listData.video_thumb = with(Constant) { mContext.executeCutVideoCommand("00:00:00",
                            "00:00:02",
                            Uri.parse(listData.videoValue),
                            holder.show_video_preview,
                            holder.zury_joint_opt_Layout
                        ) }
                    }
                }

                // Does the same as the text branch of the bind, but on a user click. The old
                // watcher is removed before the new one is added, so only one watcher writes into
                // the entry, and the mode flags are switched only after the watcher is in place.
                holder.btnTextType.setOnClickListener {
                    holder.cardEdit.visibility = View.VISIBLE
                    holder.btnVideoType.clearColorFilter()
                    holder.btnGallery.clearColorFilter()
                    holder.btnTextType.setColorFilter(
                        ContextCompat.getColor(mContext,
                            R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    holder.textWatcher?.let { holder.edMessage.removeTextChangedListener(it) }
                    holder.edMessage.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            listData.optionNo = (position + 1).toString()
                            listData.userId = mPref.getUserID("user_id").toString()
                            val data: ByteArray =
                                holder.edMessage.text.toString().trim().toByteArray(Charsets.UTF_8)
                            Base64.encode(data, Base64.DEFAULT)
                            listData.optionText =
                                holder.edMessage.text.toString().trim()
                            listData.textValue =
                                holder.edMessage.text.toString().trim()
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }

                    }.also { holder.textWatcher = it })
                    textSelected(holder, position)
                    listData.textSelected = true
                    listData.imageSelected = false
                    listData.videoSelected = false
                }


                // The flags are switched to video and optionNo is stamped before the listener is
                // told. The listener gets the row's preview, layouts, percent text and progress
                // bar so it can fill them itself, with "Camera" passed as isCamera. The text
                // watcher stays attached.
                holder.btnVideoType.setOnClickListener {
                    listData.textSelected = false
                    listData.imageSelected = false
                    listData.videoSelected = true
                    listData.optionNo = (position + 1).toString()

                    holder.btnTextType.clearColorFilter()
                    holder.btnGallery.clearColorFilter()
                    holder.btnVideoType.setColorFilter(
                        ContextCompat.getColor(mContext,
                            R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    videoSelected(holder, position)
                    listener.videoClick(
                        holder.show_video_preview,
                        holder.zury_joint_opt_Layout,
                        holder.audioVideoLyt,
                        holder.percent,
                        position,
                        "Camera",
                        holder.progressBar
                    )

                }

                // Works like the video button, but with image flags. The listener receives the
                // image view and both layouts so it can show the chosen picture in this row.
                holder.btnGallery.setOnClickListener {
                    listData.textSelected = false
                    listData.imageSelected = true
                    listData.videoSelected = false
                    listData.optionNo = (position + 1).toString()
                    holder.btnTextType.clearColorFilter()
                    holder.btnVideoType.clearColorFilter()
                    holder.btnGallery.setColorFilter(
                        ContextCompat.getColor(mContext,
                            R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    imageSelected(holder, position)
                    listener.imageclick(
                        holder.show_question_image,
                        holder.imgLyt,
                        holder.opt_question_Layout,
                        position
                    )
                }

                // A full-size image is opened only when the entry already holds an image URI.
                holder.show_question_image.setOnClickListener {
                    if (listData.imageValue != "") {
                        with(Bottomsheet_dialogue) { mContext.showImage(Uri.parse(listData.imageValue)) }
                    }
                }

                // Checks videoValue but plays video_thumb_value, a field that this adapter never
                // assigns.
                holder.show_video_preview.setOnClickListener {
                    if (listData.videoValue != "") {
                        with(Bottomsheet_dialogue) { mContext.playvideo(listData.video_thumb_value,
                            mContext
                        ) }

                    }
                }

                // Puts the entry back into text mode, clears optionNo and hides the image section.
                // Because optionNo is cleared before the call, crossItem receives "" as optionNo.
                // The edit card and the tints are left as they are until the next bind.
                holder.crossImg.setOnClickListener {
                    listData.textSelected = true
                    listData.imageSelected = false
                    listData.optionNo = ""
                    holder.imgLyt.visibility = View.GONE
                    Log.d("clicks", "img")
                    listener.crossItem("img", position, mList[position].optionNo)

                }
                // Mirrors the image removal for video. The section is hidden first, and crossItem
                // likewise receives the already cleared optionNo.
                holder.crossVideo.setOnClickListener {
                    holder.audioVideoLyt.visibility = View.GONE
                    listData.textSelected = true
                    listData.videoSelected = false
                    listData.optionNo = ""
                    listener.crossItem("video", position, mList[position].optionNo)
                    Log.d("clicks", "vdieo")
                }

            }
            else -> {

                // A non-empty optionNo marks an invite as already sent, so only the waiting button
                // shows. An empty one shows both invite buttons. The user panel is hidden in both
                // cases.
                if (listData.optionNo != "") {
                    holder.btnInvite.visibility = View.GONE
                    holder.btnInviteLink.visibility = View.GONE
                    holder.btn_awaitfriend.visibility = View.VISIBLE
                    holder.userLayout.visibility = View.GONE
                } else {
                    holder.btnInvite.visibility = View.VISIBLE
                    holder.btnInviteLink.visibility = View.VISIBLE
                    holder.btn_awaitfriend.visibility = View.GONE
                    holder.userLayout.visibility = View.GONE
                }
                Log.e("layoutVisibilityyy", listData.layoutVisibility.toString())
                // layoutVisibility 1 overrides the choice above: the invited user's name, level
                // and image are shown and all three buttons are hidden.
                if (listData.layoutVisibility == 1) {
                    holder.userLayout.visibility = View.VISIBLE
                    holder.btnInvite.visibility = View.GONE
                    holder.btnInviteLink.visibility = View.GONE
                    holder.btn_awaitfriend.visibility = View.GONE
                    holder.tvUserName.text = listData.userName
                    holder.userlevel.text = listData.inviteUserLevel
                    CommonUtils.imageprogressbarCircular(
                        mContext,
                        listData.inviteUserImage,
                        holder.userImage
                    )
                    // "getfriend" is sent only while the delete flag reads "0". The remove icon
                    // sets it to "1", which stops this call on later binds. Otherwise the call
                    // repeats each time the row is bound again, for example after scrolling back
                    // to it.
                    if (mPref.getDelete("delete") == "0") {
                        listener.onInviteCall(
                            position,
                            "getfriend",
                            holder.btnInvite,
                            holder.btnInviteLink,
                            holder.btn_awaitfriend
                        )
                    }
                }

                holder.tvOptinNo.text = mContext.getString(R.string.option) + " " + (position + 1)

                // Resets the delete flag, clears all mode flags and stamps optionNo before calling
                // the listener with "friend". Button visibility is not changed here; the listener
                // receives the three buttons for that.
                holder.btnInvite.setOnClickListener {
                    mPref.setDelete("0")
                    floor(Math.random() * 9000000000L)
                    listData.textSelected = false
                    listData.videoSelected = false
                    listData.imageSelected = false
                    listData.optionNo = (position + 1).toString()
                    Log.e("postiondeleditem", listData.optionNo)
                    listener.onInviteCall(
                        position,
                        "friend",
                        holder.btnInvite,
                        holder.btnInviteLink,
                        holder.btn_awaitfriend
                    )
                }
                holder.btnInviteLink.setOnClickListener {
                    // Math.random() is in [0, 1), so after floor and adding 1000000000 the result
                    // lies between 1000000000 and 9999999999; a random value of 0.5 gives
                    // 4500000000, which becomes 5500000000.
                    val randomNumber = Math.random() * 9000000000L
                    // Ten-digit number identifying this invite link
                    val randomUniqueNumber = 1000000000L + floor(randomNumber).toLong()
                    listData.textSelected = false
                    listData.videoSelected = false
                    listData.imageSelected = false
                    listData.optionNo = (position + 1).toString()
                    // Stored as a decimal string. Unlike the invite button, this handler also
                    // switches the row to the waiting button itself, after the listener call.
                    listData.random_no = "$randomUniqueNumber"
                    Log.e("dsfre", listData.optionNo)
                    Log.e("whens", "$randomUniqueNumber")
                    mPref.setDelete("0")
                    listener.onInviteCall(
                        position,
                        "link",
                        holder.btnInvite,
                        holder.btnInviteLink,
                        holder.btn_awaitfriend
                    )
                    holder.btnInvite.visibility = View.GONE
                    holder.btnInviteLink.visibility = View.GONE
                    holder.btn_awaitfriend.visibility = View.VISIBLE
                }

                // The first invite row, at position 0, never shows the remove icon.
                if (position >= 1) {
                    holder.mcrossoption.visibility = View.VISIBLE
                } else {
                    holder.mcrossoption.visibility = View.GONE
                }

                holder.mcrossoption.setOnClickListener {
                    // Setting the flag to "1" before notifying keeps later binds of rows with
                    // layoutVisibility 1 from sending "getfriend" until an invite click sets it
                    // back to "0".
                    mPref.setDelete("1")
                    // The first two options also get their invite buttons reset
                    if (position > 1) {
                        listener.crossItem("option",
                            position,
                            mList[position].optionNo)
                        Log.d("crossItemclicks", position.toString())
                    } else {
                        holder.btnInvite.visibility = View.VISIBLE
                        holder.btnInviteLink.visibility = View.VISIBLE
                        holder.btn_awaitfriend.visibility = View.GONE
                        holder.userLayout.visibility = View.GONE
                        listener.crossItem("option", position, mList[position].optionNo)
                    }
                }
            }
        }
    }

    /**
     * One row per list entry.
     */
    override fun getItemCount() = mList.size

    /**
     * layoutType 0 maps to ME_OPTION; any other value, negative ones included, maps to
     * INVITE_OPTION.
     */
    override fun getItemViewType(position: Int): Int {
        val dataModel = mList[position]
        return when (dataModel.layoutType) {
            0 -> ME_OPTION
            else -> INVITE_OPTION
        }
    }

    /**
     * Shows the edit card, tints the text button and clears the other two tints, so only one mode
     * button looks active.
     */
    private fun textSelected(holder: CustomViewHolder, position: Int) {
        holder.cardEdit.visibility = View.VISIBLE

        holder.btnVideoType.clearColorFilter()
        holder.btnGallery.clearColorFilter()

        holder.btnTextType.setColorFilter(
            ContextCompat.getColor(mContext,
                R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY
        )

    }

    /**
     * Changes only the tints, not the visibility of any section; the media views are filled by the
     * listener's videoClick.
     */
    private fun videoSelected(holder: CustomViewHolder, position: Int) {
        holder.btnTextType.clearColorFilter()
        holder.btnGallery.clearColorFilter()
        holder.btnVideoType.setColorFilter(
            ContextCompat.getColor(mContext,
                R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY
        )

    }

    /**
     * Same tint switch for the gallery button; the edit card's visibility is left unchanged.
     */
    private fun imageSelected(holder: CustomViewHolder, position: Int) {
        holder.btnTextType.clearColorFilter()
        holder.btnVideoType.clearColorFilter()
        holder.btnGallery.setColorFilter(
            ContextCompat.getColor(mContext,
                R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY
        )

    }

    /**
     * Every callback receives live views from a recycled holder. They show the given position only
     * until that holder is bound to another item.
     */
    interface InviteZudgeListener{
        /**
         * The adapter passes "friend", "link" or "getfriend" as type, together with the row's
         * three buttons.
         */
        fun onInviteCall(
            position: Int,
            type: String,
            btnInvite: MaterialButton,
            btnInviteLink: MaterialButton,
            btnAwaitfriend: MaterialButton
        )
        /**
         * Called from the gallery button with the image view and both layouts of that row.
         */
        fun imageclick(
            show_question_image: ImageView,
            imgLyt: ConstraintLayout,
            opt_question_Layout: LinearLayout,
            position: Int
        )
        /**
         * This adapter always passes "Camera" as isCamera, together with the row's preview,
         * layouts, percent text and progress bar.
         */
        fun videoClick(
            show_video_preview: VideoView,
            opt_Layout: LinearLayout,
            audioVideoLyt: ConstraintLayout,
            progress: TextView,
            position: Int,
            isCamera: String,
            progressBar: ProgressBar
        )
        /**
         * The adapter passes "img", "video" or "option" as from; after image or video removal,
         * optionNo is already "".
         */
        fun crossItem(from: String, position: Int, optionNo: String)
    }
}
