// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.PieData), not served here.
package com.github.mikephil.charting.data;

/**
 * Holds one data set and its draw-values flag.
 */
public class PieData {
    private final PieDataSet dataSet;
    private boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
