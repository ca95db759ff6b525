/*
 * Groups the Answer and AssignedUser lists with a QuestionsDetail object, all filled by Gson from
 * the annotated keys.
 */
package com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * assignedUsersCount comes from its own key, not from assignedUsers.size, so the two can differ.
 */
data class Data(

    @SerializedName("answers")
    val answers: List<Answer>,

    @SerializedName("assigned_users")
    val assignedUsers: List<AssignedUser>,

    @SerializedName("assigned_users_count")
    val assignedUsersCount: Int,

    @SerializedName("questions_detail")
    val questionsDetail: QuestionsDetail
) : Serializable
