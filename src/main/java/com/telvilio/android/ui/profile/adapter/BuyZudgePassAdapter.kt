/*
 * Shows pass options in the same buy_cred_item row layout that the credit adapter uses, with the
 * pass length in days in the price slot and the credit cost beneath it. The highlight follows each
 * model's isSelect flag, and taps only report the option's id and position through
 * buyPasscredclick. It keeps no preference flag and makes no automatic first selection, so nothing
 * is selected until a model arrives with isSelect true or the listener sets one and refreshes.
 */
package com.telvilio.android.ui.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.ui.profile.model.BuyZudgePassModule.Credits

@SuppressLint("SetTextI18n")
class BuyZudgePassAdapter(
    var mContext: Context,
    val mList: List<Credits>,
    var listiner: OnItemClickListener
) :

    RecyclerView.Adapter<BuyZudgePassAdapter.BuyCredAdapterViewHolder>() {

    inner class BuyCredAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var radiobtn = itemView.findViewById<RadioButton>(R.id.radiobtn)
        var tvprice = itemView.findViewById<TextView>(R.id.tvprice)
        var tvcredit = itemView.findViewById<TextView>(R.id.tvcredit)
        var tvDescribe = itemView.findViewById<TextView>(R.id.tvDescribe)
        var linear1 = itemView.findViewById<LinearLayout>(R.id.linear1)


    }

    interface OnItemClickListener {
        fun buyPasscredclick(id: Int, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyCredAdapterViewHolder {
        return BuyCredAdapterViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.buy_cred_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BuyCredAdapterViewHolder, position: Int) {
        val model = mList.get(position)
        // The day count plus " Day" with no plural form, so 7 shows "7 Day".
        holder.tvprice.text = model.days.toString() + " Day"
        holder.tvcredit.text = model.credits.toInt().toString() + " Credits"
        holder.tvDescribe.text = model.details
        // isSelect sets both the radio state and the background, so a rebind after the models
        // change moves the highlight.
        holder.radiobtn.isChecked = model.isSelect
        if (model.isSelect)
            holder.linear1.background = ContextCompat.getDrawable(mContext, R.drawable.background_edittext_cardview_selected)
        else holder.linear1.background = ContextCompat.getDrawable(mContext, R.drawable.background_edittext_cardview)
        // The position is captured at bind time, so it stays correct only while the list does not
        // shift without a rebind.
        holder.linear1.setOnClickListener {
            listiner.buyPasscredclick(model.id, position)
        }

        holder.radiobtn.setOnClickListener {
            listiner.buyPasscredclick(model.id, position)
        }
    }


    override fun getItemCount(): Int {
        return mList.size
    }

}
