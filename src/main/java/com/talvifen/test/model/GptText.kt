package com.talvifen.test.model

/** A chat-completion message (choices[n].message): who wrote it and its text. */
data class GptText(
    val role: String?,
    val content: String?
)
