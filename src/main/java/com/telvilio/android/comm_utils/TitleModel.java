package com.telvilio.android.comm_utils;

/**
 * A list row that carries a title. The screens' row models (Zudge_24_model, Friends_1_model ...)
 * are this under their own names.
 */
public class TitleModel {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
