/*
 * Checks the dismiss listener given to a popup menu for the downloads screen's arrow view. Each
 * test anchors a PopupMenu on a TextView whose start slot holds a red drawable. It shows and
 * dismisses the menu so the listener fires, then reads the view's relative compound drawables,
 * ordered start, top, end, bottom.
 */
package app.downloads

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.PopupMenu
import android.widget.TextView
import com.pagesuite.psreadersdkcontainer.ui.fragment.library.PageSuiteDownloadsFragment
import com.petalumaarguscourier.android.prod.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DismissArrowListenerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val fragment = PageSuiteDownloadsFragment()
    private val startDrawable = ColorDrawable(Color.RED)
    private val arrowView = TextView(activity)

    @Before
    fun addFragmentAndView() {
        arrowView.setCompoundDrawablesRelative(startDrawable, null, null, null)
        activity.setContentView(arrowView)
        // The fragment is added without a view through the platform fragment manager, and
        // commitNow attaches it before the test body runs; the second test removes it the same
        // way.
        activity.fragmentManager.beginTransaction().add(fragment, "downloads").commitNow()
    }

    private fun showAndDismissMenu() {
        val menu = PopupMenu(activity, arrowView)
        menu.setOnDismissListener(DismissArrowListener(fragment, arrowView))
        menu.show()
        // The listener is registered for dismissal only, so this call is what runs it.
        menu.dismiss()
    }

    @Test
    fun dismissPutsOnlyTheArrowAtTheEnd() {
        showAndDismissMenu()

        val drawables = arrowView.compoundDrawablesRelative
        // Slots 0, 1 and 3 must be null, so the red start drawable is cleared and slot 2, the end,
        // holds the arrow.
        assertArrayEquals(arrayOf(null, null, drawables[2], null), drawables)
        assertEquals(R.drawable.baseline_arrow_drop_down_24, shadowOf(drawables[2]).createdFromResId)
    }

    @Test
    fun dismissAfterTheFragmentDetachedKeepsTheDrawables() {
        activity.fragmentManager.beginTransaction().remove(fragment).commitNow()

        showAndDismissMenu()

        // With the fragment removed, the red drawable stays in the start slot and no arrow is
        // added.
        assertArrayEquals(arrayOf(startDrawable, null, null, null), arrowView.compoundDrawablesRelative)
    }
}
