/*
 * Binds a list of users (employee id, rank name, image and, when returncount is empty, a CR price)
 * to rows whose selection behaviour is chosen by the mode string mfrom. Selection lives in three
 * shared pieces of state: checkBoxState keyed by row index, mSelectedList holding the chosen
 * users, and mremovePosition holding the index of the last chosen row as text. Each change is
 * reported through listener.onItemSelected with the same list object, then notifyDataSetChanged
 * rebinds every row so its checkbox is read back from checkBoxState. The "zury" modes preselect
 * everything once, "zudge" keeps one choice, the two reselect modes cap choices at
 * userRejectedQues, and "zudgelist" hands a clicked user to the listener.
 */
package com.telvilio.android.ui.zudge.adapter

import android.content.Context
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import java.math.BigDecimal

class ZudgeListAdapter(
    val mContext: Context,
    val mList: ArrayList<Userslist>,
    var listener: OnCheckBoxClickListener,
    var isCheckBoxVisible: Boolean,
    var mfrom: String,
    var returncount: String,
    var userRejectedQues: Int
) :
    RecyclerView.Adapter<ZudgeListAdapter.ZudgeViewHolder>() {
    var mOptionsList: ArrayList<JointOptionsList>? = null
    /**
     * Row index to checked flag, read on every bind so a recycled holder shows its current row's
     * state instead of the previous row's.
     */
    var checkBoxState = SparseBooleanArray()
    /**
     * Index of the row last chosen, as a string, or empty when none; "zudge" mode uses it to find
     * and clear the old choice.
     */
    private var mremovePosition: String = ""
    /**
     * Handed to the listener by reference on each change, so the listener sees later additions and
     * removals too.
     */
    var mSelectedList = ArrayList<Userslist>()
    /**
     * One-shot guard: the preselect-all block runs on the first bind only, then this turns false.
     */
    private var check = true
    var count = 1


    inner class ZudgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mUserName: TextView = itemView.findViewById(R.id.tvUserName)
        val tvUserCR: TextView = itemView.findViewById(R.id.tvUserCR)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
        val roundcheckbox: CheckBox = itemView.findViewById(R.id.roundcheckbox)
        val userImg: ShapeableImageView = itemView.findViewById(R.id.userImg)
        val tvLevel: TextView = itemView.findViewById(R.id.tvLevels)
        val check_uncheck: TextView = itemView.findViewById(R.id.check_uncheck)
        val lineLy: LinearLayout = itemView.findViewById(R.id.lineLy)

    }

    fun removeItem(position: Int, count: Int) {
        mList.removeAt(position)
    }

    /**
     * Later rows move up one index, while checkBoxState and mremovePosition stay keyed by the old
     * indices.
     */
    fun addItem(position: Int, addItem: Userslist) {
        mList.add(position, addItem)
        notifyDataSetChanged()
    }


    /**
     * onItemClick serves "zudgelist" row taps, onItemSelected follows every selection change, and
     * profileCLick fires on an avatar tap with the user's id and follow flag.
     */
    interface OnCheckBoxClickListener {
        fun onItemClick(mUserInfo: Userslist)
        fun onItemSelected(mList: ArrayList<Userslist>)
        fun profileCLick(id: Int, isFollow: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZudgeViewHolder {
        return ZudgeViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.zudge_page_6_itemview, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ZudgeViewHolder, position: Int) {
        val mUserInfo: Userslist = mList[position]

        if (!isCheckBoxVisible) {
            holder.checkBox.visibility = View.GONE
        } else {
            holder.checkBox.visibility = View.VISIBLE
        }
        holder.userImg.setOnClickListener {
            listener.profileCLick(mUserInfo.id, mUserInfo.is_follow)
        }

        Log.e("frome...",mfrom)
        // Preselect every user in the zury flows
        if (check && (mfrom=="zury" || mfrom=="askzury" || mfrom=="selectzury")){
            Log.e("listSize",check.toString())
            check = false
            for (i in 0 until mList.size){
                mremovePosition=""+i
                holder.roundcheckbox.isEnabled=false
                holder.roundcheckbox.isChecked = true
                checkBoxState.put(i, true)
                mSelectedList.add(mList[i])
                listener.onItemSelected(mSelectedList)
            }
        }

        // An empty returncount shows the price line; toPlainString avoids exponent form, so a
        // price of 1.0E7 prints as 10000000 CR.
        if (returncount==""){
            holder.mUserName.text = mUserInfo.empId
            holder.tvUserCR.visibility = View.VISIBLE
            holder.tvUserCR.text="${BigDecimal(mUserInfo.live_hearing_price).toPlainString()} CR"
        }else{
            holder.mUserName.text = mUserInfo.empId
        }

        holder.tvLevel.text = mUserInfo.rank_name


        // Any exception from image loading is swallowed so the rest of the row still binds.
        try {
            CommonUtils.imageprogressbarCircular(mContext, mUserInfo.image, holder.userImg)
        } catch (e: Exception) {
        }

      if (mfrom!="zury" || mfrom!="askzury"){
        holder.checkBox.isChecked = checkBoxState.get(position, false)
        holder.roundcheckbox.isChecked = checkBoxState.get(position, false)}

        holder.roundcheckbox.setOnClickListener {
            // In these modes a click cannot clear a preselected row: the box is forced back on and
            // no state changes.
            if (mfrom=="zury" || mfrom=="askzury")
                holder.roundcheckbox.isChecked=true
            else{
                if (mfrom=="zudge"){
                    // Single-select: clears the previous choice in checkBoxState and
                    // mSelectedList; that old row's checkbox is redrawn by the
                    // notifyDataSetChanged below.
                    if (mremovePosition!="" && mremovePosition!=position.toString()){
                        holder.roundcheckbox.isChecked = false
                        checkBoxState.put(mremovePosition.toInt(), false)
                        mSelectedList.remove(mList[mremovePosition.toInt()])
                    }
                }
                if (mfrom=="reselectzury"|| mfrom=="normalreselectzury") {
                    // Caps choices at userRejectedQues: with a limit of 2 and two rows chosen, a
                    // click changes nothing, and the rebind below restores the box the click
                    // toggled.
                    if (mSelectedList.size < userRejectedQues) {
                        if (!checkBoxState.get(position, false)) {
                            mremovePosition=position.toString()
                            holder.roundcheckbox.isChecked = true
                            checkBoxState.put(position, true)
                            mSelectedList.add(mList[position])
                            listener.onItemSelected(mSelectedList)

                        } else {
                            holder.roundcheckbox.isChecked = false
                            mremovePosition = ""
                            checkBoxState.put(position, false)
                            mSelectedList.remove(mList[position])
                            listener.onItemSelected(mSelectedList)

                        }
                    }

                }
                else if (mfrom=="zudge" && !checkBoxState.get(position, false)) {
                    // "zudge" is single-select, as with a row click: the previous selection was
                    // dropped above and the clicked row is chosen.
                    mremovePosition=position.toString()
                    holder.roundcheckbox.isChecked = true
                    checkBoxState.put(position, true)
                    mSelectedList.add(mList[position])
                    listener.onItemSelected(mSelectedList)
                }
                else {
                    // Every other mode outside the two reselect modes, and "zudge" on its chosen
                    // row, ends by clearing the clicked row.
                    holder.roundcheckbox.isChecked = false
                    mremovePosition=""
                    checkBoxState.put(position, false)
                    mSelectedList.remove(mList[position])
                    listener.onItemSelected(mSelectedList)

                }
                // Rebinds all rows so every checkbox again matches checkBoxState, including the
                // old "zudge" choice cleared above.
                notifyDataSetChanged()

            }
        }

        // Row taps follow the same per-mode rules as the round checkbox, and the "zudgelist" mode
        // exists only here.
        holder.lineLy.setOnClickListener {
            when (mfrom) {

                "zudgelist" -> {
                    listener.onItemClick(mUserInfo)
                    // The user has already been passed to the listener; the notifyDataSetChanged
                    // at the end of this handler redraws the shortened list.
                    mList.removeAt(position)
                }
                "zudge" -> {
                    // Same single-select step as the checkbox handler: drop the earlier choice,
                    // then toggle the tapped row.
                    if (mremovePosition!="" && mremovePosition!=position.toString()){
                        holder.roundcheckbox.isChecked = false
                        checkBoxState.put(mremovePosition.toInt(), false)
                        mSelectedList.remove(mList[mremovePosition.toInt()])
                    }
                    if (!checkBoxState.get(position, false)) {
                        mremovePosition=position.toString()
                        holder.roundcheckbox.isChecked = true
                        checkBoxState.put(position, true)
                        mSelectedList.add(mList[position])
                        listener.onItemSelected(mSelectedList)

                    } else {
                        holder.roundcheckbox.isChecked = false
                        mremovePosition = ""
                        checkBoxState.put(position, false)
                        mSelectedList.remove(mList[position])
                        listener.onItemSelected(mSelectedList)

                    }
                }
                "reselectzury" -> {
                    // Below the cap the tap toggles the row; at the cap the tapped row is only
                    // ever cleared, so with a limit of 3 and three chosen, tapping a chosen row
                    // frees a slot.
                    if (mSelectedList.size < userRejectedQues) {
                        Log.e("fsrfsw", checkBoxState.get(position, false).toString())
                        if (!checkBoxState.get(position, false)) {
                            mremovePosition=position.toString()
                            holder.roundcheckbox.isChecked = true
                            checkBoxState.put(position, true)
                            mSelectedList.add(mList[position])
                            listener.onItemSelected(mSelectedList)

                        } else {
                            holder.roundcheckbox.isChecked = false
                            mremovePosition = ""
                            checkBoxState.put(position, false)
                            mSelectedList.remove(mList[position])
                            listener.onItemSelected(mSelectedList)

                        }
                    } else {
                        holder.roundcheckbox.isChecked = false
                        mremovePosition = ""
                        checkBoxState.put(position, false)
                        mSelectedList.remove(mList[position])
                        listener.onItemSelected(mSelectedList)

                    }
                    Log.e("fdf",mSelectedList.size.toString())


                }
                "normalreselectzury" -> {
                    // Same capped toggle as "reselectzury", repeated for this mode.
                    if (mSelectedList.size < userRejectedQues) {
                        Log.e("fsrfsw", checkBoxState.get(position, false).toString())
                        if (!checkBoxState.get(position, false)) {
                            mremovePosition=position.toString()
                            holder.roundcheckbox.isChecked = true
                            checkBoxState.put(position, true)
                            mSelectedList.add(mList[position])
                            listener.onItemSelected(mSelectedList)

                        } else {
                            holder.roundcheckbox.isChecked = false
                            mremovePosition = ""
                            checkBoxState.put(position, false)
                            mSelectedList.remove(mList[position])
                            listener.onItemSelected(mSelectedList)

                        }
                    } else {
                        holder.roundcheckbox.isChecked = false
                        mremovePosition = ""
                        checkBoxState.put(position, false)
                        mSelectedList.remove(mList[position])
                        listener.onItemSelected(mSelectedList)

                    }
                    Log.e("fdf",mSelectedList.size.toString())


                }

                else -> {
                    // Any other mode, including the "zury" ones, leaves selection untouched on a
                    // row tap.
                    Log.d("teson", "aslf")
                }

            }
            notifyDataSetChanged()


        }


    }

    override fun getItemCount(): Int {

        return mList.size

    }


}
