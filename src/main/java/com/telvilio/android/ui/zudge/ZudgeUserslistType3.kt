/*
 * Gson type token that decodes the cached "1440" window JSON into an `ArrayList<Userslist>`.
 */
package com.telvilio.android.ui.zudge

import com.google.gson.reflect.TypeToken
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

class ZudgeUserslistType3 : TypeToken<ArrayList<Userslist>>() {
}
