/*
 * Rank history reply: just a list of entries, with no error code or message.
 */
package com.telvilio.android.ui.onboarding.model.rankHistory

data class RankHistoryResponse(
    val `data`: List<Data>
)
