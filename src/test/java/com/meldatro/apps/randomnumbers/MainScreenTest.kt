package com.meldatro.apps.randomnumbers

import android.os.Looper
import android.widget.TextView
import com.meldatro.apps.randomnumbers.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.main.MainFragment

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun startShowsMainFragmentWithEmptyResults() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as MainFragment
        assertTrue(fragment.isResumed)
        val binding = fragment.binding!!
        assertEquals("", binding.resultText.text.toString())
        assertEquals("sum : ", binding.sumText.text.toString())
        assertEquals("avg : ", binding.averageText.text.toString())
    }
}
