/*
 * Which wallpaper a WallpaperManager call targets, as the platform's which-wallpaper flag.
 */
package com.cs.bd.wallpaper.util

import android.app.WallpaperManager

enum class WallpaperType(val typeId: Int) {
    SYSTEM(WallpaperManager.FLAG_SYSTEM),
    LOCK_SCREEN(WallpaperManager.FLAG_LOCK),
}
