/*
 * Builds a list of ten My_question_verdict_detail_model entries with one fixed title and publishes
 * it through a MutableLiveData. The LiveData must exist before init writes to it, so MainViewModel
 * or getUserMutableLiveData has to run first; each of them creates the LiveData and then calls
 * init, which rebuilds the list and sets it as the value.
 */
package com.telvilio.android.ui.question.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.question.model.My_question_verdict_detail_model

class My_question_verdict_detail_viewmodel : ViewModel() {
    /**
     * lateinit: reading it before MainViewModel or getUserMutableLiveData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userLiveData: MutableLiveData<ArrayList<My_question_verdict_detail_model>>
    lateinit var userArrayList: ArrayList<My_question_verdict_detail_model>

    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }

    /**
     * Each call creates a new MutableLiveData, so observers of an instance returned earlier get no
     * further values.
     */
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<My_question_verdict_detail_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        // This uses setValue, so it must run on the main thread.
        userLiveData.value = userArrayList
    }
    fun populateList() {
        var my_question_verdict_detail_model = My_question_verdict_detail_model()
        my_question_verdict_detail_model.setTitle("Lorem Ipsum is simpl the printing and type setting indust Ipsum ")

        userArrayList = ArrayList()

        // The same object is added ten times, so the list holds ten references to one model, and a
        // title change shows in every entry.
        userArrayList.add(my_question_verdict_detail_model)
        userArrayList.add(my_question_verdict_detail_model)
        userArrayList.add(my_question_verdict_detail_model)
        userArrayList.add(my_question_verdict_detail_model)
        userArrayList.add(my_question_verdict_detail_model)
        userArrayList.add(my_question_verdict_detail_model)
        userArrayList.add(my_question_verdict_detail_model)
        userArrayList.add(my_question_verdict_detail_model)
        userArrayList.add(my_question_verdict_detail_model)
        userArrayList.add(my_question_verdict_detail_model)


    }
}
