package com.telvilio.android.ui.zudge

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.question.viewModel.DeleteOption
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class JointQuestionsFragment : Fragment(), JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {

    var pos=0;

    private lateinit var maudioVideoLyt:ConstraintLayout
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    lateinit var mView: View
    private var mJointAdapter: JointOptionsAdapter? =null
    private var mswapId: String?=null

    private var playableVideoPath:String?=null

    /**
     * Hides the audio/video layout before compressing; when pos is 45 it is looked up from mView
     * instead of using the cached maudioVideoLyt.
     */
    private fun processVideo(uri: Uri){
        if (pos==45){
            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
        }else{
            maudioVideoLyt.visibility= View.GONE
        }
        ZZProgressBar.VideoProgress(requireContext())
        var thum: File?=null
        // GlobalScope.launch runs this block on a background dispatcher, outside the fragment's
        // lifecycle.
        GlobalScope.launch {

            var res= async {
                processVideoJob(uri,this@JointQuestionsFragment)
            }
            // The compressor input is not set up until processVideoJob has returned its path.
            val res_path=res.await()

            CommonUtils.saveVideoToInternal(requireContext())
            val thum_nail=CommonUtils.saveVideoToInternalStorage(res_path,requireContext())
            // thum comes from the same call as thum_nail. Its path becomes the streamable output
            // and the playable path.
            thum=CommonUtils.saveVideoToInternalStorage(res_path,requireContext())
            // Falls back to the processed result's string form when thum or its path is null.
            playableVideoPath=thum?.path?:res_path.toString()


            // Compression starts only when thum_nail has a path, which is used as the destination
            // file.
            thum_nail?.path?.let {


                var time = 0L

                // Compress the picked content uri into the internal destination file
                VideoCompressor.start(
                    context = requireContext(),
                    uri ,
                    null,
                    destPath =it,
                    streamableFile = thum?.path,
                    listener = compressionListener(this@JointQuestionsFragment,thum,thum_nail,time)
                    ,
                    configureWith = Configuration(
                        quality = VideoQuality.VERY_LOW,
                        frameRate = 24,
                        isMinBitrateCheckEnabled = false,
                    )
                )
            }}

    }

    private val listOfString: ArrayList<String> = ArrayList()
    private val listOfStringdelete: ArrayList<String> = ArrayList()



    override fun crossItem(from: String, position: Int, optionNo: String) {

        when(from){
            "video"->{
                mOptionsList[position].video = ""
                mOptionsList[position].videoValue = ""
                mOptionsList[position].video_thumb = ""
                mOptionsList[position].video_thumb_value = ""

            }

            "img"->{
                mOptionsList[position].image = ""
                mOptionsList[position].imageValue =""
            }

            "option"->{


                Log.e("fde",listOfString.toString())
                val userId = mOptionsList[position].userId
                if(userId!=""&& !listOfStringdelete.contains(userId)){
                    listOfStringdelete.add(userId.toString())
                }
                try{
                // Any exception thrown while walking the two lists is swallowed, so the option
                // removal below still runs.
                for (i in 0..listOfString.size-1){
                    if(listOfString.contains(listOfStringdelete[i])){
                        listOfString.removeAt(i)
                    }
                }
                }catch (e:java.lang.Exception){}
                // Both branches give a comma list, but toString keeps the spaces: ["a","b"] gives
                // "a,b" when joined and "a, b" when the brackets are stripped.
                mswapId = if(userId!=""){
                    TextUtils.join(",", listOfString)
                }else{
                    listOfString.toString().replace("[","").replace("]","")
                }


                Log.e("dfgerrg",
                    "$mswapId..${mOptionsList[position].userId}" +
                            "${listOfString}" +
                            "$listOfStringdelete")

                // The entry at position 1 is cleared in place rather than removed. Other positions
                // are removed and the total drops by one.
                if(position==1){
                    DeleteOption(optionNo)
                   mOptionsList[position].optionNo = ""
                    mOptionsList[position].userId = ""
                    mOptionsList[position].random_no = ""
                }else{
                    mTotalOptions--
                    mOptionsList.removeAt(position)
                    mJointAdapter!!.notifyDataSetChanged()

                    // A removal frees a slot, so the add-more control is shown again.
                    mView.findViewById<TextView>(R.id.tvAddMore).visibility=View.VISIBLE

                    Log.e("listtttt",mOptionsList.toString())
                    // After removing position 3, the entry at index 2 gets option number "3".
                    if(position == 3){
                        mOptionsList[position-1].optionNo = position.toString()

                    }
                    DeleteOption(optionNo)
                }
            }

        }
    }
    var InviteQuestionId:String = ""
    /**
     * The view model is fragment-scoped, and the flow is collected only while the fragment is at
     * least started.
     */
    private fun  DeleteOption (optionNo:String){
        val deleteResponse: DeleteOption by viewModels()

        lifecycleScope.launchWhenStarted {
            deleteResponse.OptionDelete(InviteQuestionId,optionNo).collect { Resource ->

                when(Resource){
                    is ApiState.Loading->{
                        ZZProgressBar.ProgressShow(requireContext())
                    }
                    is ApiState.Error->{
                        ZZProgressBar.ProgressHide()
                        (requireActivity() as BaseActivity).handleErrorResponse(Resource.errorMessage?:"")
                    }


                    is ApiState.Success1->{

                        ZZProgressBar.ProgressHide()

                        // A success with no options data is still reported through the error
                        // handler, using the server message.
                        if(Resource.data?.optionsdata.isNullOrEmpty()){


                        ZZProgressBar.ProgressHide()

                        (requireActivity() as BaseActivity).handleErrorResponse(Resource.data?.message?:"")

                    }

                }

                    else ->{

                        ZZProgressBar.ProgressHide()
                    }
                }


            }
        }


    }



    var mTotalOptions=2





}
