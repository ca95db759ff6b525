/*
 * Serializable user profile parsed by Gson, carrying name, avatar image, rank, role, username,
 * status and deletion flag.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Annotations target backing fields for Gson; is_deleted is a Boolean, while status stays a raw
 * String.
 */
data class User(

	@field:SerializedName("first_name")
	val firstName: String,

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("image")
	val image: String,

	@field:SerializedName("last_name")
	val lastName: String,

	@field:SerializedName("rank_name")
	val rankName: String,

	@field:SerializedName("role")
	val role: String,

	@field:SerializedName("is_deleted")
	val is_deleted: Boolean,

	@field:SerializedName("username")
	val username: String,

	@field:SerializedName("status")
	val status: String
) : Serializable
