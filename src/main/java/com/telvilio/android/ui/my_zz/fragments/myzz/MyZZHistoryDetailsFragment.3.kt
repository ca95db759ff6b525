package com.telvilio.android.ui.my_zz.fragments.myzz

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.telvilio.android.R
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ZuryMembersAdapter
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint

class MyZZHistoryDetailsFragment : Hilt_MyZZHistoryDetailsFragment(),
    ShowOptionListAdapter.OnCheckBoxClickListener,
    ZuryMembersAdapter.OnCheckBoxClickListener,
    GiftAdapter.OnGiftClickListener,
    GiftStorageAdapter.OnGiftStorageClickListener,
    BuyCredAdapter.OnItemClickListener {

    private var isAudience = false

    internal var mQueId = 0
    internal lateinit var mView: View

    private var msecond: Long = 0

    internal var mFrom: String = ""
    internal var assignedzuryUserid: String = ""
    private var zuryUserid: String = ""
    internal var isLiveAudience: String = ""
    internal var isVerdict: String? = null

    internal var isRandom: String? = null

    // Reads the navigation arguments and loads the question according to the screen it was opened from.
    private fun chekData() {
        try {
            mFrom = navArgs.mFrom
            mQueId = navArgs.mQueId

            msecond = navArgs.msecnd
            isLiveAudience = navArgs.isliveAudience
            assignedzuryUserid = navArgs.assignusers
            zuryUserid = navArgs.zuryUserid
        } catch (e: Exception) {
            Log.e("NavError", e.message.toString())
        }

        Log.e("mFrom", mFrom + mQueId + "....." + msecond)

        // Schedule and AllQue show the live button only while msecond is positive, and they are
        // checked before isLiveAudience, so they win and keep isAudience false. In the final
        // branch isAudience keeps its previous value.
        if (mFrom == ("schedule") && msecond > 0) {
            mView.findViewById<TextView>(R.id.btnLive).visibility = View.VISIBLE
            isAudience = false
        } else if (mFrom == ("AllQue") && msecond > 0) {
            mView.findViewById<TextView>(R.id.btnLive).visibility = View.VISIBLE
            isAudience = false
        } else if (isLiveAudience == "yes") {
            mView.findViewById<TextView>(R.id.btnLive).visibility = View.VISIBLE
            isAudience = true
        } else {
            mView.findViewById<TextView>(R.id.btnLive).visibility = View.GONE
        }


        Log.e("vdfbd", mFrom)

        // An mFrom value not listed here matches no branch, so no question is loaded.
        when (mFrom) {
            "explore" -> {
                hideUnnecessaoryView()
                getQuestionDetails(true, false)
            }
            "schedule" -> {
                hideUnnecessaoryView()
                getQuestionDetails(false, false)
            }
            "otherques" -> {
                hideUnnecessaoryView()
                getQuestionDetails(false, false)
            }
            "pending" -> {
                hideUnnecessaoryView()
                getQuestionDetails(true, false)
            }
            "other" -> {
                hideUnnecessaoryView()
                getQuestionDetails(true, false)
            }
            "myZZHistory" -> {
                getQuestionDetails(false, false)
            }
            "Verdicts" -> {
                hideUnnecessaoryView()
                getQuestionDetails(true, true)
            }
            "AllQue" -> {
                hideUnnecessaoryView()
                getQuestionDetails(false, true)
            }
            "" -> {
                Log.e("mFrom", "mFrom is empty")
            }
        }
    }


    private fun hideUnnecessaoryView() {
        if (mFrom == ("myZZHistory")) {
            mView.findViewById<TextView>(R.id.toolbarTitle).text = "History"
        } else {
            mView.findViewById<TextView>(R.id.toolbarTitle).text = "Question Detail"
        }
        mView.findViewById<View>(R.id.view3).visibility = View.GONE
        timetaking()
    }

    internal fun timetaking() {

        // A null isRandom or isVerdict never equals these strings, so it takes the else path. This
        // branch leaves ratinglay as it is.
        if (isRandom == "2") {
            mView.findViewById<LinearLayout>(R.id.mTimeTakenLayout).visibility = View.GONE
            mView.findViewById<View>(R.id.mborder).visibility = View.GONE
        } else {
            if (mFrom == "myZZHistory" || mFrom == "explore") {

                mView.findViewById<LinearLayout>(R.id.ratinglay).visibility = View.VISIBLE
            } else {
                mView.findViewById<LinearLayout>(R.id.mTimeTakenLayout).visibility = View.GONE
                mView.findViewById<View>(R.id.mborder).visibility = View.GONE
                mView.findViewById<LinearLayout>(R.id.ratinglay).visibility = View.GONE

            }

            // This runs after the branch above, so a verdict of "5" shows the time-taken layout
            // and border again even when that branch hid them. Ask-again is shown only for verdict
            // "5" outside explore, myZZHistory and other.
            if (isVerdict == "5") {
                mView.findViewById<LinearLayout>(R.id.mTimeTakenLayout).visibility = View.VISIBLE
                mView.findViewById<View>(R.id.mborder).visibility = View.VISIBLE

                if (mFrom == "explore" || mFrom == "myZZHistory" || mFrom == "other") {
                    mView.findViewById<TextView>(R.id.ask_again).visibility = View.GONE

                } else {
                    mView.findViewById<TextView>(R.id.ask_again).visibility = View.VISIBLE
                }

            } else {
                mView.findViewById<TextView>(R.id.ask_again).visibility = View.GONE
            }
        }

    }


    internal fun getQuestionDetails(ratingShow: Boolean, ratingGive: Boolean) {
        // Collection waits until the fragment is STARTED and is suspended while it is below that
        // state.
        lifecycleScope.launchWhenStarted {
            // If the arguments were never read, mQueId is still 0 and is sent as "0".
            mQuestionDetailViewModel
                .getQuestionDetail(mQueId.toString(), "1", "1000")
                .collect(
                    QuestionDetailCollector(
                        this@MyZZHistoryDetailsFragment,
                        ratingShow,
                        ratingGive
                    )
                )
        }
    }

}
