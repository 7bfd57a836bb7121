/*
 * Thin wrapper over android.util.Log: info() and error() return a Logger fixed to that priority,
 * which writes every message under the one tag, appending a throwable's stack trace after a
 * newline.
 */
package com.evtetec.log

import android.util.Log

/**
 * The app's log: AppLog.info().log(message), AppLog.error().logException(throwable, message).
 */
object AppLog {
    private const val TAG = "App"

    fun info() = Logger(Log.INFO)

    fun error() = Logger(Log.ERROR)

    class Logger(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, TAG, message)
        }

        fun logException(throwable: Throwable, message: String) {
            Log.println(priority, TAG, message + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
