/*
 * Serves a Sub_tab_model list through LiveData, filled by populateList with fixed text and
 * published by init.
 */
package com.telvilio.android.Explore.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.explore.model.Sub_tab_model

class Sub_tab_modelview : ViewModel() {
    lateinit var userArrayList: ArrayList<Sub_tab_model>
    lateinit var userLiveData: MutableLiveData<ArrayList<Sub_tab_model>>


    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }

    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Sub_tab_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    /**
     * Call order matters: populateList must assign userArrayList before it is read here, else the
     * lateinit access throws.
     */
    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }


    fun populateList() {

        val user = Sub_tab_model()
        user.description = "Supreme Zudge"
        user.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "
        userArrayList = ArrayList()
        // All three entries are one shared instance, giving a list of size 3 whose items change
        // together if any is edited.
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
    }
}
