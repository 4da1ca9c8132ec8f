// Stand-ins for the reader library's content manager, under the app's shrunk names.
package com.pagesuite.reader_sdk.component.content

import com.pagesuite.reader_sdk.component.`object`.content.PageCollection

class ContentOptions

interface IContentManager {
    fun interface IContentListener {
        fun deliverContent(content: Any?)
    }

    fun interface IContentListListener {
        fun deliverContentList(content: String?)
    }
}

class PSContentManager : IContentManager {
    companion object {
        /** Delivers the page collection to the listener. */
        fun w(manager: PSContentManager?, pages: PageCollection?, options: ContentOptions?, listener: IContentManager.IContentListener?) {
            listener?.deliverContent(pages)
        }

        /** Hands the string on to the list listener. */
        fun u(manager: PSContentManager?, options: ContentOptions?, content: String?, listener: IContentManager.IContentListListener?) {
            listener?.deliverContentList(content)
        }
    }
}
