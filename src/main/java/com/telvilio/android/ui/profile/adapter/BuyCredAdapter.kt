/*
 * Lists credit packages with price, credit count and details, and highlights the model whose
 * isSelect is true. Selection lives in the Credits models: the adapter only reads isSelect, so the
 * listener must update the models and refresh the list before the highlight moves. A ZZPref value
 * works as a one-time flag: while it reads "0", binding position 0 selects that row and reports
 * it, and every path that reports a selection sets the flag to "1".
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
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits

@SuppressLint("SetTextI18n")
class BuyCredAdapter(
    var mContext: Context,
    val mList: List<Credits>,
    var listiner: OnItemClickListener,
    var mZZPref: ZZPref
) : RecyclerView.Adapter<BuyCredAdapter.BuyCredAdapterViewHolder>() {

    inner class BuyCredAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var radiobtn = itemView.findViewById<RadioButton>(R.id.radiobtn)
        var tvprice = itemView.findViewById<TextView>(R.id.tvprice)
        var tvcredit = itemView.findViewById<TextView>(R.id.tvcredit)
        var tvDescribe = itemView.findViewById<TextView>(R.id.tvDescribe)
        var linear1 = itemView.findViewById<LinearLayout>(R.id.linear1)
        var count = 0
    }

    interface OnItemClickListener {
        fun buycredclick(id: Int, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyCredAdapterViewHolder {
        return BuyCredAdapterViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.buy_cred_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BuyCredAdapterViewHolder, position: Int) {

        val model = mList[position]
        // The amount's toString plus " USD", e.g. 4.99 shows "4.99 USD".
        holder.tvprice.text = model.amount.toString() + " USD"
        // toInt drops any fraction, so 100.0 credits shows "100 Credits".
        holder.tvcredit.text = model.credits.toInt().toString() + " Credits"
        holder.tvDescribe.text = model.details
        holder.radiobtn.isChecked = model.isSelect
        if (model.isSelect)
            holder.linear1.background = ContextCompat.getDrawable(mContext, R.drawable.background_edittext_cardview_selected)
        else holder.linear1.background = ContextCompat.getDrawable(mContext, R.drawable.background_edittext_cardview)

        // Only while the flag is still "0" and only for position 0; this checks the radio button
        // without changing the background, and later binds skip it once the flag is "1".
        if (mZZPref.getBuyCredit("BuyCredit").equals("0") && position == 0) {
            holder.radiobtn.isChecked = true
            listiner.buycredclick(model.id, position)
            mZZPref.setBuyCredit("1")
        }

        // Tapping the row or its radio button sends the same id and bound position, and both set
        // the flag so the automatic first selection cannot happen again.
        holder.linear1.setOnClickListener {
            listiner.buycredclick(model.id, position)
            mZZPref.setBuyCredit("1")
        }
        holder.radiobtn.setOnClickListener {
            listiner.buycredclick(model.id, position)
            mZZPref.setBuyCredit("1")
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
