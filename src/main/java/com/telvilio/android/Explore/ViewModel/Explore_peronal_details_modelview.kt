/*
 * Serves a fixed list of Explore_personal_details_model items through LiveData:
 * getUserMutableLiveData makes a new holder, then init fills userArrayList and sets it as the
 * value, so every call hands back a different holder and observers of an earlier one get nothing
 * new.
 */
package com.telvilio.android.Explore.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.explore.model.Explore_personal_details_model

class Explore_peronal_details_modelview : ViewModel() {
    lateinit var userArrayList: ArrayList<Explore_personal_details_model>
    lateinit var userLiveData: MutableLiveData<ArrayList<Explore_personal_details_model>>


    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }

    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Explore_personal_details_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }


    fun populateList() {

        val user = Explore_personal_details_model()
        user.description = "Supreme Zudge"
        user.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "
        userArrayList = ArrayList()
        userArrayList.add(user)
        // Adds the same instance a second time, so both entries change together if either is
        // edited.
        userArrayList.add(user)
    }
}
