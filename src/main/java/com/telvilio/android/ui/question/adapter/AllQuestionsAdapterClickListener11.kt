/*
 * Builds the click listener for a question row: each click passes the captured holder, adapter,
 * position, question and ref unchanged to handleClick11, which reports the row to
 * adapter.listener.
 */
package com.telvilio.android.ui.question.adapter

import android.view.View
import com.telvilio.android.ui.question.model.myQuestions.Questions
import kotlin.jvm.internal.Ref

internal class AllQuestionsAdapterClickListener11(private val holder: AllQuestionsAdapter.CustomViewHolder,
                                                  private val adapter: AllQuestionsAdapter,
                                                  private val position: Int,
                                                  private val questions: Questions,
                                                  private val ref: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        handleClick11(holder, adapter, position, questions, ref, v)
    }


}

/** The row's click: opens the question with the assigned users' ids the row gathered in ref. */
private fun handleClick11(holder: AllQuestionsAdapter.CustomViewHolder, adapter: AllQuestionsAdapter, position: Int,
                         questions: Questions, ref: Ref.ObjectRef<*>, v: View?) {
    // The holder's secnd value at click time is the second argument, so after a timer's onFinish
    // in this package has zeroed it, 0 is sent; a null ref.element becomes an empty string.
    adapter.listener.onQuestionItemClick(position, holder.secnd, ref.element?.toString() ?: "", "")
}
