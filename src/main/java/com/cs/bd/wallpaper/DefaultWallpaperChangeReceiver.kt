/*
 * Calls the supplied callback each time a broadcast with the wallpaper-changed action arrives; any
 * other action, or a null intent, is ignored. The receiver does not register itself.
 */
package com.cs.bd.wallpaper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DefaultWallpaperChangeReceiver(private val onChangeWallpaper: () -> Unit): BroadcastReceiver() {

    companion object {
        private const val TAG = "WallpaperChangeReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_WALLPAPER_CHANGED -> {
                onChangeWallpaper()
            }
        }
    }
}
