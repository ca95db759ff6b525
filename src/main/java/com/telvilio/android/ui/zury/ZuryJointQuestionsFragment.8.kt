package com.telvilio.android.ui.zury

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.question.model.delete.DeleteResponse
import com.telvilio.android.ui.question.viewModel.DeleteOption
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ZuryJointQuestionsFragment : Fragment(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    private var mJointAdapter: JointOptionsAdapter? = null
    private var mTotalOptions: Int = 0
    lateinit var mView: View
    lateinit var maudioVideoLyt: ConstraintLayout
    private var playableVideoPath: String? = null
    var pos: Int = 0
    var InviteQuestionId = ""
    private var mswapId: String = ""

    /**
     * Row 45 looks up the audio/video layout through mView; every other row hides the cached
     * maudioVideoLyt.
     */
    private fun processVideo(uri: Uri) {
        when (pos) {
            45 -> {
                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
            }
            else -> {
                maudioVideoLyt.visibility = View.GONE
            }
        }
        var streamableFile :File?= null

        ZZProgressBar.VideoProgress(requireContext())
        GlobalScope.launch {


            // The path is awaited right away, so the save and compression steps below always see
            // the finished result of processVideoJob.
            val pathDeffered = async {
                processVideoJob(uri)
            }
            val videoPath = pathDeffered.await()
            CommonUtils.saveVideoToInternal(requireContext())
            // new_file is the compression destination and streamableFile the streamable output
            // passed to VideoCompressor.start.
            val new_file = CommonUtils.saveVideoToInternalStorage(videoPath , requireContext())
            streamableFile = CommonUtils.saveVideoToInternalStorage(videoPath , requireContext())
            // Falls back to the processed path when no streamable file was created.
            playableVideoPath = streamableFile?.path ?: videoPath.toString()

            if (new_file != null) {
                VideoCompressor.start(requireContext(),
                    uri,
                    null,
                    new_file.path,
                    streamableFile?.path,
                    object : CompressionListener {
                        override fun onStart() {
                            // Compression start
                        }

                        // The progress dialog is hidden on success, failure and cancel, so every
                        // terminal compression outcome dismisses it.
                        override fun onSuccess() {
                            ZZProgressBar.hidepDialog()
                        }

                        override fun onFailure(failureMessage: String) {
                            ZZProgressBar.hidepDialog()
                        }

                        override fun onProgress(v: Float) {
                        }

                        override fun onCancelled() {
                            ZZProgressBar.hidepDialog()
                        }
                    },
                    Configuration(
                        VideoQuality.VERY_LOW,
                        24,
                        false
                    )


                )
            }

        }
    }

    private val listOfString: ArrayList<String> = ArrayList<String>()
    private var listOfStringdelete: ArrayList<String> = ArrayList<String>()

    @SuppressLint("NotifyDataSetChanged")
    override fun crossItem(from: String, position: Int, optionNo: String) {
        when (from) {
            "video" -> {

                // Clears both the video and its thumbnail, with their values, so no stale
                // thumbnail stays on the row.
                mOptionsList[position].video = ""
                mOptionsList[position].videoValue = ""
                mOptionsList[position].video_thumb = ""
                mOptionsList[position].video_thumb_value = ""
            }

            "img" -> {
                mOptionsList[position].image = ""
                mOptionsList[position].imageValue = ""
            }


            "option" -> {

                val swapId = mOptionsList[position].userId


                Log.e("mswapId", mswapId.toString())
                if (swapId != "") {
                    // Each userId is recorded for deletion once, even if the same row is crossed
                    // again.
                    if (!listOfStringdelete.contains(swapId)) {
                        listOfStringdelete.add(swapId.toString())
                    }
                }

                // Drop the ids of deleted options from the selected ids
                listOfString.removeAll(listOfStringdelete.toSet())

                // Both branches give comma-separated ids but differ in spacing: ["a","b"] joins to
                // "a,b", while toString() gives "a, b".
                mswapId =
                    if (swapId != "") {

                        TextUtils.join(",", this.listOfString)
                    } else {
                        listOfString.toString().replace("[", "").replace("]", "")
                    }

                Log.e("mswapIdmkjjh", mswapId.toString())

                mOptionsList[position].layoutVisibility = 0;
                // The row at index 1 is never removed; it is only cleared and its option deleted
                // on the server.
                if (position == 1) {
                    DeleteOption(optionNo)
                    mswapId = ""
                    mOptionsList[position].optionNo = ""
                } else {
                    // Removing a row frees a slot, so "Add more" is shown again. mJointAdapter
                    // must already be set here.
                    mTotalOptions--
                    mOptionsList.removeAt(position)
                    mJointAdapter!!.notifyDataSetChanged()
                    mView.findViewById<TextView>(R.id.tvAddMore).visibility = View.VISIBLE
                    Log.e("listtttt", mOptionsList.toString())


                    // Removing index 3 renumbers the row now at index 2 to optionNo "3".
                    if (position == 3) {
                        mOptionsList[position - 1].optionNo = position.toString()
                    }

                    DeleteOption(optionNo)
                }

            }

        }
    }

    private fun DeleteOption(optionNo: String) {
        val deleteResponse = viewModels<DeleteOption>()
        // Collection starts only once the fragment reaches STARTED.
        lifecycleScope.launchWhenStarted {
            deleteResponse.value.OptionDelete(InviteQuestionId, optionNo).collect(
                deleteResponseCollector
            )
        }
    }


    private val deleteResponseCollector =
        object : FlowCollector<ApiState<DeleteResponse>> {
            override suspend fun emit(value: ApiState<DeleteResponse>) {
                // Loading leaves the dialog open; any other state hides it.
                when (value) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        ZZProgressBar.hidepDialog()
                    }

                    else -> {
                        ZZProgressBar.hidepDialog()
                    }
                }
            }
        }

}
