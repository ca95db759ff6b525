/*
 * Serves a one-item list of Explore_person_detail_extend_model through LiveData;
 * getUserMutableLiveData creates a fresh holder, then init builds the list and sets it as the
 * value.
 */
package com.telvilio.android.Explore.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.explore.model.Explore_person_detail_extend_model

class Explore_person_detail_extend_modelview : ViewModel() {
    lateinit var userArrayList: ArrayList<Explore_person_detail_extend_model>
    lateinit var userLiveData: MutableLiveData<ArrayList<Explore_person_detail_extend_model>>


    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }

    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Explore_person_detail_extend_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    /**
     * userLiveData must already be assigned, as getUserMutableLiveData and MainViewModel do first,
     * or the lateinit read throws; setting value directly means the call belongs on the main
     * thread.
     */
    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }


    fun populateList() {

        val user = Explore_person_detail_extend_model()
        user.description = "Supreme Zudge"
        user.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "
        userArrayList = ArrayList()
        userArrayList.add(user)
    }
}
