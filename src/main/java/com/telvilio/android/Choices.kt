package com.telvilio.android

data class Choices(
    val message: Any
)
