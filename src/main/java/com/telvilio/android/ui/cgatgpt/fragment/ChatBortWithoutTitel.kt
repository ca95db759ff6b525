/*
 * Runs a chat screen that sends the user's text to a chat model through a view model, stores both
 * sides of the exchange on a server and redraws the conversation from the stored history. A
 * message from either the navigation title or the send button is first saved as type "0" and then
 * posted to the model. The send button stays disabled until the view model's reply arrives. Each
 * successful save reloads the history, so the list shown is rebuilt from the server's data rather
 * than from local appends. The fields title, title_id and randomno are read once from navigation
 * arguments and tie every save and history request to one conversation.
 */
package com.telvilio.android.ui.cgatgpt.fragment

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

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talvifen.test.adapter.ChatwithoutitelAdapter
import com.talvifen.test.model.GptText
import com.talvifen.test.repository.NetWorkRepository
import com.talvifen.test.viewModel.MainViewModelwithouttitle
import com.razzaghimahdi78.dotsloading.linear.LoadingWavy
import com.telvilio.android.HistoryList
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
class ChatBortWithoutTitel : Hilt_ChatBortWithoutTitel(), ChatwithoutitelAdapter.DelChatLayoutClick {
    /**
     * Created in onCreateView, and the pencil click handler reads it, so it must exist before that
     * handler can run.
     */
    private lateinit var mPref: ZZPref
    lateinit var mView: View
    /**
     * Starts at 1 and becomes 2 once a message has been sent; chatGPTHistory focuses the input
     * field only when it is not 1.
     */
    var branch=1
    private val mainViewModelwithouttitle: MainViewModelwithouttitle by viewModels()
    private val chatGPTSaveViewModel: ChatGPTSaveViewModel by viewModels()
    private val chatGPTHistoryViewModel: ChatGPTHistoryViewModel by viewModels()
    /**
     * Refilled on each successful history load. The adapter gets a reversed view of this list, so
     * later clear and addAll calls show through that view.
     */
    var contentDataList = java.util.ArrayList<HistoryList>()
    private val netWorkRepository = NetWorkRepository()
    private var title: String = ""
    private var title_id: String = ""
    private var randomno: String = ""
    private val navArgs: ChatBordArgs by navArgs()

    /**
     * Registers each new instance in the companion so that context() can reach it.
     */
    init {
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_chat_bort_without_titel, container, false)
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {

            findNavController().popBackStack()
        }
        mPref = ZZPref(requireContext())
        // With no stored API key, the user is sent to onboarding and this activity is finished;
        // otherwise the ask screen opens.
        mView.findViewById<ImageView>(R.id.mPencilButtonchatitle).setOnClickListener {
            val apiKey = mPref.getApiKey("api_key")
            if (apiKey.isNullOrEmpty()) {
                startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
                requireActivity().finish()
            } else {
                findNavController().navigate(R.id.askFragment2)
            }
        }
        // If the arguments can't be read, the three fields keep their empty defaults, and that
        // leads to the history-only branch below.
        try {
            title = navArgs.title
            randomno = navArgs.randomno
            title_id = navArgs.titleId
        } catch (e: java.lang.Exception) {
            Log.e("NavError", e.message.toString())
        }
        Log.e("fvgsfv", title_id.toString())
        // An empty string means no reply is pending. A non-empty reply is saved as type "1", then
        // the send button is re-enabled and the loader hidden. The observer is bound to the
        // view's lifecycle.
        mainViewModelwithouttitle.gptInsertCheckdata.observe(viewLifecycleOwner) {
            if (it != "") {
                Log.e("hghgjhjrepoo", it.toString())
                chatGPTSave(it.toString(), "1")
                mView.findViewById<ImageView>(R.id.sendBtn).isEnabled = true
                mView.findViewById<LoadingWavy>(R.id.loadingWavy).visibility = View.INVISIBLE
            }

        }
        // A non-empty title is treated as a first message: it is saved as type "0" and posted to
        // the model, the input is cleared, and sending stays blocked until the reply observer
        // re-enables it.
        if (title != ""){
            chatGPTSave(title, "0")
            mainViewModelwithouttitle.postResponse(title)
            mView.findViewById<EditText>(R.id.EDView).setText("")
            branch = 2
            chatGPTHistory()
            mView.findViewById<ImageView>(R.id.sendBtn).isEnabled = false
            mView.findViewById<LoadingWavy>(R.id.loadingWavy).visibility = View.VISIBLE
            Log.e("fesfa", mView.findViewById<EditText>(R.id.EDView).text.toString())
        }else {
            chatGPTHistory()
        }

        mView.findViewById<ImageView>(R.id.sendBtn).setOnClickListener {
            // Blank input is ignored. The text is read again for each use, so it is saved and
            // posted before setText("") empties the field.
            if (mView.findViewById<EditText>(R.id.EDView).text.toString() != ""){
                mView.findViewById<LoadingWavy>(R.id.loadingWavy).visibility = View.VISIBLE
                chatGPTSave(mView.findViewById<EditText>(R.id.EDView).text.toString(), "0")
                mainViewModelwithouttitle.postResponse(mView.findViewById<EditText>(R.id.EDView).text.toString())
                mView.findViewById<EditText>(R.id.EDView).setText("")
                branch = 2
                chatGPTHistory()
                mView.findViewById<ImageView>(R.id.sendBtn).isEnabled = false
            }

        }

        return mView
    }

    /**
     * Builds a single-message chat request with fixed sampling values (temperature 1.0, top_p 1.0,
     * n 1, no streaming), sends it through the repository and keeps only the first choice. That
     * message is round-tripped through Gson to map it onto GptText, and its content is saved as
     * type "1". An empty choices list makes choices[0] throw.
     */
    suspend fun postResponse(query: String) {
        var jsonArray = JsonArray()
        var jsonbject = JsonObject()
        jsonbject.addProperty("role", "user")
        jsonbject.addProperty("content", query)
        jsonArray.add(jsonbject)
        var maps = JsonObject()
        maps.addProperty("model", "gpt-3.5-turbo")
        maps.add("messages", jsonArray)
        maps.addProperty("temperature", 1.0)
        maps.addProperty("top_p", 1.0)
        maps.addProperty("stream", false)
        maps.addProperty("n", 1)
        maps.addProperty("frequency_penalty", 0.0)
        maps.addProperty("presence_penalty", 0.0)
        Log.e("dfsdsfa", "${maps}")
        var repo = netWorkRepository.postResponse(maps)
        Log.e("sfdsfsd", repo.toString())
        var gson = Gson()
        var jsongpt = gson.toJson(repo.choices[0].message)
        var gptText = gson.fromJson(jsongpt, GptText::class.java)
        chatGPTSave(gptText.content.toString(), "1")
    }

    /**
     * Collects the history stream for title_id. On a success with error 0 it rebuilds the list
     * with a fresh adapter and layout manager each time.
     */
    fun chatGPTHistory() {
        lifecycleScope.launchWhenStarted {
            chatGPTHistoryViewModel.chatgptHistory(
                title_id,
                "",
                ""
            ).collect {
                when (it) {
                    is ApiState.Success -> {
                        // A Success with null data, or with error 0 but null inner data, throws
                        // here through !!.
                        val userTitleList = it.data!!
                        if (userTitleList.error == 0) {
                            contentDataList.clear()
                            contentDataList.addAll(userTitleList.data!!.historyList)

                            //adapter
                            val adapter = ChatwithoutitelAdapter(
                                requireContext(),
                                contentDataList.asReversed(),
                                this@ChatBortWithoutTitel
                            )
                            mView.findViewById<RecyclerView>(R.id.RVContainer).adapter =
                                adapter
                            val linearLayoutManager = LinearLayoutManager(requireContext())
                            // With stackFromEnd the newest items sit at the bottom, which matches
                            // the reversed list.
                            linearLayoutManager.stackFromEnd = true
                            mView.findViewById<RecyclerView>(R.id.RVContainer).layoutManager =
                                linearLayoutManager
                            // let the list lay out before scrolling to the bottom
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(100)
                                mView.findViewById<ScrollView>(R.id.SVContainer).fullScroll(ScrollView.FOCUS_DOWN)
                                // After the first send, focus returns to the input so the user can
                                // type the next message.
                                if (branch != 1){
                                    mView.findViewById<EditText>(R.id.EDView).requestFocus()
                                }
                            }
                        }
                    }

                    is ApiState.Failure -> {
                        // A failure only shows a toast, and the list keeps what it had.
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Saves one message under randomno; callers pass "0" for user text and "1" for model replies.
     * A successful save with error 0 reloads the history. A send therefore can reload twice: once
     * through its direct chatGPTHistory call and once from here.
     */
    fun chatGPTSave(query: String, type: String) {

        lifecycleScope.launchWhenStarted {
            chatGPTSaveViewModel
                .chatGPTSave(type, query, randomno)
                .collect {
                    when (it) {
                        is ApiState.Success -> {
                            val data = it.data!!
                            if (data.error == 0) {
                                Log.e("dfcd", type)
                                chatGPTHistory()
                            }
                        }

                        is ApiState.Failure -> {
                            CommonUtils.showToast(requireContext(), it.msg)
                        }
                        else -> Unit
                    }
                }
        }
    }

    override fun itemClick(text: String, position: String) {
        // Copies the tapped message text to the clipboard; position is not used.
        CommonUtils.setClipboard(requireContext(), text)
    }

    override fun onLongClick(view: View, position: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference only if it still points here, so a newer instance that init
        // registered stays reachable.
        if (instance === this) instance = null
    }

    companion object {

        private var instance: ChatBortWithoutTitel? = null
        /**
         * Needs a live instance; when instance is null, !! throws a NullPointerException.
         */
        fun context(): Context = instance!!.requireContext()

    }
}
