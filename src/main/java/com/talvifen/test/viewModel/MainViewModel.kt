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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The chat board's conversation: the messages are kept in a list of this view model, the reply
 * to each question comes from the chat-completion service.
 */
class MainViewModel : ViewModel() {
    private val netWorkRepository = NetWorkRepository()
    private val contents = ArrayList<ContentEntity>()

    private val _contentList = MutableLiveData<List<ContentEntity>>()
    val contentList: LiveData<List<ContentEntity>> = _contentList

    private val _gptInsertCheckdata = MutableLiveData("")
    val gptInsertCheckdata: LiveData<String> = _gptInsertCheckdata

    private val _gptInsertCheck = MutableLiveData(false)
    val gptInsertCheck: LiveData<Boolean> = _gptInsertCheck

    /** Sends a single-turn request holding only this query and stores the first choice's text. */
    fun postResponse(query: String) = viewModelScope.launch {
        val array = JsonArray()
        val message = JsonObject()
        message.addProperty("role", "user")
        message.addProperty("content", query)
        array.add(message)
        val request = JsonObject()
        request.addProperty("model", "gpt-3.5-turbo")
        request.add("messages", array)
        request.addProperty("temperature", 1.0)
        request.addProperty("top_p", 1.0)
        request.addProperty("stream", false)
        request.addProperty("n", 1)
        request.addProperty("frequency_penalty", 0.0)
        request.addProperty("presence_penalty", 0.0)
        try {
            val response = netWorkRepository.postResponse(request)
            val gson = Gson()
            val gptText = gson.fromJson(gson.toJson(response.choices[0].message), GptText::class.java)
            // 1 marks a message written by GPT
            insertContent(gptText.content.toString(), 1)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("MainViewModel", "postResponse failed", e)
        }
    }

    fun insertContent(content: String, gptOrUser: Int) = viewModelScope.launch {
        contents.add(ContentEntity(content, gptOrUser))
        if (gptOrUser == 1) {
            _gptInsertCheck.value = true
            _gptInsertCheckdata.value = content
        }
    }

    fun getContentData() = viewModelScope.launch {
        _contentList.value = contents.toList()
    }

    fun delete() = viewModelScope.launch {
        contents.clear()
        _contentList.value = contents.toList()
    }
}
