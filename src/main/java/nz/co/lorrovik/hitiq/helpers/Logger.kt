/*
 * Passes debug messages straight through to Android's Log.d.
 */
package nz.co.lorrovik.hitiq.helpers

import android.util.Log

object Logger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
