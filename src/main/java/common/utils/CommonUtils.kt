/*
 * All reads and writes go to one private preferences file, "settings". Getters that take a
 * nullable context return the caller's default when the context is null; writers use apply, so the
 * new value is visible in memory at once and reaches disk later.
 */
package common.utils

import android.content.Context
import android.os.Vibrator
import androidx.core.graphics.ColorUtils
import com.google.android.gms.ads.AdSize

/**
 * The one preference store that the settings screen writes and the main screen reads, and small
 * helpers around it.
 */
object CommonUtils {

    private fun prefs(context: Context) = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun getIntPref(context: Context?, key: String, defaultValue: Int): Int =
        context?.let { prefs(it).getInt(key, defaultValue) } ?: defaultValue

    /**
     * The same as getIntPref, under a second name.
     */
    fun getInt(context: Context?, key: String, defaultValue: Int): Int = getIntPref(context, key, defaultValue)

    fun putIntPref(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    fun getStringPref(context: Context?, key: String, defaultValue: String?): String? =
        context?.let { prefs(it).getString(key, defaultValue) } ?: defaultValue

    fun putStringPref(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    /**
     * Unlike the int and string getters, this one needs a non-null context.
     */
    fun getBooleanPref(context: Context, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    fun putBooleanPref(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    @Suppress("DEPRECATION")
    fun vibrate(context: Context, millis: Long) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(millis)
    }

    /**
     * Always the standard banner size, whatever the context.
     */
    fun getAdSize(context: Context): AdSize = AdSize.BANNER

    fun getStringByName(context: Context, name: String): String =
        context.getString(context.resources.getIdentifier(name, "string", context.packageName))

    fun useCollapsibleBanner(): Boolean = true

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 5dp at density 1.5 is 7.5,
     * which becomes 8.
     */
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Dark when its luminance is below one half, so white text reads better on it than black.
     */
    fun isColorDark(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5
}
