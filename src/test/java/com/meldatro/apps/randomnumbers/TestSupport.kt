/*
 * Shared helpers for the Robolectric tests: they start the main activity, tap views by their
 * visible label, run the main looper, seed preferences, and press MaterialDialog buttons. Every
 * helper that changes the UI ends with idle(), so posted work is done before a test asserts.
 * draw() clears the result text and then polls with idleUntil, because the result text appears
 * only after work off the main thread completes.
 */
package com.meldatro.apps.randomnumbers

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.meldatro.apps.randomnumbers.ui.main.MainActivity
import common.utils.CommonUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.main.MainFragment

/**
 * Robolectric gives each test a fresh application, so preferences written through it start empty
 * in every test.
 */
val context: Context get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds; the draw itself runs on a background thread. */
fun idleUntil(condition: () -> Boolean) {
    // 500 rounds with at least 10 ms of sleep each give the background work about 5 s before the
    // test fails.
    repeat(500) {
        idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

/**
 * single() throws if the activity holds no fragment or more than one.
 */
val MainActivity.fragment: MainFragment get() = supportFragmentManager.fragments.single() as MainFragment

/**
 * Taps what a user taps to reach the shown view whose text or description is the string `label`:
 * the view itself or the row around it that takes the click.
 */
fun Activity.tap(label: Int) {
    val text = getString(label)
    // The search is depth first and returns the first shown match, so when two views share a label
    // the earlier child wins.
    fun find(view: View): View? = when {
        !view.isShown -> null
        (view as? TextView)?.text?.toString() == text || view.contentDescription == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    // Climbs from the match through its parents to the first clickable view, such as a row around
    // a plain label; the !! fails if no shown view has the label, and first() throws if no
    // ancestor is clickable.
    generateSequence(find(window.decorView)!!) { it.parent as? View }.first { it.isClickable }.performClick()
    idle()
}

/** Taps the "Generate" button and waits for the result text. */
fun MainActivity.draw(): List<Int> {
    // Cleared first so the wait below cannot pass on the previous draw's text.
    fragment.binding!!.resultText.text = ""
    tap(R.string.generate)
    idleUntil { fragment.binding!!.resultText.text.isNotEmpty() }
    // The text is read as integers joined by ", "; any other text makes toInt throw.
    return fragment.binding!!.resultText.text.split(", ").map { it.toInt() }
}

/**
 * The defaults are the values the reset test expects the app to restore.
 */
fun settings(min: Int = 1, max: Int = 45, count: Int = 6, excluded: String = "") {
    CommonUtils.putIntPref(context, "NUMBER_MINIMUM_VALUE", min)
    CommonUtils.putIntPref(context, "NUMBER_MAXIMUM_VALUE", max)
    CommonUtils.putIntPref(context, "NUMBER_NUMBER_OF_RESULTS_VALUE", count)
    CommonUtils.putStringPref(context, "EXCLUDE_NUMBER_VALUE", excluded)
}

/**
 * The cast fails if the latest dialog is not a MaterialDialog.
 */
fun latestDialog(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

fun MaterialDialog.click(which: WhichButton) {
    getActionButton(which).performClick()
    idle()
}

/** Makes a scroll view's content tall enough to scroll past the arrow's 300 px. */
fun View.makeTall() {
    // requestLayout and idle let the new height be measured before any scroll is attempted.
    minimumHeight = 3000
    requestLayout()
    idle()
}
