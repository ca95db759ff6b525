package com.telvilio.android.ui.zury

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZuryJointQuestionsFragment : Fragment(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    private var mTotalOptions: Int = 0
    private var mJointAdapter: JointOptionsAdapter? = null
    lateinit var mView: View

    /**
     * Adds an option row (at most four); the first row uses layout type 0, the others
     * layout type 1. The add-more control is hidden once the fourth row is added.
     */
    private fun addOptions() {
        // Pre-increment makes the count include the new row, so the new row's index is
        // mTotalOptions - 1; for example, the third call sets the count to 3 and fills index 2.
        if (++mTotalOptions <= 4) {
            if (mTotalOptions == 1) {
                mOptionsList.add(JointOptionsList())
                mOptionsList[mTotalOptions - 1].layoutType = 0
                // If the adapter is still null, the row is added to the list but no insert is
                // notified.
                mJointAdapter?.notifyItemInserted(mTotalOptions - 1)
            } else if (mTotalOptions in 2..4) {
                mOptionsList.add(JointOptionsList())
                mOptionsList[mTotalOptions - 1].layoutType = 1
                mJointAdapter?.notifyItemInserted(mTotalOptions - 1)
            }

            if (mTotalOptions == 4) {
                // mView must already be assigned here.
                mView.findViewById<TextView>(R.id.tvAddMore).visibility = View.GONE
            }
        }
    }
}
