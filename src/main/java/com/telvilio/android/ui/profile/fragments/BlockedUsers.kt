/*
 * Shows the signed-in user's blocked accounts in a vertical list and lets them unblock one after a
 * confirmation dialog. onCreateView sets up the RecyclerView and calls fetchData, which collects a
 * LikeViewModel flow. On success it swaps between the empty-state image and the list and installs
 * a fresh BlockedUsersAdapter. The adapter calls back through UnBlock, which opens the dialog;
 * confirming runs reportApi through ReportViewModel, and a successful reply calls fetchData again
 * so the list is reloaded from the server.
 */
package com.telvilio.android.ui.profile.fragments

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import com.telvilio.android.ui.likeComment.model.LikeResponse.Results
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.liveChat.ReportViewModel
import com.telvilio.android.ui.profile.adapter.BlockedUsersAdapter
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import java.util.ArrayList

@AndroidEntryPoint
class BlockedUsers: Hilt_BlockedUsers(), BlockedUsersAdapter.Listener {
    lateinit var mView: View
    lateinit var mBlockedUsersAdapter: BlockedUsersAdapter
    /**
     * Replaced wholesale on every successful fetch, so it holds only the latest server list.
     */
    var userList = ArrayList<Results>()
    private val mFollowStatusViewModule: FollowStatusViewModule by viewModels()
    private val likeResponse: LikeViewModel by viewModels()
        private var mDialogg: BottomSheetDialog? = null
    /**
     * Reassigned with a new Dialog on each showPopUp call.
     */
    private lateinit var showDialog: Dialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView= inflater.inflate(R.layout.fragment_blocked_users, container, false)
        val rv=mView.findViewById<RecyclerView>(R.id.RvBlockuser)
        val lm= LinearLayoutManager(requireContext(),RecyclerView.VERTICAL, false)
        rv.layoutManager=lm
        // Runs before fetchData, so the list is laid out before any adapter exists.
        rv.setHasFixedSize(true)
        fetchData()
        return mView
    }

    fun fetchData(){
        // Each call starts a new collection. It suspends while the fragment is below STARTED and
        // resumes once it is started again.
        lifecycleScope.launchWhenStarted {
            likeResponse.like("","6","","").collect(object :
                FlowCollector<ApiState<LikeResponseList>> {
                override suspend fun emit(state: ApiState<LikeResponseList>) {
                    when (state) {
                        is ApiState.Success -> {
                            // An error code of 0 counts as success; any other code shows the
                            // server's msg as a toast and leaves the list as it was.
                            if (state.data!!.error==0){
                                userList = state.data.data.result as ArrayList<Results>
                                // An empty result shows the data_not_found image and hides the
                                // list; a non-empty one does the reverse.
                                if (userList.isEmpty()){
                                    mView.findViewById<ImageView>(R.id.data_not_found).visibility=(View.VISIBLE)
                                    mView.findViewById<RecyclerView>(R.id.RvBlockuser).visibility=(View.GONE)
                                }else{
                                    mView.findViewById<ImageView>(R.id.data_not_found).visibility=(View.GONE)
                                    mView.findViewById<RecyclerView>(R.id.RvBlockuser).visibility=(View.VISIBLE)
                                }
                                // The adapter is rebuilt on every success rather than updated, so
                                // a reload after an unblock shows exactly what the server
                                // returned.
                                mBlockedUsersAdapter= BlockedUsersAdapter(requireContext(),this@BlockedUsers,userList)
                                mView.findViewById<RecyclerView>(R.id.RvBlockuser).adapter=mBlockedUsersAdapter
                            }else{
                                CommonUtils.showToast(requireContext(),state.data.msg)
                            }
                            // Hides the spinner shown on Loading for both the error-0 branch and
                            // the error branch.
                            ZZProgressBar.hideProgress()
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(requireActivity(),state.msg)
                        }
                        is ApiState.Loading -> ZZProgressBar.showProgress(requireContext())
                    }
                }
            })
        }
    }
    /**
     * The adapter calls this with the chosen row's id and name; nothing is sent until the user
     * confirms.
     */
    override fun UnBlock(userid: Int,username: String) {
        showPopUp(userid,username)
    }

    private fun showPopUp(userid:Int,user: String) {
        showDialog = Dialog(requireContext())
        // Not cancelable, so back or an outside tap won't close it; only close, yes and no dismiss
        // it.
        showDialog.setCancelable(false)
        showDialog.setContentView(R.layout.blockaccount)
        showDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        showDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val lable = showDialog.findViewById<TextView>(R.id.lable)
        val close = showDialog.findViewById<ImageView>(R.id.close)
        val yes = showDialog.findViewById<CardView>(R.id.cvYes)
        val no = showDialog.findViewById<CardView>(R.id.cvNo)
        // For a user named "abc" the label reads the localized question, then " abc ?".
        lable?.text = getString(R.string.Are_You_Sure_You_Are_Unblocking)+" "+user+" ?"
        close.setOnClickListener {
            showDialog.dismiss()
        }
        yes.setOnClickListener {
            showDialog.dismiss()
            // The dialog closes before the request starts. The request gets an empty reason and
            // type "2", with userid as the id.
            reportApi("",userid,"2")
        }
        no.setOnClickListener {
            showDialog.dismiss()
        }
        showDialog.show()
    }

    private fun reportApi(reason : String, mQueID: Int, report_type: String) {
        // viewModels() is scoped to the fragment, so this local delegate yields the same
        // ReportViewModel across calls.
        val mReportViewModel: ReportViewModel by viewModels()
        Log.e("er",mQueID.toString())
        // The user id travels in the multipart field named video_id; the description part is the
        // fixed text "0".
        val video_id = CommonUtils.createPartFromString(mQueID.toString())
        val description = CommonUtils.createPartFromString("0")
        val type = CommonUtils.createPartFromString(report_type)
        val reason_text_field = CommonUtils.createPartFromString(reason)
        // No file is attached, so null goes in as the file part.
        var part: MultipartBody.Part? = null
        // Unlike fetchData, this collection shows no progress bar, since its Loading branch is
        // empty.
        lifecycleScope.launchWhenStarted {
            mReportViewModel.report(video_id, part, reason_text_field, description, type).collect(object :
                FlowCollector<ApiState<UpdateProfileResponse>> {
                override suspend fun emit(state: ApiState<UpdateProfileResponse>) {
                    when (state) {
                        is ApiState.Success -> {
                            // On error 0 the confirmation toast appears, then fetchData reloads
                            // the list from the server.
                            if (state.data!!.error == 0) {
                                Log.e("success", "success")
                                CommonUtils.showToast(requireContext(), state.data.msg)
                                fetchData()
                            } else {
                                // A non-zero error code shows the server's msg as a toast and
                                // skips the reload, so the list stays unchanged.
                                Log.e("msggg", state.data.msg)
                                CommonUtils.showToast(requireContext(), state.data.msg)
                            }
                        }
                        is ApiState.Failure -> {
                            Log.e("Fail", "Fail")
                            // A failed request shows the failure message as a toast and leaves the
                            // list as it was.
                            CommonUtils.showToast(requireContext(), state.msg)
                        }
                        is ApiState.Loading -> {

                        }
                    }
                }
            })
        }
    }

}
