/*
 * Tells the device's ROM from its manufacturer, read on each call.
 */
package com.cs.bd.framework.utils

import android.os.Build

object RomUtils {
    val isHuawei get() = isManufacturer("huawei")

    val isXiaomi get() = isManufacturer("xiaomi")

    val isOppo get() = isManufacturer("oppo")

    val isVivo get() = isManufacturer("vivo")

    private fun isManufacturer(name: String) = Build.MANUFACTURER.equals(name, ignoreCase = true)
}
