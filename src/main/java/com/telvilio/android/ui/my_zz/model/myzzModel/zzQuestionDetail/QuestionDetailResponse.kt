/*
 * Top-level envelope for a question detail reply, holding status code, error flag, message and
 * payload.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The field: target puts SerializedName on the backing field, where Gson reads it.
 */
data class QuestionDetailResponse(

	@field:SerializedName("code")
	val code: Int,

	@field:SerializedName("data")
	val data: Data,

	@field:SerializedName("error")
	val error: Int,

	@field:SerializedName("msg")
	val msg: String
): Serializable
