// Stand-in for the reader library's template page.
package com.pagesuite.reader_sdk.component.`object`.content.template

class TemplatePage
