package com.telvilio.android.comm_utils;

/**
 * A list row that carries a title and a description (Comment_model, Live_detail_model ...).
 */
public class TitleDescriptionModel extends TitleModel {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
