/*
 * Reads and writes the app's small persisted settings: login state and user identity, onboarding
 * flags, shared-link values, credits, the selected zudge and zury tabs, and JSON user lists cached
 * per tab and screen. Hilt builds it with the application context, and NetworkModule provides it
 * as a singleton. Every write goes through the private put helpers, which open a fresh editor and
 * apply it, while every read goes straight to the same SharedPreferences object, so a value one
 * screen writes is seen by the next read anywhere. clearSessions empties the whole file, after
 * which each getter returns its default.
 */
package com.telvilio.android.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.telvilio.android.comm_utils.Constant
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The app's preference store, kept in the SharedPreferences file Constant.SHARED_PREF_FILE_NAME.
 *
 * Every getter takes the key to read, and callers pass the Constant key of the value they want
 * (getApiKey("api_key"), getCredits("credits") ...). Every setter writes under that same Constant
 * key, so a value set here reads back through the matching getter. A text value never stored
 * reads as "", a flag as false and a number as 0.
 *
 * Some values can also be assigned as properties (mPref.explore = "", mPref.apiKey = key ...).
 * Each property writes through its setter; the JvmName only keeps its JVM setter apart from the
 * setter function of the same name.
 */
class ZZPref @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Taken once per instance; Android hands out one SharedPreferences object per file name within
     * a process, so writes made through it are seen by every reader of that file.
     */
    private val pref: SharedPreferences =
        context.getSharedPreferences(Constant.SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Each call opens its own editor and applies it: the in-memory value changes at once and the
     * disk write happens in the background, so two setters in a row are two separate commits.
     * Passing null removes the key, so setApiKey(null) makes getApiKey(Constant.API_KEY) return
     * "".
     */
    private fun putString(key: String, value: String?) {
        pref.edit().putString(key, value).apply()
    }

    private fun putBoolean(key: String, value: Boolean) {
        pref.edit().putBoolean(key, value).apply()
    }

    /**
     * Only credits and the click count are stored as Int; reading such a key with a String getter,
     * or a String key with getCredits, throws ClassCastException, so each getter must be given a
     * key written with its own type.
     */
    private fun putInt(key: String, value: Int) {
        pref.edit().putInt(key, value).apply()
    }

    // ---------------------------------------------------------------- session and user

    /** Removes every stored value, on logout. */
    fun clearSessions() {
        // The wipe takes the credit count, tab choices and cached user lists too, not only login
        // data; afterwards isUserLogin reads false and credits reads 0.
        pref.edit().clear().apply()
    }

    fun setIsUserLogin(isLogin: Boolean) {
        putBoolean(Constant.IS_USER_LOGIN, isLogin)
    }

    fun getsUserLogin(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

    /**
     * No JvmName is needed here: for a property named is..., Kotlin names the JVM setter
     * setUserLogin, which does not clash with setIsUserLogin.
     */
    var isUserLogin: Boolean
        get() = getsUserLogin(Constant.IS_USER_LOGIN)
        set(value) = setIsUserLogin(value)

    fun setApiKey(apiKey: String?) {
        putString(Constant.API_KEY, apiKey)
    }

    fun getApiKey(key: String): String? {
        return pref.getString(key, "")
    }

    var apiKey: String?
        get() = getApiKey(Constant.API_KEY)
        @JvmName("assignApiKey") set(value) = setApiKey(value)

    fun setUserID(userId: String?) {
        putString(Constant.USER_ID, userId)
    }

    fun getUserID(key: String): String {
        // The elvis turns the platform result into a non-null String, so getUserID never returns
        // null, unlike getApiKey and most other text getters, whose return type stays String?.
        return pref.getString(key, "") ?: ""
    }

    fun setUserLoginID(userLoginId: String?) {
        putString(Constant.USERLOGINID, userLoginId)
    }

    fun getUserLoginID(key: String): String? {
        return pref.getString(key, "")
    }

    fun setUserName(userName: String?) {
        putString(Constant.USER_NAME, userName)
    }

    fun getUserName(key: String): String? {
        return pref.getString(key, "")
    }

    var userName: String?
        get() = getUserName(Constant.USER_NAME)
        @JvmName("assignUserName") set(value) = setUserName(value)

    /**
     * setFirstName and setLastName have no matching getter in this class.
     */
    fun setFirstName(firstName: String?) {
        putString(Constant.FIRST_NAME, firstName)
    }

    fun setLastName(lastName: String?) {
        putString(Constant.LAST_NAME, lastName)
    }

    fun setEmail(email: String?) {
        putString(Constant.EMAIL, email)
    }

    fun getEmail(key: String): String? {
        return pref.getString(key, "")
    }

    fun setLogintype(loginType: String?) {
        putString(Constant.LOGIN_TYPE, loginType)
    }

    fun getLogintype(key: String): String? {
        return pref.getString(key, "")
    }

    var logintype: String?
        get() = getLogintype(Constant.LOGIN_TYPE)
        @JvmName("assignLogintype") set(value) = setLogintype(value)

    fun setSub(subscription: String?) {
        putString(Constant.SUBCRIPTION, subscription)
    }

    fun getSub(key: String): String? {
        return pref.getString(key, "")
    }

    /**
     * setIsGPT keeps its flag as text rather than Boolean, so callers compare strings, and an
     * unset value reads as "".
     */
    fun setIsGPT(isGpt: String?) {
        putString(Constant.IS_GPT, isGpt)
    }

    fun getIsGPT(key: String): String? {
        return pref.getString(key, "")
    }

    // ---------------------------------------------------------------- device

    /** The FCM token, stored by CommonUtils.getfcmToken. */
    fun setDeviceToken(token: String?) {
        putString(Constant.DEVICE_TOKEN, token)
    }

    fun getDeviceToken(key: String): String? {
        return pref.getString(key, "")
    }

    /** Returns null when nothing is stored under the key. */
    fun getDeviceId(key: String): String? {
        // The null default lets a caller tell a never-stored value from an empty one, which the ""
        // default of the other text getters cannot.
        return pref.getString(key, null)
    }

    /** Returns null when nothing is stored under the key. */
    fun getFirebaseToken(key: String): String? {
        return pref.getString(key, null)
    }

    /** Returns null when nothing is stored under the key. */
    fun getFirebase(key: String): String? {
        return pref.getString(key, null)
    }

    fun getAppTheme(): String? {
        // Unlike the other getters it takes no key argument, so the key read is fixed here; when
        // absent it reads "".
        return pref.getString("app_theme", "")
    }

    // ---------------------------------------------------------------- onboarding and intro

    fun setExplore(explore: String?) {
        putString(Constant.EXPLORE_KEY, explore)
    }

    fun getExplore(key: String): String? {
        return pref.getString(key, "")
    }

    var explore: String?
        get() = getExplore(Constant.EXPLORE_KEY)
        @JvmName("assignExplore") set(value) = setExplore(value)

    fun setAskme(askme: String?) {
        putString(Constant.ASKME, askme)
    }

    fun getAskme(key: String): String? {
        return pref.getString(key, "")
    }

    fun setIntroPage(introPage: String?) {
        putString(Constant.INTRO_PAGE, introPage)
    }

    fun getIntroPage(key: String): String? {
        return pref.getString(key, "")
    }

    var introPage: String?
        get() = getIntroPage(Constant.INTRO_PAGE)
        @JvmName("assignIntroPage") set(value) = setIntroPage(value)

    /**
     * TCcheck and PVCcheck write Booleans, unlike the text setters around them, so getTCcheck and
     * getPVCcheck must be given keys stored as Booleans.
     */
    fun TCcheck(checked: Boolean) {
        putBoolean(Constant.TCHECK, checked)
    }

    fun getTCcheck(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

    fun PVCcheck(checked: Boolean) {
        putBoolean(Constant.PVCHECK, checked)
    }

    fun getPVCcheck(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

    // ---------------------------------------------------------------- shared links

    fun setInviteLink(inviteLink: String?) {
        putString(Constant.INVITE_LINK, inviteLink)
    }

    fun getInviteLink(key: String): String? {
        return pref.getString(key, "")
    }

    /**
     * setQueId writes Constant.QUE_ID while setQuesId below writes Constant.QUESID; a value reads
     * back only through a getter given the same key it was written under.
     */
    fun setQueId(queId: String?) {
        putString(Constant.QUE_ID, queId)
    }

    fun getQueId(key: String): String? {
        return pref.getString(key, "")
    }

    fun setUniqKey(uniqKey: String?) {
        putString(Constant.UNIQ_KEY, uniqKey)
    }

    fun getUniqKey(key: String): String? {
        return pref.getString(key, "")
    }

    fun setOption(optionNo: String?) {
        putString(Constant.OPTION_NO, optionNo)
    }

    /**
     * geOption, geShareType and geStatus are the reading side of setOption, setShareType and
     * setStatus, under those names.
     */
    fun geOption(key: String): String? {
        return pref.getString(key, "")
    }

    fun setShareType(shareType: String?) {
        putString(Constant.SHARE_TYPE, shareType)
    }

    fun geShareType(key: String): String? {
        return pref.getString(key, "")
    }

    fun setUrl(url: String?) {
        putString(Constant.URL, url)
    }

    fun getUrl(key: String): String? {
        return pref.getString(key, "")
    }

    // ---------------------------------------------------------------- notifications and questions

    fun setNotiType(notiType: String?) {
        putString(Constant.NOTI_TYPE, notiType)
    }

    fun getNotiType(key: String): String? {
        return pref.getString(key, "")
    }

    fun setQuesId(quesId: String?) {
        putString(Constant.QUESID, quesId)
    }

    fun getQuesId(key: String): String? {
        return pref.getString(key, "")
    }

    fun setStatus(status: String?) {
        putString(Constant.STATUS, status)
    }

    fun geStatus(key: String): String? {
        return pref.getString(key, "")
    }

    fun setDelete(delete: String?) {
        putString(Constant.DELETE, delete)
    }

    fun getDelete(key: String): String? {
        return pref.getString(key, "")
    }

    /**
     * SchDuleLive stores under Constant.SCHDELE_LIVE and has no getter in this class.
     */
    fun SchDuleLive(schedule: String?) {
        putString(Constant.SCHDELE_LIVE, schedule)
    }

    fun setCtime(customTime: String?) {
        putString(Constant.CUSTOM_TIME, customTime)
    }

    fun getCtime(key: String): String? {
        return pref.getString(key, "")
    }

    /**
     * Both counts are kept as text under literal keys rather than Constant keys, and this class
     * has no getter for either.
     */
    fun setSendCount(sendCount: String?) {
        putString("send_count", sendCount)
    }

    fun setQueCount(queCount: String?) {
        putString("que_count", queCount)
    }

    // ---------------------------------------------------------------- live

    fun setIsFromLive(isFromLive: Boolean) {
        putBoolean(Constant.ISLIVE, isFromLive)
    }

    fun getIsFromLive(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

    /**
     * As with isUserLogin, the JVM setter here is setFromLive, so it does not clash with
     * setIsFromLive and needs no JvmName.
     */
    var isFromLive: Boolean
        get() = getIsFromLive(Constant.ISLIVE)
        set(value) = setIsFromLive(value)

    fun setLiveBackStatus(isBack: Boolean) {
        putBoolean(Constant.IsBack, isBack)
    }

    fun getLiveBackStatus(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

    /** Stores the live session details as JSON. */
    fun setNameAndPic(data: Any?) {
        // A null argument stores the text "null" rather than removing the key, because Gson turns
        // null into that JSON literal; a new Gson is made on each call.
        putString("name_and_pic", Gson().toJson(data))
    }

    // ---------------------------------------------------------------- credits

    fun setCredits(credits: Int) {
        putInt(Constant.CREDITS, credits)
    }

    /** The same count given as text; text that is not a number stores 0. */
    fun setCredits(credits: String?) {
        // Examples: "12" stores 12 and "-3" stores -3, while "12.5", "abc", null and "3000000000",
        // beyond Int range, all store 0, since toIntOrNull returns null for each.
        setCredits(credits?.toIntOrNull() ?: 0)
    }

    fun getCredits(key: String): Int {
        return pref.getInt(key, 0)
    }

    var credits: Int
        get() = getCredits(Constant.CREDITS)
        /**
         * Assigning the property goes to the Int overload, not the String one.
         */
        @JvmName("assignCredits") set(value) = setCredits(value)

    /**
     * No setter writes "total_credits": the total is the stored credit count, so this reads
     * Constant.CREDITS whatever key is passed, and returns it as text.
     */
    fun getTotalCredits(key: String): String {
        // Example: after setCredits(7) any key passed returns "7"; with nothing stored it returns
        // "0", not the "" other text getters give.
        return pref.getInt(Constant.CREDITS, 0).toString()
    }

    fun setBuyCredit(buyCredit: String?) {
        // The bought amount is kept as text under its own key, apart from the Int credit count.
        putString(Constant.BUYCREDITS, buyCredit)
    }

    fun getBuyCredit(key: String): String? {
        return pref.getString(key, "")
    }

    var buyCredit: String?
        get() = getBuyCredit(Constant.BUYCREDITS)
        @JvmName("assignBuyCredit") set(value) = setBuyCredit(value)

    // ---------------------------------------------------------------- zudge / zury tabs

    fun setTelviLioClick(click: Int) {
        // The click count is an Int, so it must be read with getTelviLioClick or another Int
        // getter.
        putInt(Constant.TELVILIO_CLICK_KEY, click)
    }

    fun getTelviLioClick(key: String): Int {
        return pref.getInt(key, 0)
    }

    var telviLioClick: Int
        get() = getTelviLioClick(Constant.TELVILIO_CLICK_KEY)
        @JvmName("assignTelviLioClick") set(value) = setTelviLioClick(value)

    fun setZuryMember(zuryMember: String?) {
        putString(Constant.ZURY, zuryMember)
    }

    fun getZuryMember(key: String): String? {
        return pref.getString(key, "")
    }

    fun setZurySelectedTab(tab: String?) {
        putString(Constant.ZURY_SELECTED_TAB, tab)
    }

    /**
     * getZurysetSelectedTab and the getset... getters below read back the tab setters, under those
     * names; each tab choice has its own key, so the plain, 19 and 99 screens keep separate
     * selections.
     */
    fun getZurysetSelectedTab(key: String): String? {
        return pref.getString(key, "")
    }

    var zurySelectedTab: String?
        get() = getZurysetSelectedTab(Constant.ZURY_SELECTED_TAB)
        @JvmName("assignZurySelectedTab") set(value) = setZurySelectedTab(value)

    fun setSelectedTab(tab: String?) {
        putString(Constant.SELECTED_TAB, tab)
    }

    fun getsetSelectedTab(key: String): String? {
        return pref.getString(key, "")
    }

    var selectedTab: String?
        get() = getsetSelectedTab(Constant.SELECTED_TAB)
        @JvmName("assignSelectedTab") set(value) = setSelectedTab(value)

    fun setSelectedTab19(tab: String?) {
        putString(Constant.SELECTED_TAB19, tab)
    }

    fun getsetSelectedTab19(key: String): String? {
        return pref.getString(key, "")
    }

    var selectedTab19: String?
        get() = getsetSelectedTab19(Constant.SELECTED_TAB19)
        @JvmName("assignSelectedTab19") set(value) = setSelectedTab19(value)

    fun setSelectedTab99(tab: String?) {
        putString(Constant.SELECTED_TAB99, tab)
    }

    fun getsetSelectedTab99(key: String): String? {
        return pref.getString(key, "")
    }

    var selectedTab99: String?
        get() = getsetSelectedTab99(Constant.SELECTED_TAB99)
        @JvmName("assignSelectedTab99") set(value) = setSelectedTab99(value)

    // Cached user lists (JSON) of the 24-hour, 30-minute and 5-minute tabs, for the plain, 19 and
    // 99 screens.

    fun setTelviLioUserlist(json: String?) {
        // The JSON is written as given and never parsed here; the getters return "" rather than
        // null when nothing is cached, so callers must check for an empty string before handing it
        // to a JSON parser.
        putString(Constant.TELVILIO_ARRAYLIST, json)
    }

    fun getTelviLioUserlist(key: String): String {
        return pref.getString(key, "") ?: ""
    }

    /**
     * The property type is non-null while its setter passes any String through; the getter's elvis
     * keeps reads non-null even after setTelviLioUserlist(null) removed the key.
     */
    var telviLioUserlist: String
        get() = getTelviLioUserlist(Constant.TELVILIO_ARRAYLIST)
        @JvmName("assignTelviLioUserlist") set(value) = setTelviLioUserlist(value)

    fun setTelviLio30m(json: String?) {
        putString(Constant.TELVILIO_30MIN, json)
    }

    fun getTelviLio30m(key: String): String {
        return pref.getString(key, "") ?: ""
    }

    var telviLio30m: String
        get() = getTelviLio30m(Constant.TELVILIO_30MIN)
        @JvmName("assignTelviLio30m") set(value) = setTelviLio30m(value)

    fun setTelviLio5m(json: String?) {
        putString(Constant.TELVILIO_5MIN, json)
    }

    fun getTelviLio5m(key: String): String {
        return pref.getString(key, "") ?: ""
    }

    var telviLio5m: String
        get() = getTelviLio5m(Constant.TELVILIO_5MIN)
        @JvmName("assignTelviLio5m") set(value) = setTelviLio5m(value)

    fun setTelviLioUserlist19(json: String?) {
        // The 19 and 99 screens use their own three keys each, so replacing one screen's list
        // leaves the other screens' cached JSON untouched.
        putString(Constant.TELVILIO_ARRAYLIST19, json)
    }

    fun getTelviLioUserlist19(key: String): String {
        return pref.getString(key, "") ?: ""
    }

    var telviLioUserlist19: String
        get() = getTelviLioUserlist19(Constant.TELVILIO_ARRAYLIST19)
        @JvmName("assignTelviLioUserlist19") set(value) = setTelviLioUserlist19(value)

    fun setTelviLio30m19(json: String?) {
        putString(Constant.TELVILIO_30MIN19, json)
    }

    fun getTelviLio30m19(key: String): String {
        return pref.getString(key, "") ?: ""
    }

    var telviLio30m19: String
        get() = getTelviLio30m19(Constant.TELVILIO_30MIN19)
        @JvmName("assignTelviLio30m19") set(value) = setTelviLio30m19(value)

    fun setTelviLio5m19(json: String?) {
        putString(Constant.TELVILIO_5MIN19, json)
    }

    fun getTelviLio5m19(key: String): String {
        return pref.getString(key, "") ?: ""
    }

    var telviLio5m19: String
        get() = getTelviLio5m19(Constant.TELVILIO_5MIN19)
        @JvmName("assignTelviLio5m19") set(value) = setTelviLio5m19(value)

    fun setTelviLioUserlist99(json: String?) {
        putString(Constant.TELVILIO_ARRAYLIST99, json)
    }

    fun getTelviLioUserlist99(key: String): String {
        return pref.getString(key, "") ?: ""
    }

    var telviLioUserlist99: String
        get() = getTelviLioUserlist99(Constant.TELVILIO_ARRAYLIST99)
        @JvmName("assignTelviLioUserlist99") set(value) = setTelviLioUserlist99(value)

    fun setTelviLio30m99(json: String?) {
        putString(Constant.TELVILIO_30MIN99, json)
    }

    fun getTelviLio30m99(key: String): String {
        return pref.getString(key, "") ?: ""
    }

    var telviLio30m99: String
        get() = getTelviLio30m99(Constant.TELVILIO_30MIN99)
        @JvmName("assignTelviLio30m99") set(value) = setTelviLio30m99(value)

    fun setTelviLio5m99(json: String?) {
        putString(Constant.TELVILIO_5MIN99, json)
    }

    /**
     * Like the other cached lists, this one survives app restarts until it is replaced or
     * clearSessions wipes the file.
     */
    fun getTelviLio5m99(key: String): String {
        return pref.getString(key, "") ?: ""
    }

    var telviLio5m99: String
        get() = getTelviLio5m99(Constant.TELVILIO_5MIN99)
        @JvmName("assignTelviLio5m99") set(value) = setTelviLio5m99(value)
}
