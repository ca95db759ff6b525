/*
 * Supplies a fixed chat list to observers: populateList builds ten entries, init publishes them
 * through userLiveData, and MainViewModel or getUserMutableLiveData must run first, since both
 * lateinit fields stay unset until then.
 */
package com.telvilio.android.ui.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.chat.model.ChatListModel

public class Chat_list_modelview : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<ChatListModel>>
    lateinit var userArrayList: ArrayList<ChatListModel>

    /**
     * An ordinary method, not a constructor; reading userLiveData before it or
     * getUserMutableLiveData has run throws UninitializedPropertyAccessException.
     */
    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }

    fun getUserMutableLiveData(): MutableLiveData<ArrayList<ChatListModel>> {
        // Each call replaces the LiveData, so observers attached to an earlier instance receive
        // nothing further.
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }


    fun init() {
        populateList()
        // Setting value directly needs the main thread; posting from a background thread would
        // need postValue.
        userLiveData.value = userArrayList
    }

    fun populateList() {
        val user: ChatListModel = ChatListModel()
        user.setTitle("Lorem Ipsum is simpl the printing and type setting indust Ipsum ")

        userArrayList = ArrayList()

        // All ten entries are one shared instance, so a change to one title shows in every row.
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
