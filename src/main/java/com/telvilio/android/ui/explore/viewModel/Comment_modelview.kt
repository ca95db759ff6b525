/*
 * Supplies a fixed list of sample comments through LiveData. getUserMutableLiveData or
 * MainViewModel first creates a new MutableLiveData, then init builds the list and publishes it as
 * the value.
 */
package com.telvilio.android.ui.explore.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.explore.model.Comment_model

import java.util.ArrayList

class Comment_modelview : ViewModel() {

    lateinit var userLiveData: MutableLiveData<ArrayList<Comment_model>>
    lateinit var userArrayList: ArrayList<Comment_model>

    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }

    /**
     * Each call replaces userLiveData with a new instance, so an observer of an instance returned
     * earlier receives no later values.
     */
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Comment_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    /**
     * Needs userLiveData to be assigned first, because reading an unassigned lateinit property
     * throws; both callers assign it before calling.
     */
    fun init() {
        populateList()
        userLiveData.setValue(userArrayList)
    }

    /**
     * One Comment_model instance is added eleven times, so the list holds eleven references to the
     * same object and a change to one entry shows in all of them.
     */
    fun populateList() {
        userArrayList = ArrayList<Comment_model>()
        var androidData  = Comment_model()
        androidData.setTitle("Lorem Ipsum is simpl the printing and type setting indust Ipsum ")
        androidData.setDescription("Supreme Zudge")

        userArrayList.add(androidData);
        userArrayList.add(androidData);
        userArrayList.add(androidData);
        userArrayList.add(androidData);
        userArrayList.add(androidData);
        userArrayList.add(androidData);
        userArrayList.add(androidData);
        userArrayList.add(androidData);
        userArrayList.add(androidData);
        userArrayList.add(androidData);
        userArrayList.add(androidData);
    }
}
