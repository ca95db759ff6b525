package com.telvilio.android.ui.profile.model;

public class Friends_3_model {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
