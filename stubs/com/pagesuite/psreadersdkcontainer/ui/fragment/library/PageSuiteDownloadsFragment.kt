// Stand-in for the reader library's downloads screen: a plain platform fragment, whose
// getContext() is null once it is detached.
package com.pagesuite.psreadersdkcontainer.ui.fragment.library

import android.app.Fragment

class PageSuiteDownloadsFragment : Fragment()
