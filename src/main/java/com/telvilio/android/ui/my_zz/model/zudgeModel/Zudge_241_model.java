package com.telvilio.android.ui.my_zz.model.zudgeModel;

public class Zudge_241_model {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
