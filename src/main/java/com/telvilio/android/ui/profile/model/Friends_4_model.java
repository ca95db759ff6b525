/*
 * Plain holder for one subtitle string, which is null until setSubtitle is called.
 */
package com.telvilio.android.ui.profile.model;

public class Friends_4_model {
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
