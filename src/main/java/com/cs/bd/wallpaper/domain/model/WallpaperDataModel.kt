/*
 * One wallpaper of a tab: its module id, its resource id, the original image's URL (absent when the
 * resource has none) and the thumbnail's URL.
 */
package com.cs.bd.wallpaper.domain.model

data class WallpaperDataModel(
    val tabCategory: Int,
    val position: Int,
    val originalImageUrl: String?,
    val thumbnailImageUrl: String,
)
