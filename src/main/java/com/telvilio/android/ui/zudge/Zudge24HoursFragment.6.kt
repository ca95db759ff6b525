package com.telvilio.android.ui.zudge

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class Zudge24HoursFragment : Hilt_Zudge24HoursFragment(),
    ZudgeListAdapter.OnCheckBoxClickListener, BuyCredAdapter.OnItemClickListener {

    lateinit var mView: View

    private var mUserIds: String = ""
    private var mCategory: String = ""
    private var time: String = ""
    private var mIslive: String = ""
    private var jointFrom: String = ""
    private var live_z11: String = ""

    var mOptionsListItem: OptionsListItem? = null

    private var mselectarray: ArrayList<Userslist> = ArrayList()

    private lateinit var mmDialog: Dialog

    var totalcr = 0.0
    private var credits = 0.0

    private var mSwapid = ""

    private fun onItemSelectedLambda19(
        fragment: Zudge24HoursFragment,
        listOfString: java.util.ArrayList<com.telvilio.android.ui.zudge.model.zudgeList.Userslist>,
        view: android.view.View
    ) {
        // Only the exact string "0" counts as not live; any other value, including empty, takes
        // the live branch.
        if (fragment.mIslive.equals("0")) {
            if (fragment.totalcr.roundToInt() <= fragment.mZZPref.getCredits("credits")
            ) {
                // The ids are joined with ", ", so three users give "3, 8, 12".
                fragment.mUserIds = TextUtils.join(", ", listOfString)
            } else {
                // The selection is cleared whenever credits fall short, so no stale ids survive
                // the dialog.
                fragment.mUserIds = ""
                fragment.showCustomDialogage()
            }

        } else {
            // In live mode the pending credits are added to the new total before the check:
            // credits 1.4 plus totalcr 2.2 gives 3.6, which rounds to 4 and must not exceed the
            // stored credits.
            if ((fragment.credits + fragment.totalcr).roundToInt() <= fragment.mZZPref.getCredits(
                    "credits"
                )
            ) {
                fragment.mUserIds = TextUtils.join(", ", listOfString)
            } else {
                fragment.mUserIds = ""
                fragment.showCustomDialogage()
            }
        }

        // The dialog closes on both outcomes, after the credit check has run.
        fragment.mmDialog.dismiss()
    }

    private fun onItemSelectedLambda20(fragment: Zudge24HoursFragment, view: android.view.View) {
        fragment.mmDialog.dismiss()
        fragment.mUserIds = ""
        fragment.getAllZudge()
    }

    private fun onItemSelectedLambda21(fragment: Zudge24HoursFragment, view: android.view.View) {
        fragment.mmDialog.dismiss()
        fragment.mUserIds = ""
        fragment.getAllZudge()
    }

    var swapcoundt = 0
    var refreshcoundt = 0;

    fun swapedIdsRefresh(mList: ArrayList<Userslist>) {
        try {
            // A refresh is only counted while fewer than two have been used
            if (mList.size != 0 && mZZPref.getTelviLioClick("zudgezuryclick") < 2) {

                refreshcoundt += 1
                // The counter is raised before the ids are built, so a later exception in this
                // block still uses up a refresh.
                mZZPref.setTelviLioClick(mZZPref.getTelviLioClick("zudgezuryclick") + 1)
                val mSwapUserList = ArrayList<String>()
                for (id in mList) {
                    mSwapUserList.add(id.id.toString())
                }

                // An empty jointFrom sends the ids to swap_users_ids; otherwise they collect in
                // mSwapid. getSwape resets jointFrom to empty after a 200 response.
                if (jointFrom == "") {
                    if (mOptionsListItem!!.swap_users_ids == "") {
                        Log.e("ngdfg", "hfhmhjg1")
                        mOptionsListItem!!.swap_users_ids =
                            TextUtils.join(", ", mSwapUserList).toString()
                    } else {
                        Log.e("ngdfg", "hfhmhjg2")
                        mOptionsListItem!!.swap_users_ids =
                            mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(
                                ", ",
                                mSwapUserList
                            )
                    }
                } else {
                    mSwapid = if (mSwapid == "") {
                        TextUtils.join(", ", mSwapUserList).toString()
                    } else {
                        mSwapid + "," + TextUtils.join(", ", mSwapUserList)
                    }
                }


                // swap_fixed_ids receives every id from the list on both paths.
                if (mOptionsListItem!!.swap_fixed_ids == "") {
                    mOptionsListItem!!.swap_fixed_ids =
                        TextUtils.join(", ", mSwapUserList).toString()
                } else {
                    mOptionsListItem!!.swap_fixed_ids =
                        mOptionsListItem!!.swap_fixed_ids + "," + TextUtils.join(
                            ", ",
                            mSwapUserList
                        )
                }

                Log.e("bdhwehjgfh", mSwapid)


            }

        } catch (e: java.lang.Exception) {
        }

        // This runs even when no refresh was counted, so reopening with the limit already reached
        // still greys the button.
        if (mZZPref.getTelviLioClick("zudgezuryclick") >= 2) {
            mView.findViewById<MaterialButton>(R.id.Cvrefresh).setClickable(false)
            mView.findViewById<MaterialButton>(R.id.Cvrefresh).background.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.greylightcolor
                )
            )
        }
        // The list is reloaded only when more than eight entries are shown.
        if (mList.size > 8) {
            getrefereshAllZudge()
        }
    }

    fun swapedIds(mList: ArrayList<Userslist>, pos: Int) {
        try {
            // swapcoundt is an in-memory field, so this limit of two resets with each new fragment
            // instance.
            if (mList.size != 0 && swapcoundt < 2) {

                swapcoundt += 1
                val mSwapUserList = ArrayList<String>()
                for (id in 0 until mList.size) {
                    mSwapUserList.add(mList[id].id.toString())
                }

                if (mOptionsListItem!!.swap_users_ids == "") {
                    mOptionsListItem!!.swap_users_ids =
                        TextUtils.join(", ", mSwapUserList).toString()
                } else {
                    mOptionsListItem!!.swap_users_ids =
                        mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(
                            ", ",
                            mSwapUserList
                        )
                }


                Log.e("swaped_ids", "---${mOptionsListItem!!.swap_users_ids}----")
                // Unlike refresh, only the tapped entry at pos is added to swap_fixed_ids; pos
                // must index mList.
                if (mOptionsListItem!!.swap_fixed_ids == "") {
                    mOptionsListItem!!.swap_fixed_ids =
                        mList[pos].id.toString()
                } else {
                    mOptionsListItem!!.swap_fixed_ids =
                        mOptionsListItem!!.swap_fixed_ids + "," + mList[pos].id
                }

                Log.d("userficed", "---" + mOptionsListItem!!.swap_fixed_ids)

                Log.e("dsfds", "" + mList.size + mselectarray.size)
                // With eight entries or fewer no request is sent; the toast appears and the list
                // is redrawn.
                if (mList.size > 8) {


                    getSwape(mOptionsListItem!!.swap_users_ids.toString(), pos)
                } else {
                    CommonUtils.showToast(requireContext(), "Insufficient Zudge")
                    mZudgeListAdapter.notifyDataSetChanged()
                }


            } else {
                CommonUtils.showToast(requireContext(), "Swipe Only Two Times")
            }
        } catch (e: java.lang.Exception) {
        }
    }


    lateinit var mDialog: Dialog
    override fun profileCLick(id: Int, isFollow: Boolean) {
        // Both ids are compared as strings.
        if (mZZPref.getUserLoginID("userloginid")
                .toString() == id.toString()
        ) {
            findNavController().navigate(R.id.action_zudgeOptionsMainTabFragment_to_profileFragment2)
        } else {
            val bundle = Bundle()
            bundle.putSerializable("id", id.toString())
            bundle.putSerializable("isfollow", isFollow.toString())
            // Values are passed as Serializable strings; "from" marks where the profile was opened
            // from.
            bundle.putSerializable("from", "24")
            findNavController().navigate(R.id.action_zudgeOptionsMainTabFragment_to_OtherProfile,bundle)
        }

    }

    lateinit var mZudgeListAdapter: ZudgeListAdapter


    lateinit var mZZPref: ZZPref
    fun showProgress() {
        // Each call builds a new dialog and overwrites mDialog.
        mDialog = Dialog(requireContext(), android.R.style.ThemeOverlay_Material_Light)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(R.layout.progressbar_layout)
        mDialog.findViewById<ProgressBar>(R.id.mProgress).visibility = View.VISIBLE
        val window: Window? = mDialog.getWindow()
        if (window != null) {
            // A transparent window background leaves only the progress bar visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mDialog.show()
    }

    private fun getSwape(swapUsersIds: String,pos:Int) {
            Log.d("swapUsersIds","----"+time)
            val categoryId = CommonUtils.createPartFromString(mCategory)
            val questionTypes = CommonUtils.createPartFromString(swapUsersIds)
            // The request always sends user type "3", empty schedule and filters, and "1" for the
            // activity filter and assigned users.
            val mUserType = CommonUtils.createPartFromString("3")
            val maxTime = CommonUtils.createPartFromString(time)
            val sheduleTime = CommonUtils.createPartFromString("")
            val liveZ11 = CommonUtils.createPartFromString(live_z11)
            val userId = CommonUtils.createPartFromString("")
            val following = CommonUtils.createPartFromString("")
            val follower = CommonUtils.createPartFromString("")
            val suggesion = CommonUtils.createPartFromString("")
            val search = CommonUtils.createPartFromString("")
            val activity_72_filter = CommonUtils.createPartFromString("1")
            val assigned_users = CommonUtils.createPartFromString("1")
        // Collection is suspended whenever the fragment drops below STARTED.
        lifecycleScope.launchWhenStarted {
            getMSwapViewModule().getSwape(
                questionTypes,
                categoryId,
                mUserType,
                maxTime,
                sheduleTime,
                liveZ11,
                userId,
                following,
                follower,
                suggesion,
                search,
                activity_72_filter,
                assigned_users
            ).collect {
                when (it) {
                    is ApiState.Error -> {
                        Log.d("swapUsersIds",it.message!!)
                        CommonUtils.ErrorAlert(requireContext(), it.message!!)
                    }
                    is ApiState.Loading -> {
                        Log.d("swapUsersIds loading",it.toString())
                    }
                    is ApiState.Success -> {
                        // Only status 200 is handled; other codes and a false status fall through
                        // without updating the list, though the latter shows the returned error.
                        if (it.data!!.statusCode == 200) {
                            var tt: String? = ""
                            // Clearing jointFrom sends later refresh ids to swap_users_ids instead
                            // of mSwapid.
                            jointFrom = ""



                            tt = it.data!!.data!!
                            Log.e("swapResponse","${Constants.DECRYPTION_URL+tt}")
                            // The payload is decrypted before it is parsed as JSON into
                            // Decryption.
                            tt = TelviLioUtil.decrypt3(tt)

                            val clsDecryption: Decryption = Gson().fromJson(tt.toString(), Decryption::class.java)


                            if (clsDecryption.status == true) {
                                var task_id = clsDecryption.task_id


                                mOptionsListItem!!.taskType = clsDecryption.task_id
                                mOptionsListItem!!.categoryName = clsDecryption.category_name
                                mOptionsListItem!!.path = Constants.IMAGE_BASE_URL
                                // A successful swap also counts toward the refresh limit kept in
                                // mZZPref.
                                mZZPref.setTelviLioClick(
                                    mZZPref.getTelviLioClick(
                                        "zudgezuryclick"
                                    ) + 1
                                )
                                if (mZZPref.getTelviLioClick("zudgezuryclick") >= 2) {
                                    mView.findViewById<MaterialButton>(R.id.Cvrefresh).setClickable(false)
                                    mView.findViewById<MaterialButton>(R.id.Cvrefresh).background.setTint(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.greylightcolor
                                        )
                                    )
                                    Log.e("chcek", "23")
                                };
                                // Below the limit the user is asked to confirm; the list is
                                // redrawn whatever the answer.
                                if (mZZPref.getTelviLioClick("zudgezuryclick") < 2) {
                                    Log.d("chcek_WWWWW", "dshfjkdsfh")
                                    val bundle = Bundle()
                                    bundle.putSerializable("title", "Alert")
                                    bundle.putSerializable("from", "CommanBottomSheetDialog")
                                    bundle.putSerializable(
                                        "message",
                                        "Are you sure to Switch Task."
                                    )
                                    val mCommanBottomSheetDialog =
                                        CommanBottomSheetDialog()
                                    mCommanBottomSheetDialog.arguments = bundle
                                    mCommanBottomSheetDialog.onItemClicked =
                                        { name ->
                                            run {
                                                if (name == "Yes") {
                                                    Log.e(
                                                        "deshdgh",
                                                        "$mUserIds---" + mIslive + "---" + task_id.toString()
                                                    )

                                                    mZudgeListAdapter.notifyDataSetChanged()
                                                }



                                                mZudgeListAdapter.notifyDataSetChanged()
                                            }


                                        }
                                    mCommanBottomSheetDialog.show(
                                        childFragmentManager,
                                        CommanBottomSheetDialog::class.java.simpleName
                                    )


                                } else {

                                    // When the swapped entry was the last row, the full list is
                                    // reloaded before the adapter removes its entries.
                                    if (pos == mZudgeListAdapter.itemCount - 1) {

                                        getAllZudge()

                                    }
                                    mZudgeListAdapter.removedetactedfun()
                                }
                                mZudgeListAdapter.notifyDataSetChanged()


                            } else {
                                clsDecryption.error.let {
                                    TelviLioUtil.showToast(requireContext(), it)

                                }
                            }
                        }

                    }
                }
            }
        }

    }


}
