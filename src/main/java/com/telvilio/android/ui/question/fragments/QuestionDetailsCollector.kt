/*
 * Binds the question-detail response to MeAndOtherDetailPage and splits its options between an
 * answer form and a list. On success it hides the global progress bar, hands the data to the page,
 * and stores the option list and question id on the page. It then walks the options and compares
 * each owner's id with the saved user id. The page's mOptionList is shared state that
 * QuestionImageTarget later reads by index, and the page must implement
 * MeAndOtherOptionAdapter.OnCheckBoxClickListener. Failure hides the progress bar and shows the
 * message, while loading and any other state do nothing.
 */
package com.telvilio.android.ui.question.fragments

import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import com.telvilio.android.ui.question.adapter.MeAndOtherOptionAdapter
import kotlinx.coroutines.flow.FlowCollector

/** Collects the [ApiState] of the question-detail API and binds the resulting question, divides the option list (the current user's unfilled option is shown in the answer section, all other options go to the list adapter), and wires up media previews. */
class QuestionDetailsCollector(private val page: MeAndOtherDetailPage) :
    FlowCollector<ApiState<QuestionDetailResponse>> {

    /**
     * Success and failure call requireContext or requireActivity, which throw unless the fragment
     * is attached. Success also needs non-null data, since every access goes through !!.
     */
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Loading -> {
            }

            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                page.mView.findViewById<LinearLayout>(R.id.layoutDetails).visibility = View.VISIBLE

                page.setData(value.data!!.data)

                page.mOptionList = value.data!!.data.questionsDetail.option

                page.questionID = value.data!!.data.questionsDetail.id

                // The saved id is compared as a string with each option's user id after toString,
                // so both must print the same way to match.
                val id = page.mPref.getUserID("user_id")

                val mOptionListModen = mutableListOf<Option>()

                page.mView.findViewById<TextView>(R.id.live_time).text =
                    CommonUtils.dayAgoshort(value.data!!.data.questionsDetail.createdAt)


                // Example: for options owned by A, me and C, when my isFilled is "0" the list
                // becomes [A, C] and mine fills the answer form. Any other isFilled value keeps
                // mine in the list as [A, me, C], in the original order.
                for (i in page.mOptionList!!.indices) {
                    Log.e("dfa", page.mOptionList!![i].isFilled)
                    if (id != page.mOptionList!![i].user.id.toString()) {
                        mOptionListModen.add(page.mOptionList!![i])

                    } else {
                        // Only an unfilled own option opens the answer section, and its text,
                        // image and video are preloaded into that form below.
                        if (page.mOptionList!![i].isFilled == "0") {
                            page.mView.findViewById<LinearLayout>(R.id.optionsub).visibility =
                                View.VISIBLE
                            page.mView.findViewById<TextView>(R.id.meoptionCount).text =
                                "Option ${page.mOptionList!![i].optionNo}"


                            val data: ByteArray = try {
                                Base64.decode(page.mOptionList!![i].optionText, Base64.DEFAULT)
                            } catch (e: IllegalArgumentException) {
                                ByteArray(0)
                            }

                            page.mView.findViewById<EditText>(R.id.qDanswer)
                                .setText(page.mOptionList!![i].optionText)
                            // Non-empty stored text hides the submit card and linearLayout12,
                            // while empty text leaves them as they were.
                            if (page.mOptionList!![i].optionText != "") {
                                page.mView.findViewById<CardView>(R.id.qDsubmit).visibility =
                                    View.GONE
                                page.mView.findViewById<LinearLayout>(R.id.linearLayout12).visibility =
                                    View.GONE
                            }


                            Log.e("image", page.mOptionList!![i].image)
                            if (page.mOptionList!![i].image != "") {

                                page.mView.findViewById<ImageView>(R.id.mcrossimgOther).visibility =
                                    View.GONE
                                page.mView.findViewById<ConstraintLayout>(R.id.imgLytOther).visibility =
                                    View.VISIBLE

                                // The image is fetched as a file and passed to QuestionImageTarget
                                // with this index. That target looks the option up again in
                                // page.mOptionList, so the list must not be replaced before the
                                // download ends.
                                Glide.with(page.requireContext())
                                    .asFile()
                                    .load(page.mOptionList!![i].image)
                                    .into(QuestionImageTarget(page, i))
                            }
                            if (!page.mOptionList!![i].video_thumb.isNullOrEmpty()) {

                                page.mView.findViewById<ConstraintLayout>(R.id.audioVideoLytOther).visibility =
                                    View.VISIBLE
                                page.mView.findViewById<ImageView>(R.id.mcrossvideoOther).visibility =
                                    View.GONE
                                // Loads the video_thumb URI into the preview views, and a tap on
                                // the layout opens the same URI through videoPreView.
                                CommonUtils.getMediaPlayerAllQ(
                                    page.requireActivity(),
                                    page.mView.findViewById(R.id.video_preview),
                                    Uri.parse(page.mOptionList!![i].video_thumb),
                                    page.mView.findViewById(R.id.zudge_Layout),
                                    page.mView.findViewById(R.id.progressBar)
                                )

                                page.mView.findViewById<ConstraintLayout>(R.id.audioVideoLytOther).setOnClickListener {
                                    page.videoPreView(page.mOptionList!![i].video_thumb)
                                }
                            }
                            page.option_no = page.mOptionList!![i].optionNo
                        } else {
                            // An already filled own option hides the answer section and is listed
                            // together with everyone else's.
                            page.mView.findViewById<LinearLayout>(R.id.optionsub).visibility =
                                View.GONE
                            mOptionListModen.add(page.mOptionList!![i])

                        }
                    }

                    // This runs inside the loop, so each pass builds a new adapter from the
                    // options gathered so far and sets it on mRv. The last pass leaves the full
                    // list, and an empty option list sets no adapter.
                    page.mShowOptionListAdapter = MeAndOtherOptionAdapter(
                        page.requireActivity(),
                        mOptionListModen,
                        listOf(value.data!!.data),
                        page as MeAndOtherOptionAdapter.OnCheckBoxClickListener
                    )
                    page.mView.findViewById<RecyclerView>(R.id.mRv).adapter =
                        page.mShowOptionListAdapter

                }

            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(page.requireContext(), value.msg)
            }

            else -> {}
        }
    }
}
