/*
 * Combines data, scroll state and callbacks into one value describing the page.
 */
package com.cs.bd.qixingbizhi.main.page.wallpaper

data class WallpaperPageState(
    val data: WallpaperPageDataState,
    val uiState: WallpaperPageUiState,
    val action: WallpaperPageAction
)
