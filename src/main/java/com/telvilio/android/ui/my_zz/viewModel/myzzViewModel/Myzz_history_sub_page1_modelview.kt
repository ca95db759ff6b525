/*
 * Publishes a fixed three-entry history list to observers via LiveData. A caller first gets the
 * LiveData from getUserMutableLiveData (or calls MainViewModel), which creates it and runs init;
 * init fills userArrayList and sets it as the value.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.my_zz.model.myzzModel.Myzz_history_sub_page1_model

import java.util.ArrayList

class Myzz_history_sub_page1_modelview : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<Myzz_history_sub_page1_model>>
    lateinit var userArrayList: ArrayList<Myzz_history_sub_page1_model>
    fun MainViewModel()
    {
        userLiveData = MutableLiveData()
        init()
    }
    fun getUserMutableLiveData():MutableLiveData<ArrayList<Myzz_history_sub_page1_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }

    fun populateList() {
        val user = Myzz_history_sub_page1_model()
        user.description = "Supreme Zudge"
        user.title ="Lorem Ipsum is simpl the printing and type setting indust Ipsum "
        userArrayList = ArrayList()
        userArrayList.add(user)
        userArrayList.add(user)
        // All three slots refer to one model object, so editing one entry shows in every row.
        userArrayList.add(user)
    }
}
