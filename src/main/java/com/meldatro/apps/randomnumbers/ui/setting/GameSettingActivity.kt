/*
 * Shows and edits the settings for random number draws: the minimum and maximum of the range, how
 * many results to draw, a free-text list of excluded numbers and the color of the results. Every
 * change is written to preferences through CommonUtils as soon as it happens. The OK button,
 * system back and toolbar home therefore only set a result and close the screen. setupViews
 * restores the saved values into the views and wires the steppers, the text field, the keyboard
 * tracker and an optional banner ad. All of this runs from initialize, which BaseActivity calls.
 */
package com.meldatro.apps.randomnumbers.ui.setting

import keyboard.KeyboardHeightObserver
import keyboard.KeyboardHeightProvider

import binding.GameSettingBinding

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import base.BaseActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.color.colorChooser
import com.meldatro.apps.randomnumbers.R
import com.google.ads.mediation.admob.AdMobAdapter

import common.utils.CommonUtils
import counter.CounterHandler
import extension.ViewExtensions
import logging.Logger
import screen.ScreenUtils

import viewmodel.GameSettingViewModel

/**
 * BaseActivity inflates R.layout.game_setting and provides binding and the view model. The two
 * extra interfaces let the base class call scrollToTop and let the keyboard tracker report height
 * changes.
 */
class GameSettingActivity :
    BaseActivity<GameSettingViewModel, GameSettingBinding>(
        R.layout.game_setting,
        GameSettingViewModel::class,
    ),
    BaseActivity.ScrollTopListener,
    KeyboardHeightObserver {
    /**
     * Created in setupKeyboardHelper. The observer is attached after a posted start, removed in
     * onPause, attached again in onResume, and the provider is closed in onDestroy.
     */
    var keyboardHeightHelper: KeyboardHeightProvider? = null

    /**
     * These stay null until setupSteppers builds them, so a setter called earlier only updates the
     * text and the preference.
     */
    var minimumStepper: CounterHandler? = null
    var maximumStepper: CounterHandler? = null
    var resultsCountStepper: CounterHandler? = null

    /**
     * Registered in initialize with the activity as lifecycle owner. The toolbar home button also
     * calls this callback, so every way of leaving goes through onClickOk.
     */
    val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Logger.d("GameSettingActivity onBackPressed")
                onClickOk(null)
            }
        }

    /**
     * The back callback is registered before any view setup. setupViews runs last because it reads
     * binding and preferences; initViews and setupListeners do nothing at present.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        initViews()
        initData()
        setupListeners()
        setupViews()
    }

    override fun afterInitialize(savedInstanceState: Bundle?) {}

    fun initViews() {}

    /**
     * Registers this activity with the base class as the target of scroll-to-top requests.
     */
    fun initData() {
        setScrollTopListener(this)
    }

    fun setupListeners() {}

    fun setupViews() {
        // Turns the system bar and display cutout insets into margins on mainLayout. For example,
        // a 24 px top inset gives a 24 px top margin, so the content is not drawn under the status
        // bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout) { v, windowInsets ->
            val insets =
                windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
                )
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = insets.left
            params.topMargin = insets.top
            params.bottomMargin = insets.bottom
            params.rightMargin = insets.right
            v.layoutParams = params
            // Consuming the insets stops them from being passed on to child views, so they are not
            // applied a second time.
            WindowInsetsCompat.CONSUMED
        }

        setupToolbar()
        // The flag defaults to false, so the banner loads unless a stored remove_ads value is
        // true.
        if (!CommonUtils.getBooleanPref(this, "remove_ads", false)) {
            loadBannerAd()
        }
        setupScrollListener()
        setupExcludeInput()
        setupKeyboardHelper()

        // setupExcludeInput has already attached its watcher, so this setText fires onTextChanged
        // and writes the same string back to the preference.
        val exclude = CommonUtils.getStringPref(this, "EXCLUDE_NUMBER_VALUE", "")
        binding.excludeNumberEt.setText(exclude)

        // The same fallback color is used in onClickResultColor and resetToDefaults, so an unset
        // preference looks the same in all three places.
        val defaultColor = ContextCompat.getColor(this, R.color.ball_background)
        val savedColor = CommonUtils.getIntPref(this, "RESULT_COLOR", defaultColor)
        ViewExtensions.setTintColor(binding.resultColorIv, savedColor)

        setupSteppers()
    }

    /**
     * Any height of zero or less counts as the keyboard being hidden, and the exclude field then
     * loses focus. Orientation is only received, never used.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        Logger.d("onKeyboardHeightChanged height : $height")
        if (height <= 0) {
            // 필요시 키보드 내려간 후 처리
            binding.excludeNumberEt.clearFocus()
        }
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarNavigation(binding.toolbar)
    }

    /**
     * For each stepper it reads the stored value, shows it, and builds a CounterHandler that
     * starts from that value with step 1. The bounds passed are 0..100 for the minimum and 1..100
     * for the maximum and the result count. The defaults when nothing is stored are 1, 45 and 6.
     */
    fun setupSteppers() {
        // 최소 값
        val minimum = CommonUtils.getIntPref(this, "NUMBER_MINIMUM_VALUE", 1)
        binding.minimumValueTv.text = minimum.toString()
        // 최소 값
        minimumStepper =
            CounterHandler.Builder().incrementView(binding.minimumPlusBtn).decrementView(binding.minimumMinusBtn)
                .minValue(0L)
                .maxValue(100L)
                .wrapAround(false)
                .repeatDelay(50L)
                .step(1L)
                .startValue(minimum.toLong())
                .listener(object : CounterHandler.CounterListener {
                    // A value is forwarded only when the event comes from this stepper's own plus
                    // button. For example, pressing plus at 1 sends 2, which setMinimumValue shows
                    // as "2" and stores.
                    override fun onIncrement(view: View, value: Long) {
                        CommonUtils.vibrate(this@GameSettingActivity, 5L)
                        Logger.d("onIncrement : $value")
                        if (view == binding.minimumPlusBtn) {
                            setMinimumValue(value.toInt())
                        }
                    }

                    // Works like onIncrement, but accepts only events from the minus button. Each
                    // step also vibrates for 5 ms.
                    override fun onDecrement(view: View, value: Long) {
                        CommonUtils.vibrate(this@GameSettingActivity, 5L)
                        Logger.d("onDecrement : $value")
                        if (view == binding.minimumMinusBtn) {
                            setMinimumValue(value.toInt())
                        }
                    }
                }).build()
        // 최대 값
        val maximum = CommonUtils.getIntPref(this, "NUMBER_MAXIMUM_VALUE", 45)
        binding.maximumValueTv.text = maximum.toString()

        // Built like the minimum stepper, except that its lower bound is 1, and its events go to
        // setMaximumValue.
        maximumStepper =
            CounterHandler.Builder().incrementView(binding.maximumPlusBtn).decrementView(binding.maximumMinusBtn)
                .minValue(1L)
                .maxValue(100L)
                .wrapAround(false)
                .repeatDelay(50L)
                .step(1L)
                .startValue(maximum.toLong())
                .listener(object : CounterHandler.CounterListener {
                    override fun onIncrement(view: View, value: Long) {
                        CommonUtils.vibrate(this@GameSettingActivity, 5L)
                        Logger.d("onIncrement : $value")
                        if (view == binding.maximumPlusBtn) {
                            setMaximumValue(value.toInt())
                        }
                    }

                    override fun onDecrement(view: View, value: Long) {
                        CommonUtils.vibrate(this@GameSettingActivity, 5L)
                        Logger.d("onDecrement : $value")
                        if (view == binding.maximumMinusBtn) {
                            setMaximumValue(value.toInt())
                        }
                    }
                }).build()
        // 결과 라인 수
        val count = CommonUtils.getIntPref(this, "NUMBER_NUMBER_OF_RESULTS_VALUE", 6)
        binding.resultsCountValueTv.text = count.toString()

        // Controls how many results are drawn, from 1 to 100. Its changes go through
        // setResultsCountValue.
        resultsCountStepper =
            CounterHandler.Builder().incrementView(binding.resultsCountPlusBtn).decrementView(binding.resultsCountMinusBtn)
                .minValue(1L)
                .maxValue(100L)
                .wrapAround(false)
                .repeatDelay(50L)
                .step(1L)
                .startValue(count.toLong())
                .listener(object : CounterHandler.CounterListener {
                    override fun onIncrement(view: View, value: Long) {
                        CommonUtils.vibrate(this@GameSettingActivity, 5L)
                        Logger.d("onIncrement : $value")
                        if (view == binding.resultsCountPlusBtn) {
                            setResultsCountValue(value.toInt())
                        }
                    }

                    override fun onDecrement(view: View, value: Long) {
                        CommonUtils.vibrate(this@GameSettingActivity, 5L)
                        Logger.d("onDecrement : $value")
                        if (view == binding.resultsCountMinusBtn) {
                            setResultsCountValue(value.toInt())
                        }
                    }
                }).build()
    }

    /**
     * 키보드 높이 감지 등록
     */
    fun setupKeyboardHelper() {
        // The provider is created at once, but start and observer registration are posted to the
        // main looper. They therefore run after the current work on the main thread, including the
        // rest of initialize, has finished.
        keyboardHeightHelper = KeyboardHeightProvider(this)
        Handler(Looper.getMainLooper()).post {
            keyboardHeightHelper?.start()
            keyboardHeightHelper?.setKeyboardHeightObserver(this)
        }
    }

    /**
     * The arrow appears once the view has scrolled more than 300 px and hides again at 300 px or
     * less.
     */
    fun setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > 300) {
                // 스크롤 많이 했을 때
                binding.scrollArrow.setVisibleArrow(View.VISIBLE)
            } else {
                // 스크롤 적을 때
                binding.scrollArrow.setVisibleArrow(View.GONE)
            }
        }
    }

    override fun scrollToTop() {
        // The target y of 1 is below the 300 px threshold, so the scroll listener hides the arrow
        // when the scroll arrives.
        binding.scrollView.smoothScrollTo(0, 1)
    }

    /**
     * Clearing adLayout first means that calling this again replaces the banner instead of adding
     * a second one. AdEventListener only logs events.
     */
    fun loadBannerAd() {
        binding.adLayout.removeAllViews()
        val adView = AdView(this)
        adView.setAdListener(AdEventListener())

        adView.setAdSize(CommonUtils.getAdSize(this))
        adView.setAdUnitId(CommonUtils.getStringByName(this, "admob_banner_ad_unitId"))
        val params =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            )
        // 가운데 배치
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        binding.adLayout.addView(adView, params)

        // When CommonUtils enables it, the request asks for a collapsible banner anchored at the
        // bottom by passing AdMob network extras. Otherwise a plain request is sent.
        if (CommonUtils
                .useCollapsibleBanner()
        ) {
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            val adRequest =
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
            adView.loadAd(adRequest)
        } else {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }

    /**
     * The view parameter is nullable because the back callback passes null. Settings are already
     * saved, so this only sets the result and finishes.
     */
    fun onClickOk(view: View?) {
        setResult(6, Intent())
        finish()
    }

    /**
     * Asks for confirmation first. Only the positive button resets, passing the activity and the
     * dialog to resetToDefaults, and Cancel just closes the dialog.
     */
    fun onClickRest(view: View) {
        val dialog = MaterialDialog(this)
        dialog.message(R.string.dialog_reset_numbers)
        dialog.cancelable(true)
        dialog.positiveButton(
            android.R.string.ok,
            null,
            { resetToDefaults(this, it) },
        )
        dialog.negativeButton(
            android.R.string.cancel,
            null,
            null,
        )
        dialog.show()
    }

    /**
     * The chooser offers a fixed palette of app colors and framework Color constants. The stored
     * color is preselected, and custom ARGB values with alpha are also allowed.
     */
    fun onClickResultColor(view: View) {
        val colors =
            intArrayOf(
                ContextCompat.getColor(this, R.color.ball_background),
                Color.BLACK,
                Color.WHITE,
                Color.DKGRAY, // 다크 그레이
                Color.GRAY,
                ContextCompat.getColor(this, R.color.ball_background_01),
                ContextCompat.getColor(this, R.color.ball_background_02),
                ContextCompat.getColor(this, R.color.ball_background_07),
                Color.BLUE,
                Color.CYAN,
                Color.GREEN,
                Color.LTGRAY,
                Color.MAGENTA,
                Color.RED,
                Color.YELLOW,
                ContextCompat.getColor(this, R.color.accent_blue),
                ContextCompat.getColor(this, R.color.accent_indigo),
                ContextCompat.getColor(this, R.color.accent_purple),
                ContextCompat.getColor(this, 2131099721),
                ContextCompat.getColor(this, 2131099722),
                ContextCompat.getColor(this, 2131099723),
                ContextCompat.getColor(this, 2131099724),
                ContextCompat.getColor(this, 2131099725),
                ContextCompat.getColor(this, 2131099726),
                ContextCompat.getColor(this, 2131099682),
                ContextCompat.getColor(this, 2131099683),
                ContextCompat.getColor(this, 2131099684),
                ContextCompat.getColor(this, 2131099685),
                ContextCompat.getColor(this, 2131099686),
                ContextCompat.getColor(this, 2131099687),
                ContextCompat.getColor(this, 2131099688),
                ContextCompat.getColor(this, 2131099689),
                ContextCompat.getColor(this, 2131099690),
                ContextCompat.getColor(this, 2131099691),
                ContextCompat.getColor(this, 2131099693),
                ContextCompat.getColor(this, 2131099694),
                ContextCompat.getColor(this, 2131099695),
                ContextCompat.getColor(this, 2131099696),
                ContextCompat.getColor(this, 2131099697),
                ContextCompat.getColor(this, 2131099698),
                ContextCompat.getColor(this, 2131099699),
                ContextCompat.getColor(this, 2131099700),
                ContextCompat.getColor(this, 2131099701),
                ContextCompat.getColor(this, 2131099702),
                ContextCompat.getColor(this, 2131099704),
                ContextCompat.getColor(this, 2131099705),
                ContextCompat.getColor(this, 2131099706),
                ContextCompat.getColor(this, 2131099707),
                ContextCompat.getColor(this, 2131099708),
                ContextCompat.getColor(this, 2131099709),
                ContextCompat.getColor(this, 2131099710),
                ContextCompat.getColor(this, 2131099711),
                ContextCompat.getColor(this, 2131099712),
                ContextCompat.getColor(this, 2131099713),
                ContextCompat.getColor(this, 2131099715),
                ContextCompat.getColor(this, 2131099716),
                ContextCompat.getColor(this, 2131099717),
                ContextCompat.getColor(this, 2131099718),
                ContextCompat.getColor(this, 2131099719),
                ContextCompat.getColor(this, 2131099720),
            )
        val selectedColor =
            CommonUtils.getIntPref(this, "RESULT_COLOR", ContextCompat.getColor(this, R.color.ball_background))
        val dialog = MaterialDialog(this)
        dialog.title(R.string.dialog_pick_color, null)
        // The selection callback saves and shows a color the moment it is picked. OK and Cancel
        // only close the dialog, so Cancel does not undo a color that was already picked.
        dialog.colorChooser(
            colors,
            initialSelection = selectedColor,
            allowCustomArgb = true,
            showAlphaSelector = true,
            selection = { c, i ->
                onColorSelected(dialog, this, c, i)
            },
        )

        dialog.positiveButton(
            android.R.string.ok,
            null,
            null,
        )
        dialog.negativeButton(
            android.R.string.cancel,
            null,
            null,
        )
        dialog.show()
        // Limits the dialog height to the screen height minus 200 dp. For example, a 2000 px
        // screen at density 3 gives 2000 − 600 = 1400 px.
        dialog.onShow {
            val metrics = ScreenUtils.getDisplayMetrics()
            val maxHeight = metrics!!.heightPixels - CommonUtils.dpToPx(this, 200f)
            it.view.maxHeight = maxHeight
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Closes the keyboard provider after the base class has cleaned up.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardHeightHelper?.close()
    }

    /**
     * Home goes through the same callback as system back, so both report the same result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                backPressedCallback.handleOnBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun onPause() {
        super.onPause()
        // Detaching while paused means height changes are not delivered to a paused screen;
        // onResume attaches the observer again.
        keyboardHeightHelper?.setKeyboardHeightObserver(null)
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightHelper?.setKeyboardHeightObserver(this)
    }

    /**
     * The helpers are static and take the activity as a parameter, and the lambdas in this class
     * pass it in.
     */
    companion object {
        /**
         * The values set here match the fallback defaults used in setupViews and setupSteppers.
         * Each setter updates the text, the stepper and the preference. Clearing the text also
         * makes the watcher store an empty string again.
         */
        private fun resetToDefaults(
            activity: GameSettingActivity,
            dialog: MaterialDialog,
        ) {
            activity.setMinimumValue(1)
            activity.setMaximumValue(45)
            activity.setResultsCountValue(6)
            CommonUtils.putStringPref(activity, "EXCLUDE_NUMBER_VALUE", "")
            activity.binding.excludeNumberEt.setText("")

            val defaultColor = ContextCompat.getColor(activity, R.color.ball_background)
            CommonUtils.putIntPref(activity, "RESULT_COLOR", defaultColor)
            ViewExtensions.setTintColor(activity.binding.resultColorIv, defaultColor)
        }

        /**
         * ownerDialog is the dialog built in onClickResultColor, and its context is used for
         * saving. The dialog and index passed by the chooser callback are not read.
         */
        private fun onColorSelected(
            ownerDialog: MaterialDialog,
            activity: GameSettingActivity,
            dialog: MaterialDialog,
            selectedColor: Int,
        ) {
            CommonUtils.putIntPref(ownerDialog.context, "RESULT_COLOR", selectedColor)
            ViewExtensions.setTintColor(activity.binding.resultColorIv, selectedColor)
        }

        /**
         * Gaining focus triggers a new layout pass of the field, while losing focus clears it
         * explicitly.
         */
        private fun onExcludeFocusChanged(
            activity: GameSettingActivity,
            v: View,
            hasFocus: Boolean,
        ) {
            if (hasFocus) {
                activity.binding.excludeNumberEt.requestLayout()
            } else {
                // 키보드 내려감
                activity.binding.excludeNumberEt.clearFocus()
            }
        }

        /**
         * Returning false leaves the action unconsumed, so the framework still handles Done its
         * usual way after focus is cleared.
         */
        private fun onExcludeEditorAction(
            activity: GameSettingActivity,
            v: TextView,
            actionId: Int,
            event: KeyEvent?,
        ): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // 키보드 '완료' 눌렀을 때
                activity.binding.excludeNumberEt.clearFocus()
            }
            return false
        }
    }

    /**
     * Each callback calls super and then only writes a log line; it changes no state.
     */
    class AdEventListener : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            Logger.d("onAdClicked")
        }

        override fun onAdClosed() {
            super.onAdClosed()
            Logger.d("onAdClosed")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            Logger.d("onAdFailedToLoad")
        }

        override fun onAdImpression() {
            super.onAdImpression()
            Logger.d("onAdImpression")
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            Logger.d("onAdLoaded")
        }

        override fun onAdOpened() {
            super.onAdOpened()
            Logger.d("onAdOpened")
        }
    }

    /**
     * updateValue keeps the stepper's own count in step when the value is set from outside, such
     * as a reset. Without it, the next press would continue from the old value.
     */
    fun setMinimumValue(value: Int) {
        binding.minimumValueTv.text = value.toString()
        minimumStepper?.updateValue(value.toLong())
        CommonUtils.putIntPref(this, "NUMBER_MINIMUM_VALUE", value)
    }

    /**
     * Same three steps as setMinimumValue, for the maximum of the range.
     */
    fun setMaximumValue(value: Int) {
        binding.maximumValueTv.text = value.toString()
        maximumStepper?.updateValue(value.toLong())
        CommonUtils.putIntPref(this, "NUMBER_MAXIMUM_VALUE", value)
    }

    /**
     * Same three steps, for the number of results.
     */
    fun setResultsCountValue(value: Int) {
        binding.resultsCountValueTv.text = value.toString()
        resultsCountStepper?.updateValue(value.toLong())
        CommonUtils.putIntPref(this, "NUMBER_NUMBER_OF_RESULTS_VALUE", value)
    }

    /**
     * The whole text is saved on every change, without parsing or validation. The focus and
     * editor-action listeners pass the activity to the companion helpers.
     */
    fun setupExcludeInput() {
        // 입력 시 실시간 저장
        binding.excludeNumberEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // The string is written on every keystroke, so the last character typed is
                    // already stored when the activity finishes.
                    CommonUtils.putStringPref(
                        this@GameSettingActivity,
                        "EXCLUDE_NUMBER_VALUE",
                        s.toString(),
                    )
                }

                override fun afterTextChanged(s: Editable) {}
            },
        )

        binding.excludeNumberEt.setOnFocusChangeListener { v: View, hasFocus: Boolean -> onExcludeFocusChanged(this@GameSettingActivity, v, hasFocus) }
        binding.excludeNumberEt.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? -> onExcludeEditorAction(this@GameSettingActivity, v, actionId, event) }
    }
}
