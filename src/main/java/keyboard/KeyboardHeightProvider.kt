/*
 * Measures the keyboard on every global layout of the activity's decor view. start adds the
 * listener, and close removes it and drops the observer. The observer hears only heights that
 * differ from the last one.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the window's visible frame and tells the observer the keyboard's height when it
 * changes: what the keyboard covers at the bottom of the screen, 0 when it is closed.
 */
class KeyboardHeightProvider(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    private var observer: KeyboardHeightObserver? = null
    private var lastHeight = 0

    fun start() {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun close() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        observer = null
    }

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }

    override fun onGlobalLayout() {
        val decorView = activity.window.decorView
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        // Example: a root 2000 px tall with a visible frame ending at 1200 gives 800; a frame
        // reaching past the root would give a negative value, clamped to 0. Since lastHeight
        // starts at 0, nothing is reported until the keyboard first opens.
        val height = (decorView.rootView.height - frame.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            observer?.onKeyboardHeightChanged(height, activity.resources.configuration.orientation)
        }
    }
}
