// Stand-ins for the reader's page fragments, under the app's shrunk names: each takes a page,
// answers whether it differs from the page it shows, and shows the page it took.
package com.pagesuite.timessdk.ui.fragment.reader.content

import android.app.Fragment
import com.pagesuite.reader_sdk.component.`object`.content.template.TemplatePage

open class TemplatePageFragment : Fragment() {
    private var takenPage: TemplatePage? = null
    var shownPage: TemplatePage? = null
        private set

    protected fun takePage(page: TemplatePage): Boolean {
        takenPage = page
        return page != shownPage
    }

    protected fun showPage() {
        shownPage = takenPage
    }
}

class TemplateDpsPageFragment : TemplatePageFragment() {
    fun K(page: TemplatePage) = takePage(page)
    fun L() = showPage()
}

class TemplatePdfCoverFragment : TemplatePageFragment() {
    fun K(page: TemplatePage) = takePage(page)
    fun L() = showPage()
}

class TemplatePdfPage : TemplatePageFragment() {
    fun J(page: TemplatePage) = takePage(page)
    fun K() = showPage()
}

class TemplatePdfRearCoverFragment : TemplatePageFragment() {
    fun J(page: TemplatePage) = takePage(page)
    fun K() = showPage()
}
