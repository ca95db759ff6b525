/*
 * Publishes a fixed list of 18 SupportModel entries through LiveData. Each read of
 * userMutableLiveData creates a new MutableLiveData and rebuilds the list, so observers of an
 * earlier instance never see later values. MainViewModel is an ordinary method, not a constructor,
 * so it runs only when called. Reading either lateinit field before one of these paths sets it
 * throws UninitializedPropertyAccessException.
 */
package com.telvilio.android.Support.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.Support.Model.SupportModel

class SupportModelview: ViewModel() {
    lateinit var userArrayList: ArrayList<SupportModel>
    lateinit var userLiveData: MutableLiveData<ArrayList<SupportModel>>

    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }

    val userMutableLiveData: MutableLiveData<ArrayList<SupportModel>>
        get() {
            userLiveData = MutableLiveData()
            init()
            return userLiveData
        }

    /**
     * userLiveData must already be assigned here, and populateList must run before its list is
     * published.
     */
    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }

    /**
     * The list holds 18 references to one SupportModel, so changing one entry changes every row.
     */
    fun populateList() {
        val supportModel = SupportModel()
        supportModel.description = "Supreme Zudge"
        supportModel.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "

        userArrayList = ArrayList()
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
        userArrayList.add(supportModel)
    }
}
