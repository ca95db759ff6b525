/*
 * Provides six category rows, all the same object, for a pending sub-page via LiveData. The
 * observable must be created first (getUserMutableLiveData or MainViewModel), after which init
 * rebuilds userArrayList and assigns it as the LiveData value.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.my_zz.model.myzzModel.Myzz_pending_sub_page1_model

import java.util.ArrayList

class Myzz_pending_sub_page1_modelview : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<Myzz_pending_sub_page1_model>>
    lateinit var userArrayList: ArrayList<Myzz_pending_sub_page1_model>

    fun MainViewModel()
    {
        userLiveData = MutableLiveData()
        init()
    }
    /**
     * Returns a fresh LiveData each time, already holding the six-item list, so an observer
     * receives that list as soon as it attaches.
     */
    fun getUserMutableLiveData():MutableLiveData<ArrayList<Myzz_pending_sub_page1_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }

    fun populateList() {
        val user = Myzz_pending_sub_page1_model()
        user.title = "Category "
        userArrayList = ArrayList()
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
    }
}
