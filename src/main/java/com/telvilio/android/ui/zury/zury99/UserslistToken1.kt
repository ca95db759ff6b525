/*
 * Gson type token for decoding a JSON array into Userslist entries.
 */
package com.telvilio.android.ui.zury.zury99

import com.google.gson.reflect.TypeToken
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

class UserslistToken1 : TypeToken<ArrayList<Userslist>>()
