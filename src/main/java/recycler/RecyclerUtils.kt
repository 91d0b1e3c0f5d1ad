/*
 * Holds one set-up step for lists placed inside a scrolling parent.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView

object RecyclerUtils {
    /** The list sits inside a NestedScrollView, which does the scrolling. */
    fun configure(recyclerView: RecyclerView) {
        recyclerView.isNestedScrollingEnabled = false
    }
}
