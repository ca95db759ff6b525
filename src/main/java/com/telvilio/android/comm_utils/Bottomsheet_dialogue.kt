/*
 * Builds and shows the app's pop-up sheets and dialogs as Context extension functions kept in a
 * companion object, so any screen can call them without an instance. Most functions create a fresh
 * Dialog or BottomSheetDialog, inflate a layout, wire buttons to dismiss it and show it. The gift
 * dialogs instead store their Dialog, and in shopGift also the send button and credit labels, in
 * shared lateinit companion fields that the accessor extensions return. Those accessors throw
 * until the matching builder has run, and each later build replaces what they return. The
 * remaining functions send a share intent or open full-screen dialogs that show an image or play a
 * video.
 */
package com.telvilio.android.comm_utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.R
import com.telvilio.android.ui.liveChat.OnCreateClick
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter

class Bottomsheet_dialogue {
    companion object {
        /**
         * Shared gift dialog, reassigned by both shopGift and InstantGiftDialogue, so it always
         * refers to whichever of them ran last.
         */
        lateinit var mDialog: Dialog

        /**
         * Set only by shopGift from the my_gift layout; InstantGiftDialogue does not touch them,
         * so after it runs they still point at views of the earlier shopGift dialog.
         */
        lateinit var giftsendbutton: CardView
        lateinit var totalcredits: TextView
        lateinit var myCredits: TextView

        /**
         * These accessors ignore the receiver Context and just return the shared fields; reading
         * one before it has been assigned throws UninitializedPropertyAccessException.
         */
        fun Context.totalcredits(): TextView = totalcredits
        fun Context.mycredits(): TextView = myCredits
        fun Context.giftSendButton(): CardView = giftsendbutton
        fun Context.giftDialouge(): Dialog = mDialog

        /**
         * Builds a bottom sheet from threedoti_layout in which each of the five option rows and
         * the cancel card dismisses the sheet when tapped. Inflating with a null parent is
         * intended, because the dialog becomes the parent through setContentView.
         */
        @SuppressLint("InflateParams")
        fun Context.bottomsheet_dialogue() {
            val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
            val bottomSheet = LayoutInflater.from(this).inflate(R.layout.threedoti_layout, null)

            // Views are found on the inflated tree before it is attached to the dialog; a missing
            // id yields null, and the click-listener calls below would then throw.
            val dialog_speak=bottomSheet.findViewById<TextView>(R.id.dialog_speak)
            val dialog_reply=bottomSheet.findViewById<TextView>(R.id.dialog_reply)
            val dialog_copy=bottomSheet.findViewById<TextView>(R.id.dialog_copy)
            val dialog_hide=bottomSheet.findViewById<TextView>(R.id.dialog_hide)
            val dialog_report=bottomSheet.findViewById<TextView>(R.id.dialog_report)
            val dialouge_btn_cancel=bottomSheet.findViewById<CardView>(R.id.dialouge_btn_cancel)


            dialog_speak.setOnClickListener {
                dialog.dismiss()
            }
            dialog_reply.setOnClickListener {
                dialog.dismiss()

            }
            dialog_copy.setOnClickListener {
                dialog.dismiss()

            }
            dialog_hide.setOnClickListener {
                dialog.dismiss()

            }
            dialog_report.setOnClickListener {
                dialog.dismiss()

            }
            dialouge_btn_cancel.setOnClickListener {
                dialog.dismiss()
            }


            dialog.setCancelable(true)
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(bottomSheet)
            dialog.show()
        }

        /**
         * Smaller sheet from threedoti_bottom_layout; only the report row gets a click listener,
         * and that listener dismisses the sheet.
         */
        @SuppressLint("InflateParams")
        fun Context.live_bottomsheet_dialogue() {
            val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
            val bottomSheet = LayoutInflater.from(this).inflate(R.layout.threedoti_bottom_layout, null)

            val dialog_share=bottomSheet.findViewById<TextView>(R.id.dialog_share)
            val dialog_report=bottomSheet.findViewById<TextView>(R.id.dialog_report)

            dialog_report.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(bottomSheet)
            dialog.show()
        }

        /**
         * Builds the shared gift dialog from my_gift, attaches the two caller adapters and stores
         * the send button and credit labels in the companion fields, so other code can update them
         * while the dialog is open. Inside the with blocks, context resolves to the parameter
         * rather than the RecyclerView's own context, because a parameter takes priority over
         * members of the implicit receiver.
         */
        @SuppressLint("InflateParams")
        fun Context.shopGift( mShopsAdapter: GiftAdapter,
                              mGiftStorageAdapter: GiftStorageAdapter,
                              context: Context,
                              height: Double){

            mDialog = Dialog(this)
            mDialog.setContentView(R.layout.my_gift)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = mDialog.window
            // The window spans the full screen width and wraps its content in height.
            layoutParams?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

             giftsendbutton = mDialog.findViewById(R.id.giftsubmit)
             val closeButton = mDialog.findViewById<ImageView>(R.id.close)
            val giftList = mDialog.findViewById<RecyclerView>(R.id.giftlistRv)
            val giftStoreList = mDialog.findViewById<RecyclerView>(R.id.giftstorelistRv)
            totalcredits = mDialog.findViewById(R.id.totalcredits)
             myCredits = mDialog.findViewById(R.id.mycredits)

            // The null checks cover a layout without these ids; the gift grid shows three items
            // per row.
            if (giftList != null) {
                with(giftList) {
                    layoutManager = GridLayoutManager(context, 3)
                    hasFixedSize()
                }
            }
            if (giftList != null) {
                giftList.adapter = mShopsAdapter
            }
            // Stored gifts appear in a vertical, non-reversed list fed by the second adapter.
            if (giftStoreList != null) {
                with(giftStoreList) {
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    hasFixedSize()
                }
            }
            if (giftStoreList != null) {
                giftStoreList.adapter = mGiftStorageAdapter
            }

            closeButton?.setOnClickListener {
                mDialog.dismiss()
            }

            // A view holds one click listener, so a caller that sets its own through
            // giftSendButton() replaces this logging handler.
            giftsendbutton.setOnClickListener {
                Log.e("rfwsr","rfgr")
            }

            mDialog.setCancelable(true)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (!mDialog.isShowing) {
                mDialog.show()
            }

        }

        /**
         * Redeem dialog from my_question_redeem; its local mDialog shadows the companion field, so
         * giftDialouge() keeps returning the gift dialog.
         */
        @SuppressLint("InflateParams")
        fun Context.shop_redeem() {
            val mDialog = Dialog(this)
            mDialog.setContentView(R.layout.my_question_redeem)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = mDialog.window
            layoutParams?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val closeButton = mDialog.findViewById<CardView>(R.id.close)

            closeButton.setOnClickListener {
                mDialog.dismiss()
            }

            mDialog.setCancelable(true)

            mDialog.show()
        }

        /**
         * Support dialog from support_dilaouge. The layout is inflated separately so the close
         * button can be wired before setContentView, and it also uses a local dialog that leaves
         * the shared field alone.
         */
        @SuppressLint("InflateParams")
        fun Context.support() {
            val mDialog = Dialog(this)
            val bottomSheet = LayoutInflater.from(this).inflate(R.layout.support_dilaouge, null)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = mDialog.window
            layoutParams?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val closeButton = bottomSheet.findViewById<ImageView>(R.id.close)


            closeButton.setOnClickListener {
                mDialog.dismiss()
            }

            mDialog.setCancelable(true)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Width and height are applied again once the content view is attached.
            mDialog.setContentView(bottomSheet)
            layoutParams?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            mDialog.show()
        }

        /**
         * Same flow as support() with sorting_dilaouge, except that R.id.close is looked up as a
         * CardView here.
         */
        @SuppressLint("InflateParams")
        fun Context.sorting() {
            val mDialog = Dialog(this)
            val bottomSheet = LayoutInflater.from(this).inflate(R.layout.sorting_dilaouge, null)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = mDialog.window
            layoutParams?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val closeButton = bottomSheet.findViewById<CardView>(R.id.close)


            closeButton.setOnClickListener {
                mDialog.dismiss()
            }

            mDialog.setCancelable(true)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialog.setContentView(bottomSheet)
            layoutParams?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            mDialog.show()
        }

        /**
         * Starts a plain-text ACTION_SEND intent carrying a fixed link, with no chooser.
         * startActivity throws ActivityNotFoundException when no app handles it, and a receiver
         * that is not an Activity also needs FLAG_ACTIVITY_NEW_TASK.
         */
        fun Context.shareData() {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "https://share.example/?link=https://web.share.example/p-,m-,pv-&apn=com.telvilio.android"
            )
            intent.type = "text/plain"
            startActivity(intent)
        }

        // The instant gift sheet (LiveActivity): the gift dialog's layout, filled by click.
        fun Context.InstantGiftDialogue(context: Context, click: OnCreateClick) {
            // Uses the context argument rather than the receiver and overwrites the shared
            // mDialog, so giftDialouge() now returns this dialog.
            mDialog = Dialog(context)
            mDialog.setContentView(R.layout.my_gift)
            // The decor view is passed to click only after setContentView, so the callback can
            // find the my_gift views in it; a Dialog built this way has a window, which keeps the
            // !! from throwing.
            click.onCreate(mDialog.window!!.decorView)
            mDialog.show()
        }

        /**
         * Full-screen, transparent dialog for one image; uri is typed Any and is passed as-is with
         * the target view to CommonUtils.imageprogressbar.
         */
        fun Context.showImage(uri:Any){
            val myDialog = Dialog(this,android.R.style.Theme_DeviceDefault_Light_NoActionBar)
            myDialog.setContentView(R.layout.showimage)
            myDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            myDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
            val closeButton = myDialog.findViewById<ImageView>(R.id.closebtn)
            val imageshow = myDialog.findViewById<ImageView>(R.id.imageshow)

            CommonUtils.imageprogressbar(this,uri,imageshow)

            closeButton.setOnClickListener {
                myDialog.dismiss()
            }

            myDialog.setCancelable(true)
            myDialog.show()
        }

        /**
         * Full-screen video dialog. The progress bar stays visible until the video is prepared,
         * then it is hidden and playback starts without any tap.
         */
        fun Context.playvideo(path: String, context: Context){
            val myDialog = Dialog(this,android.R.style.Theme_DeviceDefault_Light_NoActionBar)
            myDialog.setContentView(R.layout.open_video)
            val videoView = myDialog.findViewById<VideoView>(R.id.bottom_Videoview)
            val progressBar = myDialog.findViewById<ProgressBar>(R.id.progressbar_Videoview)
            val closeButton = myDialog.findViewById<ImageView>(R.id.closebtn)
            closeButton.setOnClickListener { myDialog.dismiss() }

            // The controller is built from the context argument and anchored to the video view,
            // which it also drives as its media player.
            val mediaController = MediaController(context)
            mediaController.setAnchorView(videoView)
            mediaController.setMediaPlayer(videoView)
            videoView.setMediaController(mediaController)
            // The path string goes through Uri.parse unchanged, so it needs a form that the
            // VideoView can open.
            videoView.setVideoURI(Uri.parse(path))
            videoView.setOnPreparedListener { mp ->
                progressBar.visibility = View.GONE
                mp.start()
            }
            myDialog.setCancelable(true)
            myDialog.show()

        }
        /**
         * Same as playvideo, but it takes an Activity for the controller and shows the playback
         * controls right away instead of waiting for a tap.
         */
        fun Context.playReoordedvideo(path: String, context: Activity){
            val myDialog = Dialog(this,android.R.style.Theme_DeviceDefault_Light_NoActionBar)
            myDialog.setContentView(R.layout.open_video)
            val videoView = myDialog.findViewById<VideoView>(R.id.bottom_Videoview)
            val progressBar = myDialog.findViewById<ProgressBar>(R.id.progressbar_Videoview)
            val closeButton = myDialog.findViewById<ImageView>(R.id.closebtn)
            closeButton.setOnClickListener { myDialog.dismiss() }

            val mediaController = MediaController(context)
            mediaController.setAnchorView(videoView)
            mediaController.setMediaPlayer(videoView)

            mediaController.isEnabled = true
            // Posting defers show() until the video view has been attached and laid out, which the
            // anchored controller needs in order to position itself.
            videoView.post { mediaController.show() }

            videoView.setMediaController(mediaController)
            videoView.setVideoURI(Uri.parse(path))
            videoView.setOnPreparedListener { mp ->
                progressBar.visibility = View.GONE
                mp.start()
            }
            myDialog.setCancelable(true)
            myDialog.show()

        }
    }


}
