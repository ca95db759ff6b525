/*
 * Creates one titled item, repeats it ten times in a list and hands the list to observers through
 * a MutableLiveData. The call order is fixed: a new holder first, then populateList, then the
 * value assignment.
 */
package com.telvilio.android.ui.my_zz.viewModel.zudgeViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilio.android.ui.my_zz.model.zudgeModel.Zudge_page_4_model

class Zudge_page_4_modelview : ViewModel() {
    lateinit var userArrayList: ArrayList<Zudge_page_4_model>
    lateinit var userLiveData: MutableLiveData<ArrayList<Zudge_page_4_model>>

    /**
     * A plain method rather than a constructor, so it runs only when called; like
     * getUserMutableLiveData, it discards any earlier holder.
     */
    fun MainViewModel() {
        userLiveData = MutableLiveData()
        init()
    }
    fun getUserMutableLiveData(): MutableLiveData<ArrayList<Zudge_page_4_model>> {
        userLiveData = MutableLiveData()
        init()
        return userLiveData
    }

    fun init() {
        populateList()

        userLiveData.value = userArrayList
    }

    fun populateList() {
        val zudge_page_4_model = Zudge_page_4_model()

        zudge_page_4_model.title = "Lorem Ipsum is simpl the printing and type setting indust Ipsum "

        // populate the array list
        userArrayList = ArrayList()

        // Ten references to one object, so mutating it later changes every entry.
        userArrayList.add(zudge_page_4_model)
        userArrayList.add(zudge_page_4_model)
        userArrayList.add(zudge_page_4_model)
        userArrayList.add(zudge_page_4_model)
        userArrayList.add(zudge_page_4_model)
        userArrayList.add(zudge_page_4_model)
        userArrayList.add(zudge_page_4_model)
        userArrayList.add(zudge_page_4_model)
        userArrayList.add(zudge_page_4_model)
        userArrayList.add(zudge_page_4_model)
    }
}
