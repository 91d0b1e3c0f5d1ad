/*
 * Reads display metrics from the system resources, not from an activity's configuration.
 */
package screen

import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenUtils {
    fun getDisplayMetrics(): DisplayMetrics? = Resources.getSystem().displayMetrics
}
