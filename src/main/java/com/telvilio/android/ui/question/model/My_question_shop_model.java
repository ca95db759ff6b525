package com.telvilio.android.ui.question.model;

public class My_question_shop_model {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
