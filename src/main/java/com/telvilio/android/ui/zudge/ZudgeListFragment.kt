/*
 * Shows a user list loaded through the shared view model and, when opened in "joint_from" mode,
 * lets the user pick one entry to hand back to the previous screen. onCreateView reads the
 * arguments and wires every way out, onResume reloads the list, and getAllZudge collects the
 * ApiState flow and builds a fresh adapter on success. Every exit (back icon, title tap, system
 * back, item click) stores a Bundle under "user_id" in the previous back stack entry's
 * savedStateHandle and then pops, so the caller always reads one result shape. Only an item click
 * fills the user fields; the other exits send them empty.
 */
package com.telvilio.android.ui.zudge

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.model.zudgeList.ZudgeListResponse
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZudgeListFragment : Hilt_ZudgeListFragment(),ZudgeListAdapter.OnCheckBoxClickListener {
    /**
     * Only valid after onCreateView has run; getAllZudge looks the RecyclerView up through it
     * again.
     */
    lateinit var mView: View
    /**
     * Stays "" unless the arguments carry "joint_from" together with a "position", which decides
     * both checkbox visibility and whether item clicks return a result.
     */
    var mFrom: String = ""
    private var mFromPosition: String = ""
    private var mtitle: String = ""
    private var mswapId = ""
    /**
     * Rebuilt on every successful load, so no reference to an older adapter stays current.
     */
    lateinit var mZudgeListAdapter: ZudgeListAdapter

    var isCheckVisible =false
    private var userIdd ="";

    private val mZudgeListViewModel: UserListSharedViewModel by viewModels()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mView = inflater.inflate(R.layout.fragment_zudge_list, container, false)
        // Bound to viewLifecycleOwner so the callback is removed with the view, and created
        // enabled so it takes system back presses instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedDispatcher)

        // Both checks must pass; with "joint_from" but no "position", every field keeps its empty
        // default. Once "position" is present, the !! calls throw if "title" or "invites" is
        // missing.
        if (arguments?.getString("joint_from")=="joint_from") {
            if (arguments?.getString("position") != null) {

                mFrom = "joint_from"
                mtitle = arguments?.getString("title")!!
                mFromPosition = arguments?.getString("position")!!
                mswapId = arguments?.getString("invites")!!
            }
        }
        Log.e("mswapId", mswapId)

        mView.findViewById<TextView>(R.id.title).text=mtitle


        // Sends an empty selection that still carries mFromPosition, so the caller can tell which
        // slot was cancelled.
        mView.findViewById<ImageView>(R.id.backbtn).setOnClickListener {

            val userId = Bundle()
            userId.putString("user_id", "")
            userId.putString("position", mFromPosition)
            userId.putString("first_name", "")
            userId.putString("last_name", "")
            userId.putString("user_level", "")
            userId.putString("user_image", "")
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "user_id",
                userId
            )
            findNavController().popBackStack()

        }

        // Tapping the title behaves exactly like the back icon.
        mView.findViewById<TextView>(R.id.title).setOnClickListener {

            val userId = Bundle()
            userId.putString("user_id", "")
            userId.putString("position", mFromPosition)
            userId.putString("first_name", "")
            userId.putString("last_name", "")
            userId.putString("user_level", "")
            userId.putString("user_image", "")
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "user_id",
                userId
            )
            findNavController().popBackStack()

        }
        val mZudzeListRV = mView.findViewById<RecyclerView>(R.id.zudgeListRV)
        mZudzeListRV.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        mZudzeListRV.hasFixedSize()

        return mView
    }


    /**
     * The list is fetched again on every resume, including a return from another screen, not only
     * on the first display.
     */
    override fun onResume() {
        super.onResume()
        getAllZudge()
    }

    private fun getAllZudge() {
        // Collection pauses while the fragment is below STARTED and resumes after that.
        lifecycleScope.launchWhenStarted {
           mZudgeListViewModel.getUserList("","","","1","1","","","500","",mswapId,"","","9","1","1","","0")
            .collect{ state ->
                when(state){
                    is ApiState.Success -> {
                        // Only error == 0 fills the list; the !! throws if the success state has
                        // no data.
                        if(state.data!!.error == 0){

                            ZZProgressBar.hideProgress()
                            // Example: mFrom "joint_from" gives false, so pick mode hides the
                            // checkboxes; any other mFrom gives true.
                            isCheckVisible = true
                            if (mFrom.equals("joint_from")){
                                isCheckVisible =false
                            }
                            // The cast throws if the parsed userslist is some other List
                            // implementation.
                            mZudgeListAdapter = ZudgeListAdapter(requireContext(),state.data.data.userslist as ArrayList<Userslist>,this@ZudgeListFragment,isCheckVisible,"zudgelist","500",0)
                            mView.findViewById<RecyclerView>(R.id.zudgeListRV).adapter = mZudgeListAdapter
                            Log.e("djfjf",state.data.data.userslist.size.toString())

                        }else{
                            // A non-zero error code only clears the spinner and shows no message.
                            ZZProgressBar.hideProgress()
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(), state.msg)
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Outside pick mode a click does nothing.
     */
    override fun onItemClick(mUserInfo: Userslist) {
        if (mFrom.equals("joint_from")) {
            val userId = Bundle()
            // Example: id 42 becomes "42"; the username goes into "first_name" and rank_name into
            // "user_level".
            userId.putString("user_id", mUserInfo.id.toString())
            userId.putString("position", mFromPosition)
            userId.putString("first_name", mUserInfo.username)
            userId.putString("last_name", mUserInfo.last_name)
            userId.putString("user_level", mUserInfo.rank_name)
            userId.putString("user_image", mUserInfo.image)
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "user_id",
                userId
            )
            findNavController().popBackStack()
        }
    }

    /**
     * Selection changes from the adapter are ignored here.
     */
    override fun onItemSelected(mList: ArrayList<Userslist>) {
        
    }

    /**
     * Profile taps from the adapter are ignored here.
     */
    override fun profileCLick(id: Int, isFollow: Boolean) {
        
    }

    // Hands an empty selection back to the previous screen before leaving.
    private val backPressedDispatcher = object :
        OnBackPressedCallback(true) {
        // Pops the navigation stack itself instead of passing the press on, so the callback can
        // stay enabled.
        override fun handleOnBackPressed() {
            val userId = Bundle()
            userId.putString("user_id", "")
            userId.putString("position", mFromPosition)
            userId.putString("first_name", "")
            userId.putString("last_name", "")
            userId.putString("user_level", "")
            userId.putString("user_image", "")
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "user_id",
                userId
            )
            findNavController().popBackStack()
        }
    }
}
