package com.telvilio.android.ui.random

import android.animation.ValueAnimator
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.google.gson.JsonArray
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
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Fragment for the random joint question screen.
 * Handles video processing and compression, updating or removing
 * options in the options list, and deleting an option on the server.
 */
@AndroidEntryPoint
class RandomJointQuestion : BaseFragment2(), JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {
    private var mViewID: Int = 0
    private var startTimestamp_img: Long = 0
    private lateinit var valueAnimator_img: ValueAnimator
    private var startTimestamp_opt: Long = 0
    var RefreshInternet = 2
    lateinit var mView: View
    lateinit var maudioVideoLyt: ConstraintLayout
    var isOptionAvailQuestion = false
    lateinit var inviteQuestionData: InviteQuestionData
    private var mswapImage: String? = null
    private var mswapId: String? = null
    var strCopy: String = ""
    private var playableVideoPath: String? = null
    var LayoutVisibulityVideo = false
    private var selectedUriVideo: Uri? = null
    lateinit var mOptionsAc: FragmentActivity
    var pos: Int = 0
    private var mJointAdapter: JointOptionsAdapter? = null
    private lateinit var mOptionsList: ArrayList<JointOptionsList>

    private lateinit var mOptions: JsonArray
    var InviteQuestionId: String = ""
    private lateinit var valueAnimator_opt: ValueAnimator
    lateinit var jsonArray: JSONArray

    private val listOfString = java.util.ArrayList<String>()
    private var listOfStringdelete = java.util.ArrayList<String>()

    private var mTotalOptions = 0

    /**
     * The layout with id audioVideoLyt is looked up from mView when pos is 45 and taken from
     * maudioVideoLyt otherwise. It stays hidden unless compression succeeds and the length check
     * passes.
     */
    private fun processVideo(uri: Uri) {
        // Hide the audio/video layout while the video is processed
        if (pos == 45) {
            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
        } else {
            maudioVideoLyt.visibility = View.GONE
        }
        // progressbar in the layout
        ZZProgressBar.VideoProgress(requireContext())
        var destinationCompressPath: File? = null

        // This runs in GlobalScope, so it is not cancelled with the fragment. Each
        // requireContext() call inside, including those in the listener, throws
        // IllegalStateException if the fragment has been detached by then.
        GlobalScope.launch {
            // The result is awaited straight away, so videoJob finishes before any path is built
            // from basePath.
            val job = async { videoJob(uri, this@RandomJointQuestion) }
            var basePath: String? = job.await()

            CommonUtils.saveVideoToInternal(requireContext())
            val destinationPath = CommonUtils.saveVideoToInternalStorage(
                basePath,
                requireContext()
            )
            destinationCompressPath =
                CommonUtils.saveVideoToInternalStorage(basePath, requireContext())
            playableVideoPath = destinationCompressPath?.path
                ?: basePath.toString()

            // Compression starts only when a destination file was obtained. Otherwise nothing
            // further happens and the layout stays hidden.
            if (destinationPath != null) {
                var startTime: Long = 0

                VideoCompressor.start(
                    context = requireContext(),
                    srcUri = uri,
                    // Store the compressed file at this path
                    destPath = destinationPath.path,
                    streamableFile = destinationCompressPath?.path,
                    listener = object : CompressionListener {
                        override fun onProgress(percent: Float) {
                        }

                        override fun onStart() {
                            // Compression start
                            startTime = System.currentTimeMillis()
                        }

                        override fun onSuccess() {
                            // On Compression success
                            val endTime = System.currentTimeMillis()
                            // Elapsed milliseconds are split for the log. For example, 125430
                            // gives mills 430, sec 5 and min 2.
                            val secondas = endTime - startTime
                            val mills = secondas % 1000
                            val sec = (secondas / 1000) % 60
                            val min = (secondas / 1000) / 60
                            Log.e(
                                "TAG",
                                "onSuccess: Coomprsed ${min}:${sec}:${mills}",
                                null
                            )
                            // Duration is read from the compressed output at destinationPath.
                            // Missing metadata yields 0, which always passes the length check
                            // below.
                            val duration = MediaMetadataRetriever().run {
                                setDataSource(requireContext(), Uri.parse(destinationPath.path))
                                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                    ?.toLong()
                                    ?: 0
                            }

                            Log.e("file_duration", "Video Duration is " + TimeUnit.MILLISECONDS.toHours(duration) + "hours")

                            // toMinutes truncates, so 120 minutes 59 seconds is accepted and 121
                            // minutes (7260000 ms) is rejected.
                            if (TimeUnit.MILLISECONDS.toMinutes(duration) > 120) {
                                Log.e("file_duration", "Video Duration is" + TimeUnit.MILLISECONDS.toMinutes(duration))
                                Log.e("file_duration", "Video Duration is" + TimeUnit.MILLISECONDS.toMinutes(duration))

                                Toast.makeText(
                                    requireContext(),
                                    "Selected Video size is more than 2 minutes.please select another video.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // On rejection both output files are removed, and the option row
                                // is left unchanged.
                                val file = File(destinationPath.path)
                                val file1 = File(destinationCompressPath?.path)
                                if (destinationCompressPath?.exists()!!) {
                                    file1.delete()
                                }
                                if (file.exists()) {
                                    file.delete()
                                }
                            } else {
                                // pos is read when compression finishes, not when it started, so
                                // the row at the current pos is the one updated.
                                with(mOptionsList[pos]) {
                                    if (pos == 45) {
                                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.VISIBLE
                                    } else {
                                        maudioVideoLyt.visibility = View.VISIBLE
                                    }
                                    layoutVisibility = 1
                                    // The compressed path is preferred, with playableVideoPath as
                                    // the fallback. videoValue holds destinationPath.
                                    video = destinationCompressPath?.path ?: playableVideoPath
                                    var v1 = getVideoSize(Uri.parse(video), requireContext())

                                    Log.e("file_size_52", "Video size is =$v1")

                                    videoValue = destinationPath.path
                                    video_thumb_value = playableVideoPath
                                }

                                // The whole list is redrawn so the row shows its new video.
                                mJointAdapter!!.notifyDataSetChanged()
                            }
                        }

                        override fun onFailure(failureMessage: String) {
                        }

                        override fun onCancelled() {
                        }
                    },
                    configureWith = Configuration(
                        VideoQuality.VERY_LOW,
                        24,
                        false
                    )
                )
            }
        }

    }


    override fun crossItem(from: String, position: Int, optionNo: String) {
        when (from) {
            "img" -> {
                mOptionsList[position].image = ""
                mOptionsList[position].imageValue = ""
            }
            "video" -> {
                mOptionsList[position].video = ""
                mOptionsList[position].videoValue = ""
                mOptionsList[position].video_thumb = ""
                mOptionsList[position].video_thumb_value = ""
            }
            "option" -> {

                // A non-empty userId is recorded once in listOfStringdelete. listOfString then
                // drops every recorded id, not only this one.
                val dd = mOptionsList[position].userId
                if (dd != "") {

                    if (!listOfStringdelete.contains(dd)) {

                        listOfStringdelete.add(dd.toString())
                    }

                }
                // Drop every id that has been marked for deletion
                listOfString.removeAll(listOfStringdelete.toSet())
                if (dd != "") {
                    // The two branches format differently. For ["a","b"], join gives "a,b", while
                    // the stripped toString gives "a, b".
                    val result: String = TextUtils.join(",", listOfString)
                    mswapId = result
                } else {
                    mswapId = listOfString.toString().replace("[", "").replace("]", "")
                }
                Log.e(
                    "dfgerrg",
                    mswapId.toString() + ".." + mOptionsList[position].userId + "" + "" +
                            listOfString + "" + listOfStringdelete
                )
                mOptionsList[position].layoutVisibility = 0
                // Position 1 is never removed. Its row is only cleared and its optionNo blanked.
                // The server delete still gets the optionNo passed in, because the parameter was
                // captured before the field was cleared.
                when (position) {
                    1 -> {

                        DeleteOption(optionNo)
                        mswapId = ""
                        mOptionsList[position].optionNo = ""

                    }
                    else -> {
                        // The total is decremented to match the removal. Later rows shift down one
                        // index, and tvAddMore is shown again because there is now room for
                        // another option.
                        mTotalOptions--
                        mOptionsList.removeAt(position)
                        mJointAdapter!!.notifyDataSetChanged()
                        mView.findViewById<TextView>(R.id.tvAddMore).visibility = View.VISIBLE
                        Log.e("listtttt", mOptionsList.toString())
                        DeleteOption(optionNo)
                    }

                }
            }
        }
    }

    private fun DeleteOption(optionNo: String) {
        // viewModels() is scoped to this fragment, so repeated calls return the same DeleteOption
        // instance.
        val deleteOptionViewModel: DeleteOption by viewModels()

        // Collection pauses while the fragment is below STARTED. Only a success result is
        // surfaced, as a toast of the server's message, and the other states are ignored.
        lifecycleScope.launchWhenStarted {
            deleteOptionViewModel.OptionDelete(InviteQuestionId, optionNo).collect {

                when (it) {
                    is ApiState.Success -> {
                        Toast.makeText(
                            requireContext(),
                            it.data.data,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    is ApiState.Failure -> {
                    }
                    is ApiState.Loading -> {
                    }
                    is ApiState.Empty -> {}
                }
            }
        }

    }


}
