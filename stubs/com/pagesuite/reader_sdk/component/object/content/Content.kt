// Stand-ins for the reader library's content objects.
package com.pagesuite.reader_sdk.component.`object`.content

class MediaObject

class PageCollection

class PageGroup(private val page: Any?) {
    fun getPage(): Any? = page
}
