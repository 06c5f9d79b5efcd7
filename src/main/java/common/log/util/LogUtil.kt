package common.log.util

import android.util.Log

/**
 * Logs the given name at debug level under the tag "thread"; it does not look up the current
 * thread.
 */
fun logThread(name: String) {
    Log.d("thread", name)
}
