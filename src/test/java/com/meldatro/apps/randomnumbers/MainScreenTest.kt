/*
 * Drives the main screen under Robolectric: the empty start state, drawing with default and
 * invalid settings, reset with its confirm dialog, share and copy, the settings round trip, ball
 * colours and the scroll arrow. The buttons are clicked through the binding's shareButton,
 * copyButton and resetButton fields, whose callbacks reach the fragment.
 */
package com.meldatro.apps.randomnumbers

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.NumberItemViewHolder
import binding.NumberItemBinding
import com.afollestad.materialdialogs.WhichButton
import com.meldatro.apps.randomnumbers.ui.setting.GameSettingActivity
import common.utils.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun startShowsMainFragmentWithEmptyResults() {
        val fragment = startMain().fragment
        assertTrue(fragment.isResumed)
        // Before any draw the result is empty and the sum and average labels show only their
        // prefixes.
        assertEquals("", fragment.binding!!.resultText.text.toString())
        assertEquals("sum : ", fragment.binding!!.sumText.text.toString())
        assertEquals("avg : ", fragment.binding!!.averageText.text.toString())
    }

    @Test
    fun drawWithDefaultsGivesSixDistinctSortedNumbersWithSumAndAverage() {
        val activity = startMain()
        val numbers = activity.draw()
        // Default settings are expected to give six distinct numbers from 1 to 45 in ascending
        // order.
        assertEquals(6, numbers.toSet().size)
        assertTrue(numbers.all { it in 1..45 })
        assertEquals(numbers.sorted(), numbers)
        val binding = activity.fragment.binding!!
        assertEquals("sum : " + numbers.sum(), binding.sumText.text.toString())
        // Example: a sum of 138 gives 23.0, shown as "23", while 139 gives 23.1666…, shown as
        // "23.17" with at most two decimals.
        assertEquals("avg : " + java.text.DecimalFormat("#,##0.##").format(numbers.sum() / 6.0), binding.averageText.text.toString())
        assertEquals(numbers.toSet(), activity.fragment.viewModel.getNumberList().map { it.number }.toSet())
    }

    @Test
    fun badSettingsAreRefusedWithAToastAndNothingDrawn() {
        val activity = startMain()
        // Each case gives three settings values, an excluded-numbers text and the message its
        // refusal must toast.
        val cases = listOf(
            Triple(listOf(9, 5, 3), "", R.string.msg_check_maximum_value),
            Triple(listOf(1, 4, 5), "", R.string.msg_check_minimum_value),
            Triple(listOf(5, 9, 5), "6", R.string.msg_check_number_of_results),
        )
        for ((values, excluded, message) in cases) {
            settings(values[0], values[1], values[2], excluded)
            activity.tap(R.string.generate)
            assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast())
            assertEquals("", activity.fragment.binding!!.resultText.text.toString())
        }
        // A count of 0 gets its own toast: the select_number text followed by " 0".
        settings(count = 0)
        activity.tap(R.string.generate)
        assertEquals(activity.getString(R.string.select_number) + " 0", ShadowToast.getTextOfLatestToast())
        // The generator is free again after every refusal.
        settings()
        assertEquals(6, activity.draw().size)
    }

    @Test
    fun resetAsksFirstThenClearsTheResults() {
        val activity = startMain()
        activity.draw()
        val binding = activity.fragment.binding!!
        clickReset(activity)
        latestDialog().click(WhichButton.NEGATIVE)
        assertTrue(binding.resultText.text.isNotEmpty())
        clickReset(activity)
        // Confirming clears the result text, returns the sum label to its prefix and empties the
        // view model's list.
        latestDialog().click(WhichButton.POSITIVE)
        assertEquals("", binding.resultText.text.toString())
        assertEquals("sum : ", binding.sumText.text.toString())
        assertTrue(activity.fragment.viewModel.getNumberList().isEmpty())
    }

    /**
     * The cast reaches resetButton, a field of FragmentMainBindingImpl, and idle lets posted work
     * finish before the dialog is read.
     */
    private fun clickReset(activity: com.meldatro.apps.randomnumbers.ui.main.MainActivity) {
        (activity.fragment.binding as databinding.FragmentMainBindingImpl).resetButton.performClick()
        idle()
    }

    @Test
    fun shareAndCopySendTheResultTextOnlyWhenThereAreResults() {
        val activity = startMain()
        val binding = activity.fragment.binding as databinding.FragmentMainBindingImpl
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With no draw yet, both buttons do nothing: no activity starts and the clipboard stays
        // empty.
        binding.shareButton.performClick()
        binding.copyButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(clipboard.primaryClip)

        activity.draw()
        val text = binding.resultText.text.toString()
        binding.shareButton.performClick()
        // Share goes out as a chooser wrapping a send intent whose text is the result text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT))
        binding.copyButton.performClick()
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun settingsRoundTripResetsOnlyWhenThereAreNoNumbers() {
        val activity = startMain()
        val binding = activity.fragment.binding!!
        activity.tap(R.string.settings)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GameSettingActivity::class.java.name, request.intent.component!!.className)
        // With no numbers drawn, the reply with code 6 leads to a reset once idle runs the posted
        // work.
        shadowOf(activity).receiveResult(request.intent, 6, Intent())
        idle()
        // A reset rebuilds the grid without piling up its spacing.
        assertEquals(1, binding.recyclerView.itemDecorationCount)

        activity.draw()
        activity.tap(R.string.settings)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, 6, Intent())
        idle()
        assertTrue(binding.resultText.text.isNotEmpty())
    }

    @Test
    fun ballsTakeTheResultColourAndRepeatsTakeTheRepeatColours() {
        // RESULT_COLOR is stored before the activity starts, and these settings make the second
        // draw repeat every number of the first, as the second loop expects.
        CommonUtils.putIntPref(context, "RESULT_COLOR", Color.BLACK)
        settings(1, 6, 6)
        val activity = startMain()
        activity.draw()
        val grid = activity.fragment.binding!!.recyclerView
        for (ball in balls(grid)) {
            assertEquals(Color.BLACK, ball.nbRandom.backgroundTintList!!.defaultColor)
            assertEquals(Color.WHITE, ball.txtNumber.currentTextColor)
        }
        activity.draw()
        for (ball in balls(grid)) {
            // Every number was in the previous draw, which the view model passes to the rows
            // through getNumbers, so each ball takes the two repeat colour resources.
            assertEquals(ContextCompat.getColor(context, 0x7f06004f), ball.nbRandom.backgroundTintList!!.defaultColor)
            assertEquals(ContextCompat.getColor(context, 0x7f060086), ball.txtNumber.currentTextColor)
        }
    }

    private fun balls(grid: RecyclerView): List<NumberItemBinding> {
        // The same fixed-width, unbounded-height layout as in the other tests, so all six balls
        // get holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        grid.layout(0, 0, grid.measuredWidth, grid.measuredHeight)
        val holders = (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }.filterIsInstance<NumberItemViewHolder>()
        assertEquals(6, holders.size)
        return holders.map { it.itemView.tag as NumberItemBinding }
    }

    @Test
    fun arrowShowsPast300PxAndAToolbarTapScrollsBackUp() {
        val activity = startMain()
        val binding = activity.fragment.binding!!
        // The content is made tall enough to scroll to 400 px, past the 300 px point named in the
        // test.
        binding.scrollView.getChildAt(0).makeTall()
        binding.scrollView.scrollTo(0, 400)
        assertEquals(View.VISIBLE, binding.scrollArrow.visibility)
        activity.binding.toolbar.performClick()
        // Idling one second lets the scroll back up finish; the test expects it to stop at scrollY
        // 1, where the arrow is hidden again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(1, binding.scrollView.scrollY)
        assertEquals(View.GONE, binding.scrollArrow.visibility)
    }
}
