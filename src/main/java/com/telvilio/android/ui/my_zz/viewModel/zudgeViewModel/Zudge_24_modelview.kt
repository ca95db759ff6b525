/*
 * Supplies a ten-row list to observers through LiveData. userLiveData must be assigned before init
 * runs, since init writes to it, and both lateinit fields throw if read before they are set.
 * getUserMutableLiveData is the path that returns the holder.
 */
package com.telvilio.android.ui.my_zz.viewModel.zudgeViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilio.android.ui.my_zz.model.zudgeModel.Zudge_24_model

class Zudge_24_modelview : ViewModel() {
    lateinit var userArrayList: ArrayList<Zudge_24_model>
    lateinit var userLiveData: MutableLiveData<ArrayList<Zudge_24_model>>

    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Zudge_24_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()

        // Setting value goes through LiveData.setValue, which must run on the main thread.
        userLiveData.value = userArrayList
    }

    fun populateList() {
        val zudge_24_model = Zudge_24_model()

        zudge_24_model.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "

        // populate the array list
        userArrayList = ArrayList()

        // One object is added ten times, so the size is ten but only one distinct item exists.
        userArrayList.add(zudge_24_model)
        userArrayList.add(zudge_24_model)
        userArrayList.add(zudge_24_model)
        userArrayList.add(zudge_24_model)
        userArrayList.add(zudge_24_model)
        userArrayList.add(zudge_24_model)
        userArrayList.add(zudge_24_model)
        userArrayList.add(zudge_24_model)
        userArrayList.add(zudge_24_model)
        userArrayList.add(zudge_24_model)
    }
}
