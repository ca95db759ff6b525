// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.Description), not served
// here: whether the chart shows its description.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
