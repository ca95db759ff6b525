/*
 * Supplies the following list as a LiveData holding ten Friends_4_model rows that share one
 * subtitle, built by populateList and published by init.
 */
package com.telvilio.android.Friends.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilio.android.ui.profile.model.Friends_4_model

class FollowingViewModel : ViewModel() {
    lateinit var userLiveData: MutableLiveData<ArrayList<Friends_4_model>>
    lateinit var userArrayList: ArrayList<Friends_4_model>;
    fun MainViewModel() {
        userLiveData = MutableLiveData<ArrayList<Friends_4_model>>();
        init();
    }

    /**
     * Each call swaps in a new LiveData and rebuilds the list. An observer of a previously
     * returned instance receives nothing from this call.
     */
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Friends_4_model>> {
        userLiveData = MutableLiveData<ArrayList<Friends_4_model>>();
        init();
        return userLiveData;
    }

    fun init() {
        populateList();
        // populateList must run first, because reading userArrayList before it is assigned throws
        // UninitializedPropertyAccessException. setValue must also be called on the main thread.
        userLiveData.setValue(userArrayList);
    }

    fun populateList() {
        var model = Friends_4_model();
        model.subtitle = "Supreme Zudge"
        userArrayList = ArrayList<Friends_4_model>();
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
