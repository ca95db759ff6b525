/*
 * Exposes a one-entry pending list through LiveData for a screen to observe. Creation of
 * userLiveData must precede init, which rebuilds the list then publishes it;
 * getUserMutableLiveData and MainViewModel both keep that order.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.my_zz.model.myzzModel.Myzz_live_pending_model

import java.util.ArrayList

class Myzz_live_pending_modelview : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<Myzz_live_pending_model>>
    lateinit var userArrayList: ArrayList<Myzz_live_pending_model>
    fun MainViewModel()
    {
        userLiveData = MutableLiveData()
        init()
    }
    fun getUserMutableLiveData():MutableLiveData<ArrayList<Myzz_live_pending_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        // Setting value checks for the main thread, so init must be called from it.
        userLiveData.value = userArrayList
    }

    fun populateList() {
        val user = Myzz_live_pending_model()
        user.description = "Supreme Zudge"
        user.title ="Lorem Ipsum is simpl the printing and type setting indust Ipsum "
        userArrayList = ArrayList()
        userArrayList.add(user)
    }
}
