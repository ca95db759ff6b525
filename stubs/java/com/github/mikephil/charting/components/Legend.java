// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.Legend), not served here:
// the legend settings a chart keeps.
package com.github.mikephil.charting.components;

/**
 * Keeps only the enabled flag, horizontal alignment and entry spacing, with the library's defaults
 * of LEFT and 6.
 */
public class Legend {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private boolean enabled = true;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private float xEntrySpace = 6f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }
}
