/*
 * Shows the comment thread for a question, or for one of its answers when commenttype is "1", and
 * lets the user post, reply to, delete and like comments. onCreateView reads the navigation
 * arguments, sets up the toolbar and list, then calls fetchdata, which picks the answer or
 * question loader. Each network call collects an ApiState flow inside
 * lifecycleScope.launchWhenStarted, and each successful load builds a new CommentAdapter from both
 * userList and ansuserList. The adapter reports taps through itemclick and countclick; itemclick
 * stores the tapped row's id and index in commentID and position, which the later save and delete
 * calls read.
 */
package com.telvilio.android.ui.likeComment.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.adapter.CommentAdapter
import com.telvilio.android.ui.likeComment.adapter.CommentChildAdapter
import com.telvilio.android.ui.likeComment.model.AnswerCommentList.AnsComments
import com.telvilio.android.ui.likeComment.model.CommentList.Comments
import com.telvilio.android.ui.likeComment.viewmodel.CommentViewModel
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point that also serves as the adapter's click listener, so every adapter built here
 * sends its taps back to this fragment.
 */
@AndroidEntryPoint
class Comment : Hilt_Comment(),CommentAdapter.OnItemClickListener {
    /**
     * Replaced on every successful list load, so deleteitem and ansSaveApi act on whichever
     * instance was set last; ansSaveApi checks isInitialized because no load may have finished
     * yet.
     */
    lateinit var mCommentAdapter: CommentAdapter
    private var mCommentChildAdapter: CommentChildAdapter? = null
    lateinit var mView:View
    /**
     * Row index from the last reply or delete tap; the save calls scroll back to it, and
     * deleteitem removes it for parent comments. It stays 0 until a row is tapped.
     */
    var position = 0
    /**
     * Question comments, replaced as a whole by each successful question load or save rather than
     * appended to; every adapter receives it together with ansuserList.
     */
    var userList:ArrayList<Comments> = arrayListOf()
    var ansuserList:ArrayList<AnsComments> = arrayListOf()
    /**
     * Filled from the navigation arguments and left empty if reading them throws.
     */
    private var queID = ""
    private var ansID = ""
    /**
     * The value "1" selects the answer-comment calls; any other value, including the empty
     * default, selects the question-comment calls.
     */
    var commenttype = ""
    /**
     * Id of the comment being replied to or deleted; an empty value makes the next send a
     * top-level comment. It is cleared after a successful save or delete and by both cross
     * buttons.
     */
    var commentID = ""
    private val mCommentViewModel: CommentViewModel by viewModels()
    private val navArgs by navArgs<CommentArgs>()
    /**
     * Type code sent with every like. It is "1" when commenttype is "0" and "3" otherwise, so an
     * unset commenttype also gives "3".
     */
    var liketype:String=""
    /**
     * One flag for all rows. Together with highlightedRow it picks the grey or white highlight.
     */
    var boolean_ = true
    /**
     * Row currently painted grey for deletion. It is repainted white when a delete tap lands on
     * another row.
     */
    private var highlightedRow: ConstraintLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView= inflater.inflate(R.layout.fragment_comment, container, false)

        // The shared toolbar layout is relabelled here, and its search controls are hidden.
        mView.findViewById<TextView>(R.id.toolbarTitle).text = "Comment"
        mView.findViewById<ImageView>(R.id.searchicon).visibility = View.GONE
        mView.findViewById<EditText>(R.id.searhText).visibility = View.GONE

        // The back icon and the title both pop this screen.
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().popBackStack()

        }
        mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
            findNavController().popBackStack()

        }
        // When one read throws, the later fields keep their defaults. For example, a failure on
        // ansid leaves commenttype as "", so the question path runs.
        try {
            queID = navArgs.quesid
            ansID = navArgs.ansid
            commenttype = navArgs.commenttype
        }catch (e:Exception){

        }
        liketype = if(commenttype=="0"){
            "1"
        }else{
            "3"
        }
        val rvComment :RecyclerView= mView.findViewById(R.id.RvComment)
        rvComment.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvComment.hasFixedSize()
        // Empty text only shows a toast, while text made of spaces is still sent. The current
        // commentID goes with the text, so a pending reply is posted as a reply.
        mView.findViewById<ImageView>(R.id.comment_send_btn).setOnClickListener {
            // Get Message
            val text: String = mView.findViewById<EditText>(R.id.comment_text).text.toString()

            // Check Text Length
            if (text == "") {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_comment))
            } else if (commenttype=="1"){
               ansSaveApi(text)
            }else{
                commentSaveApi(text)
            }
        }

        // Cancels a pending reply by clearing commentID and hiding the reply label, so the next
        // send is top-level.
        mView.findViewById<ImageView>(R.id.crossreplyname).setOnClickListener {
            commentID = ""
            mView.findViewById<TextView>(R.id.replyname).visibility = View.GONE
            mView.findViewById<ImageView>(R.id.crossreplyname).visibility = View.GONE

        }
        // The launched coroutine only collects once the fragment is started.
        fetchdata()

        return mView
    }

    /**
     * Reloads the whole list for the current mode. It runs on creation, after a like and after
     * deleting a child comment.
     */
    fun fetchdata(){
        if(commenttype=="1"){
            fetchCommentListans()
        }else{
            fetchCommentList()
        }
    }
    /**
     * Posts a question comment. On success it takes the full updated list straight from the
     * response, so no second fetch is needed, then rebuilds the adapter and scrolls to the last
     * tapped row, or to 0 if none was tapped.
     */
    private fun commentSaveApi(text: String) {
        // Collection is suspended while the fragment is below STARTED and resumes when it starts
        // again.
        lifecycleScope.launchWhenStarted {
            mCommentViewModel.commentsave("", queID, text, commentID).collect {
                when (it) {
                    is ApiState.Success -> {
                        try{
                            // Stop Progress if Success
                            if (it.data!!.error==0) {

                                mView.findViewById<EditText>(R.id.comment_text).setText("")
                                userList = it.data.data.comments_list as ArrayList<Comments>
                                mCommentAdapter = CommentAdapter(
                                    requireContext(),
                                    userList,
                                    ansuserList,
                                    this@Comment,commenttype
                                )
                                mView.findViewById<RecyclerView>(R.id.RvComment).setAdapter(mCommentAdapter)
                                mView.findViewById<RecyclerView>(R.id.RvComment).getLayoutManager()?.scrollToPosition(position)
                                commentID = ""
                                mView.findViewById<TextView>(R.id.replyname).visibility = View.GONE
                                mView.findViewById<ImageView>(R.id.crossreplyname).visibility = View.GONE
                                // A count of 12 shows as "12  Comments", with two spaces.
                                mView.findViewById<TextView>(R.id.tvCommentCount).text=it.data.data.comments_count.toString()+"  Comments"
                            } else {
                                CommonUtils.showToast(requireContext(), it.data.msg)
                            }
                            ZZProgressBar.hideProgress()

                        }catch (e:Exception){
                            Log.d("kb",""+e.message)
                        }
                    }
                    // Stop Progress if Failed
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(
                            requireActivity(),
                            it.msg
                        )
                    }
                    // Start Progress
                    is ApiState.Loading -> {
                        // Loading shows the progress bar, and Success or Failure hides it.
                        ZZProgressBar.showProgress(
                            requireContext()
                        )
                    }
                }
            }
        }


    }

    /**
     * Posts a comment on the answer. The response list is not shown; success triggers
     * fetchCommentListans, which builds a fresh adapter when its own request returns. Loading
     * shows no progress here.
     */
    private fun ansSaveApi(text: String) {
        lifecycleScope.launchWhenStarted {
            mCommentViewModel.anssave("", queID,ansID, text, commentID).collect {
                when (it) {
                    is ApiState.Success -> {
                        try{
                            if (it.data!!.error==0) {
                                mView.findViewById<EditText>(R.id.comment_text).setText("")

                                // fetchCommentListans only launches a coroutine, so the adapter
                                // set on the next line is the one from the previous load until the
                                // new list arrives.
                                fetchCommentListans()
                                if (::mCommentAdapter.isInitialized) mView.findViewById<RecyclerView>(R.id.RvComment).setAdapter(mCommentAdapter)
                                mView.findViewById<RecyclerView>(R.id.RvComment).getLayoutManager()?.scrollToPosition(position)
                                commentID = ""
                                mView.findViewById<TextView>(R.id.replyname).visibility = View.GONE
                                mView.findViewById<ImageView>(R.id.crossreplyname).visibility = View.GONE
                            } else {
                                CommonUtils.showToast(requireContext(), it.data.msg)
                            }

                        }catch (e:Exception){
                            Log.d("kb",""+e.message)
                        }
                    }
                    is ApiState.Failure -> {
                        CommonUtils.showToast(
                            requireActivity(),
                            it.msg
                        )
                    }
                    is ApiState.Loading -> {
                    }
                }
            }
        }


    }

     /**
      * Loads the comments for the answer given by queID and ansID into ansuserList. userList is
      * passed to the adapter as it stands.
      */
     fun fetchCommentListans() {
        lifecycleScope.launchWhenStarted {
            mCommentViewModel.answercommentlist(queID,ansID).collect {
                when (it) {
                    is ApiState.Success -> {
                        try{
                            if (it.data!!.error==0) {
                                ansuserList  = it.data.data.comments_list as ArrayList<AnsComments>
                                mCommentAdapter = CommentAdapter(
                                    requireContext(),
                                    userList,
                                    ansuserList,
                                    this@Comment,commenttype
                                )
                                mView.findViewById<RecyclerView>(R.id.RvComment).setAdapter(mCommentAdapter)
                                mView.findViewById<TextView>(R.id.tvCommentCount).text=it.data.data.comments_count.toString()+"  Comments"
                            } else {
                                CommonUtils.showToast(requireContext(), it.data.msg)
                            }
                            ZZProgressBar.hideProgress()

                        }catch (e:Exception){
                            Log.d("kb",""+e.message)
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(
                            requireActivity(),
                            it.msg
                        )
                    }
                    is ApiState.Loading -> {
                        // Progress shown here is hidden again by either Success or Failure.
                        ZZProgressBar.showProgress(
                            requireContext()
                        )                         }
                }
            }
        }
    }
    /**
     * Loads the question's comments into userList and leaves ansuserList as it is.
     */
    private fun fetchCommentList() {
        lifecycleScope.launchWhenStarted {
            mCommentViewModel.commentlist(queID).collect {
                when (it) {
                    is ApiState.Success -> {
                        try{
                            // Stop Progress if Success

                            if (it.data!!.error==0) {

                             userList  = it.data.data.comments_list as ArrayList<Comments>
                               mCommentAdapter = CommentAdapter(
                                    requireContext(),
                                    userList,
                                    ansuserList,
                                    this@Comment,commenttype
                                )
                                mView.findViewById<RecyclerView>(R.id.RvComment).setAdapter(mCommentAdapter)
                                mView.findViewById<TextView>(R.id.tvCommentCount).text=it.data.data.comments_count.toString()+"  Comments"
                            } else {
                                CommonUtils.showToast(requireContext(), it.data.msg)
                            }
                            ZZProgressBar.hideProgress()

                        }catch (e:Exception){
                            Log.d("kb",""+e.message)
                        }
                    }
                    // Stop Progress if Failed
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(
                            requireActivity(),
                            it.msg
                        )                        }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(
                            requireContext()
                        )                         }
                }
            }
        }

    }

     /**
      * s selects the action: "reply" and "delete" are handled here, and any other value is passed
      * on as the like status. s1 is the display name used for replies, and status tells a parent
      * comment apart from a child for deletion.
      */
     override fun itemclick(
        id: Int,
        pos: Int,
        s: String,
         s1:String,
        status: String,
        parentPosition: Int,
        btnLike:ImageView,
        cons1:ConstraintLayout
    ) {
        if (s == "reply") {
            // A reply sets commentID, so the next send goes to that comment, and the label reads
            // "@" followed by s1.
            position = pos
            commentID = id.toString()
            mView.findViewById<TextView>(R.id.replyname).visibility = View.VISIBLE
            mView.findViewById<ImageView>(R.id.crossreplyname).visibility  = View.VISIBLE
            mView.findViewById<TextView>(R.id.replyname).text = "@" + s1
            CommonUtils
        } else if (s == "delete") {
            // Shows the delete bar and marks this row as the one to delete.
            position = pos
            commentID = id.toString()
            mView.findViewById<ConstraintLayout>(R.id.chatdel).visibility  = View.VISIBLE
            // Toggles the row highlight. A delete tap on another row moves the highlight to it.
            if (boolean_ || highlightedRow !== cons1) {
                // Example: the first tap on row A finds boolean_ true, so A turns grey and
                // boolean_ becomes false. A second tap on A fails both tests, so A turns white. A
                // tap on row B while A is grey whitens A and greys B.
                highlightedRow?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                highlightedRow = cons1
                boolean_ = false
                cons1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.lightgrey))
            } else {
                // Reached only on a repeat tap on the grey row; highlightedRow still points at it.
                boolean_ = true
                cons1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

            }
            // Reassigned on every delete tap, so the status of the last tapped row decides how
            // deleteitem refreshes.
            mView.findViewById<ImageView>(R.id.deleticon).setOnClickListener {
                boolean_ = true

                deleteitem(status)
            }

            // Hides the delete bar, clears the highlight and drops the chosen id.
            mView.findViewById<ImageView>(R.id.crossbtn).setOnClickListener {
                commentID = ""
                // highlightedRow keeps pointing at this row, but with boolean_ true the next
                // delete tap on it takes the first branch and paints it grey again.
                boolean_ = true
                mView.findViewById<ConstraintLayout>(R.id.chatdel).visibility = View.GONE
                           cons1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            }

        }else{
            // s is passed as the like status together with the comment id.
            hitLikeApi(id,pos,s,status,parentPosition,btnLike)
        }
    }

    /**
     * Opens the like list for the tapped comment. Only id is passed on, always with type "1".
     */
    override fun countclick(id: Int, position: Int, status: String) {
        val action = CommentDirections.actionComment2ToLike(
         id.toString(),"1"
        )
        findNavController().navigate(action)
    }

    /**
     * Deletes the comment in commentID. A parent row is removed from the current adapter at
     * position, and a child deletion reloads the whole list instead.
     */
    private fun deleteitem(status: String) {
        lifecycleScope.launchWhenStarted {
            mCommentViewModel.commentdelete(commentID).collect {
                when (it) {
                    is ApiState.Success -> {
                        try{
                            if (it.data!!.error==0) {
                                boolean_ = true
                                commentID = ""

                                if (status == "parent") {
                                    // removeItem is followed by a full notifyDataSetChanged, so
                                    // every row is rebound.
                                    mCommentAdapter.removeItem(position)
                                    mCommentAdapter.notifyDataSetChanged()
                                } else {
                                   fetchdata()
                                }
                                mView.findViewById<ConstraintLayout>(R.id.chatdel).visibility  = View.GONE

                            } else {
                                CommonUtils.showToast(requireContext(), it.data.msg)
                            }

                        }catch (e:Exception){
                            Log.d("kb",""+e.message)
                        }
                    }
                    is ApiState.Failure -> {
                        CommonUtils.showToast(
                            requireActivity(),
                            it.msg
                        )                        }
                    is ApiState.Loading -> {
                       }
                }
            }
        }
    }

    /**
     * Sends a like with liketype and the adapter's like status. On success it reloads the whole
     * list, so the new like state comes from the server rather than from btnLike.
     */
    fun hitLikeApi(
        id: Int,
        position: Int,
        like_status: String,
        status: String,
        parentPosition: Int,
        btnLike: ImageView
    ) {
        // Declared inside the function, this delegate still resolves through the fragment's
        // ViewModelStore, so every call gets the same LikeViewModel.
        val likeResponse by viewModels<LikeViewModel>()
        lifecycleScope.launchWhenStarted {
            likeResponse.likeSave(
                id.toString(),
                liketype,
                like_status

            ).collect {
                when (it) {
                    is ApiState.Success -> {
                        try{

                            if (it.data!!.error==0) {
                               // A full reload rebuilds the adapter and returns the list to its
                               // top.
                               fetchdata()

                            } else {
                                CommonUtils.showToast(requireContext(), it.data.msg)
                            }

                        }catch (e:Exception){

                        }
                    }

                    is ApiState.Failure -> {
                        CommonUtils.showToast(
                            requireActivity(),
                            it.msg
                        )                        }

                    is ApiState.Loading -> {
                       }
                }
            }
        }
    }
}
