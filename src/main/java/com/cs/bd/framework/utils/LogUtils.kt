/*
 * Thin wrapper over android.util.Log for debug, warning and error lines.
 */
package com.cs.bd.framework.utils

import android.util.Log

object LogUtils {
    fun d(tag: String, msg: String) = Log.d(tag, msg)

    fun w(tag: String, msg: String) = Log.w(tag, msg)

    fun e(tag: String, msg: String) = Log.e(tag, msg)
}
