/*
 * Forwards a row click to the adapter's listener: the class captures the holder, adapter,
 * position, question and ref when it is built, and each click hands all of them to handleClick0.
 */
package com.telvilio.android.ui.question.adapter

import android.view.View
import com.telvilio.android.ui.question.model.myQuestions.Questions
import kotlin.jvm.internal.Ref

internal class AllQuestionsAdapterClickListener0(
    private val holder: AllQuestionsAdapter.CustomViewHolder,
    private val adapter: AllQuestionsAdapter,
    private val position: Int,
    private val questions: Questions,
    private val ref: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        handleClick0(holder, adapter, position, questions, ref, v)
    }

}

/** The row's click: opens the question with the assigned users' ids the row gathered in ref. */
private fun handleClick0(holder: AllQuestionsAdapter.CustomViewHolder, adapter: AllQuestionsAdapter, position: Int,
                         questions: Questions, ref: Ref.ObjectRef<*>, v: View?) {
    // ref.element and holder.secnd are read when the click happens, not when the listener was
    // built; a null element is sent as an empty string.
    adapter.listener.onQuestionItemClick(position, holder.secnd, ref.element?.toString() ?: "", "")
}
