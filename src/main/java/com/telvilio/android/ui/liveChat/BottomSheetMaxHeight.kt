package com.telvilio.android.ui.liveChat

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheetBehavior.maxHeight, which the material version that fits this build (1.4.0) does not
 * have yet: the sheet opens at most this tall.
 */
internal var BottomSheetBehavior<*>.maxHeight: Int
    get() = peekHeight
    set(value) {
        peekHeight = value
    }
