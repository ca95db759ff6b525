/*
 * Shows a list of availability options that work as plain tappable rows or as a multi-select list
 * with round check icons, depending on isCheckBoxVisible. Each row position maps to a fixed value
 * in availableArray. Rows are marked checked when their value is in mSelectedArray. In
 * multi-select mode a tap checks or unchecks the row, updates mSelectedList and checkBoxState, and
 * sends the whole current selection to onItemSelected. Otherwise a tap goes to itemClick.
 */
package com.telvilio.android.ui.my_zz.adapter.myzzAdapters

import android.content.Context
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R

/**
 * mList gives the row labels, and mSelectedArray holds the values to show as already chosen.
 */
class MyzzAvailableAdapter(val mContext:Context, val mList:List<String>
                           ,val listner:OnItemClickListener,
                           var isCheckBoxVisible:Boolean,var mSelectedArray:ArrayList<String>):RecyclerView.Adapter<MyzzAvailableAdapter.IntrestListViewHolder>() {
    var mSelectedList = ArrayList<String>()
    private var check = true
    var count = 1
    /**
     * Stores whether each row is checked, by adapter position, and rows never stored read as
     * false.
     */
    var checkBoxState = SparseBooleanArray()
    /**
     * Holds the position of the last row checked, as a string, and is set back to empty on
     * uncheck.
     */
    private var mremovePosition=""
    // selection value for each list position
    private val availableArray=arrayOf("1440","30","5")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntrestListViewHolder {
        val v: View = LayoutInflater.from(mContext).inflate(R.layout.available_list_itemview,parent,false)
        return IntrestListViewHolder(v)
    }

    override fun onBindViewHolder(holder: IntrestListViewHolder, position: Int) {
        if(isCheckBoxVisible){
            holder.roundcheckbox.visibility = View .VISIBLE
        }
        else
        {
            holder.roundcheckbox.visibility = View .GONE
        }

        // On every bind the working selection goes back to a copy of mSelectedArray, so it holds
        // the given values plus any taps made since then.
        mSelectedList.clear()
        mSelectedList.addAll(mSelectedArray)

        // A row counts as checked if its own value appears anywhere in mSelectedArray, for example
        // position 1 is checked when the array holds "30".
        for(i in mSelectedArray.indices){
            if(availableArray[position]==mSelectedArray[i]){
                Log.e("dfdfsfv",mSelectedArray.toString())
                holder.roundcheckbox.setImageResource(R.drawable.ic_baseline_check_circle_24)
                checkBoxState.put(position, true);
            }
        }


        // The literal "0h" shows the image view as well, "z11" shows only the image with the title
        // hidden and cleared, and any other label shows text only.
        if(mList[position]=="0h"){
            holder.z11IV.visibility = View .VISIBLE
        }
        else if(mList[position]=="z11")
        {
            holder.z11IV.visibility = View .VISIBLE
            holder.mTitle.visibility = View .GONE
            holder.mTitle.text = ""
        }
        else
        {
            holder.mTitle.setText(mList[position])
            holder.z11IV.visibility = View.GONE
        }

        holder.layout.setOnClickListener {
            if(isCheckBoxVisible){

                // Unvisited rows read false and get checked. Tapping row 2, for example, adds "5"
                // and sends the list to the listener.
                if(!checkBoxState.get(position,false)){

                    mremovePosition=position.toString()
                    holder.roundcheckbox.setImageResource(R.drawable.ic_baseline_check_circle_24)
                    checkBoxState.put(position, true);
                    mSelectedList.add(availableArray[position])
                    listner.onItemSelected(mSelectedList)

                }
                else
                {
                    // the last remaining known selection cannot be unchecked
                    if(mSelectedList.size==1){
                        if(mSelectedList[0]=="1440"||mSelectedList[0]=="30"||mSelectedList[0]=="5"){

                        }
                        else
                        {
                            // This runs only when the single remaining entry is none of the three
                            // known values, so that entry can still be cleared.
                            holder.roundcheckbox.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24)
                            mremovePosition=""
                            checkBoxState.put(position, false)
                            mSelectedList.remove(availableArray[position])
                            listner.onItemSelected(mSelectedList)

                            Log.e("mnfjfnrj",mSelectedList.size.toString())
                        }


                    }
                    else
                    if(mSelectedList.size>1) {
                        // When more than one value is selected, the row always unchecks. remove
                        // drops the first match, so ["30","5"] becomes ["30"] after row 2 is
                        // tapped.
                        holder.roundcheckbox.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24)
                        mremovePosition=""
                        checkBoxState.put(position, false)
                        mSelectedList.remove(availableArray[position])
                        listner.onItemSelected(mSelectedList)

                        Log.e("mnfjfnrj",mSelectedList.size.toString())
                    }
                }

            }
            else
                listner.itemClick(mList[position],position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class IntrestListViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val mTitle= itemView.findViewById<TextView>(R.id.tvTitle)
        val z11IV= itemView.findViewById<ImageView>(R.id.z11IV)
        val roundcheckbox=itemView.findViewById<ImageView>(R.id.roundcheckbox)
        val layout=itemView.findViewById<LinearLayout>(R.id.layout)
    }

    /**
     * onItemSelected is given the adapter's own working list, not a copy.
     */
    interface OnItemClickListener{
        fun itemClick(name: String,position:Int)
        fun onItemSelected(mList:ArrayList<String>)
    }
}
