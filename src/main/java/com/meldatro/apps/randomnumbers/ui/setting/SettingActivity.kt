package com.meldatro.apps.randomnumbers.ui.setting

import androidx.appcompat.app.AppCompatActivity

/**
 * The type that SettingBinding names; no screen of this app opens it.
 */
class SettingActivity : AppCompatActivity()
