/*
 * Binds a list of like entries to rows of a RecyclerView and forwards row taps to a Listener.
 * onBindViewHolder picks one of three layouts per row: isShowDate is checked first and reads the
 * nested user object with a relative time; otherwise isToShowFollow also reads the nested user
 * with its rank; otherwise the fields are read straight off the entry. Both flags apply to every
 * row, so each row in a list uses the same mode. PojoView is an inner class, so its follow-button
 * handler reads the adapter's mList and listener directly.
 */
package com.telvilio.android.ui.likeComment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.likeComment.model.LikeResponse.Results

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The adapter keeps a reference to the caller's mList and copies nothing, so changes made to that
 * list must be followed by a notify call before the rows change.
 */
class LikesAdapter(
    var mContext: Context,
    val mList: ArrayList<Results>,
    var listener: Listener,
    var isToShowFollow: Boolean,
    var isShowDate: Boolean
) :
    RecyclerView.Adapter<LikesAdapter.PojoView>() {
    /**
     * Callbacks for the three row taps: follow button, avatar and whole row.
     */
    interface Listener {
        fun follow(position: Int, btnFollow: TextView)

        /**
         * Every call in this adapter passes an empty string for privacy.
         */
        fun profileCLick(
            id: Int,
            isFollow: String?,
            privacy: String
        )

        fun onItemCLick(question_id: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PojoView {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val v = LayoutInflater.from(mContext).inflate(R.layout.like_pojo, parent, false)
        return PojoView(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(pojo: PojoView, position: Int) {
        var results = mList[position]
        // A new ZZPref is built on each bind only to read the stored user id.
        var zzPref = ZZPref(mContext)


        Log.d("userlsid", "-----mList----" + mList + "--")

        if (isToShowFollow) {
            // The id is turned into a string to match the stored value; for example, entry id 42
            // and stored "42" hide the follow button on the signed-in user's own row.
            if (results!!.id.toString() == zzPref.getUserID("user_id")) {
                pojo.follow!!.visibility = View.GONE
            }
        } else {
            pojo.follow!!.visibility = View.GONE
        }

        // Activity-style mode: the avatar, name and time come from the entry's nested user and
        // created_at.
        if (isShowDate == true) {
            pojo.image!!.setOnClickListener {
                // A deleted user's avatar opens no profile.
                if (!results.user.is_deleted) {
                    listener.profileCLick(results!!.user.id, results!!.is_follow.toString(), "")
                }
            }


            // Image loading failures are swallowed so the rest of the row still binds.
            try {
                CommonUtils.imageprogressbarCircular(
                    mContext,
                    results!!.user.image,
                    pojo.image!!
                )
            } catch (e: Exception) {

            }
            // rank_name is reused here to show the relative time of the like, not a rank.
            pojo.rank_name.setText(
                CommonUtils.dayAgo(
                    results!!.created_at
                )
            )

            if (results.user.is_deleted) {
                // Deleted accounts show a fixed label instead of their username.
                pojo.tvName!!.setText("TelviLio User")
                CommonUtils.imageprogressbarCircular(mContext, pojo.image!!, pojo.image!!)
            } else {
                pojo.tvName!!.setText("" + results!!.user.username.toString())
                pojo.tvNamelike!!.visibility = View.VISIBLE
                pojo.tvNamelike!!.setText("Like your post ")
            }
            pojo.showdate.setText(results.fromdates)
            pojo.follow.setVisibility(View.GONE);
            if (results.isfromdates) {
                pojo.showdate.visibility = View.GONE
            } else {
                pojo.showdate.visibility = View.GONE
            }

        } else if (isToShowFollow) {
            try {
                CommonUtils.imageprogressbarCircular(
                    mContext,
                    results!!.user.image,
                    pojo.image!!
                )
            } catch (e: Exception) {

            }
            try {
                pojo.image!!.setOnClickListener {
                    Log.e("sdfcds", results.user.is_deleted.toString())
                    if (!results.user.is_deleted) {
                        listener.profileCLick(results!!.user.id, results!!.is_follow.toString(), "")
                    }
                }
                if (results!!.user.rank_name == null || results!!.user.rank_name.isEmpty()) {
                    pojo.rank_name.setText(results!!.user.rank_name)
                    if (results.user.is_deleted) {
                        pojo.tvName!!.setText("TelviLio User")
                        CommonUtils.imageprogressbarCircular(mContext, pojo.image!!, pojo.image!!)
                    } else {
                        pojo.tvName!!.setText(results!!.user!!.username)
                    }
                } else {
                    // When a rank is present, the avatar is loaded a second time from the entry's
                    // own image, and this replaces the earlier load from user.image.
                    try {
                        CommonUtils.imageprogressbarCircular(
                            mContext,
                            results!!.image,
                            pojo.image!!
                        )
                    } catch (e: Exception) {

                    }

                    // Prefixing with an empty string makes the text the string form of rank_name.
                    pojo.rank_name.setText("" + results!!.user.rank_name)
                    if (results.user.is_deleted) {
                        pojo.tvName!!.setText("TelviLio User")
                        CommonUtils.imageprogressbarCircular(mContext, pojo.image!!, pojo.image!!)
                    } else {
                        pojo.tvName!!.setText(results!!.user.username)
                    }
                }

                pojo.showdate.visibility = View.GONE
                pojo.follow.setVisibility(View.GONE);
            } catch (e: NullPointerException) {
                Log.d("ereror", e.message.toString())
            }

        } else {
            // In this mode profileCLick runs when the image of a non-deleted row is tapped.
            pojo.image!!.setOnClickListener {
                if (!results.is_deleted) listener.profileCLick(
                    results!!.id,
                    results!!.is_follow.toString(),
                    ""
                )
            }
            try {
                // Here the name, rank and deleted flag are read directly from the entry, not from
                // a nested user.
                if (results!!.rank_name == null || results!!.rank_name.isEmpty()) {
                    pojo.rank_name.setText(results.rank_name)
                    if (results.is_deleted) {
                        pojo.tvName!!.setText("TelviLio User")
                        CommonUtils.imageprogressbarCircular(mContext, pojo.image!!, pojo.image!!)
                    } else {
                        pojo.tvName!!.setText(results!!.username)
                    }

                } else {
                    pojo.rank_name.setText(results!!.rank_name)
                    if (results.is_deleted) {
                        pojo.tvName!!.setText("TelviLio User")
                        CommonUtils.imageprogressbarCircular(mContext, pojo.image!!, pojo.image!!)
                    } else {
                        pojo.tvName!!.setText(results!!.username)
                    }
                }
                pojo.showdate.visibility = View.GONE
                pojo.follow.setVisibility(View.GONE)
            } catch (e: NullPointerException) {
                Log.d("ereror", e.message.toString())
            }

        }

        // A row tap sends the entry's question as a string. If question is null, the !! throws,
        // the exception is caught and logged, and the tap has no effect.
        pojo.like_layout.setOnClickListener(View.OnClickListener {
            try {
                listener.onItemCLick(results!!.question!!.toString())

            } catch (e: NullPointerException) {
                Log.d("asasa", "--" + e.message)

            }
        })
    }

    /**
     * Only the list size counts; no header or footer rows are added.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Looks up each row view once, when the holder is made. Because it is inner, it can reach the
     * adapter's listener and mList.
     */
    inner class PojoView(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        val follow: TextView = v.findViewById(R.id.btnFollow) as TextView
        val rank_name: TextView = v.findViewById(R.id.rank_name) as TextView
        val image: CircleImageView = v.findViewById(R.id.circleImageView) as CircleImageView
        val tvName: TextView = v.findViewById(R.id.tvName) as TextView
        val tvNamelike: TextView = v.findViewById(R.id.tvNamelike) as TextView
        val showdate = v.findViewById(R.id.showdate) as TextView
        val like_layout = v.findViewById(R.id.like_layout) as ConstraintLayout

        /**
         * Only the follow button is registered with this handler. It passes the id of the entry at
         * the holder's current position, not the position itself.
         */
        override fun onClick(p0: View?) {
            p0?.let {
                when (it.id) {
                    R.id.btnFollow -> {
                        listener.follow(mList[position].id, itemView.findViewById(R.id.btnFollow) as TextView)
                    }
                }
            }
        }

        /**
         * Registration happens once, in the holder. The handler finds its entry on each click, so
         * a recycled holder acts on the entry it is bound to at that moment.
         */
        init {
            follow.setOnClickListener(this)
        }
    }
}
