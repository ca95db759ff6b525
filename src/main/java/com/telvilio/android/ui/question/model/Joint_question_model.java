package com.telvilio.android.ui.question.model;

public class Joint_question_model {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
