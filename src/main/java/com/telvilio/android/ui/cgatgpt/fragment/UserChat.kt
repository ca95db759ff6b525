/*
 * Shows the user's saved chat titles in a vertical list and starts new chats from a text box. On
 * view creation it clears one preference, asks the profile view model for the subscription flag
 * and stores it in ZZPref, then loads the title list and builds an adapter from it. The send
 * button reads that stored flag to choose between a subscription screen and a chat screen, passing
 * the typed text and a fresh ten-digit id. The back gesture and the back button go to
 * askFragment2, and so does the pencil when an API key is saved.
 */
package com.telvilio.android.ui.cgatgpt.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.TitlesList
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.cgatgpt.adapter.UserChatAdapter
import com.telvilio.android.ui.cgatgpt.model.ChatGPTTitleListViewModel
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.floor

@AndroidEntryPoint
class UserChat : Hilt_UserChat(),UserChatAdapter.OnItemClickListener {
    lateinit var userChatAdapter: UserChatAdapter


    lateinit var mView :View
    /**
     * Filled only from successful title responses, and cleared before each refill so that repeated
     * emissions do not pile up duplicates.
     */
    var userTitleList= ArrayList<TitlesList>()
    private val chatGPTTitleListViewModel: ChatGPTTitleListViewModel by viewModels()
    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    lateinit var mPref: ZZPref
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_user_chat, container, false)
        mPref= ZZPref(requireContext())
        mPref.setIsGPT("")
        // Starts the profile request before the title request. Both collect only while the
        // fragment is started, so the send button may still read a subscription flag stored on an
        // earlier run.
        getUserProfile()
        mView.findViewById<ImageView>(R.id.mPencilButtonn).setOnClickListener {
            // With no saved API key the user goes to onboarding and this activity is finished, so
            // back does not return here.
            if (mPref.getApiKey("api_key").isNullOrEmpty()){
                startActivity(Intent(requireContext(),OnBoardingActivity::class.java))
                requireActivity().finish()
            }else{
                findNavController().navigate(R.id.askFragment2)
            }
        }

        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().navigate(R.id.askFragment2)
        }
        // Registered against the view lifecycle, so it is removed with the view. While it is
        // present, back navigates to askFragment2 instead of popping the stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.askFragment2)
            }
        })



        chatGPTSave()
        mView.findViewById<RecyclerView>(R.id.RVContainer).layoutManager=LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)



        mView.findViewById<ImageView>(R.id.sendBtn).setOnClickListener {
            // The check uses the raw text, so input of only spaces passes it. The text passed on
            // is trimmed.
            if (mView.findViewById<EditText>(R.id.EDView).text.toString()!=""){
                var sub=mPref.getSub("Subcription").toString()
                Log.e("fesdfsdx",sub)
                // Ten-digit number identifying the new chat
                val maxVal = 9000000000
                val minVal = 1000000000
                // Math.random() is in [0,1), so the result spans 1,000,000,000 to 9,999,999,999.
                // For example, 0.5 gives 4,500,000,000 + 1,000,000,000 = 5,500,000,000.
                var random_number = floor(Math.random() * maxVal).toLong() + minVal


                // Only the exact string "false" leads to the subscription screen, and any other
                // stored value goes to the chat screen. Both routes pass an empty second argument
                // and clear the box after navigating.
                if (sub=="false"){
                    val action = UserChatDirections.actionUserChatToChatSubcription(mView.findViewById<EditText>(R.id.EDView).text.toString().trim(),"",random_number.toString())
                    findNavController().navigate(action)
                    mView.findViewById<EditText>(R.id.EDView).setText("")
                }
                else{
                    val action = UserChatDirections.actionUserChatToChatBord(mView.findViewById<EditText>(R.id.EDView).text.toString().trim(),"",random_number.toString())
                    findNavController().navigate(action)
                    mView.findViewById<EditText>(R.id.EDView).setText("")
                }



            }

        }








        return mView
    }


    fun chatGPTSave(){

        lifecycleScope.launchWhenStarted {

            chatGPTTitleListViewModel.chatgptTitleList("","500").collect {

                it?.let {

                    when(it){

                        is ApiState.Success -> {

                            // A nonzero error code leaves the list and adapter untouched and shows
                            // nothing.
                            if (it.data!!.error==0) {

                                userTitleList.clear()
                                userTitleList.addAll(it.data.data!!.titlesList)
                                Log.e("fgfgs",it.data.data!!.titlesList.size.toString())

                                // Each successful emission builds a new adapter over a copy of the
                                // list, so later changes to userTitleList do not reach the
                                // displayed rows.
                                userChatAdapter=UserChatAdapter(requireContext(),userTitleList.toList(),this@UserChat)
                                mView.findViewById<RecyclerView>(R.id.RVContainer).adapter=userChatAdapter
                                userChatAdapter.notifyDataSetChanged()


                            }
                        }
                        is ApiState.Failure -> {
                            CommonUtils.showToast(requireContext(), it.msg)
                        }


                    }
                }
            }

        }

    }

    /**
     * Opens an existing chat with empty text, the clicked chat's id and the random number the
     * adapter supplies.
     */
    override fun itemClick(chat_id: String, randomno: String) {
         val action = UserChatDirections.actionUserChatToChatBortWithoutTitel("",chat_id, randomno)
        findNavController().navigate(action)
    }

    override fun onItemSelected(mList: ArrayList<TitlesList>?) {

    }

    private fun getUserProfile() {
        lifecycleScope.launchWhenStarted {

            mUserProfileViewModule.getUserProfile().collect {

                it?.let {

                    when (it) {
                        is ApiState.Success -> {
                            // Only a zero error code stores the flag. Failures are ignored, which
                            // leaves whatever value was saved before.
                            if (it.data!!.error==0){
                                (mPref as ZZPref).setSub(it.data.data.gpt_subscription)
                            }

                        }
                        is ApiState.Failure -> {

                        }


                    }
                }
            }

        }
    }
}
