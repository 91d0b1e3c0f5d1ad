/*
 * Drives the settings screen under Robolectric as a user would, and checks each change in the
 * saved preferences, on screen, and in later draws. Each test reaches the screen through
 * openSettings, which builds the settings activity from the intent the main screen tried to start,
 * so the result it sets can be read back. The main activity is kept alive across that step, so
 * draw() then shows whether the saved bounds, count and exclusions reach the generator. Dialog,
 * banner and scroll checks work on the latest dialog, the ad container and the scroll view's
 * content.
 */
package com.meldatro.apps.randomnumbers

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.color.setArgbColor
import com.afollestad.materialdialogs.color.setPage
import com.meldatro.apps.randomnumbers.ui.main.MainActivity
import com.meldatro.apps.randomnumbers.ui.setting.GameSettingActivity
import common.utils.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /** Opens the settings screen the way a user does, from the main screen's settings icon. */
    private fun openSettings(main: MainActivity = startMain()): GameSettingActivity {
        main.tap(R.string.settings)
        // Robolectric only records the start request; nothing runs until the settings activity is
        // built from this captured intent.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        // setup() takes the activity through create, start and resume, and idle() then runs
        // anything it posted, such as the banner's load callback.
        return Robolectric.buildActivity(GameSettingActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The default of -1 lets a key that was never written show as -1 instead of passing for a real
     * value.
     */
    private fun pref(key: String) = CommonUtils.getIntPref(context, key, -1)

    @Test
    fun steppersSaveAtOnceWithinTheirBoundsAndTheNextDrawUsesThem() {
        val main = startMain()
        val settings = openSettings(main)
        val binding = settings.binding
        // Starting from the defaults that reset restores (1, 45 and six results), the second click
        // would reach -1 and is held at 0.
        binding.minimumMinusBtn.performClick()
        binding.minimumMinusBtn.performClick()
        assertEquals(0, pref("NUMBER_MINIMUM_VALUE"))
        assertEquals("0", binding.minimumValueTv.text.toString())
        repeat(3) { binding.resultsCountMinusBtn.performClick() }
        assertEquals(3, pref("NUMBER_NUMBER_OF_RESULTS_VALUE"))
        // 45 plus 60 would be 105; the maximum stops at 100.
        repeat(60) { binding.maximumPlusBtn.performClick() }
        assertEquals(100, pref("NUMBER_MAXIMUM_VALUE"))
        assertEquals("100", binding.maximumValueTv.text.toString())
        // Three minus two is 1; the third click is held at the lower bound of 1.
        repeat(2) { binding.resultsCountMinusBtn.performClick() }
        binding.resultsCountMinusBtn.performClick()
        assertEquals(1, pref("NUMBER_NUMBER_OF_RESULTS_VALUE"))
        // Back to two results, the count the draw below checks.
        binding.resultsCountPlusBtn.performClick()

        // A held button repeats every 50 ms until it is let go.
        binding.minimumPlusBtn.performLongClick()
        // idleFor moves Robolectric's clock forward, so the repeats posted during the hold run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120))
        val now = SystemClock.uptimeMillis()
        // The up event ends the repeat; at one step per 50 ms the following 500 ms would add about
        // ten more steps, so a minimum still at 3 shows the repeat stopped.
        binding.minimumPlusBtn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(3, pref("NUMBER_MINIMUM_VALUE"))

        // The same main activity from before the settings screen opened, so two numbers within
        // 3..100 show it reads the newly saved values.
        val numbers = main.draw()
        assertEquals(2, numbers.size)
        assertTrue(numbers.all { it in 3..100 })
    }

    @Test
    fun excludedNumbersAreSavedPerKeystrokeAndNeverDrawn() {
        // Range 1 to 8 with six results: excluding 3 and 7 leaves exactly six numbers, so every
        // draw must return all of them in ascending order.
        settings(1, 8, 6)
        val main = startMain()
        // setText fires the field's text watcher, so the value is saved without leaving the
        // screen; the x and empty entries must not break the draw.
        openSettings(main).binding.excludeNumberEt.setText("3, 7,x,,")
        assertEquals("3, 7,x,,", CommonUtils.getStringPref(context, "EXCLUDE_NUMBER_VALUE", null))
        // Seven numbers would be left if " 7" were not excluded; several draws all but rule out luck.
        repeat(4) { assertEquals(listOf(1, 2, 4, 5, 6, 8), main.draw()) }
    }

    @Test
    fun pickedColourIsSavedAndShown() {
        val settings = openSettings()
        settings.tap(R.string.result_color)
        val dialog = latestDialog()
        // Page 1 is the color dialog's custom ARGB page, where setArgbColor sets the color that
        // the positive button hands to the app.
        dialog.setPage(1)
        dialog.setArgbColor(Color.RED)
        dialog.click(WhichButton.POSITIVE)
        assertEquals(Color.RED, pref("RESULT_COLOR"))
        assertEquals(Color.RED, settings.binding.resultColorIv.imageTintList!!.defaultColor)
    }

    @Test
    fun resetAsksFirstThenRestoresTheDefaults() {
        // Every key gets a non-default value, so the reset must change each one.
        settings(5, 9, 2, "3")
        CommonUtils.putIntPref(context, "RESULT_COLOR", Color.RED)
        val settings = openSettings()
        settings.tap(R.string.reset_settings)
        latestDialog().click(WhichButton.NEGATIVE)
        assertEquals(5, pref("NUMBER_MINIMUM_VALUE"))
        settings.tap(R.string.reset_settings)
        latestDialog().click(WhichButton.POSITIVE)
        assertEquals(listOf(1, 45, 6), listOf("NUMBER_MINIMUM_VALUE", "NUMBER_MAXIMUM_VALUE", "NUMBER_NUMBER_OF_RESULTS_VALUE").map { pref(it) })
        assertEquals("", CommonUtils.getStringPref(context, "EXCLUDE_NUMBER_VALUE", null))
        assertEquals(ContextCompat.getColor(context, R.color.ball_background), pref("RESULT_COLOR"))
        // The screen is refreshed too, not only the preferences.
        assertEquals("45", settings.binding.maximumValueTv.text.toString())
        // The steppers go on from the restored values.
        settings.binding.maximumPlusBtn.performClick()
        // 45 plus one gives 46, so the stepper works from the restored value rather than from the
        // 9 saved before.
        assertEquals(46, pref("NUMBER_MAXIMUM_VALUE"))
    }

    @Test
    fun okBackAndUpEachFinishWithResultSix() {
        // Three ways out: the OK handler called directly with a null view, the back dispatcher,
        // and the toolbar's navigation button, found as its first ImageButton child.
        val leave = listOf<(GameSettingActivity) -> Unit>(
            { it.onClickOk(null) },
            { it.onBackPressedDispatcher.onBackPressed() },
            { s -> (0 until s.binding.toolbar.childCount).map { s.binding.toolbar.getChildAt(it) }.first { it is ImageButton }.performClick() },
        )
        for (action in leave) {
            // A fresh activity each time, since each action finishes the one it gets.
            val settings = openSettings()
            action(settings)
            assertTrue(settings.isFinishing)
            // All three ways must set the same result code.
            assertEquals(6, shadowOf(settings).resultCode)
        }
    }

    @Test
    fun bannerIsLoadedOnlyWhileAdsAreNotRemoved() {
        // The banner stub always fails to load, so a count of 1 shows only that the banner view
        // was added; after remove_ads is set, the next open adds nothing.
        assertEquals(1, openSettings().binding.adLayout.childCount)
        CommonUtils.putBooleanPref(context, "remove_ads", true)
        assertEquals(0, openSettings().binding.adLayout.childCount)
    }

    @Test
    fun arrowShowsPast300PxAndScrollsBackUp() {
        val settings = openSettings()
        val binding = settings.binding
        // The 3000 px content lets the scroll view actually move to 400, which is past the 300 px
        // threshold.
        binding.scrollView.getChildAt(0).makeTall()
        binding.scrollView.scrollTo(0, 400)
        assertEquals(View.VISIBLE, binding.scrollArrow.visibility)
        binding.scrollArrow.performClick()
        // A full second of clock lets any animated scroll to the top finish before the position
        // and the arrow are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, binding.scrollView.scrollY)
        assertEquals(View.GONE, binding.scrollArrow.visibility)
    }
}
