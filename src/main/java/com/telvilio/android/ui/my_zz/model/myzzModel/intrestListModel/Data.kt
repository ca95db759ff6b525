/*
 * Wraps the interest list, which Gson reads from the interest_list JSON key.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.intrestListModel

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("interest_list")
    val interestList: List<Interest>
)
