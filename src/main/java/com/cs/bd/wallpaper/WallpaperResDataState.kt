/*
 * Models each stage of fetching a tab's wallpapers as a closed set: fixed states with no data, a
 * failure carrying an optional code and message, or success carrying the wallpaper list.
 */
package com.cs.bd.wallpaper

import com.cs.bd.wallpaper.domain.model.WallpaperDataModel

sealed interface WallpaperResDataState {
    object Init : WallpaperResDataState
    object Loading : WallpaperResDataState
    object Empty : WallpaperResDataState
    object NoResData : WallpaperResDataState

    //数据请求异常
    data class FetchFailed(
        val errorCode: Int? = null,
        val msg: String?
    ) : WallpaperResDataState

    //数据请求成功
    data class FetchSucceed(val resData: List<WallpaperDataModel>) : WallpaperResDataState
}
