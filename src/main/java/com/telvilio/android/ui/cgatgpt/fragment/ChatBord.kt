/*
 * Shows one chat conversation kept through MainViewModel, sends queries, and saves each query and
 * reply remotely through ChatGPTSaveViewModel, keyed by the randomno navigation argument.
 * onCreateView reads the arguments, wires the observers, and sends a non-empty title once as the
 * first query. Typed text goes through the send button in the same way. Each contentList emission
 * refills contentDataList and rebuilds the RecyclerView. A non-empty gptInsertCheckdata emission
 * is treated as the reply: it is saved, and the send button and loader are reset.
 */
package com.telvilio.android.ui.cgatgpt.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvifen.test.adapter.ContentAdapter
import com.talvifen.test.database.entity.ContentEntity
import com.talvifen.test.repository.NetWorkRepository
import com.talvifen.test.viewModel.MainViewModel
import com.razzaghimahdi78.dotsloading.linear.LoadingWavy
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.cgatgpt.model.ChatGPTSaveViewModel
import com.telvilio.android.ui.cgatgpt.model.ChatHistoryModel.ChatGPTHistoryViewModel
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatBord : Hilt_ChatBord(), ContentAdapter.DelChatLayoutClick {
    /**
     * Starts at 1 and becomes 2 after any send or any gptInsertCheck emission; setContentListRV
     * requests focus on the input for every value except 1.
     */
    var branch = 1
    internal val viewModel: MainViewModel by viewModels()
    private val chatGPTSaveViewModel: ChatGPTSaveViewModel by viewModels()
    private val chatGPTHistoryViewModel: ChatGPTHistoryViewModel by viewModels()
    /**
     * A local copy of the latest contentList emission, cleared and refilled each time and handed
     * to every new ContentAdapter.
     */
    private val contentDataList: ArrayList<ContentEntity> = ArrayList()
    private val netWorkRepository = NetWorkRepository()
    private lateinit var mPref: ZZPref
    private var title = ""
    private var title_id =""
    /**
     * Passed as the last argument of every chatGPTSave call; it stays empty if reading the
     * navigation arguments fails.
     */
    private var randomno ="";
    /**
     * Kept on the fragment instance rather than the view, so it survives onCreateView running
     * again for the same instance.
     */
    private var titleSent = false

    private val navArgs: ChatBordArgs by navArgs()

    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_chat_bord, container, false)
        // Skipped once a title has been sent, so a recreated view keeps the conversation; with an
        // empty title this flag stays false and delete runs on every onCreateView.
        if (!titleSent) viewModel.delete()
        Log.e("faszx", "khjugg")
        mPref = ZZPref(requireContext())

        mView.findViewById<ImageView>(R.id.mPencilButtonchat).setOnClickListener {

            // A null or empty stored key sends the user to onboarding and finishes this activity
            // instead of opening the ask screen.
            var apicheck = mPref.getApiKey("api_key")

            if (apicheck.isNullOrEmpty()) {
                startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
                requireActivity().finish()
            } else {
                findNavController().navigate(R.id.askFragment2)

            }
        }

        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().navigate(R.id.userChat)
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view; while it is
        // active, back always navigates to userChat instead of popping the stack.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(R.id.userChat);
                }
            })


        // On any failure the error is logged and the fields keep their empty defaults, so no title
        // query is sent.
        try {
            title = navArgs.title
            randomno = navArgs.randomno
            title_id = navArgs.titleId
        }catch (e: Exception){
            Log.e("NavError", e.message.toString())
        }

        Log.e("fvgsfv",title_id.toString())

        // Uses the field branch as it is at emission time, so emissions before any send pass 1 and
        // leave the input unfocused.
        viewModel.contentList.observe(viewLifecycleOwner) {
            contentDataList.clear()
            for (i in it) {
                contentDataList.add(i)
            }
            setContentListRV(branch)
        }

        // A non-empty title becomes the first query, once per fragment instance. It is stored
        // locally with type 2, saved with type "0" and posted. Send stays disabled until a reply
        // arrives through gptInsertCheckdata.
        if (!title.equals("") && !titleSent) {
            titleSent = true
            viewModel.insertContent(title, 2)
            chatGPTSave(title.toString(), "0")
            viewModel.postResponse(title)
            mView.findViewById<EditText>(R.id.EDView).setText("")
            branch = 2
            Log.e("fesfa", title)
            mView.findViewById<ImageView>(R.id.sendBtn).isEnabled = false
            mView.findViewById<LoadingWavy>(R.id.loadingWavy).visibility = View.VISIBLE
            viewModel.getContentData()
        }

        // Empty-string emissions are ignored; anything else is saved with type "1" and ends the
        // wait that a send started.
        viewModel.gptInsertCheckdata.observe(viewLifecycleOwner) {
            if(!it.equals("")) {
                Log.e("hghgjhjrepoo", it.toString())
                chatGPTSave(it.toString(), "1")
                mView.findViewById<ImageView>(R.id.sendBtn).isEnabled = true
                mView.findViewById<LoadingWavy>(R.id.loadingWavy).visibility = View.INVISIBLE
                viewModel.getContentData()
            }
        }

        // branch becomes 2 on every emission, true or not; only true reloads the content.
        viewModel.gptInsertCheck.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.getContentData()
            }
            branch = 2
        }

        // The comparison is with "" only, so whitespace-only text is still sent. The text is read
        // for the save, the local insert and the post before the field is cleared.
        mView.findViewById<ImageView>(R.id.sendBtn).setOnClickListener {
            if (mView.findViewById<EditText>(R.id.EDView).text.toString() != "") {
                mView.findViewById<LoadingWavy>(R.id.loadingWavy).visibility = View.VISIBLE
                chatGPTSave(mView.findViewById<EditText>(R.id.EDView).text.toString(), "0")
                viewModel.insertContent(mView.findViewById<EditText>(R.id.EDView).text.toString(), 2)
                viewModel.postResponse(mView.findViewById<EditText>(R.id.EDView).text.toString())
                mView.findViewById<EditText>(R.id.EDView).setText("")
                branch = 2
                 viewModel.getContentData()
                Log.e("fesfa", mView.findViewById<EditText>(R.id.EDView).text.toString())
                mView.findViewById<ImageView>(R.id.sendBtn).isEnabled = false
            }
        }
        return mView
    }

    /**
     * Requests history for title_id with two empty arguments; success only reads the error field
     * and failure shows a toast.
     */
    fun chatGPTHistory() {
        lifecycleScope.launchWhenStarted {
            chatGPTHistoryViewModel.chatgptHistory(
              title_id,"",""
            ).collect { it ->
                when (it) {
                    is ApiState.Success -> {
                        it.data!!.error
                    }

                    is ApiState.Failure -> {
                        CommonUtils.showToast(requireContext(), it.msg)
                    }

                    is ApiState.Loading -> {}
                }
            }
        }
    }
    fun chatGPTSave(query:String, type:String) {
        // launchWhenStarted suspends collection while the fragment is below STARTED. A success
        // with error 0 rebuilds the list and reloads the content.
        lifecycleScope.launchWhenStarted {
            chatGPTSaveViewModel.chatGPTSave(
                type,query,randomno.toString()
            ).collect { it ->
                when (it) {
                    is ApiState.Success -> {

                        if (it.data!!.error == 0) {
                            setContentListRV(branch)
                            viewModel.getContentData()
                        }
                    }

                    is ApiState.Failure -> {
                        CommonUtils.showToast(requireContext(), it.msg)
                    }

                    is ApiState.Loading -> {}
                }
            }
        }
    }

    /**
     * Holds the most recently constructed ChatBord until it is destroyed. context() throws a
     * NullPointerException if none is held, and IllegalStateException if that fragment is not
     * attached.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ChatBord? = null

        fun context(): Context {
            return instance!!.requireContext()
        }
    }

    /**
     * Runs on every construction, so the most recently created fragment replaces any earlier one.
     */
    init {
        instance = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older instance, destroyed after a newer one was created,
        // from clearing the newer reference.
        if (instance === this) {
            instance = null
        }
    }

    /**
     * The parameter shadows the field. Each call builds a new adapter and layout manager, and
     * stackFromEnd keeps the newest items at the bottom.
     */
    internal fun setContentListRV(branch: Int) {
        mView.findViewById<RecyclerView>(R.id.RVContainer).adapter =
            ContentAdapter(requireContext(), contentDataList, this)
        mView.findViewById<RecyclerView>(R.id.RVContainer).layoutManager =
            LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        // Wait briefly so the list is laid out before scrolling to the bottom
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            mView.findViewById<ScrollView>(R.id.SVContainer).fullScroll(ScrollView.FOCUS_DOWN)
            // A value of 1 scrolls without focusing the input; any other value, for example 2
            // after a send, also focuses it.
            if (branch != 1) {
                mView.findViewById<EditText>(R.id.EDView).requestFocus()
            }
        }
    }

    /**
     * Copies the tapped item's name to the clipboard; position is not used.
     */
    override fun itemClick(name: String, position: String) {
        CommonUtils.setClipboard(requireContext(),name)
    }

    /**
     * Long clicks on list items have no effect.
     */
    override fun onLongClick(
        view: View,
        position: Int
    ) {
    }
}
