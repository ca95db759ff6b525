/*
 * Sends one user query to a chat-completion endpoint through NetWorkRepository and exposes the
 * reply through LiveData. postResponse builds the JSON body, awaits the repository call in
 * viewModelScope, turns the first choice's message into a GptText and passes its content to
 * insertContent. insertContent runs on the IO dispatcher and, for GPT replies only, posts a flag
 * and the reply text for observers.
 */
package com.talvifen.test.viewModel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talvifen.test.database.entity.ContentEntity
import com.talvifen.test.model.GptText
import com.talvifen.test.repository.NetWorkRepository
import com.telvilio.android.ui.cgatgpt.fragment.ChatBortWithoutTitel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModelwithouttitle : ViewModel() {
    private val chatBortWithoutTitel = ChatBortWithoutTitel()
    private val netWorkRepository = NetWorkRepository()

    private val _contentList = MutableLiveData<List<ContentEntity>>()
    val contentList: LiveData<List<ContentEntity>> = _contentList

    private val _deleteCheck = MutableLiveData<Boolean>(false)
    val deleteCheck: LiveData<Boolean> = _deleteCheck

    private val _deleteCheckall = MutableLiveData(false)
    val deleteCheckall: LiveData<Boolean> = _deleteCheckall

    private val _gptInsertCheckdata = MutableLiveData("")
    val gptInsertCheckdata: LiveData<String> = _gptInsertCheckdata

    private val _gptInsertCheck = MutableLiveData(false)
    val gptInsertCheck: LiveData<Boolean> = _gptInsertCheck
    /**
     * Returns the launched Job, so a caller can cancel the request; clearing the ViewModel cancels
     * viewModelScope and ends it too.
     */
    fun postResponse(query: String) = viewModelScope.launch {
        val array = JsonArray()
        val `object` = JsonObject()
        var q = query
        `object`.addProperty("role", "user")
        `object`.addProperty("content", q)
        array.add(`object`)
        val object1 = JsonObject()
        // For query "hi" the body is
        // {"model":"gpt-3.5-turbo","messages":[{"role":"user","content":"hi"}],"temperature":1.0,...},
        // so each call sends only this one message with no earlier turns.
        object1.addProperty("model", "gpt-3.5-turbo")
        object1.add("messages", array)
        object1.addProperty("temperature", 1.0)
        object1.addProperty("top_p", 1.0)
        object1.addProperty("stream", false)
        object1.addProperty("n", 1)
        object1.addProperty("frequency_penalty", 0.0)
        object1.addProperty("presence_penalty", 0.0)
        Log.e("dfsdsfa", object1.toString())
        try {
            val response = netWorkRepository.postResponse(object1)
            Log.e("sfdsfsd", response.toString())
            val gson = Gson()
            // Only the first choice is read, matching n = 1 in the request. A failed call or an
            // empty choices list is logged below and inserts nothing. The message is serialised and
            // parsed back to turn it into a GptText.
            val gptJsonString = gson.toJson(response.choices[0].message)
            val gptText = gson.fromJson(
                gptJsonString,
                GptText::class.java
            )
            // 1 marks a message written by GPT
            insertContent(gptText.content.toString(), 1)
        } catch (e: CancellationException) {
            // Rethrown so the generic catch below does not swallow cancellation and the coroutine
            // stops when its scope is cancelled.
            throw e
        } catch (e: Exception) {
            Log.e("sfdsfsd", "postResponse failed", e)
        }
    }

    /**
     * postValue is used because this runs off the main thread; any gptOrUser other than 1 only
     * logs the content.
     */
    fun insertContent(content: String, gptOrUser: Int) = viewModelScope.launch(Dispatchers.IO) {
        Log.e("jghgyg", content)
        if (gptOrUser == 1) {
            // Both values reach observers later on the main thread, so an observer of the flag may
            // still read the previous text.
            _gptInsertCheck.postValue(true)
            _gptInsertCheckdata.postValue(content)
        }
    }
}
