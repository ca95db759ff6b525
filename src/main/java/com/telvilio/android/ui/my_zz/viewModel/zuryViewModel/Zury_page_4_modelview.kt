/*
 * Produces ten rows that share one model and delivers them through a MutableLiveData. The holder
 * is created in MainViewModel or getUserMutableLiveData. init then runs populateList before
 * assigning the value, because the lateinit list would otherwise throw when read.
 */
package com.telvilio.android.ui.my_zz.viewModel.zuryViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilio.android.ui.my_zz.model.zuryModel.Zury_page_4_model

class Zury_page_4_modelview : ViewModel() {
    lateinit var userArrayList: ArrayList<Zury_page_4_model>
    lateinit var userLiveData: MutableLiveData<ArrayList<Zury_page_4_model>>

    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Zury_page_4_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    /**
     * Requires userLiveData to be set; called directly on a fresh instance, it throws
     * UninitializedPropertyAccessException after building the list.
     */
    fun init() {
        populateList()

        userLiveData.value = userArrayList
    }

    fun populateList() {
        val zury_page_4_model = Zury_page_4_model()

        zury_page_4_model.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "

        // populate the array list
        userArrayList = ArrayList()

        // A single object is repeated ten times, so the list holds ten references to it.
        userArrayList.add(zury_page_4_model)
        userArrayList.add(zury_page_4_model)
        userArrayList.add(zury_page_4_model)
        userArrayList.add(zury_page_4_model)
        userArrayList.add(zury_page_4_model)
        userArrayList.add(zury_page_4_model)
        userArrayList.add(zury_page_4_model)
        userArrayList.add(zury_page_4_model)
        userArrayList.add(zury_page_4_model)
        userArrayList.add(zury_page_4_model)
    }
}
