/*
 * Shows short toasts on the application context that MyApp hands over at start.
 */
package com.cs.bd.framework.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtil {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun showToast(@StringRes resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
