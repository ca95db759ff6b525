package com.telvilio.android.ui.liveChat

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.telvilio.android.R
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LiveActivity : BaseActivity(), View.OnClickListener, LikesAdapter.Listener,
    ShowOptionListAdapter.OnCheckBoxClickListener, MyZZPendingAdapter.OnItemClickListener,
    GiftAdapter.OnGiftClickListener, GiftStorageAdapter.OnGiftStorageClickListener,
    InstantGiftAdapter.InstantGiftClickListener {
    private var timer: CountDownTimer? = null
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    /**
     * This is captured once, when the activity is constructed, so every elapsed-time calculation
     * is relative to that moment and not to when countdowntimer runs.
     */
    private val currentdate: String = sdf.format(Date())
    private var gapdiffs: Long = 0
    private var mQueID: String? = null
    private var mFrom: String? = null
    private var scheduleTime: String? = null
    private var isUserJoined: Boolean = false
    private var mList: MutableList<ChatPojo> = ArrayList()
    private lateinit var mChatAdapter: ChatAdapter
    lateinit var iv_forward: ImageView
    lateinit var rv_instantGift: RecyclerView
    lateinit var mGiftStoreList: ArrayList<Gift>
    private var extendCount: Int = 0

    private fun audienceCount() {
        val likeResponse by viewModels<LikeViewModel>()
        // Collection runs only while the activity is at least started, and pauses when it is
        // stopped.
        lifecycleScope.launchWhenStarted {
            likeResponse.like(
                userDetial.id.toString(), "4", "", ""
            ).collect {
                when (it) {
                    is ApiState.Loading -> showProgressBar()
                    is ApiState.Success -> {
                        hideProgressBar()
                        Log.d("audienceCount", "" + it.data)
                    }
                    is ApiState.Failure -> {
                        hideProgressBar()
                        onFailureError(it.errorCode, it.errorMessage)
                    }
                }
            }
        }
    }

    private fun initRV(layoutmanager: Int, countShow: Boolean, from: String) {
        frame = findViewById(R.id.notigiftlay)
        icon = findViewById(R.id.notigifticon)

        if (from == "audience" || from == "user") {
            iv_forward = findViewById(R.id.iv_forward)

            iv_forward.setOnClickListener {
                // Clicks are disabled while the link is being built, so a second tap cannot start
                // another request.
                iv_forward.isClickable = false
                // If shortening fails, this long link, which carries mQueID, is what gets shared.
                var shorturl = "https://links.example/?apn=ANDROID_PACKAGE_NAME&ibi=IOS_BUNDLE_ID&link=https://www.site.example/explore_verdict_detail/$mQueID"
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(Uri.parse(shorturl))
                    .buildShortDynamicLink()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Short link created
                            val shortLink = task.result?.shortLink
                            val flowchartLink = task.result?.previewLink
                            shorturl = "$shortLink"
                            Log.i("CHEOK", "shortLink = $shortLink")
                            Log.i("CHEOK", "shorturl = $shorturl")
                            Log.i("CHEOK", "flowchartLink = $flowchartLink")
                        } else {
                            // Error
                            Log.i("CHEOK", "error : ${task.exception}")
                        }

                        // The share sheet opens whether or not shortening succeeded.
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_TEXT, shorturl)
                        intent.type = "text/plain"
                        startActivityForResult(intent, 12)
                    }
            }
        }

        rv_list = findViewById(R.id.rv_chatList)
        rv_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).also {
            it.stackFromEnd = true//isko true krne se recyclerview hmesha down se start hoga//
        }
        mChatAdapter = ChatAdapter(this, mList)
        rv_list.adapter = mChatAdapter

        rv_instantGift = findViewById(R.id.instantGiftRv)
        // A value of 0 gives a vertical list, and any other value gives a horizontal one.
        if (layoutmanager == 0) {
            rv_instantGift.layoutManager =
                LinearLayoutManager(rv_instantGift.context, LinearLayoutManager.VERTICAL, false)
        } else {
            rv_instantGift.layoutManager =
                LinearLayoutManager(rv_instantGift.context, LinearLayoutManager.HORIZONTAL, false)
        }

        rv_instantGift.hasFixedSize()

        mGiftStoreList = ArrayList<Gift>() //initialize mGiftStoreList

        lifecycleScope.launchWhenStarted {

            mShopViewModule.getGiftList().collect {
                when (it) {
                    is ApiState.Loading -> showProgressBar()
                    is ApiState.Success -> {
                        when (it.data.isSuccess) {
                            true -> {
                                // The list is cleared before filling so that a repeated emission
                                // from the flow does not duplicate entries.
                                mGiftStoreList.clear()
                                hideProgressBar()
                                // One Gift entry is made per image, so a gift with three images
                                // appears three times, and a gift with no images does not appear
                                // at all.
                                it.data.data.gifts.forEach { giftlist ->

                                    giftlist.images.forEach { image ->
                                        val gift = Gift(
                                            id = giftlist.id,
                                            name = giftlist.name,
                                            price = giftlist.price,
                                            isAnimate = giftlist.isAnimated == "0",
                                            created_at = giftlist.created_at,
                                            updated_at = giftlist.updated_at,
                                            deleted_at = giftlist.deleted_at, images = image
                                        )

                                        mGiftStoreList.add(gift)
                                    }
                                }

                                mInstantGiftAdapter = from.let {
                                    InstantGiftAdapter(
                                        mGiftStoreList = mGiftStoreList,
                                        listener = this@LiveActivity,
                                        from = it,
                                        countShow
                                    )
                                }
                                rv_instantGift.adapter = mInstantGiftAdapter
                            }
                            false -> {
                                hideProgressBar()
                                Log.d(
                                    "GIFTLIST", "StoreGift List not successful" + it.data.isSuccess
                                )
                            }
                        }
                    }
                    is ApiState.Failure -> {
                        onFailureError(it.errorCode, it.errorMessage)
                    }

                }
            }
        }
    }

    private fun gift() {
        gifticon = findViewById(R.id.gifticon)
        giftlay = findViewById(R.id.giftlay)

        gifticon.setOnClickListener {
            giftDesign()
        }
    }

    private fun giftDesign() {
        getGiftList()
    }

    internal fun countdowntimer(callEndTime: String) {
        try {
            val sdf2 = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
            )
            sdf2.timeZone = TimeZone.getTimeZone("UTC")//set timezone to UTC

            val currentdateneww = sdf2.parse(
                callEndTime
            )

            // Both times are read as UTC, formatted in the device zone, and then re-read by sdf in
            // that same zone. This puts them on the same basis as currentdate.
            val startdateneww = sdf2.parse(
                scheduleTime//schedulier call
            )
            sdf2.setTimeZone(TimeZone.getDefault())//converts UTC to local time when formatting//

            //chnage to string format
            val startds = sdf2.format(currentdateneww)
            val gjh = sdf2.format(startdateneww)
            val currentdateneww1 = startds.toString()
            val gjh1 = gjh.toString()

            val currentdate = sdf.parse(this.currentdate)
            val prev = sdf.parse(gjh1)
            val convetrasianstart = sdf.parse(currentdateneww1)
            val diff1 = currentdate.time - prev.time
            var diff = convetrasianstart.time - prev.time
            Log.d(
                "livedtiemrss",
                " " + convetrasianstart + " - " + prev + "-" + diff + "=" + diff1 + "=" + extendCount
            )

            // diff1 is how long ago the scheduled start was, measured from when the activity was
            // created, and diff is the full call length (end minus start). A negative diff1 means
            // the call has not started yet.
            if (diff1 >= 0) {
                gapdiffs = diff1 / 1000

                // Remaining time is the call length minus the time already elapsed, which is
                // simply end minus now. For example, a 30-minute call joined 10 minutes in gives
                // 1,800,000 - 600,000 = 1,200,000 ms.
                diff -= diff1
                timersfun(diff)

            } else {

                var newdiff: Long
                when (extendCount) {
                    0 -> {
                        // With no extensions, the timer waits until the scheduled start and then
                        // counts down the full call length.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(Runnable { timersfun(diff) }, Math.abs(diff1))
                    }
                    1 -> {
                        // With one extension, 300,000 ms is taken off and the time still to wait
                        // is added. For example, 1,800,000 - 300,000 + 60,000 = 1,560,000 ms.
                        newdiff = diff - 300000
                        newdiff += Math.abs(diff1)
                        diff = newdiff
                        timersfun(diff)
                    }
                    else -> {
                        // With two or more extensions, 630,000 ms is taken off instead. For
                        // example, 1,800,000 - 630,000 + 60,000 = 1,230,000 ms.
                        newdiff = diff - 630000
                        newdiff += Math.abs(diff1)
                        diff = newdiff
                        timersfun(diff)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any parse failure ends up here and is only logged, so no countdown starts.
            Log.d("livedtiemrs", "--" + e.message)
        }
    }

    private fun timersfun(dif: Long) {
        // Cancelling first ensures only one countdown is ever running, even when this is called
        // again.
        timer?.cancel()

        timer = object : CountDownTimer(dif, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("livedtiemrss", "" + millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // When the countdown reaches zero, the screen is left.
                onBackPressedbutton()
            }
        }.start()
        if (mFrom == "myZZ") {
            // leave the call if nobody has joined within a minute
            lifecycleScope.launch {
                // This check runs 60 seconds after every timersfun call. lifecycleScope drops it
                // if the activity is destroyed first.
                delay(60000)

                if (isUserJoined) {
                    Log.e("1 min ", "user  joined")
                } else {
                    onBackPressedbutton()
                    Log.e("1 min ", "user not joined")
                }
            }
        }
    }

    fun getPendingQuestion(intrestListRV: RecyclerView) {
        lifecycleScope.launchWhenStarted {
            mMyZZHistoryPendingViewModel.getAllPendingHistoryQuestions(
                "1", "1", "100", "", "8", "", ""
            ).collect {
                when (it) {
                    is ApiState.Loading -> showProgressBar()
                    is ApiState.Success -> {
                        hideProgressBar()
                        // The adapter is replaced on every successful emission, with this activity
                        // as its click listener.
                        intrestListRV.adapter = MyZZPendingAdapter(it.data.data, this@LiveActivity)
                    }
                    is ApiState.Failure -> {
                        hideProgressBar()
                        onFailureError(it.errorCode, it.errorMessage)
                    }
                }
            }
        }
    }

}
