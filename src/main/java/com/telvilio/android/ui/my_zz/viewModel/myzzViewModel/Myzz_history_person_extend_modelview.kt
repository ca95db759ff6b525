/*
 * View model that builds an in-memory list with fixed text and publishes it through LiveData. The
 * lateinit fields stay unset until MainViewModel or getUserMutableLiveData runs, so reading them
 * first throws.
 */
package com.telvilio.android.ui.my_zz.viewModel.myzzViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilio.android.ui.my_zz.model.myzzModel.Myzz_history_person_extend_model

class Myzz_history_person_extend_modelview : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<Myzz_history_person_extend_model>>
    lateinit var userArrayList: ArrayList<Myzz_history_person_extend_model>
    fun MainViewModel() {
        userLiveData = MutableLiveData<ArrayList<Myzz_history_person_extend_model>>()
        init()
    }

    /**
     * Each call replaces userLiveData with a fresh instance and list, so observers of an earlier
     * instance see no later values.
     */
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Myzz_history_person_extend_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }

    fun populateList() {
        val user = Myzz_history_person_extend_model()
        user.description = "Supreme Zudge"
        user.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "
        userArrayList = ArrayList<Myzz_history_person_extend_model>()
        userArrayList.add(user)
        // The same object is added twice, so both entries share one instance.
        userArrayList.add(user)

    }
}
