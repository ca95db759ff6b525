/*
 * Turns each category-list API state into UI changes on the random question fragment. Loading
 * shows the progress bar, and failure hides it and toasts the message. Success builds a category
 * adapter, attaches it to the recycler view, hides the progress bar and then shows the fragment's
 * dialog.
 */
package com.telvilio.android.ui.random

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.zudge.adapter.CategoryAdapter
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryRespose
import kotlinx.coroutines.flow.FlowCollector

class CategoryListCollector(
    private val fragment: RandomQuestionFragment,
    private val categoryRv: RecyclerView
) : FlowCollector<ApiState<CategoryRespose>> {

    override suspend fun emit(state: ApiState<CategoryRespose>) {
        when (state) {
            is ApiState.Success -> {
                // The fragment must implement CategoryAdapter.OnCategoryListener or this cast
                // throws; the new adapter is kept on the fragment as well as set on the list.
                fragment.mCategoryAdapter = CategoryAdapter(
                    fragment.requireContext(),
                    state.data!!.data.list,
                    fragment as CategoryAdapter.OnCategoryListener
                )
                categoryRv.adapter = fragment.mCategoryAdapter
                ZZProgressBar.hideProgress()
                fragment.mDialog.show()
            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireActivity(), state.msg)
            }

            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
        }
    }
}
