/*
 * Runs a purchase or a restore through the billing client and handles either answer in onAnswer;
 * the two differ only in the message shown when nothing is paid.
 */
package com.meldatro.apps.randomnumbers.ui.purchase

import android.os.Bundle
import android.view.View
import base.BaseActivity
import billing.BillingClient
import binding.RemoveAdsBinding
import com.meldatro.apps.randomnumbers.R
import common.utils.AppUtils
import common.utils.CommonUtils
import ui.purchase.RemoveAdsViewModel

/**
 * Buys or restores the removal of ads. A paid answer sets the "remove_ads" preference, which the
 * settings banner and the list's ad row read; any other answer changes nothing.
 */
class RemoveAdsActivity :
    BaseActivity<RemoveAdsViewModel, RemoveAdsBinding>(R.layout.remove_ads, RemoveAdsViewModel::class) {

    private val billingClient = BillingClient()

    override fun initialize(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarNavigation(binding.toolbar)
    }

    override fun afterInitialize(savedInstanceState: Bundle?) {}

    fun onClickRemoveAds(view: View?) {
        billingClient.purchase(PRODUCT_ID) { paid -> onAnswer(paid, R.string.msg_purchase_not_completed) }
    }

    fun onClickRestorePurchase(view: View?) {
        billingClient.queryOwned(PRODUCT_ID) { owned -> onAnswer(owned, R.string.msg_nothing_to_restore) }
    }

    /**
     * Only a true answer writes the preference, and only as true; no path here writes false, so a
     * removal once stored stays stored.
     */
    private fun onAnswer(paid: Boolean, unpaidMessage: Int) {
        if (paid) {
            CommonUtils.putBooleanPref(this, "remove_ads", true)
            AppUtils.showToast(this, getString(R.string.msg_ads_removed))
        } else {
            AppUtils.showToast(this, getString(unpaidMessage))
        }
    }

    companion object {
        /**
         * The product id and the preference key are the same text but are used separately: this
         * constant only names the product to the billing client.
         */
        private const val PRODUCT_ID = "remove_ads"
    }
}
