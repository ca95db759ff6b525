package com.telvilio.android.ui.my_zz.model.zuryModel;

public class Zury_page_3_model {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
