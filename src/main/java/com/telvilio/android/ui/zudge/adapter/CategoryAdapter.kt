/*
 * Binds a list of CategoryItem records into a RecyclerView, one inflated category_itemview row per
 * item showing its name and icon, and forwards a tap on the title to the OnCategoryListener passed
 * in, along with the item's id as a string and its name.
 */
package com.telvilio.android.ui.zudge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryItem

class CategoryAdapter(val mContext: Context, val mList: List<CategoryItem>, val listener: OnCategoryListener) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.category_itemview, parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val model = mList[position]
        holder.mTitle.text = model.name
        val imageUrl = model.icon
        CommonUtils.imageprogressbar(mContext, imageUrl, holder.mshapeableImageView)
        // Only the title text takes taps; touches on the icon or elsewhere in the row reach no
        // listener here.
        holder.mTitle.setOnClickListener {
            listener.onCategoryClick(model.id.toString(), model.name)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val mshapeableImageView = itemView.findViewById<ShapeableImageView>(R.id.shapeableImageView)
    }

    /**
     * Implemented by the host; catID arrives as the id converted with toString, so a numeric id 7
     * is delivered as "7".
     */
    interface OnCategoryListener {
        fun onCategoryClick(catID: String, categoryName: String)
    }
}
