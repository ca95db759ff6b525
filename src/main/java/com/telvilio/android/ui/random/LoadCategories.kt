/*
 * Suspends while collecting the view model's category flow, handing each emitted state to a
 * CategoryListCollector.
 */
package com.telvilio.android.ui.random

import androidx.recyclerview.widget.RecyclerView

internal suspend fun loadCategories(
    fragment: RandomQuestionFragment,
    categoryRv: RecyclerView
) {
    fragment.mZudgeQuestionViewModel.getAllCategoryList("", "1", "20").collect(
        CategoryListCollector(fragment, categoryRv)
    )
}
