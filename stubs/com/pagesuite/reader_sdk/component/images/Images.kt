// Stand-ins for the reader library's image manager, under the app's shrunk names.
package com.pagesuite.reader_sdk.component.images

import com.pagesuite.reader_sdk.component.content.IContentManager

class ImageOptions

class PSImageManager {
    companion object {
        /** Delivers the image's path to the listener. */
        fun i(manager: PSImageManager?, options: ImageOptions?, path: String?, listener: IContentManager.IContentListener?) {
            listener?.deliverContent(path)
        }
    }
}
