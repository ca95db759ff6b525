/*
 * Binds a RecyclerView list of questions from other users in which the signed-in user takes part,
 * one row per Questions entry. For each row, onBindViewHolder scans the question's options against
 * the user id in ZZPref to derive counters, then picks the action label and its background from
 * those counters and the question fields. The label text becomes the row's state: the click
 * handlers read it back to decide whether to forward a tap to OnQuestionListener. Each row also
 * gets author details, a truncated linkified title, a nested horizontal list of options, and an
 * image or video preview from showVideoOrImage. Link taps and title taps share the adapter-level
 * LinkUrl field, so the link listener must run before the title click.
 */
package com.telvilio.android.ui.question.adapter

import android.app.Activity
import android.net.Uri
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.playvideo
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.showImage
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.question.model.Joint_question_model
import com.telvilio.android.ui.question.model.myQuestions.Option
import com.telvilio.android.ui.question.model.myQuestions.Questions
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import java.io.File

/**
 * Takes the hosting Activity for inflation, strings and dialogs, the question list it reads but
 * never changes, and the listener that receives every row tap.
 */
class JointQuestionOtherAdapter(var mContext: Activity,
                                val userArrayList: List<Questions>,
                                var listener: JointQuestionOtherAdapter.OnQuestionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gives the signed-in user id for the option scan, and receives the "link" status when a URL
     * in a title is tapped.
     */
    val mPref: ZZPref = ZZPref(mContext)
    private var assignedzuryUserid :  String = ""
    /**
     * Holds the title text for the row being bound; it is written and read within the same
     * onBindViewHolder call.
     */
    private var CharLimit : String = ""
    /**
     * Last URL tapped in any title, shared by all rows; it stays empty until the link listener
     * sets it and is cleared by the title click that sends it.
     */
    private var LinkUrl : String = ""
     /**
      * One pool shared by every nested options list, so rows can reuse each other's inner item
      * views.
      */
     private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Caches the row's views; only the reject label has its listener set here, while every other
     * listener is set again on each bind.
     */
    inner class RecyclerViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        // Counts assigned jury members with status "2" or "3" for the current bind; it is reset
        // only after its value is shown in the label.
        var userRejectedQues : Int = 0
        var text1: TextView = itemView.findViewById(R.id.by_other_text1)
        var text2: TextView = itemView.findViewById(R.id.by_other_text2)
        var recyclerView: RecyclerView = itemView.findViewById(R.id.by_other_subrecyclerview)
        var click: LinearLayout = itemView.findViewById(R.id.by_other_layout)
        var userName: TextView = itemView.findViewById(R.id.verdict_texts)
        var title: TextView = itemView.findViewById(R.id.my_question_title)
        var level: TextView = itemView.findViewById(R.id.mLevel)
        var zuryCount: TextView = itemView.findViewById(R.id.mZuryCount)
        var userImg: ImageView = itemView.findViewById(R.id.mUserImg)
        var secnd: Long = 0

        //Image or Video View
        val imgLytOther = itemView.findViewById<ConstraintLayout>(R.id.imgLytOther)
        val joint_image_Layout = itemView.findViewById<LinearLayout>(R.id.joint_image_Layout)
        val uploadimgOther = itemView.findViewById<ImageView>(R.id.uploadimgOther)
        val mSchQueVidPrev = itemView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        val joint_q__Layout = itemView.findViewById<LinearLayout>(R.id.joint_q__Layout)
        val mSchIVQueVidPrev = itemView.findViewById<VideoView>(R.id.mSchIVQueVidPrev)

        // Registered once per holder, because the reject action depends only on the bound position
        // at tap time.
        init {
            text2.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                // bindingAdapterPosition is read when the tap happens, so the reported row matches
                // the item currently shown in this holder.
                R.id.by_other_text2 -> listener.mChangeStatus(bindingAdapterPosition, "2")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.my_question_by_other_itemview, parent, false)
        return RecyclerViewViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val questionsDefault = userArrayList.get(position)

        // The limit comes from a string resource parsed as an Int. For example, with a limit of
        // 100, a 150-character question keeps characters 0 to 99, and a question of exactly 100
        // characters is kept whole.
        if(questionsDefault.question.length >= mContext.getString(R.string.Qshow_char_limit).toInt()) {
            CharLimit = "" +  userArrayList[position].question.substring(0,mContext.getString(R.string.Qshow_char_limit).toInt())
        } else {
            CharLimit = userArrayList[position].question
        }
        //-------
        val questions = userArrayList[position]

        // Safe to cast because onCreateViewHolder only ever creates RecyclerViewViewHolder.
        holder as RecyclerViewViewHolder

        //-- Change Text -------------------------------------------------//
        val userID = mPref.getUserID("user_id")
        // isValue counts the current user's unfilled options, checkValue becomes 2 when the
        // current user's option has status "2", and checkAccept counts filled options of other
        // users.
        var isValue = 0
        var checkValue = 0
        var checkAccept = 0
        var otherUnfilled = false
        // Example: the current user has an unfilled option, user B is filled and user C is not;
        // this gives isValue 1 and checkAccept 1, and checkAccept is then zeroed because C is
        // unfilled.
        for (i in 0 until userArrayList[position].option.size){
            if (userID != userArrayList[position].option[i].user.id.toString()) {
                if (userArrayList[position].option[i].isFilled.equals("1")) {
                    checkAccept++
                } else {
                    // An unfilled option from another user sets checkAccept to 0 after the loop.
                    // It ends above 0 only when every other-user option is filled.
                    otherUnfilled = true
                }
            }else{
                if(userArrayList[position].option[i].isFilled.equals("0")){
                    isValue++
                }
                if(userArrayList[position].option[i].status == "2"){
                    checkValue = 2
                }
            }
        }

        if (otherUnfilled) {
            checkAccept = 0
        }
        // Reset first because the rejected branch below hides text1 and the holder may be reused
        // for another question.
        holder.text1.visibility = View.VISIBLE

        // The branches are checked in order, so a closed question (status "0") wins over the
        // user's own rejection, and that rejection wins over the fill state.
        if (questions.questionStatus == "0") {
            //"status == 0 for deleted and cancelled question"
            // If value will be 0 then post is cancelled that time status show cancelled
            if (checkValue == 0){
                holder.text2.visibility = View.GONE
                holder.text1.text = "Cancelled"
                holder.text1.setClickable(false)
                holder.text1.setBackgroundResource(R.drawable.back_btn_grey)
                holder.click.setClickable(false)
            }else{
                //"value == 2 for rejected question"
                when (checkValue) {
                    2 -> {
                        holder.text2.visibility = View.GONE
                        holder.text1.text = mContext.getString(R.string.rejected)
                        holder.text1.setClickable(false)
                        holder.text1.setBackgroundResource(R.drawable.back_btn_grey)
                        holder.click.setClickable(false)
                    }
                }
            }
        } else if (checkValue != 0) {
            // Current user rejected the question
            when (checkValue) {
                2 -> {
                    holder.text2.visibility = View.VISIBLE
                    holder.text1.visibility = View.GONE
                    holder.text2.text = mContext.getString(R.string.rejected)
                    holder.text1.setClickable(false)
                }
            }
        } else if (isValue == 0){
                when {
                    checkAccept == 0 -> {
                        holder.text2.visibility = View.GONE
                        holder.text1.text = "Await Friend"
                        holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                    }
                    checkAccept > 0 -> {
                        if (userArrayList[position].questionFor == "0") {

                           // The count check runs first and the && stops evaluation, so get(0) is
                           // only reached when assigned users exist. A first assignee with status
                           // "2" or "3" falls through to "Await Zudge".
                           if (userArrayList[position].assigned_users_count != 0 && userArrayList[position].assigned_users.get(0).assigned_user_status != "2" && userArrayList[position].assigned_users.get(0).assigned_user_status != "3") {
                                // "Live Verdict" needs a non-empty call_end_time and is_recorded
                                // equal to 1; otherwise the label is plain "Verdict".
                                if (questions.call_end_time != "" && questions.questionFor == "0" && questions.is_recorded == 1){
                                    holder.text1.text = "Live Verdict"
                                    holder.text2.visibility = View.GONE
                                }else{
                                    holder.text1.text = "Verdict"
                                    holder.text2.visibility = View.GONE
                                }
                           }else{
                               holder.text1.text = "Await Zudge"
                               holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                               holder.text2.visibility = View.GONE
                           }

                        } else if (userArrayList[position].questionFor == "1") {
                             if (userArrayList[position].assigned_users_count == 0){
                                 holder.text1.text = "Await Zury"
                                 holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                                 holder.text2.visibility = View.GONE
                             }else{
                                 // Example: three assignees, one with status "3", gives the label
                                 // "Select Zury (1)", and the counter then goes back to 0.
                                 for (i in 0 until userArrayList[position].assigned_users.size){
                                     if (assignedzuryUserid == ""){
                                         assignedzuryUserid = userArrayList[position].assigned_users.get(i).id.toString()
                                     }else{
                                         assignedzuryUserid = assignedzuryUserid + " ," + userArrayList[position].assigned_users.get(i).id
                                     }

                                    if (userArrayList[position].assigned_users.get(i).assigned_user_status == "2" || userArrayList[position].assigned_users.get(i).assigned_user_status == "3"){
                                        holder.userRejectedQues += 1
                                        holder.text2.visibility = View.GONE
                                    }
                                 }
                                 if(holder.userRejectedQues > 0){
                                     holder.text2.visibility = View.GONE
                                     holder.text1.text = "Select Zury (" + holder.userRejectedQues + ")"
                                     holder.userRejectedQues = 0
                                 }else{
                                     if (questions.call_end_time != "" && questions.questionFor == "1" && questions.is_recorded == 1){
                                         holder.text1.text = "Live Verdict"
                                         holder.text2.visibility = View.GONE
                                     }else{
                                         holder.text1.text = "Verdict"
                                         holder.text2.visibility = View.GONE
                                     }
                                 }
                             }
                        } else if (userArrayList[position].questionFor == "2"){
                            // For questionFor "2", only questionStatus "5" together with
                            // questionType "1" shows "Verdict"; every other combination shows
                            // "Pending".
                            if (userArrayList[position].questionStatus == "5" && userArrayList[position].questionType == "1"){
                                holder.text2.visibility = View.GONE
                                holder.text1.text = "Verdict"
                                holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                            }else{
                                holder.text2.visibility = View.GONE
                                holder.text1.text = "Pending"
                                holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                            }
                        }
                    }
                }
        }else{
            // Current user has not filled the option yet: accept / reject
            holder.text2.visibility = View.VISIBLE
            holder.text1.visibility = View.VISIBLE
            holder.text1.setText(mContext.getString(R.string.accept))
            holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
            holder.text2.text = mContext.getString(R.string.reject)
            holder.click.setClickable(true)
        }

        // Sends the label currently shown, so the listener can choose the action from that text;
        // the last argument is always 0 here.
        holder.text1.setOnClickListener {
            listener.onQuestionItemClick(position, holder.text1.text.toString(), 0)
        }

        // Forwards the tap only when neither label shows a cancelled or rejected state and
        // questionStatus is not "2". text1 is compared to the string resource, while text2 is
        // compared to the literal "Rejected".
        holder.click.setOnClickListener {
            if (!holder.text1.text.toString().equals("Cancelled") && !holder.text1.text.toString().equals(mContext.getString(R.string.rejected)) && !holder.text2.text.toString().equals("Rejected") && userArrayList[position].questionStatus != "2"){
                listener.onQuestionItemClick(position, holder.text1.text.toString(), 0)
            }
        }

        holder.title.setOnClickListener {
            // LinkUrl is filled by the link click listener below and is shared by every row of
            // this adapter. Once it is non-empty, the next title tap sends the URL with position 0
            // instead of the row position and label, and clears it.
            if (LinkUrl == ""){
                if (!holder.text1.text.toString().equals("Cancelled") && !holder.text1.text.toString().equals(mContext.getString(R.string.rejected)) && !holder.text2.text.toString().equals("Rejected") && userArrayList[position].questionStatus != "2"){
                    listener.onQuestionItemClick(position, holder.text1.text.toString(), 0)
                }
            }else{
                listener.onQuestionItemClick(0, LinkUrl, 0)
                LinkUrl = ""
            }

        }
        //-- Change Text -------------------------------------------------//


        lateinit var manager: LinearLayoutManager
        // Horizontal layout for the nested list of options inside the row.
        manager= LinearLayoutManager(holder.recyclerView.context,RecyclerView.HORIZONTAL,false)

        val joint_question_model= Joint_question_model()
        joint_question_model.title=""

        val myarraylist= ArrayList<Joint_question_model>()
        myarraylist.add(joint_question_model)
        myarraylist.add(joint_question_model)
        myarraylist.add(joint_question_model)

        //--User Name
        if( userArrayList[position].user.is_deleted){
            holder.userName.text = "TelviLio User"
            holder.level.text = ""
        }else{
            holder.userName.text = userArrayList[position].option[0].user.username
            holder.level.text = userArrayList[position].user.rankName
        }

        //----Title Text
        holder.title.text = CharLimit

        // Turns web URLs in the title into links. The click listener returns true so the movement
        // method treats the tap as handled, and it only stores the URL for the title click
        // listener to send.
        val movementMethod = BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, holder.title)
        movementMethod.setOnLinkClickListener { textView, url ->
            LinkUrl = url
            mPref.setStatus("link")
            true
        }

        // Long presses on a link are consumed without action, while a long press on the title
        // copies the shown title, which may be truncated, to the clipboard.
        movementMethod.setOnLinkLongClickListener { textView, s -> true }
        holder.title.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                CommonUtils.setClipboard(mContext, holder.title.text.toString())
                return true
            }
        })

        //-- Profile Image
        CommonUtils.imageprogressbarCircular( mContext, userArrayList[position].user.image,
            holder.userImg)

        // The second header line depends on questionFor: the author's rank for "0", the assigned
        // member count for "1", "Random" for "2", and "None" for any other value.
        holder.zuryCount.text = when(userArrayList[position].questionFor){
            "0" -> userArrayList[position].user.rankName
            "1" -> "Zury Members : " + userArrayList[position].assigned_users_count
            "2" -> "Random"
            else -> "None"
        }

        val recyclerView = holder.recyclerView
        recyclerView.layoutManager=manager
        val quesUserID = userArrayList[position].user.id

        // Collects only options whose user differs from the question's author, and the nested
        // JointQuestionAdapter shows this filtered list.
        val tempList = ArrayList<Option>()
        for (i in 0 until userArrayList.get(position).option.size) {
            //Temp List added other user option data
            if(userArrayList[position].option[i].user.id != quesUserID){
                tempList.add(userArrayList[position].option[i])
            }
        }

        val myRecyclerAdapter = JointQuestionAdapter(mContext,
            tempList,ZZPref(recyclerView.context))
        recyclerView.adapter = myRecyclerAdapter
        recyclerView.setRecycledViewPool(viewPool)

        //----- ImagePlaying--------//
        showVideoOrImage(userArrayList[position], holder)

    }

    // ---------- Display Image or video According to selection-------//
    private fun showVideoOrImage(data : Questions, holder : RecyclerViewViewHolder){

        //---- Image View
        holder.uploadimgOther.tag = data
        if (!data.image.isNullOrEmpty()) {
            holder.imgLytOther.visibility = View.VISIBLE
            // Loads the image as a file so that CommonUtils can build the bitmap from its path
            // together with the image view and layout.
            Glide.with(mContext).asFile().load(data.image).into(object : SimpleTarget<File>(){
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // Compared by identity, so a result meant for a question this holder no longer
                    // shows is dropped.
                    if (holder.uploadimgOther.tag !== data) return
                    val bitmap = CommonUtils.bitmapChangeAspect(resource.absolutePath,
                        holder.uploadimgOther,
                        holder.joint_image_Layout, mContext)

                    holder.uploadimgOther.setImageBitmap(bitmap)
                    // The tap handler opens the full image through the bottom sheet helper, using
                    // the question's image URL instead of the built bitmap.
                    holder.uploadimgOther.setOnClickListener {
                        mContext.showImage(data.image)
                    }
                }

            })
        } else {
            // Hidden explicitly because a reused holder may still show the previous question's
            // image layout.
            holder.imgLytOther.visibility = View.GONE
        }

        //---- Video view
        if (!data.video.isNullOrEmpty()) {
            // The preview opens the video player on tap, while the inline view gets the thumbnail
            // URI, the layout and the progress bar.
            holder.mSchQueVidPrev.visibility = View.VISIBLE
            holder.mSchQueVidPrev.setOnClickListener {
                mContext.playvideo(data.video, mContext)
            }

            CommonUtils.getMediaPlayerAllQ(mContext, holder.mSchIVQueVidPrev, Uri.parse(data.video_thumb), holder.joint_q__Layout, holder.progressBar)
        } else {
            // Hidden explicitly for the same reuse reason as the image layout.
            holder.mSchQueVidPrev.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }

    /**
     * Callbacks to the host: mChangeStatus gets "2" from the reject label, and onQuestionItemClick
     * gets either the row position with its label or 0 with a tapped URL. search is not called
     * from this adapter.
     */
    interface OnQuestionListener {
        fun mChangeStatus(position: Int, s: String)
        fun onQuestionItemClick(position: Int, text: String, secnd: Long)
        fun search(search: String)
    }
}
