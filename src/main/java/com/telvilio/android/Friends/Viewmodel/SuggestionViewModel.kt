/*
 * Provides the suggestion list as a LiveData of ten Friends_1_model items with a placeholder
 * title. It follows the same steps: create the LiveData, fill userArrayList, then set the list as
 * the value.
 */
package com.telvilio.android.Friends.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.profile.model.Friends_1_model

class SuggestionViewModel  : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<Friends_1_model>>
    lateinit var userArrayList: ArrayList<Friends_1_model>;
    /**
     * Constructing the view model does not run this. If it is called instead of
     * getUserMutableLiveData, it prepares userLiveData the same way but returns nothing.
     */
    fun MainViewModel() {
        userLiveData = MutableLiveData<ArrayList<Friends_1_model>>();
        init();
    }

    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Friends_1_model>> {
        userLiveData = MutableLiveData<ArrayList<Friends_1_model>>();
        init();
        return userLiveData;
    }

    fun init() {
        populateList();
        // The ArrayList itself is published, so later changes to userArrayList alter the held
        // value without notifying observers.
        userLiveData.setValue(userArrayList);
    }
    fun populateList() {
       var model = Friends_1_model()
        model.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "
        userArrayList = ArrayList<Friends_1_model>();
        userArrayList.add(model);
        userArrayList.add(model);
        userArrayList.add(model);
        userArrayList.add(model);
        userArrayList.add(model);
        userArrayList.add(model);
        userArrayList.add(model);
        userArrayList.add(model);
        userArrayList.add(model);
        userArrayList.add(model);
    }
}
