// Stand-in for ChiliPhotoPicker (lv.chi.photopicker.ChiliPhotoPicker), which no registry here
// serves: keeps the image loader and the file-provider authority the picker would use.
package lv.chi.photopicker

import lv.chi.photopicker.loader.ImageLoader

object ChiliPhotoPicker {
    lateinit var loader: ImageLoader
        private set
    lateinit var authority: String
        private set

    fun init(loader: ImageLoader, authority: String) {
        this.loader = loader
        this.authority = authority
    }
}
