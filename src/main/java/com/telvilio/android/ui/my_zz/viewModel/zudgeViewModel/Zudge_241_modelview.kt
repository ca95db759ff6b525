/*
 * Builds a fixed list of ten rows and publishes it through LiveData. Both MainViewModel and
 * getUserMutableLiveData create a new MutableLiveData before calling init. init fills
 * userArrayList first and only then sets it as the value.
 */
package com.telvilio.android.ui.my_zz.viewModel.zudgeViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilio.android.ui.my_zz.model.zudgeModel.Zudge_241_model

class Zudge_241_modelview : ViewModel() {
    lateinit var userArrayList: ArrayList<Zudge_241_model>
    lateinit var userLiveData: MutableLiveData<ArrayList<Zudge_241_model>>

    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }
    /**
     * Every call replaces userLiveData, so an observer of a previously returned object sees no
     * later updates.
     */
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Zudge_241_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()

        userLiveData.value = userArrayList
    }

    fun populateList() {
        val zudge_241_model = Zudge_241_model()

        zudge_241_model.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "

        // populate the array list
        userArrayList = ArrayList()

        // The same instance goes in ten times, so changing one row's title shows in all ten.
        userArrayList.add(zudge_241_model)
        userArrayList.add(zudge_241_model)
        userArrayList.add(zudge_241_model)
        userArrayList.add(zudge_241_model)
        userArrayList.add(zudge_241_model)
        userArrayList.add(zudge_241_model)
        userArrayList.add(zudge_241_model)
        userArrayList.add(zudge_241_model)
        userArrayList.add(zudge_241_model)
        userArrayList.add(zudge_241_model)
    }
}
