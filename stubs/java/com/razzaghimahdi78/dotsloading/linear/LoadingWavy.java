// Stand-in for the dots loader (com.razzaghimahdi78.dotsloading.linear.LoadingWavy), which no
// registry here serves: a plain view with no animation.
package com.razzaghimahdi78.dotsloading.linear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoadingWavy extends View {
    public LoadingWavy(Context context) {
        super(context);
    }

    public LoadingWavy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingWavy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
