/*
 * Publishes a list of ten My_question_verdict_model entries through a MutableLiveData. Calling
 * MainViewModel or getUserMutableLiveData creates the LiveData and then calls init. init fills
 * userArrayList through populateList and sets the list as the LiveData's value.
 */
package com.telvilio.android.ui.question.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.question.model.My_question_verdict_model

class My_question_verdict_viewmodel: ViewModel() {

    /**
     * This is lateinit and only assigned in MainViewModel and getUserMutableLiveData, so calling
     * init first throws UninitializedPropertyAccessException.
     */
    lateinit var userLiveData: MutableLiveData<ArrayList<My_question_verdict_model>>
    lateinit var userArrayList: ArrayList<My_question_verdict_model>

    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }

    /**
     * A fresh MutableLiveData on every call means earlier observers are left on a stale instance.
     */
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<My_question_verdict_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()
        userLiveData.value = userArrayList
    }
    fun populateList() {
        var my_question_verdict_model = My_question_verdict_model()
        my_question_verdict_model.setTitle("Lorem Ipsum is simpl the printing and type setting indust Ipsum ")

        // The list is replaced on each call rather than appended to, so it stays at ten entries.
        userArrayList = ArrayList()

        // Ten references to one shared model object, not ten copies.
        userArrayList.add(my_question_verdict_model)
        userArrayList.add(my_question_verdict_model)
        userArrayList.add(my_question_verdict_model)
        userArrayList.add(my_question_verdict_model)
        userArrayList.add(my_question_verdict_model)
        userArrayList.add(my_question_verdict_model)
        userArrayList.add(my_question_verdict_model)
        userArrayList.add(my_question_verdict_model)
        userArrayList.add(my_question_verdict_model)
        userArrayList.add(my_question_verdict_model)


    }



}
