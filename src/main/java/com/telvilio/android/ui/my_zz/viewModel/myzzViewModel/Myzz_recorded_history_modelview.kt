/*
 * Serves a single recorded-history entry to observers through LiveData. userLiveData is created by
 * getUserMutableLiveData or MainViewModel, and init then runs populateList and publishes its
 * result, so the list is rebuilt on each of those calls.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.my_zz.model.myzzModel.Myzz_recorded_history_model

import java.util.ArrayList

class Myzz_recorded_history_modelview : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<Myzz_recorded_history_model>>
    /**
     * Holds only the latest list from populateList; reading it before any init call throws.
     */
    lateinit var userArrayList: ArrayList<Myzz_recorded_history_model>

    fun MainViewModel()
    {
        userLiveData = MutableLiveData()
        init()
    }
    fun getUserMutableLiveData():MutableLiveData<ArrayList<Myzz_recorded_history_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }

    fun populateList() {
        val user = Myzz_recorded_history_model()
        user.description = "Supreme Zudge"
        user.title ="Lorem Ipsum is simpl the printing and type setting indust Ipsum "
        userArrayList = ArrayList()
        userArrayList.add(user)
    }
}
