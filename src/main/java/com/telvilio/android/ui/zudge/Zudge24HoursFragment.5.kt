package com.telvilio.android.ui.zudge

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class Zudge24HoursFragment : Hilt_Zudge24HoursFragment(), ZudgeListAdapter.OnCheckBoxClickListener, BuyCredAdapter.OnItemClickListener{

    var time: String? = null
    private var mUserIds: String? = null
    var mFollowing: String? = null
    private var mZudgesList: ArrayList<Userslist>? = null
    private var mSwapid: String? = null
    private var assignedzuryUserid: String? = null
    private var jointFrom: String? = null
    private var scheduletime: String? = null
    private var mIslive: String? = null
    var live_z11: String? = null
    private var is_random: String? = null
    private var activity_72_filter: String? = null
    var totalcr : Double =0.0
    var credits : Double = 0.0
    private var isSendTime: String? = null
    private var schtime :String?=null
    private lateinit var mmDialog: Dialog
    var mOptionsListItem: OptionsListItem? =null

    @Inject
    lateinit var mZZPref: ZZPref
    fun getAllZudge(){
        var sheduletime1=""
        try {
            // A null mOptionsListItem throws here and is swallowed, so mSwapid keeps whatever
            // value it already had.
            mSwapid=mOptionsListItem!!.swap_users_ids
        }catch (e:Exception){
        }

        if (jointFrom=="zudge" || (jointFrom=="askzudge" && jointFrom != "")){
            // With no swap ids yet, the assigned user id alone is sent; otherwise it is appended
            // after a comma.
            mSwapid=if(mSwapid=="") assignedzuryUserid else "${mSwapid},${assignedzuryUserid}"
        }
        Log.e("jointFrom",jointFrom)
        Log.e("getAllZudge",mSwapid)

        if (schtime!="") {
            // Pairs today's local date with schtime, which is expected as "HH:mm", and re-renders
            // that instant in UTC. For example, 14:30 local in a UTC+2 zone becomes 12:30:00 UTC.
            val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
            val mydate = "$currentDate $schtime:00"
            val mDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mydate)

            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            df.timeZone = TimeZone.getTimeZone("UTC")
            sheduletime1 = df.format(mDate)
            Log.e("sheduletime1111111111", sheduletime1)
        }else{
            sheduletime1=""
        }
        if(isSendTime=="isSendTime"){ sheduletime1="" }
        // The live slot is applied last, so it overrides both the schtime value and the isSendTime
        // clearing.
        if(mIslive=="1" && live_z11=="1") {
            // minutes until the next 5-minute mark
            val datee = Calendar.getInstance().get(Calendar.MINUTE)
            // Minute-of-hour modulo 5 is 0..4, so this gives 1..5 minutes ahead. At minute 17: 17
            // % 5 = 2, so 3 minutes, giving :20. At minute 20 it gives 5, so :25, never the
            // current minute.
            var markmin = datee % 5
            markmin = if (markmin > 0) {
                5 - markmin
            } else if (markmin == 0) {
                5
            } else
                datee
            val mintcal = Calendar.getInstance()
            mintcal.add(Calendar.MINUTE, markmin)
            val appl = mintcal.time
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            df.timeZone = TimeZone.getTimeZone("UTC")
            sheduletime1 = df.format(appl)
        }
        // The coroutine below reads this field when it starts, so it must be assigned before the
        // launch.
        scheduletime = sheduletime1

        var ctmtime=mZZPref.getCtime("custom_time")
        Log.e("fds","$ctmtime" +time)
        // The stored custom time replaces time only when time is "1441" and a custom value has
        // been saved.
        val realtime = if(ctmtime!="" && time=="1441"){"$ctmtime"} else{time}
        Log.e("scheduletimeLLLLLLLL",realtime)
        Log.e("differencebetween","$live_z11--${Calendar.getInstance().time}------$scheduletime----------$realtime")
        // Collection pauses while the fragment is below STARTED and resumes when it returns.
        lifecycleScope.launchWhenStarted {
            getMZudgeListViewModel().getUserList(
                    "3",
                    "",
                    realtime,
                    mFollowing,
                    "",
                    "",
                    scheduletime,
                    "9",
                    mCategory,
                    mSwapid,
                    live_z11,
                    "",
                    "",
                    "1",
                    activity_72_filter,
                    "",
                    is_random
            ).collect {
                // Runs on every emission, Loading included, so the animation hides as soon as the
                // first state arrives.
                mBinding.animationView.visibility = View.GONE
                when (it) {
                    is ApiState.Loading -> {}
                    is ApiState.Success -> {
                        if(mBinding.swipeRefresh.isVisible){
                            mBinding.swipeRefresh.isRefreshing=false
                        }
                        // An empty list sends non-live users back to the start screen with a
                        // toast. Live mode ("1") stays on this screen.
                        if (it.data.data!!.isNotEmpty()) {
                            getAllZudgeList()
                        }else{
                            when(mIslive){
                                "1"->{}
                                else->{pushtostartFragment()
                                    Toast.makeText(requireContext(), "Listener Not Found", Toast.LENGTH_LONG).show()}
                            }
                        }
                    }
                    is ApiState.Failure -> {
                        if(mBinding.swipeRefresh.isVisible){
                            mBinding.swipeRefresh.isRefreshing=false
                        }
                        Log.w("Zudge24Fragments", "getUserZudgeList: ${it.message}")
                    }
                }
            }
        }
    }
    /**
     * Builds the same request as getAllZudge, except the last argument is always "1" instead of
     * is_random.
     */
    private fun getrefereshAllZudge(){

        var sheduletime1=""
        try {
            mSwapid=mOptionsListItem!!.swap_users_ids
        }catch (e:Exception){
        }

        if (jointFrom=="zudge" || (jointFrom=="askzudge" && jointFrom != "")){
            mSwapid=if(mSwapid=="") assignedzuryUserid else "${mSwapid},${assignedzuryUserid}"
        }
        Log.e("jointFrom",jointFrom)
        Log.e("getAllZudge",mSwapid)

        if (schtime!="") {
            val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
            val mydate = "$currentDate $schtime:00"
            val mDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mydate)

            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            df.timeZone = TimeZone.getTimeZone("UTC")
            sheduletime1 = df.format(mDate)
            Log.e("sheduletime1111111111", sheduletime1)
        }else{
            sheduletime1=""
        }
        if(isSendTime=="isSendTime"){ sheduletime1="" }
        if(mIslive=="1" && live_z11=="1") {
            // minutes until the next 5-minute mark
            val datee = Calendar.getInstance().get(Calendar.MINUTE)
            var markmin = datee % 5
            markmin = if (markmin > 0) {
                5 - markmin
            } else if (markmin == 0) {
                5
            } else
                datee
            val mintcal = Calendar.getInstance()
            mintcal.add(Calendar.MINUTE, markmin)
            val appl = mintcal.time
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            df.timeZone = TimeZone.getTimeZone("UTC")
            sheduletime1 = df.format(appl)
        }
        scheduletime = sheduletime1

        var ctmtime=mZZPref.getCtime("custom_time")
        Log.e("fds","$ctmtime" +time)
        val realtime = if(ctmtime!="" && time=="1441"){"$ctmtime"} else{time}
        Log.e("scheduletimeLLLLLLLL",realtime)
        Log.e("differencebetween","$live_z11--${Calendar.getInstance().time}------$scheduletime----------$realtime")
        lifecycleScope.launchWhenStarted {
            getMZudgeListViewModel().getUserList(
                "3",
                "",
                realtime,
                mFollowing,
                "",
                "",
                scheduletime,
                "9",
                mCategory,
                mSwapid,
                live_z11,
                "",
                "",
                "1",
                activity_72_filter,
                "",
                "1"
            ).collect {
                mBinding.animationView.visibility = View.GONE
                when (it) {
                    is ApiState.Loading -> {}
                    is ApiState.Success -> {
                        if(mBinding.swipeRefresh.isVisible){
                            mBinding.swipeRefresh.isRefreshing=false
                        }
                        if (it.data.data!!.isNotEmpty()) {
                            getAllZudgeList()
                        }else{
                            when(mIslive){
                                "1"->{}
                                else->{pushtostartFragment()
                                    Toast.makeText(requireContext(), "Listener Not Found", Toast.LENGTH_LONG).show()}
                            }
                        }
                    }
                    is ApiState.Failure -> {
                        if(mBinding.swipeRefresh.isVisible){
                            mBinding.swipeRefresh.isRefreshing=false
                        }
                        Log.w("Zudge24Fragments", "getUserZudgeList: ${it.message}")
                    }
                }
            }
        }
    }

    override fun onItemSelected(mList: ArrayList<Userslist>) {
        try {
            if (mList.size != 0) {
                val swapUsersIds: ArrayList<String> = arrayListOf()
                // Ids are joined as "a, b, c" (comma plus space) when stored in mUserIds.
                mList.forEach {
                    swapUsersIds.add(it.id.toString())
                    Log.d("swapUsersIds", it.id.toString())
                    // Overwritten on each pass, so it ends up holding the price of the last
                    // selected user.
                    credits = it.live_hearing_price
                    Log.d("creditscredits", "${it.live_hearing_price}----${totalcr}")
                }

                Log.e("jointFrom", jointFrom)
                // This is true only when totalcr is not above zero and time is "1440". Only that
                // path stores mUserIds; every other selection opens the pricing dialog instead.
                if (!(totalcr > 0) && !(totalcr > 0) && time == "1440") {
                    mUserIds = swapUsersIds.joinToString(", ")
                } else {
                    Log.e("xncjdb", totalcr.toString())
                    // A new non-cancelable dialog is built on each selection. Only the close and
                    // cancel views dismiss it.
                    mmDialog = Dialog(requireContext())
                    mmDialog.setCancelable(false)
                    mmDialog.setContentView(R.layout.zuryfeaturepricing)
                    mmDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    mmDialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val close = mmDialog.findViewById<ImageView>(R.id.close)
                    val price = mmDialog.findViewById<TextView>(R.id.Price)
                    val btn_text = mmDialog.findViewById<TextView>(R.id.btn_text)
                    val btnsubmit = mmDialog.findViewById<CardView>(R.id.btnsubmit)
                    val btndismiss = mmDialog.findViewById<CardView>(R.id.cvCancel)
                    val buyCred = mmDialog.findViewById<TextView>(R.id.need_3x)
                    Log.e("dfw", live_z11)
                    if (mIslive == "0") {
                        // The balance is compared with totalcr rounded to the nearest whole
                        // credit.
                        if (totalcr.roundToInt() <= mZZPref.getCredits("credits").toInt()) {
                            price.text = "You have to pay  ${totalcr.roundToInt()} Credits "
                            btn_text.text = "Proceed"
                            buyCred.visibility = View.GONE
                        } else {
                            price.text = "You have to pay  ${totalcr.roundToInt()} Credits "
                            btn_text.text = "Buy Credits"
                        }
                    } else {
                        // Live mode checks the balance against three times the live price plus
                        // totalcr, but shows credits + totalcr. With credits 10 and totalcr 5, a
                        // balance of 35 is needed while the text says 15.
                        if ((credits * 3 + totalcr).roundToInt() <= mZZPref.getCredits("credits").toInt()) {
                            price.text =
                                "You have to pay ${credits.roundToInt()} + ${totalcr.roundToInt()} = ${(totalcr + credits).roundToInt()} Credits "
                            btn_text.text = "Proceed"
                            buyCred.visibility = View.GONE
                        } else {
                            price.text =
                                "You have to pay ${credits.roundToInt()} + ${totalcr.roundToInt()} = ${(totalcr + credits).roundToInt()} Credits "
                            btn_text.text = "Buy Credits"
                            buyCred.visibility = View.VISIBLE
                        }
                    }
                    btnsubmit.setOnClickListener {
                    }
                    btndismiss.setOnClickListener {
                        try {
                            mmDialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    close.setOnClickListener {
                        try {

                            mmDialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    mmDialog.show()
                }
                // Kept for every non-empty selection, whether or not the dialog was shown.
                mZudgesList = mList
            }else{
                // An empty selection clears the chosen ids.
                mUserIds = ""
            }
        }catch (e:Exception){
        }
    }

}
