// Stand-in for the reader library's PDF overlay loader, under the app's shrunk names.
package com.pagesuite.reader_sdk.component.reader.overlays.overlayloader

import android.view.View
import android.view.ViewGroup
import com.pagesuite.reader_sdk.component.`object`.content.MediaObject
import com.pdftron.pdf.Rect
import kotlin.math.abs
import kotlin.math.min

class OverlayLoaderPdf {
    companion object {
        /** Places the overlay view over the rectangle, its position and size taken from the corners. */
        fun b(loader: OverlayLoaderPdf?, view: View?, mediaObject: MediaObject?, rect: Rect?) {
            if (view == null || rect == null) return
            view.x = min(rect.x1, rect.x2).toFloat()
            view.y = min(rect.y1, rect.y2).toFloat()
            view.layoutParams = ViewGroup.LayoutParams(abs(rect.x2 - rect.x1).toInt(), abs(rect.y2 - rect.y1).toInt())
        }
    }
}
