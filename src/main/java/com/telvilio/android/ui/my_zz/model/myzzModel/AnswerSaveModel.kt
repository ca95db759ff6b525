package com.telvilio.android.ui.my_zz.model.myzzModel

class AnswerSaveModel
