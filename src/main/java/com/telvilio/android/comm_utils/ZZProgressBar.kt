/*
 * Shows a dialog built from progressbar_layout with a transparent window background while work
 * runs, and hides it again. The three show methods differ only in theme and cancel behaviour.
 * showProgress uses the light Material overlay theme and closes on back or outside touch.
 * VideoProgress uses the default dialog theme and cannot be cancelled. showProgressCreate uses the
 * overlay theme and also cannot be cancelled.
 */
package com.telvilio.android.comm_utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import com.telvilio.android.R

/**
 * Holds only the most recently created dialog. Each show method first dismisses the previous one
 * if it still shows (a dialog of a destroyed activity is already gone and throws, which is
 * ignored), then overwrites it, so hideProgress reaches only that latest one.
 */
object ZZProgressBar {
    private lateinit var mDialog: Dialog

    fun showProgress(mContext: Context) {
        if (::mDialog.isInitialized && mDialog.isShowing) runCatching { mDialog.dismiss() }
        Log.d("progress","---"+mContext)
        mDialog = Dialog(mContext,android.R.style.ThemeOverlay_Material_Light)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        mDialog.setContentView(R.layout.progressbar_layout)
        mDialog.findViewById<ProgressBar>(R.id.pbb_download).visibility = View.VISIBLE
        val window: Window? =mDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Cancelable lets the back key close the dialog; canceled-on-touch-outside also closes it
        // on a tap outside the content.
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        // The dialog was just created and not yet shown, so this check reaches show().
        if (mDialog.isShowing){
            mDialog.dismiss()
        }
        else{
            mDialog.show()
        }
    }

    fun VideoProgress(mContext: Context) {
        if (::mDialog.isInitialized && mDialog.isShowing) runCatching { mDialog.dismiss() }
        Log.d("progress","---"+mContext)
        mDialog = Dialog(mContext)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        mDialog.setContentView(R.layout.progressbar_layout)
        mDialog.findViewById<ProgressBar>(R.id.pbb_download).visibility = View.VISIBLE
        val window: Window? =mDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mDialog.setCancelable(false)
        if (mDialog.isShowing){
            mDialog.dismiss()
        }
        else{
            mDialog.show()
        }
    }

    fun showProgressCreate(mContext: Context) {
        if (::mDialog.isInitialized && mDialog.isShowing) runCatching { mDialog.dismiss() }
        Log.d("progress","---"+mContext)
        mDialog = Dialog(mContext,android.R.style.ThemeOverlay_Material_Light)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        mDialog.setContentView(R.layout.progressbar_layout)
        mDialog.setCancelable(false)

        mDialog.findViewById<ProgressBar>(R.id.pbb_download).visibility = View.VISIBLE

        val window: Window? =mDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (mDialog.isShowing){
            mDialog.dismiss()
        }else{
            mDialog.show()
        }


    }

    /**
     * Throws UninitializedPropertyAccessException if no show method has run yet.
     */
    fun hideProgress() {
        mDialog.dismiss()
    }

    /**
     * Returns nothing; it dismisses the dialog only when it is currently showing, so a hidden
     * dialog is left as is.
     */
    fun isShowingProgress() {
        if (mDialog.isShowing)
            mDialog.dismiss()
    }

}
