/*
 * Converts network material DTOs into wallpaper domain models. Categories become tabs built from
 * the matching category's basic modules, and resource lists become wallpaper items tagged with
 * their module id.
 */
package com.cs.bd.wallpaper.domain.mapper

import com.cs.bd.wallpaper.domain.model.WallpaperDataModel
import com.cs.bd.wallpaper.domain.model.WallpaperTabModel
import com.cs.bd.wallpaper.network.bean.GeniusMaterialsDTO
import com.cs.bd.wallpaper.network.bean.GeniusMaterialsResourceDTO

object WallpaperDTOMapper {

    /**
     * Null resources are dropped and the order of the rest is kept; both ids are narrowed to Int
     * with toInt.
     */
    fun toWallpaperDataList(wallpaperDTOs: List<GeniusMaterialsResourceDTO?>, targetTabId: Long): List<WallpaperDataModel> {
        val list = ArrayList<WallpaperDataModel>()
        wallpaperDTOs.filterNotNull().forEach {
            list.add(
                WallpaperDataModel(
                    targetTabId.toInt(),
                    it.id.toInt(),
                    it.more_resource,
                    it.thumbnail
                )
            )
        }
        return list.toList()
    }

    fun toWallpaperTabsList(response: List<GeniusMaterialsDTO?>): List<WallpaperTabModel> {
        val list = ArrayList<WallpaperTabModel>()
        // Only the wallpaper category is turned into tabs
        val wallpaperCategory = response.filterNotNull().firstOrNull { it.name.contains("壁纸") } ?: return list.toList()
        wallpaperCategory.basic_modules.forEach {
            list.add(
                WallpaperTabModel(
                    it?.id ?: -1,
                    it?.name ?: "",
                    it?.resources ?: emptyList(),
                    it?.id ?: -1
                )
            )
        }
        return list.toList()
    }

}
