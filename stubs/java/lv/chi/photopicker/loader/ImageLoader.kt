// Stand-in for ChiliPhotoPicker (lv.chi.photopicker.loader.ImageLoader), which no registry here
// serves: how the picker loads a picture into a view.
package lv.chi.photopicker.loader

import android.content.Context
import android.net.Uri
import android.widget.ImageView

interface ImageLoader {
    fun loadImage(context: Context, view: ImageView, uri: Uri)
}
