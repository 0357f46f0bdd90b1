/*
 * Shows the wallpaper page's no-data state: a grid of six placeholder tiles with a message and
 * retry button centred on top. WallpaperNoDataComponent stacks the cover and the panel in one Box.
 * The onRetryClick lambda passes unchanged through the panel into the button's click handler, so
 * the caller decides what a retry does.
 */
package com.cs.bd.qixingbizhi.main.page.wallpaper.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cs.bd.flavors.R.mipmap
import com.cs.bd.qixingbizhi.R

@Composable
fun WallpaperNoDataComponent(onRetryClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // A Box draws its children in order, so the cover must come first for the panel to be
        // drawn over it rather than hidden under it.
        WallpaperNoDataCover()
        WallpaperNoDataPanel(onRetryClick = onRetryClick, modifier = Modifier.align(Alignment.Center))
    }
}

@Preview
@Composable
private fun WallpaperNoDataComponentPreview() {
    // An empty lambda is enough for the preview because nothing is clicked in the design view.
    WallpaperNoDataComponent(onRetryClick = {})
}

@Composable
private fun WallpaperNoDataCover() {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // The value comes from the screen width minus fixed dp amounts. For example, a 360dp-wide
    // screen gives 360 − 32 − 14 = 314dp, and that same value is passed to every tile.
    val itemWidth = (screenWidth - 32 - 14).dp
    // The grid state is remembered across recompositions even though user scrolling is turned off
    // below.
    val bigTileState = rememberLazyGridState()
    // Non-scrollable placeholder grid shown behind the error panel
    LazyVerticalGrid(
        modifier = Modifier
            .padding(top = 28.dp)
            .fillMaxSize(),
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(14.dp),
        state = bigTileState,
        verticalArrangement = Arrangement.spacedBy(13.dp, Alignment.Top),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        userScrollEnabled = false,
        content = {
            repeat(6) {
                // Six items in two fixed columns give three rows of tiles.
                item {
                    WallpaperNoDataItem(size = itemWidth, ratio = 0.5625F)
                }
            }
        },
    )
}

@Composable
private fun WallpaperNoDataPanel(onRetryClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The message is bold black text sized in sp, so it follows the user's font scale.
        Text(
            text = stringResource(id = R.string.wallpaper_network_error),
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The 16dp spacer above keeps the retry button apart from the message inside the centred
        // column.
        WallpaperRetryButton(onRetryClick = onRetryClick)
    }
}

@Composable
private fun WallpaperRetryButton(onRetryClick: () -> Unit) {
    Surface(
        shape = RoundedCornerShape(22.dp),
        color = Color(0xFF000001)
    ) {
        // The click handler sits on the Row inside the Surface, so the whole rounded pill is the
        // touch target and the Surface clips it to its 22dp corners.
        Row(
            modifier = Modifier.clickable { onRetryClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the retry text.
            Image(
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                painter = painterResource(mipmap.ic_wallpaper_retry),
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(start = 6.dp, end = 16.dp),
                text = stringResource(id = R.string.wallpaper_retry),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * One grey placeholder tile, [size] wide, whose width is [ratio] times its height.
 */
@Composable
private fun WallpaperNoDataItem(size: Dp, ratio: Float) {
    Box(
        modifier = Modifier
            .width(size)
            .aspectRatio(ratio)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
    )
}
