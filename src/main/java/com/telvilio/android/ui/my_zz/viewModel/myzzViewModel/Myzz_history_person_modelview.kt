/*
 * Hands a screen a fixed list of two history entries through LiveData. MainViewModel or
 * getUserMutableLiveData must create userLiveData before init runs, since init publishes into it
 * after populateList rebuilds the list; otherwise the lateinit property throws.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.my_zz.model.myzzModel.Myzz_history_personal_model

import java.util.ArrayList

class Myzz_history_person_modelview : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<Myzz_history_personal_model>>
    lateinit var userArrayList: ArrayList<Myzz_history_personal_model>
    fun MainViewModel()
    {
        userLiveData = MutableLiveData()
        init()
    }
    /**
     * Every call replaces userLiveData, so observers of an earlier instance get no later values.
     */
    fun getUserMutableLiveData():MutableLiveData<ArrayList<Myzz_history_personal_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }

    fun populateList() {
        val user = Myzz_history_personal_model()

        user.description = "Supreme Zudge"
        user.title ="Lorem Ipsum is simpl the printing and type setting indust Ipsum "
        userArrayList = ArrayList()
        userArrayList.add(user)
        userArrayList.add(user)
    }
}
