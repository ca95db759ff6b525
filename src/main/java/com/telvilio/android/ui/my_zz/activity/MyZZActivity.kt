/*
 * Hosts the bottom-navigation shell around the homeContainer nav host and picks the starting tab
 * in onCreate from stored preferences and the launching intent's notification extras. A chain of
 * checks runs in fixed priority: a stored invite link first, then askme, intro page, login type,
 * notification type, and finally a missing api key. A destination listener keeps the bar visible,
 * restores checkable items and sends users without an api key to onboarding. While resumed, the
 * activity listens on the shared socket for a badge event and a device-token event, and onPause
 * removes both.
 */
package com.telvilio.android.ui.my_zz.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.onboarding.activity.IntroPage
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.onboarding.viewModel.UserAssignViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.socket.emitter.Emitter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Extends the generated Hilt_ base class, so member injection runs inside super.onCreate before
 * the layout is set.
 */
@AndroidEntryPoint
class MyZZActivity : Hilt_MyZZActivity() {

    private lateinit var mNavController: NavController
    private lateinit var listener: NavController.OnDestinationChangedListener
    private lateinit var plus: ImageView
    /**
     * Gates the bar updates for the explore, shop, profile, question and My ZZ destinations in the
     * listener below.
     */
    private var isASKShow = true
    /**
     * Starts empty and is filled from the "noti_type" extra; the values "5" to "10" and "13"
     * choose the notification branches in onCreate.
     */
    private var noti_type:String = ""
    private var QuesId:String = ""
    private lateinit var mPref: ZZPref
    /**
     * Kept in a field so onPause can pass this exact instance to off() and leave other listeners
     * on the event in place.
     */
    private lateinit var mAssignListener: Emitter.Listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_zz)
        mPref = ZZPref(this)

        // Runs before the intent is read, so both fields are still empty here: each creation first
        // clears the stored notification type and question id, and only the notification branches
        // below store real values again.
        mPref.setNotiType(noti_type)
        mPref.setQuesId(QuesId)
        // Removes every notification this app is showing once the main shell opens.
        NotificationManagerCompat.from(this).cancelAll()
        CommonUtils.uncheckAllItems(findViewById(R.id.bottomNavigationView))
        mNavController = findNavController(R.id.homeContainer)
        // Once the bar is bound to the controller, each setSelectedItemId call below navigates to
        // that item's destination.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setupWithNavController(mNavController)

        try {
            // Read only when the "noti_type" extra exists; a missing "qId" extra then becomes the
            // text "null" through toString().
            if (intent.getStringExtra("noti_type") != null) {
                noti_type = intent.getStringExtra("noti_type").toString()
                QuesId = intent.getStringExtra("qId").toString()
            }
        }catch (e:Exception){
            Log.d("sdsdds",e.message.toString())
        }

        plus = findViewById<ImageView>(R.id.mPencilButton)
        // The pencil button currently has no action.
        plus.setOnClickListener(View.OnClickListener {
        })

        Log.e("dafsrgrfwf",mPref.getLogintype("login_type").toString())
        Log.e("ff",mPref.getNotiType("notitype").toString())
        Log.e("bvghfgdf",mPref.getInviteLink("invite_link").toString())
        Log.e("bvghdfrsfgdf",mPref.getInviteLink("invite_link").toString())

        // Only the first matching branch runs: with an invite link stored and askme "checked",
        // just the invite branch is taken.
        if (mPref.getInviteLink("invite_link") == "invite_link") {
            if (mPref.getUrl("option_no") != null && !mPref.getUrl("option_no")!!
                    .isBlank()
            ) {
                // The request is collected under launchWhenStarted, so the tab choice on the next
                // line happens first; only an error reply later switches to explore.
                assignUser(
                    mPref.getQueId("que_id").toString(),
                    mPref.getUniqKey("uniq_key").toString(),
                    mPref.getUrl("url").toString(),
                    "1",
                    mPref.geOption("option_no").toString())
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.questionMainTabFragment2)
                CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
            } else if (mPref.getUrl("share_type") != null && !mPref.getUrl("share_type")!!
                    .isBlank()
            ) {
                // For this share type the tab is left to assignUserMyZZ, which selects it when the
                // reply arrives.
                if(mPref.getUrl("share_type")=="myzz-history/?"){
                    assignUserMyZZ(
                        mPref.getQueId("que_id").toString(),
                        mPref.getUniqKey("uniq_key").toString(),
                        mPref.getUrl("url").toString(),
                        "0",
                        mPref.geOption("option_no").toString())
                } else if (mPref.geShareType("share_type") == "explore_verdict_detail" || mPref.geShareType("share_type") == "myzz-history-verdict") {
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.exploreMainFragment2)
                    CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                }
            }
        } else if (mPref.getAskme("askme") == "checked") {
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.exploreMainFragment2)
            CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
        } else if (mPref.getIntroPage("intro_page") == "ask_question_my_q") {
            Log.e("fs","cfdcf")
            startActivity(Intent(this@MyZZActivity, IntroPage::class.java))
        } else if (mPref.getLogintype("login_type") == "signup") {
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.profileFragment2)
            CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
        } else if (mPref.getLogintype("login_type") == "chatGPT") {
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.chatSubcription)
            CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
        } else if (noti_type != "" && noti_type == "8" || noti_type != "" && noti_type == "9") {

            // Writes back, now with the intent's values, the type and id cleared at the top of
            // onCreate.
            mPref.setNotiType(noti_type)
            mPref.setQuesId(QuesId)

            findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.profileFragment2)
            CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
        } else if (noti_type != "" && noti_type == "7" || noti_type != "" && noti_type == "10" || noti_type != "" && noti_type == "5" || noti_type != "" && noti_type == "13") {

            mPref.setNotiType(noti_type)
            mPref.setQuesId(QuesId)
            // The log text also calls setQuesId, so the question id is stored a second time here.
            Log.d("testingsds", "---myzz---" + mPref.getNotiType("notitype")+ "----" + noti_type + mPref.setQuesId(QuesId))

            findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.questionMainTabFragment2)
            CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
        } else if (noti_type != "" && noti_type == "6") {

            mPref.setNotiType(noti_type)
            mPref.setQuesId(QuesId)

            findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.myZZFragment)
            CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
        } else if (mPref.getApiKey("api_key") == null || mPref.getApiKey("api_key")!!.isEmpty()) {
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.exploreMainFragment2)
            CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
        }

        listener = NavController.OnDestinationChangedListener { controller: NavController, destination: NavDestination, arguments: Bundle? ->
            when (destination.id) {
                // The ask screen shows the bar with no item checked, and without an api key it
                // opens onboarding and finishes this activity.
                R.id.askFragment2 -> {
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
                    CommonUtils.uncheckAllItems(findViewById(R.id.bottomNavigationView))
                    CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                    if (mPref.getApiKey("api_key") == null || mPref.getApiKey("api_key")!!.isEmpty()) {
                        startActivity(Intent(this@MyZZActivity, OnBoardingActivity::class.java))
                        finish()
                    }
                }
                R.id.exploreMainFragment2 -> {
                    // Clearing the login type keeps the "signup" and "chatGPT" branches of
                    // onCreate from firing again after explore has been shown.
                    mPref.setLogintype("")
                    if (isASKShow == true) {
                        findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
                        // Menu.setGroupCheckable(0, true, true) makes group 0 checkable with a
                        // single checked item, so a tab can show as selected after the ask
                        // screen's unchecking.
                        findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.setGroupCheckable(0, true, true)
                        CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                    }
                }
                R.id.shopFragment2 -> {
                    if (isASKShow == true) {
                        findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
                        findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.setGroupCheckable(0, true, true)
                        CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                        // Unlike the ask screen, this api key check sits inside the isASKShow
                        // test, so it only runs while that flag is true.
                        if (mPref.getApiKey("api_key") == null || mPref.getApiKey("api_key")!!.isEmpty()) {
                            startActivity(Intent(this@MyZZActivity, OnBoardingActivity::class.java))
                            finish()
                        }
                    }
                }
                R.id.profileFragment2 -> {
                    if (isASKShow == true) {
                        findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
                        findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.setGroupCheckable(0, true, true)
                        CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                        if (mPref.getApiKey("api_key") == null || mPref.getApiKey("api_key")!!.isEmpty()) {
                            startActivity(Intent(this@MyZZActivity, OnBoardingActivity::class.java))
                            finish()
                        }
                    }
                }
                R.id.questionMainTabFragment2 -> {
                    if (isASKShow == true) {
                        findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
                        findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.setGroupCheckable(0, true, true)
                        CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                        if (mPref.getApiKey("api_key") == null || mPref.getApiKey("api_key")!!.isEmpty()) {
                            startActivity(Intent(this@MyZZActivity, OnBoardingActivity::class.java))
                            finish()
                        }
                    }
                }
                R.id.myZZFragment -> {
                    if (isASKShow == true) {
                        findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
                        findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.setGroupCheckable(0, true, true)
                        CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                        if (mPref.getApiKey("api_key") == null || mPref.getApiKey("api_key")!!.isEmpty()) {
                            startActivity(Intent(this@MyZZActivity, OnBoardingActivity::class.java))
                            finish()
                        }
                    }
                }
                else -> findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
            }
        }

        // NavController calls a newly added listener at once with the current destination, so the
        // tab chosen above also passes through this when.
        mNavController.addOnDestinationChangedListener(listener)
    }

    // The screens ask through EasyPermissions on this activity: its answer goes on to the shown screen.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions with each child fragment of the nav host as a
        // receiver; the !! throws if homeContainer holds no fragment.
        com.vmadalin.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
            *supportFragmentManager.findFragmentById(R.id.homeContainer)!!.childFragmentManager.fragments.toTypedArray())
    }

    // Announces the user on the socket and updates the My ZZ badge from its replies.
    override fun onResume() {
        // Each resume first announces the stored user id with an emit, then registers the listener
        // for replies to the same event.
        Log.d("dasfa",mPref.getUserID("user_id").toString())
        val obj = JSONObject()
        obj.put("user_id", mPref.getUserID("user_id").toString())
        Log.d("dasfadfrdsc",obj.toString())
        SocketHandler.mSocket.emit("assign_new_user", obj.toString())
        // getOrCreateBadge returns the same badge on later resumes; it stays hidden until a reply
        // reports unseen items.
        val badge = findViewById<BottomNavigationView>(R.id.bottomNavigationView).getOrCreateBadge(R.id.myZZFragment)
        badge.isVisible = false
        badge.backgroundColor = ContextCompat.getColor(this@MyZZActivity, R.color.liveredcolor)
        // A new listener is built on every resume and stored so onPause removes exactly this one.
        mAssignListener = Emitter.Listener { args ->
            val data = JSONObject(args[0].toString())
            // An empty reply object is ignored; a reply missing "user_id" or "myzz_unseen" throws
            // from JSONObject's get.
            if (data.length() != 0) {
                Log.d("msockett....", "----" + data)
                val receiveduserId = data["user_id"].toString()
                // Replies meant for other users are ignored by comparing the id text with the
                // stored user id.
                if (receiveduserId == mPref.getUserID("user_id")) {
                    // Socket callbacks arrive off the main thread; lifecycleScope runs the block
                    // on the main dispatcher, and launchWhenStarted holds it until the activity is
                    // started.
                    lifecycleScope.launchWhenStarted {
                        // For example "3" shows the badge, while "0" hides it and clears any
                        // number; a non-numeric value throws from toInt().
                        if (data["myzz_unseen"].toString().toInt() > 0) {
                            badge.isVisible = true
                        } else {
                            badge.isVisible = false
                            badge.clearNumber()
                        }
                    }
                }
            }
        }

        SocketHandler.mSocket.on("assign_new_user", mAssignListener)
        checklogs()

        super.onResume()
    }

    /**
     * Asks the socket for the device tokens of the stored user and opens onboarding with a logout
     * flag when another device id is listed for that same user.
     */
    private fun checklogs() {
        val obj = JSONObject()
        obj.put("user_id",mPref.getUserID("user_id"))
        SocketHandler.mSocket.emit("userDeviceTokens", obj.toString())
        SocketHandler.mSocket.on("userDeviceTokens") { args ->
            val array = JSONArray(args[0].toString())
            Log.e("grgju", array.toString())
            if (array.length() != 0) {
                val pref = ZZPref(this@MyZZActivity)
                for (i in 0 until array.length()) {
                    val js = JSONObject(array.get(i).toString())

                    if (js["user_id"].toString() != "1559") {
                        // For example, with stored user id "42", an entry
                        // {"user_id":"42","deviceid":"B"} whose device differs from the stored
                        // "Device token" value starts onboarding.
                        if (js["user_id"].toString() == pref.getUserID("user_id") && js["deviceid"].toString() != pref.getDeviceToken(
                                "Device token"
                            )
                        ) {
                            val intent = Intent(this@MyZZActivity, OnBoardingActivity::class.java)
                            // NEW_TASK with CLEAR_TASK removes this activity's task, so back
                            // cannot return here; one start happens per matching entry.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            // The "logout" extra set to "1" goes to OnBoardingActivity with this
                            // start.
                            intent.putExtra("logout", "1")
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the assign request for a shared My ZZ history link and selects the tab from the reply:
     * explore for an error or question status "5", My ZZ otherwise.
     */
    private fun assignUserMyZZ(queID: String, unique_key: String, url: String, type:String, option_no:String) {
        // The viewModels() delegate uses the activity's ViewModelStore, so repeated calls resolve
        // the same UserAssignViewModel instance.
        val assignUserViewModel:UserAssignViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            assignUserViewModel.assignUser( queID,unique_key,url,type,option_no).collect { response ->
                when(response){
                    is ApiState.Success -> {
                        // The !! throws if a success state carries null data; error 0 is the only
                        // value treated as success.
                        if (response.data!!.error == 0) {
                            // For example status "5" selects explore, while any other status such
                            // as "1" selects the My ZZ tab.
                            if (response.data.data.questionsDetail.questionStatus == "5") {
                                Log.e("Success", "mjhdga")
                                findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.exploreMainFragment2)
                                CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                            } else {
                                findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.myZZFragment)
                                CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                            }
                        } else {
                            CommonUtils.showToast(this@MyZZActivity, response.data.msg)
                            findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.exploreMainFragment2)
                            CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                        }
                    }
                    is ApiState.Failure -> {
                        // Failure and Loading only log, so the tab stays whatever was selected
                        // before.
                        Log.e("Failure", "mjhdga")
                    }
                    is ApiState.Loading -> {
                        Log.e("Loading", "mjhdga")
                    }
                }
            }
        }
    }


    /**
     * Sends the assign request for an invite with an option number; on success the question tab
     * chosen in onCreate stays, and on an error reply a toast shows and explore is selected.
     */
    private fun assignUser(queID: String, unique_key: String, url: String, type:String, option_no:String) {
        val assignUserViewModel:UserAssignViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            assignUserViewModel.assignUser( queID,unique_key,url,type,option_no).collect { response ->
                when(response){
                    is ApiState.Success -> {
                        if (response.data!!.error == 0) {
                            Log.e("Success", "mjhdga")
                        } else {
                            CommonUtils.showToast(this@MyZZActivity, response.data.msg)
                            findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.exploreMainFragment2)
                            CommonUtils.changeMenuItemCheckedStateColor(findViewById<BottomNavigationView>(R.id.bottomNavigationView),"#025218","#999999")
                        }
                    }
                    is ApiState.Failure -> {
                        Log.e("Failure", "mjhdga")
                    }
                    is ApiState.Loading -> {
                        Log.e("Loading", "mjhdga")
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Both socket listeners are removed before super.onPause, so no badge or logout callback
        // runs while the activity is paused.
        SocketHandler.mSocket.off("assign_new_user", mAssignListener)
        // checklogs() adds its listener again on the next resume.
        SocketHandler.mSocket.off("userDeviceTokens")
        super.onPause()
        Log.d("userssess","----onpuase")
    }
}
