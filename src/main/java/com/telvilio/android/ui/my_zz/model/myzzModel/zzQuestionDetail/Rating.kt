/*
 * Unannotated, so Gson matches JSON keys to property names exactly.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

data class Rating(

	val comment: String,
	val created_at: String,
	val id: Int,
	val rating: Int,
	val user: UserXXX
)
