/*
 * Tints an ImageView's image with one colour, the same in every view state.
 */
package extension

import android.content.res.ColorStateList
import android.widget.ImageView

object ViewExtensions {
    fun setTintColor(view: ImageView, color: Int) {
        view.imageTintList = ColorStateList.valueOf(color)
    }
}
