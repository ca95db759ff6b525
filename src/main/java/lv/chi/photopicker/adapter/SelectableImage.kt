/*
 * Pairs an image id and Uri with whether it is currently selected.
 */
package lv.chi.photopicker.adapter

import android.net.Uri

data class SelectableImage(val id: Int, val uri: Uri, val selected: Boolean)
