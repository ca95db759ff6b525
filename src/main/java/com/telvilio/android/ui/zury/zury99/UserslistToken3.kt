/*
 * Gson type token that keeps the ArrayList of Userslist generic type.
 */
package com.telvilio.android.ui.zury.zury99

import com.google.gson.reflect.TypeToken
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist

class UserslistToken3 : TypeToken<ArrayList<Userslist>>()
