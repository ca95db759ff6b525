/*
 * Gson type token capturing ArrayList of Userslist for JSON decoding.
 */
package com.telvilio.android.ui.zury.zury99

import com.google.gson.reflect.TypeToken
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

class UserslistToken2 : TypeToken<ArrayList<Userslist>>()
