/*
 * The states a wallpaper tab load can report: not started, loading, failed with an optional code
 * and message, succeeded with tabs, or two separate no-data cases.
 */
package com.cs.bd.wallpaper

import com.cs.bd.wallpaper.domain.model.WallpaperTabModel

interface WallpaperTabDataState {

    object Init : WallpaperTabDataState

    object Loading : WallpaperTabDataState

    data class FetchFailed(val errorCode: Int? = null, val msg: String?) : WallpaperTabDataState

    data class FetchSucceed(val tabList: List<WallpaperTabModel>) : WallpaperTabDataState

    object NoTabData : WallpaperTabDataState

    object Empty : WallpaperTabDataState
}
