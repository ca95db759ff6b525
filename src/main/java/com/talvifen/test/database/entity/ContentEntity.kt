package com.talvifen.test.database.entity

/**
 * One message of the chat board's conversation, kept in memory by MainViewModel: gptOrUser is 1
 * for a reply, 2 for the user's question.
 */
data class ContentEntity(
    val content: String,
    val gptOrUser: Int
)
