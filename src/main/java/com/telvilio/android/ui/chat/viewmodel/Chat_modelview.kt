/*
 * Feeds a fixed list of chat messages to observers: populateList fills userArrayList and init
 * pushes it into userLiveData. One of MainViewModel or getUserMutableLiveData has to run first,
 * because both fields are lateinit.
 */
package com.telvilio.android.ui.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.chat.model.ChatModel

public class Chat_modelview : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<ChatModel>>
    lateinit var userArrayList: ArrayList<ChatModel>

    /**
     * A plain method, not run when the ViewModel is created; skipping it and
     * getUserMutableLiveData leaves userLiveData uninitialized.
     */
    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }

    fun getUserMutableLiveData(): MutableLiveData<ArrayList<ChatModel>> {
        // A new LiveData is made on every call, dropping the link to observers of the previous
        // one.
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }


    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }

    fun populateList() {
        val user: ChatModel = ChatModel()
        user.setTitle("Lorem Ipsum is simpl the printing and type setting indust Ipsum ")

        userArrayList = ArrayList()

        // The same ChatModel object is added ten times, so the rows cannot hold different titles.
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
    }
}
