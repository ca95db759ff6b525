/*
 * Serves a one-item Live_detail_model list through LiveData, rebuilt from fixed text on every
 * getUserMutableLiveData call.
 */
package com.telvilio.android.Explore.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.explore.model.Live_detail_model

class Live_detail_modelview : ViewModel() {
    lateinit var userArrayList: ArrayList<Live_detail_model>
    lateinit var userLiveData: MutableLiveData<ArrayList<Live_detail_model>>


    /**
     * A plain method, not a constructor, so creating the ViewModel leaves both lateinit fields
     * unset until this or getUserMutableLiveData runs.
     */
    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }

    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Live_detail_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }


    fun populateList() {

        val user = Live_detail_model()
        user.description = "Supreme Zudge"
        user.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "
        userArrayList = ArrayList()
        userArrayList.add(user)
    }
}
