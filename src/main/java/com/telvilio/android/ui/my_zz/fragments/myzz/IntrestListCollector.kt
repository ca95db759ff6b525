/*
 * Loads the interest category list into a RecyclerView. Loading shows progress using the
 * fragment's context. Success with error code 0 copies the list, wraps it in an IntrestListAdapter
 * with the fragment as checkbox listener, stores the adapter on the fragment and attaches it. A
 * nonzero error code toasts the server message.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.IntrestListAdapter
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryRespose
import kotlinx.coroutines.flow.FlowCollector

class IntrestListCollector(
    private val fragment: MyZZFragment,
    private val mIntrestListRV: RecyclerView
) : FlowCollector<ApiState<CategoryRespose>> {

    override suspend fun emit(apiState: ApiState<CategoryRespose>) {
        when (apiState) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                val apiResponse = apiState.data
                if (apiResponse!!.error == 0) {
                    fragment.mIntrestListAdapter = IntrestListAdapter(
                        fragment.requireContext(),
                        apiResponse.data!!.list.toMutableList(),
                        fragment as IntrestListAdapter.OnCheckBoxClickListener
                    )
                    mIntrestListRV.adapter = fragment.mIntrestListAdapter
                } else {
                    CommonUtils.showToast(fragment.requireActivity(), apiResponse.msg)
                }
            }
            is ApiState.Failure -> {
                // Failure only hides the progress bar; unlike the nonzero-error branch above, it
                // shows no message.
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
            else -> {}
        }

    }


}
