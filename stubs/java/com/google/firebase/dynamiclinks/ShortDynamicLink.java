// Stand-in for Firebase Dynamic Links' ShortDynamicLink (not served here): the result of
// shortening, which in the stand-in is the long link itself.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();
}
