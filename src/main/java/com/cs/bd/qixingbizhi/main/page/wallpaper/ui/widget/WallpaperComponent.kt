/*
 * The wallpaper page's body: the shimmer while loading, the no-data panel on failure, and on
 * success the tab labels above a two-column grid of the selected tab's thumbnails.
 */
package com.cs.bd.qixingbizhi.main.page.wallpaper.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cs.bd.qixingbizhi.main.page.wallpaper.WallpaperPageState
import com.cs.bd.qixingbizhi.main.page.wallpaper.ui.WallpaperNoDataComponent
import com.cs.bd.wallpaper.WallpaperResDataState
import com.cs.bd.wallpaper.WallpaperTabDataState
import com.cs.bd.wallpaper.domain.model.WallpaperDataModel
import com.cs.bd.wallpaper.domain.model.WallpaperTabModel
import com.cs.bd.wallpaper.ui.widget.GlideImage
import com.cs.bd.wallpaper.ui.widget.WallpaperShimmer

/**
 * Picks the body from two states in order. The tab state decides first, and only when the tabs
 * have loaded does the resource state choose, below the tabs, between the grid, the shimmer and
 * the no-data panel. Any state not listed falls to the no-data panel with retry.
 */
@Composable
fun WallpaperComponent(wallpaperPageState: WallpaperPageState) {
    val data = wallpaperPageState.data
    val action = wallpaperPageState.action
    // Example: tabs FetchSucceed with resources Loading shows the tab row above a shimmer, while
    // tabs Loading shows a shimmer alone, whatever the resource state is.
    when (val tabState = data.tabDataState) {
        is WallpaperTabDataState.FetchSucceed -> Column {
            // The highlighted index comes from the page data, not from any click state held here.
            // A tap only calls onTabClick, and the highlight moves once the page state is rebuilt
            // with the new index.
            WallpaperTabs(tabState.tabList, data.currentSelectedTabIndex, wallpaperPageState, action.onTabClick)
            when (val resState = data.resDataState) {
                is WallpaperResDataState.FetchSucceed -> WallpaperGrid(resState.resData, wallpaperPageState)
                // Init and Loading both show the shimmer, so a fetch that has not started looks
                // the same as one in flight.
                WallpaperResDataState.Init, WallpaperResDataState.Loading -> WallpaperShimmer()
                else -> WallpaperNoDataComponent(onRetryClick = action.onRetryClick)
            }
        }
        WallpaperTabDataState.Init, WallpaperTabDataState.Loading -> WallpaperShimmer()
        else -> WallpaperNoDataComponent(onRetryClick = action.onRetryClick)
    }
}

@Composable
private fun WallpaperTabs(
    tabList: List<WallpaperTabModel>,
    selectedIndex: Int,
    wallpaperPageState: WallpaperPageState,
    onTabClick: (index: Int) -> Unit,
) {
    // The scroll state is owned by the page's uiState, not created here, so the row keeps its
    // position across recompositions of this widget.
    LazyRow(
        state = wallpaperPageState.uiState.tabListState,
        contentPadding = PaddingValues(horizontal = 10.dp),
    ) {
        itemsIndexed(tabList) { index, tab ->
            val selected = index == selectedIndex
            Text(
                text = tab.label,
                modifier = Modifier
                    .clickable { onTabClick(index) }
                    .padding(horizontal = 6.dp, vertical = 8.dp),
                color = if (selected) Color(0xFFED579F) else Color(0xFF666666),
                fontSize = if (selected) 18.sp else 15.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

@Composable
private fun WallpaperGrid(resData: List<WallpaperDataModel>, wallpaperPageState: WallpaperPageState) {
    val action = wallpaperPageState.action
    // Two fixed columns, 16dp apart, inside 14dp padding; each cell's width is what remains split
    // in half, and its height follows from the aspect ratio below.
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        columns = GridCells.Fixed(2),
        state = wallpaperPageState.uiState.dataGridState,
        contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(13.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(resData) { model ->
            var failed by remember(model) { mutableStateOf(false) }
            // The tag uses the model's position, for example wallpaper_3. aspectRatio 0.5625 is
            // width over height, so a 160dp-wide cell is 160 / 0.5625 ≈ 284.4dp tall. A cell whose
            // thumbnail failed calls onGridItemErrorClick instead of opening the detail page.
            GlideImage(
                url = model.thumbnailImageUrl,
                modifier = Modifier
                    .testTag("wallpaper_${model.position}")
                    .fillMaxWidth()
                    .aspectRatio(0.5625F)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { if (failed) action.onGridItemErrorClick() else action.onGridItemClick(model) },
                onLoadFailed = { failed = true },
            )
        }
    }
}
