/*
 * Prepares a list of ten identical rows and exposes it as LiveData. Whichever entry method runs
 * first assigns the holder, and init then builds the list and posts it. That order is needed
 * because both fields are lateinit.
 */
package com.telvilio.android.ui.my_zz.viewModel.zuryViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilio.android.ui.my_zz.model.zuryModel.Zury_241_model

class Zury_241_modelview : ViewModel() {
    lateinit var userArrayList: ArrayList<Zury_241_model>
    lateinit var userLiveData: MutableLiveData<ArrayList<Zury_241_model>>

    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Zury_241_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()

        userLiveData.value = userArrayList
    }

    /**
     * Rebuilds userArrayList from scratch on every call, so repeated init calls never grow it past
     * ten.
     */
    fun populateList() {
        val zury_241_model = Zury_241_model()

        zury_241_model.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "

        // populate the array list
        userArrayList = ArrayList()

        // Each add stores the same reference, so there is one object behind all ten rows.
        userArrayList.add(zury_241_model)
        userArrayList.add(zury_241_model)
        userArrayList.add(zury_241_model)
        userArrayList.add(zury_241_model)
        userArrayList.add(zury_241_model)
        userArrayList.add(zury_241_model)
        userArrayList.add(zury_241_model)
        userArrayList.add(zury_241_model)
        userArrayList.add(zury_241_model)
        userArrayList.add(zury_241_model)
    }
}
