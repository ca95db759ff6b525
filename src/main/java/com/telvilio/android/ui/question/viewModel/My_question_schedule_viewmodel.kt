package com.telvilio.android.ui.question.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.question.model.My_question_schedule_model

/**
 * Serves fixed sample rows only, and nothing in this class is loaded from outside.
 */
class My_question_schedule_viewmodel : ViewModel() {


    // creating a variable for
    // our array list.
    lateinit var userArrayList: ArrayList<My_question_schedule_model>

    // creating a variable
    // for mutable live data.
    lateinit var userLiveData: MutableLiveData<ArrayList<My_question_schedule_model>>

    /**
     * This is an ordinary method, not a constructor, so the lateinit fields stay unset until this
     * or getUserMutableLiveData runs, and reading them earlier throws. Each of those calls makes a
     * new MutableLiveData, so observers of the old one get no more values. Both set value
     * directly, so call them on the main thread.
     */
    fun MainViewModel() {
        // on below line we are initializing our variables.
        userLiveData = MutableLiveData()
        // calling a method to load data in our array list.
        init()
    }

    // creating a method to return live data.
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<My_question_schedule_model>> {
        // initializing our variables.
        userLiveData = MutableLiveData<ArrayList<My_question_schedule_model>>()
        // calling a method to load data in our array list.
        init()
        // on below line we are returning our
        // live data with array list.
        return userLiveData
    }

    // creating a new method for our array list.
    fun init() {
        //on below line we are populating our array list.
        populateList()
        // on below line we are passing our array list to our live data.
        userLiveData.value = userArrayList
    }

    // creating a new method to populate our array list.
    fun populateList() {

        // on below line we are initializing our data modal.
        val user = My_question_schedule_model()
        // on below line we are adding data to our data class.
        user.title =
            "Lorem Ipsum is simpl the printing and type setting indust Ipsum "

        // on below line we are initializing our data modal lisst
        userArrayList = ArrayList<My_question_schedule_model>()
        // on below line we are adding data to our array list.
        userArrayList.add(user)
        // Every row is the same instance, so changing one title changes all ten.
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)
        userArrayList.add(user)


    }
}
