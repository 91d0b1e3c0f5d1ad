/*
 * Stateless helpers except for one field: the last toast shown, kept so clearToast can cancel it.
 * The preference and size helpers only delegate to CommonUtils, so a null context returns the
 * caller's default there.
 */
package common.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import java.text.DecimalFormat
import kotlin.random.Random

/**
 * Helpers of the draw screen. Preferences and sizes come from CommonUtils, the one store.
 */
object AppUtils {
    private var toast: Toast? = null

    fun getInt(context: Context?, key: String, defaultValue: Int): Int = CommonUtils.getIntPref(context, key, defaultValue)

    fun getString(context: Context?, key: String, defaultValue: String?): String? =
        CommonUtils.getStringPref(context, key, defaultValue)

    fun dp(context: Context, dp: Float): Int = CommonUtils.dpToPx(context, dp)

    /** A number from min to max, both ends included. */
    fun randomInt(min: Int, max: Int): Int = Random.nextInt(min, max + 1)

    /**
     * Groups thousands with the default locale's symbols and drops decimals: 1234567 gives
     * "1,234,567" in an English locale.
     */
    fun formatNumber(number: Int): String = DecimalFormat("#,##0").format(number)

    /**
     * Keeps at most two decimals, rounding half-even, and drops trailing zeros: 3.14159 gives
     * "3.14" and 2.0 gives "2".
     */
    fun formatDecimal(number: Double): String = DecimalFormat("#,##0.##").format(number)

    fun showToast(context: Context?, message: String) {
        context ?: return
        // Only the latest toast is remembered; an earlier one still on screen can no longer be
        // reached by clearToast.
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    /** Cancels the toast on screen, so the next one is not queued behind it. */
    fun clearToast(context: Context?, duration: Int) {
        toast?.cancel()
        toast = null
    }

    fun shareText(context: Context?, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A null context starts nothing; the chooser is shown without a title.
        context?.startActivity(Intent.createChooser(intent, null))
    }

    fun copyToClipboard(context: Context?, label: String, text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    fun hideKeyboard(context: Context) {
        // Only an activity with a focused view can hide the keyboard; any other context returns
        // here.
        val view = (context as? Activity)?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
