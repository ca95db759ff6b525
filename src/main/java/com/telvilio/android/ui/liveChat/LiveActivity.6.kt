package com.telvilio.android.ui.liveChat

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtc.RtcEngine

@AndroidEntryPoint
class LiveActivity : BaseActivity(), View.OnClickListener, LikesAdapter.Listener, ShowOptionListAdapter.OnCheckBoxClickListener,
    MyZZPendingAdapter.OnItemClickListener, GiftAdapter.OnGiftClickListener, GiftStorageAdapter.OnGiftStorageClickListener, InstantGiftAdapter.InstantGiftClickListener {

    private var timer: CountDownTimer? = null
    private var zudge_channel_name: String? = null
    private lateinit var animBlink: Animation
    private var option_id: String? = null
    private var option_no: String? = null
    private var isTimeHappen: Boolean = false
    private var mFrom: String? = null
    lateinit var tv_extend: TextView


    private fun locateZudgeViewItem() {
        val op1: TextView = findViewById(R.id.tv_option1)
        val op2: TextView = findViewById(R.id.tv_option2)
        val op3: TextView = findViewById(R.id.tv_option3)
        val op4: TextView = findViewById(R.id.tv_option4)
        val tv_submit: TextView = findViewById(R.id.tv_submit)
        val tv_schedule: TextView = findViewById(R.id.tv_schedule)





        tv_schedule.setOnClickListener {
            // Each tap builds a new sheet and replaces the previous mDialog reference.
            mDialog = BottomSheetDialog(this@LiveActivity)
            mDialog.setContentView(R.layout.audience_list)
            // The transparent window shows the layout's own background, at full width and content
            // height.
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

            val view1 = mDialog.findViewById<ImageView>(R.id.ImgBtn)
            mDialog.findViewById<TextView>(R.id.textView29)?.visibility = TextView.INVISIBLE
            val view3 = mDialog.findViewById<RecyclerView>(R.id.intrestListRV)
            view3?.layoutManager = LinearLayoutManager(this@LiveActivity, RecyclerView.VERTICAL, false)
            view1?.setOnClickListener {
                mDialog.dismiss()
            }

            // The list is filled only when the layout contains the RecyclerView.
            view3?.let { getPendingQuestion(it) }
            mDialog.show()
        }


        tv_submit.isClickable = false
        tv_submit.setOnClickListener {

            tv_submit.clearAnimation()
            // A submit is saved only when an option has been picked and the timing flag has been
            // set.
            if (option_id != "") {
                if (isTimeHappen) {
                    save()
                } else {
                    Log.e("Not on time", "time ${isTimeHappen}")

                }
            } else {
                CommonUtils.showToast(this@LiveActivity, "Please Choose Option.")

            }
        }

        // Options beyond the list size are hidden. INVISIBLE keeps their layout space. For
        // example, size 2 hides op3 and op4. A size of 0 or 4 and above hides nothing.
        val size = userDetial.option.size
        when (size) {
            1 -> {

                op2.visibility = TextView.INVISIBLE
                op3.visibility = TextView.INVISIBLE
                op4.visibility = TextView.INVISIBLE
            }
            2 -> {

                op3.visibility = TextView.INVISIBLE
                op4.visibility = TextView.INVISIBLE
            }
            3 -> {
                op4.visibility = TextView.INVISIBLE
            }
        }

        try {

            // Button n reads option[n - 1] and stores option_no as a 1-based string. It reports
            // the choice with type 3, then highlights only the chosen button.
            op1.setOnClickListener {

                option_id = userDetial.option[0].id.toString()
                option_no = "1"
                // option_no is assigned first because the join request sends it.
                hitJoinStreamApi(3)
                mAnswer = userDetial.option[0].optionText
                op1.setBackgroundResource(R.drawable.live_buttons_style)
                op3.setBackgroundResource(R.drawable.greybackground)
                op2.setBackgroundResource(R.drawable.greybackground)
                op4.setBackgroundResource(R.drawable.greybackground)
                tv_submit.setBackgroundResource(R.drawable.live_buttons_style)
            }

            op2.setOnClickListener {
                option_id = userDetial.option[1].id.toString()
                option_no = "2"
                hitJoinStreamApi(3)
                op2.setBackgroundResource(R.drawable.live_buttons_style)
                op3.setBackgroundResource(R.drawable.greybackground)
                op4.setBackgroundResource(R.drawable.greybackground)
                op1.setBackgroundResource(R.drawable.greybackground)
                tv_submit.setBackgroundResource(R.drawable.live_buttons_style)
            }
            op3.setOnClickListener {
                option_id = userDetial.option[2].id.toString()
                option_no = "3"
                hitJoinStreamApi(3)
                tv_submit.setBackgroundResource(R.drawable.live_buttons_style)

                op3.setBackgroundResource(R.drawable.live_buttons_style)
                op4.setBackgroundResource(R.drawable.greybackground)
                op2.setBackgroundResource(R.drawable.greybackground)
                op1.setBackgroundResource(R.drawable.greybackground)
            }
            op4.setOnClickListener {
                option_id = userDetial.option[3].id.toString()
                option_no = "4"
                hitJoinStreamApi(3)
                op4.setBackgroundResource(R.drawable.live_buttons_style)
                op3.setBackgroundResource(R.drawable.greybackground)
                op2.setBackgroundResource(R.drawable.greybackground)
                op1.setBackgroundResource(R.drawable.greybackground)
                tv_submit.setBackgroundResource(R.drawable.live_buttons_style)
            }
        } catch (e: Exception) {
            Log.e("OptionButton view", "not found")
        }
    }




    internal fun hitJoinStreamApi(i: Int) {
        // Type 1 is sent with the "recording" flag, every other type with an empty one
        var isReal = ""
        if (i == 1) {
            isReal = "recording"
        }
        // The request waits until the activity is at least STARTED, and the response is handled by
        // HitJoinStreamCollector with the same type.
        lifecycleScope.launchWhenStarted {
            Log.d("livedata", "--${zudge_channel_name}---${uid}---${token}")
            joinResponse.joinLive(mQueID, i.toString(), isReal, option_no, zudge_channel_name, uid.toString(), token).collect(HitJoinStreamCollector(i, this@LiveActivity))
        }
    }

    var mp: MediaPlayer? = null
    var mp1: MediaPlayer? = null
    private var mAnswer: String? = null
    private lateinit var mPref: ZZPref

    @SuppressLint("ResourceType")

   internal  fun updatedata(seconds: Long, minuts: Long) {
        // Fires only at the 30th second of minute 4 or 9 (4:30 or 9:30 on the timer), so both
        // alerts happen exactly twice. At minute 4 or 9 with any other second, neither branch
        // runs.
        if (((minuts == 4L) || (minuts == 9L))) {
            if (seconds == 30L) {
                // "myZZ" viewers get the submit window. Everyone else gets the extend prompt
                // instead.
                if (mFrom == "myZZ") {
                    // This is the only place that sets the flag, and the submit handler needs it
                    // before calling save().
                    isTimeHappen = true
                    mp1 = MediaPlayer.create(this@LiveActivity, R.raw.digdong)
                    mp1?.start()
                    Log.d("mpasasa", "mp1-----")
                    // Looping keeps the chime ringing until stop() is called.
                    mp1?.isLooping = true


                    val tv_submit = findViewById<TextView>(R.id.tv_submit)
                    tv_submit.startAnimation(animBlink)
                } else {
                    mp = MediaPlayer.create(this@LiveActivity, R.raw.digdong)
                    mp?.start()
                    Log.d("mpasasa", "mp-----")
                    mp?.isLooping = true

                    tv_extend.startAnimation(animBlink)
                    tv_extend.isClickable = true
                    Log.d("extendislue", "trues")
                }
            }

        } else {
            // In every other minute, extend cannot be tapped, and for "myZZ" the chime and the
            // submit blink are cleared.
            tv_extend.isClickable = false

             if (mFrom == "myZZ") {
                 Log.e("sdfw","fw")
                 mp1?.stop()
                 findViewById<TextView>(R.id.tv_submit).clearAnimation()
             }

        }
    }


    lateinit var mDialog: BottomSheetDialog


    override fun onDestroy() {
        mp?.release()
        mp1?.release()
        // Each stop() is wrapped separately, so a failure on one player does not skip the other or
        // the rest of teardown.
        try {
            mp?.stop()
        } catch (e: java.lang.Exception) {
            Log.d("sds",e.message.toString())
        }
        try {
            mp1?.stop()
        } catch (e: java.lang.Exception) {
            Log.d("sds",e.message.toString())
        }
        // Type 1 is the only call that sends the "recording" flag.
        hitJoinStreamApi(1)
        timer?.cancel()
        super.onDestroy()

    }


    /**
     * Records the back status, leaves the channel and destroys the engine before finishing.
     * mRtcEngine must not be used after destroy().
     */
    fun onBackPressedbutton() {
        mPref.setLiveBackStatus(true)
        mRtcEngine.leaveChannel()
        RtcEngine.destroy()
        // Exceptions from finishing are swallowed, so the back action always returns normally.
        try {
            super.onBackPressed()
        } catch (_: Exception) {
        }
    }


}
