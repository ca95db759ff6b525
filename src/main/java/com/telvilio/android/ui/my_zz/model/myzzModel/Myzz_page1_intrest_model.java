package com.telvilio.android.ui.my_zz.model.myzzModel;

public class Myzz_page1_intrest_model {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
