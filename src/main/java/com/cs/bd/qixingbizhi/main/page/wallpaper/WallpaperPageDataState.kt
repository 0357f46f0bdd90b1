/*
 * Holds the page's loaded content: the selected tab index together with the tab and resource data
 * states.
 */
package com.cs.bd.qixingbizhi.main.page.wallpaper

import com.cs.bd.wallpaper.WallpaperResDataState
import com.cs.bd.wallpaper.WallpaperTabDataState

data class WallpaperPageDataState(
    val currentSelectedTabIndex: Int,
    val tabDataState: WallpaperTabDataState,
    val resDataState: WallpaperResDataState
)
