/*
 * Feeds a screen six identical category items through LiveData. getUserMutableLiveData or
 * MainViewModel allocates userLiveData, then init fills the list and sets it; calling init alone
 * before either throws because the lateinit LiveData is unset.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.my_zz.model.myzzModel.Myzz_page1_intrest_model

import java.util.ArrayList

class Myzz_page1_intrest_modelview : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<Myzz_page1_intrest_model>>
    lateinit var userArrayList: ArrayList<Myzz_page1_intrest_model>

    fun MainViewModel()
    {
        userLiveData = MutableLiveData()
        init()
    }
    fun getUserMutableLiveData():MutableLiveData<ArrayList<Myzz_page1_intrest_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }

    fun populateList() {
        val user = Myzz_page1_intrest_model()
        user.title = "Category "
        // A new list is made on each run, so repeated calls replace rather than grow it; the six
        // adds below all share one object.
        userArrayList = ArrayList()
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
    }
}
