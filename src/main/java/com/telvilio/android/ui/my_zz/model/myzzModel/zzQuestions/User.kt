/*
 * Holds a user's id, first and last names, image and status, with Gson mapping first_name and
 * last_name onto camelCase properties.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("status")
    val status: String
)
