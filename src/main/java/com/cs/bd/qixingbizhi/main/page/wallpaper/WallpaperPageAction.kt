/*
 * Bundles the wallpaper page's user-event callbacks as plain function values, so a single object
 * carries every handler.
 */
package com.cs.bd.qixingbizhi.main.page.wallpaper

import com.cs.bd.wallpaper.domain.model.WallpaperDataModel

data class WallpaperPageAction(
    val onTabClick: (index: Int) -> Unit,
    val onGridItemClick: (data: WallpaperDataModel) -> Unit,
    val onGridItemErrorClick: () -> Unit,
    val onRetryClick: () -> Unit,
    val onSettingClick: () -> Unit
)
