/*
 * Writes debug messages under one tag; log turns any value into text, with null written as "null".
 */
package logging

import android.util.Log

/**
 * Debug log of the app.
 */
object Logger {
    private const val TAG = "RandomNumbers"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun log(message: Any?) {
        Log.d(TAG, message.toString())
    }
}
