/*
 * Joins a scroll arrow to the scroll view it controls, so that each tap on the arrow smoothly
 * scrolls that same view back to its top.
 */
package adapter;

import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.randomnumbers.view.ScrollArrowView;

/**
 * Binding helpers that the layouts' bindings call.
 */
public class BindingAdapters {
    /**
     * A tap on the arrow scrolls its scroll view back to the top.
     */
    public static void bindScrollArrow(ScrollArrowView arrow, NestedScrollView scrollView) {
        arrow.setOnClickListener(v -> scrollView.smoothScrollTo(0, 0));
    }
}
