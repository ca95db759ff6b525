package com.telvilio.android.ui.my_zz.model.myzzModel;

public class Myzz_pending_sub_page1_model {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
