/*
 * Keeps the Compose scroll positions for the tab list and wallpaper grid together.
 */
package com.cs.bd.qixingbizhi.main.page.wallpaper

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

data class WallpaperPageUiState(
    val tabListState: LazyListState,
    val dataGridState: LazyGridState
)
