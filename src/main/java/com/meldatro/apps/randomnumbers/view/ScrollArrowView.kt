/*
 * A text view whose setVisibleArrow passes a View visibility constant, such as View.VISIBLE or
 * View.GONE, straight through to visibility.
 */
package com.meldatro.apps.randomnumbers.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The scroll-to-top arrow, shown once the screen has scrolled far enough.
 */
class ScrollArrowView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setVisibleArrow(visibility: Int) {
        this.visibility = visibility
    }
}
