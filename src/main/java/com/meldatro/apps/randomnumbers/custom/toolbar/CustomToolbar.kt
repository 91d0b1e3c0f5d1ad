package com.meldatro.apps.randomnumbers.custom.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * The screens' toolbar.
 */
class CustomToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs)
