/*
 * Checks the remove-ads screen opened from the main screen. It checks the screen's three texts and
 * that buying or restoring without payment only toasts and leaves remove_ads false. It also checks
 * that a paid purchase sets remove_ads, after which the settings screen shows no banner. The paid
 * flag is set per test and reset after each one.
 */
package com.meldatro.apps.randomnumbers

import billing.BillingClient
import com.meldatro.apps.randomnumbers.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.randomnumbers.ui.setting.GameSettingActivity
import common.utils.CommonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {

    /**
     * Resetting after every test keeps a paid state from carrying into the next one.
     */
    @After
    fun unpaid() = BillingClient.setPaidForTest(false)

    /** Opens the screen from the main screen's "Remove ads" button. */
    private fun openRemoveAds(): RemoveAdsActivity {
        val main = startMain()
        main.tap(R.string.remove_ads)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RemoveAdsActivity::class.java.name, intent.component!!.className)
        // The screen is built from the very intent the main screen started, so it gets whatever
        // extras that button added.
        return Robolectric.buildActivity(RemoveAdsActivity::class.java, intent).setup().get()
    }

    private fun removeAds() = CommonUtils.getBooleanPref(context, "remove_ads", false)

    @Test
    fun screenShowsItsTexts() {
        val binding = openRemoveAds().binding
        assertEquals(context.getString(R.string.remove_ads_title), binding.titleText.text.toString())
        assertEquals(context.getString(R.string.remove_ads_price), binding.priceText.text.toString())
        assertEquals(context.getString(R.string.remove_ads_description), binding.descriptionText.text.toString())
    }

    @Test
    fun unpaidBuyAndRestoreChangeNothingAndSaySo() {
        val activity = openRemoveAds()
        activity.tap(R.string.buy)
        assertEquals(context.getString(R.string.msg_purchase_not_completed), ShadowToast.getTextOfLatestToast())
        activity.tap(R.string.restore)
        assertEquals(context.getString(R.string.msg_nothing_to_restore), ShadowToast.getTextOfLatestToast())
        assertFalse(removeAds())
    }

    @Test
    fun paidBuyRemovesTheSettingsBanner() {
        BillingClient.setPaidForTest(true)
        openRemoveAds().tap(R.string.buy)
        assertTrue(removeAds())
        val settings = Robolectric.buildActivity(GameSettingActivity::class.java).setup().get()
        // With remove_ads true, the settings screen's ad layout has no children.
        assertEquals(0, settings.binding.adLayout.childCount)
    }
}
