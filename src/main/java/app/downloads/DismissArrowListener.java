/*
 * Listens for a popup menu closing and puts the drop-down arrow back at the end of a text view,
 * loading the drawable through the owning fragment's context.
 */
package app.downloads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pagesuite.psreadersdkcontainer.ui.fragment.library.PageSuiteDownloadsFragment;
import com.petalumaarguscourier.android.prod.R;

/**
 * Restores the drop-down arrow on the anchor text view when the popup menu closes.
 */
public final class DismissArrowListener implements PopupMenu.OnDismissListener {
    public final PageSuiteDownloadsFragment fragment;
    public final TextView arrowView;

    public DismissArrowListener(PageSuiteDownloadsFragment fragment, TextView arrowView) {
        this.fragment = fragment;
        this.arrowView = arrowView;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        Context context = fragment.getContext();
        // With no context the arrow cannot be loaded, so the view is left as it was.
        if (context == null) {
            return;
        }
        Drawable drawable = context.getDrawable(R.drawable.baseline_arrow_drop_down_24);
        // The arrow goes in the end slot, which is right in left-to-right layouts and left in
        // right-to-left ones. The null arguments clear the start, top and bottom drawables.
        // Intrinsic bounds mean no separate setBounds call is needed.
        arrowView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
        );
    }
}
