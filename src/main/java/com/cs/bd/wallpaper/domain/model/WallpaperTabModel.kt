/*
 * Immutable holder pairing one tab label and its module ids with that tab's material list.
 */
package com.cs.bd.wallpaper.domain.model

import com.cs.bd.wallpaper.network.bean.GeniusMaterialsResourceDTO

data class WallpaperTabModel(
    val topModuleId: Long,
    val label: String,
    val tabContent: List<GeniusMaterialsResourceDTO?>,
    val basicModuleId: Long,
)
