package com.talvifen.test.repository

import com.google.gson.JsonObject
import com.telvilio.android.Choices
import com.telvilio.android.comm_utils.Constant

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The chat-completion service at Constant.BASE_URL_GPT; the system property telvilio.gptUrl
 * points the app at another server (tests, local runs).
 */
class NetWorkRepository {
    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty("telvilio.gptUrl", Constant.BASE_URL_GPT))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ChatApi::class.java)

    suspend fun postResponse(request: JsonObject): ChatResponse = api.chatCompletions(request)

    interface ChatApi {
        @POST("v1/chat/completions")
        suspend fun chatCompletions(@Body request: JsonObject): ChatResponse
    }

    data class ChatResponse(
        val choices: List<Choices>
    )
}
