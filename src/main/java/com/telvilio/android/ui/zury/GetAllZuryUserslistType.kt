package com.telvilio.android.ui.zury

import com.google.gson.reflect.TypeToken
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import java.util.ArrayList

// Gson type token for deserializing a list of users
class GetAllZuryUserslistType : TypeToken<ArrayList<Userslist>>() {

}
