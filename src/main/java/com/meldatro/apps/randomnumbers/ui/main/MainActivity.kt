/*
 * Hosts the draw screen in a one-page pager and forwards the toolbar's actions to it. Each action
 * looks for the MainFragment among the fragment manager's current fragments at the moment of the
 * call, so before the pager has added it, or after it has gone, the action does nothing. Only the
 * remove-ads action works without the fragment.
 */
package com.meldatro.apps.randomnumbers.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import base.BaseActivity
import binding.MainBinding
import com.meldatro.apps.randomnumbers.R
import com.meldatro.apps.randomnumbers.ui.purchase.RemoveAdsActivity
import ui.main.MainFragment
import ui.main.MainViewModel

/**
 * The start: shows the draw screen in the pager and hands the toolbar's buttons on to it.
 */
class MainActivity :
    BaseActivity<MainViewModel, MainBinding>(R.layout.main, MainViewModel::class),
    BaseActivity.ScrollTopListener {

    private val mainFragment: MainFragment?
        get() = supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()

    override fun initialize(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setScrollTopListener(this)
        // FragmentPagerAdapter calls getItem only when it keeps no fragment for the position, so a
        // new MainFragment is not made on every page change, and only the current page is resumed.
        binding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = 1

                override fun getItem(position: Int): Fragment = MainFragment.newInstance()
            }
    }

    override fun afterInitialize(savedInstanceState: Bundle?) {}

    override fun scrollToTop() {
        mainFragment?.scrollToTop()
    }

    fun onClickGenerator(view: View?) {
        mainFragment?.onGenerateClick(view)
    }

    fun onClickSettings(view: View?) {
        mainFragment?.onSettingsClick(view)
    }

    fun onClickRemoveAds(view: View?) {
        startActivity(Intent(this, RemoveAdsActivity::class.java))
    }
}
