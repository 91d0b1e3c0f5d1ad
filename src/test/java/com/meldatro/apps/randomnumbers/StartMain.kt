/*
 * The start test calls show twice, once before a draw and once after, and show both renders the
 * window's root view into a bitmap and walks the same view tree for text. NATIVE graphics mode
 * makes Robolectric draw real pixels, so the saved PNGs are not blank.
 */
package com.meldatro.apps.randomnumbers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.meldatro.apps.randomnumbers.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs MainActivity, saves the main screen before and after a draw as
 * PNG files under target/, and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartMain {
    @Test
    fun start() {
        val activity = startMain()
        show(activity, "main-before-draw")
        activity.draw()
        show(activity, "main-after-draw")
    }

    private fun show(activity: MainActivity, name: String) {
        val screen = activity.window.decorView
        // createBitmap throws when the width or height is 0, so this relies on the window having
        // been laid out by setup().
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory; target/ must already exist, or
        // outputStream throws.
        val file = File("target/$name.png")
        // The quality of 100 has no effect for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${file.path}: the texts on the screen")
        printTexts(screen)
    }

    private fun printTexts(view: View) {
        // isShown is false for any view under a hidden parent, so a hidden branch is skipped
        // whole.
        if (!view.isShown) return
        when {
            view is TextView && view.text.isNotEmpty() -> println(view.text)
            // An ImageButton has no text, so its description is printed in brackets instead.
            view is ImageButton && view.contentDescription != null -> println("[${view.contentDescription}]")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
