/*
 * Feeds a fixed ten-item list to the screen through LiveData. getUserMutableLiveData creates the
 * holder, init calls populateList to make the list, and the list becomes the holder's value.
 * Skipping the holder step makes init throw.
 */
package com.telvilio.android.ui.my_zz.viewModel.zuryViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilio.android.ui.my_zz.model.zuryModel.Zury_page_3_model

class Zury_page_3_modelview : ViewModel() {
    lateinit var userArrayList: ArrayList<Zury_page_3_model>
    lateinit var userLiveData: MutableLiveData<ArrayList<Zury_page_3_model>>

    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }
    /**
     * Returns a new holder each time, already holding a freshly built list, so two callers observe
     * different objects.
     */
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Zury_page_3_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()

        userLiveData.value = userArrayList
    }

    fun populateList() {
        val zury_page_3_model = Zury_page_3_model()

        zury_page_3_model.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "

        // populate the array list
        userArrayList = ArrayList()

        // All ten slots point at one model, so a change to its title is seen in every slot.
        userArrayList.add(zury_page_3_model)
        userArrayList.add(zury_page_3_model)
        userArrayList.add(zury_page_3_model)
        userArrayList.add(zury_page_3_model)
        userArrayList.add(zury_page_3_model)
        userArrayList.add(zury_page_3_model)
        userArrayList.add(zury_page_3_model)
        userArrayList.add(zury_page_3_model)
        userArrayList.add(zury_page_3_model)
        userArrayList.add(zury_page_3_model)
    }
}
