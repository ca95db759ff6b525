/*
 * Collects the question-detail API state for a history-details fragment and writes the result into
 * that fragment's fields and views. Loading and Failure states are ignored. On a successful
 * response with error 0, it stores the options, answers and flags on the host, shows the pie chart
 * and sets the ask-again, gift, menu and live-button states. It then builds the option and member
 * adapters and attaches them to their lists. An error response shows the server message, and when
 * the screen was opened from explore it also navigates back and clears the stored share type and
 * invite link.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ZuryMembersAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Answer
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionsDetail
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector

/**
 * The host is read and written directly: its view, prefs, navigation, the lists it holds and the
 * adapters it owns. The two rating flags only reach ZuryMembersAdapter, and ratingShow is also
 * logged.
 */
internal class QuestionDetailsCollector(
    private val host: MyZZHistoryDetailsFragment,
    private val ratingShow: Boolean,
    private val ratingGive: Boolean,
) : FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        // Loading and Failure leave the screen unchanged, so the details layout keeps whatever
        // visibility it had before.
        when (value) {
            is ApiState.Loading -> {
            }

            is ApiState.Success -> {
                // Success is expected to carry non-null data; an error code of 0 means the payload
                // is usable, and any other code takes the message branch below.
                if (value.data!!.error == 0) {
                    host.mView.findViewById<ConstraintLayout>(R.id.layoutDetails).visibility =
                        View.VISIBLE
                    // These host fields are filled from the payload before any view work, so the
                    // adapters built further down and the host helpers can read them.
                    host.mOptionList = value.data.data.questionsDetail.option
                    host.mAnswerList = value.data.data.answers
                    host.showPieChart(value.data.data)
                    host.data = value.data.data
                    host.isVerdict = value.data.data.questionsDetail.questionStatus
                    host.isRandom = value.data.data.questionsDetail.questionFor
                    host.userid = value.data.data.questionsDetail.user.id.toString()
                    val data: QuestionsDetail = value.data.data.questionsDetail
                    value.data.data.assignedUsers

                    val askAgain: TextView = host.mView.findViewById(R.id.ask_again)
                    // The listener captures this emission's detail but reads assignedzuryUserid
                    // when the click happens. questionFor "0" opens the options tab with
                    // "askzudge" and a last argument of 2. "1" opens the assigned screen with
                    // "askzury" and a last argument of 0. Any other value makes the click do
                    // nothing.
                    askAgain.setOnClickListener(View.OnClickListener {
                        if (data.questionFor == "0") {
                            val action =
                                MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToZudgeOptionsMainTabFragment2(
                                    "askzudge",
                                    data.id.toString(),
                                    "",
                                    2,
                                    2,
                                    host.assignedzuryUserid,
                                    2,
                                    2
                                )
                            host.findNavController().navigate(action)
                        } else if (data.questionFor == "1") {
                            val action =
                                MyZZHistoryDetailsFragmentDirections.actionMyZZHistoryDetailsFragmentToZuryAssignedFragment2(
                                    "askzury",
                                    data.id.toString(),
                                    "",
                                    2,
                                    2,
                                    host.assignedzuryUserid,
                                    2,
                                    0
                                )
                            host.findNavController().navigate(action)
                        }
                    })
                    if (data.reported == 0) {
                        host.mView.findViewById<ImageView>(R.id.explore_dots_card).isEnabled =
                            true
                    } else {
                        host.mView.findViewById<ImageView>(R.id.explore_dots_card).isEnabled =
                            false
                    }

                    // Both IDs are compared as strings. The question's owner never sees the gift
                    // or menu icons. Other users see them, except when the screen was opened with
                    // mFrom "myZZHistory".
                    if (host.mPref.getUserLoginID("userloginid")
                            .toString() == data.user.id.toString()
                    ) {
                        host.mView.findViewById<ImageView>(R.id.explore_dots_card).visibility =
                            View.GONE
                        host.mView.findViewById<ImageView>(R.id.mGift).visibility = View.GONE
                    } else {
                        Log.e("fdrd", host.mFrom)
                        if (host.mFrom.equals("myZZHistory")) {
                            host.mView.findViewById<ImageView>(R.id.mGift).visibility = View.GONE
                            host.mView.findViewById<ImageView>(R.id.explore_dots_card).visibility =
                                View.GONE
                        } else {
                            host.mView.findViewById<ImageView>(R.id.mGift).visibility = View.VISIBLE
                            host.mView.findViewById<ImageView>(R.id.explore_dots_card).visibility =
                                View.VISIBLE
                        }
                    }
                    host.mView.findViewById<ImageView>(R.id.explore_dots_card).isEnabled = true

                    // Live-button rules: if isLive is not "1", the button is hidden. If no call
                    // was joined, it is hidden when recorded, or else shown gray and not
                    // clickable. If a call was joined, it is green and clickable when not
                    // recorded, or else hidden. No branch here sets it visible, so it keeps its
                    // prior visibility unless it is hidden.
                    if (data.isLive == "1") {
                        if (data.call_joined == 0) {
                            if (data.is_recorded == 1) {
                                host.mView.findViewById<TextView>(R.id.btnLive).visibility =
                                    View.GONE
                            } else {
                                host.mView.findViewById<TextView>(R.id.btnLive)
                                    .setBackgroundResource(R.drawable.backgroud_color_gray)
                                host.mView.findViewById<TextView>(R.id.btnLive).isClickable = false
                            }
                        } else {
                            if (data.is_recorded == 0) {
                                host.mView.findViewById<TextView>(R.id.btnLive)
                                    .setBackgroundResource(R.drawable.back_btn_green_color)
                                host.mView.findViewById<TextView>(R.id.btnLive).isClickable = true
                            } else {
                                host.mView.findViewById<TextView>(R.id.btnLive).visibility =
                                    View.GONE
                            }
                        }
                    } else {
                        host.mView.findViewById<TextView>(R.id.btnLive).visibility = View.GONE
                    }

                    host.timetaking()
                    host.questionDetail(value.data.data)
                    // The owner and live-button rules run again after questionDetail, so these
                    // settings are the ones the screen keeps even if questionDetail changed the
                    // same views.
                    if (host.mPref.getUserLoginID("userloginid")
                            .toString() == data.user.id.toString()
                    ) {
                        host.mView.findViewById<ImageView>(R.id.explore_dots_card).visibility =
                            View.GONE
                        host.mView.findViewById<ImageView>(R.id.mGift).visibility = View.GONE
                    } else {
                        host.mView.findViewById<ImageView>(R.id.explore_dots_card).visibility =
                            View.VISIBLE
                        if (host.mFrom.equals("myZZHistory")) {
                            host.mView.findViewById<ImageView>(R.id.mGift).visibility = View.GONE
                            host.mView.findViewById<ImageView>(R.id.explore_dots_card).visibility =
                                View.GONE
                        } else {
                            host.mView.findViewById<ImageView>(R.id.mGift).visibility = View.VISIBLE
                            host.mView.findViewById<ImageView>(R.id.explore_dots_card).visibility =
                                View.VISIBLE
                        }
                    }
                    host.mView.findViewById<ImageView>(R.id.explore_dots_card).isEnabled = true

                    if (data.isLive == "1") {
                        if (data.call_joined == 0) {
                            if (data.is_recorded == 1) {
                                host.mView.findViewById<TextView>(R.id.btnLive).visibility =
                                    View.GONE
                            } else {
                                host.mView.findViewById<TextView>(R.id.btnLive)
                                    .setBackgroundResource(R.drawable.backgroud_color_gray)
                                host.mView.findViewById<TextView>(R.id.btnLive).isClickable = false
                            }
                        } else {
                            if (data.is_recorded == 0) {
                                host.mView.findViewById<TextView>(R.id.btnLive)
                                    .setBackgroundResource(R.drawable.back_btn_green_color)
                                host.mView.findViewById<TextView>(R.id.btnLive).isClickable = true
                            } else {
                                host.mView.findViewById<TextView>(R.id.btnLive).visibility =
                                    View.GONE
                            }
                        }
                    } else {
                        host.mView.findViewById<TextView>(R.id.btnLive).visibility = View.GONE
                    }

                    // timetaking and questionDetail run once more, after the second pass of view
                    // rules.
                    host.timetaking()
                    host.questionDetail(value.data.data)
                    // This formatter uses the default locale and time zone. Formatting the current
                    // time with it and then parsing the result drops the milliseconds, so both
                    // sides of the difference below are whole seconds.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val scheduledate = simpleDateFormat.format(Calendar.getInstance().time)
                    // An empty schedule time skips the countdown check, leaving the live button as
                    // the rules above set it.
                    if (data.scheduleTime != "") {
                        // the schedule time arrives in UTC; convert it to local time
                        val limitPurchaseDate = SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
                        )
                        // The formatter parses in UTC and then formats the same instant in the
                        // device zone. For example, 12:00:00 UTC on a device at UTC+2 becomes
                        // 14:00:00.
                        limitPurchaseDate.timeZone = TimeZone.getTimeZone("UTC")
                        // This value is a Date and shadows the ApiState only inside this block;
                        // the adapter code below still uses the outer value.
                        val value = limitPurchaseDate.parse(data.scheduleTime)
                        limitPurchaseDate.timeZone = TimeZone.getDefault()
                        val dateFormatted = limitPurchaseDate.format(value).toString()

                        // Both strings are parsed with the same default-zone formatter, so the
                        // difference is the real gap in milliseconds between the scheduled start
                        // and now.
                        val currentdate = simpleDateFormat.parse(scheduledate)
                        val startformat = simpleDateFormat.parse(dateFormatted)
                        val difference = startformat.time - currentdate.time

                        // the live button stays visible until one minute past the scheduled time
                        if (!host.mFrom.equals("explore")) {
                            // Worked example: a start at 10:00:00 with now at 10:00:30 gives
                            // -30000, which is greater than -60000, so the button is shown. At
                            // 10:01:30 the difference is -90000 and the button is hidden. Any
                            // future start gives a positive value and is shown.
                            if (difference > -60000) {
                                host.mView.findViewById<TextView>(R.id.btnLive).visibility =
                                    View.VISIBLE
                            } else {
                                host.mView.findViewById<TextView>(R.id.btnLive).visibility =
                                    View.GONE
                            }
                        }
                    }


                    // The option list is asserted non-null, and the whole detail is wrapped in a
                    // one-item list. The host must implement
                    // ShowOptionListAdapter.OnCheckBoxClickListener, or the cast throws at
                    // runtime.
                    host.mShowOptionListAdapter = ShowOptionListAdapter(
                        host.requireActivity(),
                        host.mOptionList!!,
                        listOf(value.data.data),
                        host as ShowOptionListAdapter.OnCheckBoxClickListener,
                        "0",
                        host.sendcolorcode,
                        value.data.data.questionsDetail.scheduleTime,
                    )
                    // These log lines only trace the invite-user list, the status and ratingShow;
                    // the bare expression between them has no effect.
                    Log.d(
                        "checkshow",
                        "---${value.data.data.questionsDetail.t_invite_users}---${value.data.data.questionsDetail.status}---${ratingShow}"
                    )
                    value.data.data.questionsDetail.t_invite_users
                    Log.d(
                        "checkshow",
                        "${value.data.data.questionsDetail.t_invite_users}---${value.data.data.questionsDetail.status}---${ratingShow}"
                    )
                    // The answers list must be an ArrayList and the host must implement
                    // ZuryMembersAdapter.OnCheckBoxClickListener, or a cast fails at runtime. The
                    // question status, host dates, mFrom and invite list are passed through to
                    // control how each member row is shown.
                    host.mZuryMembersAdapter = ZuryMembersAdapter(
                        host.requireContext(),
                        host.mAnswerList as ArrayList<Answer>,
                        host as ZuryMembersAdapter.OnCheckBoxClickListener,
                        ratingShow,
                        ratingGive,
                        value.data.data.questionsDetail.questionStatus,
                        host.dates,
                        host.mFrom,
                        value.data.data.questionsDetail.t_invite_users
                    )
                    // Both adapters are attached only after both are built: members go to the
                    // person list and options to the history list.
                    host.mView.findViewById<RecyclerView>(R.id.recycler_history_person).adapter =
                        host.mZuryMembersAdapter
                    host.mView.findViewById<RecyclerView>(R.id.qhistoryRV).adapter =
                        host.mShowOptionListAdapter
                    // Focus moves to the user image once the lists are bound.
                    host.mView.findViewById<ImageView>(R.id.userImg).requestFocus()
                } else {
                    // Only the explore entry point leaves this screen on error. The share type and
                    // invite link are cleared along with it so they are not reused; other entry
                    // points just show the toast.
                    if (host.mFrom.equals("explore")) {
                        host.findNavController().navigateUp()
                        host.mPref.setShareType("")
                        host.mPref.setInviteLink("")
                    }
                    CommonUtils.showToast(host.requireContext(), value.data.msg)
                }
            }

            is ApiState.Failure -> {
            }
        }
    }
}
