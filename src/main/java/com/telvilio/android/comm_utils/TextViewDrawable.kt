/*
 * Text view that, after its normal drawing, re-bounds its left and right compound drawables so
 * they shift vertically relative to the first text line.
 */
package com.telvilio.android.comm_utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewDrawable : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?) : super(context!!) {}

    protected override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val offset = height / 2
        val bounds = Rect()
        getLineBounds(0, bounds)
        // Integer math: a 100 px view whose first line is 40 px tall gives (40+1)/2 − 50 = 20 − 50
        // = −30.
        val textHeightOffet = (bounds.bottom - bounds.top + 1) / 2 - offset
        val drawables = compoundDrawables
        // compoundDrawables is ordered left, top, right, bottom, so index 0 is left and index 2 is
        // right; an empty slot is skipped.
        val start = drawables[0]
        start?.setBounds(0, textHeightOffet, start.intrinsicWidth, start.intrinsicHeight + textHeightOffet)
        val end = drawables[2]
        end?.setBounds(0, textHeightOffet, end.intrinsicWidth, end.intrinsicHeight + textHeightOffet)
    }

}
