package com.telvilio.android

class HistoryList
