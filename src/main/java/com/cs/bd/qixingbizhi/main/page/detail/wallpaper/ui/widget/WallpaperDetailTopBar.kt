/*
 * Builds the top bar of the wallpaper detail screen in Compose: a back icon at the start and a
 * pill-shaped preview toggle at the end, in one row below the status bar. The bar is stateless.
 * The caller owns the preview flag and passes it in as isShowPreview, along with both click
 * callbacks. The bar only draws that flag and reports taps, so the caller must update the flag for
 * the toggle icon to change.
 */
package com.cs.bd.qixingbizhi.main.page.detail.wallpaper.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cs.bd.flavors.R

/**
 * Draws the back icon inside a transparent circular surface. Only the 32dp image is clickable, so
 * taps on the surface's padded, full-height area around it do not call onBackClick.
 */
@Composable
private fun WallpaperDetailBackButton(onBackClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = 16.dp),
        shape = CircleShape,
        color = Color.Transparent
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_wallpaper_back),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clickable(onClick = onBackClick)
        )
    }
}

@Composable
private fun WallpaperDetailPreviewButton(
    isShowPreview: Boolean,
    onPreviewClick: () -> Unit,
) {
    // Picks the icon from the flag on every recomposition: true gives the on icon and false gives
    // the off icon.
    val previewIconPainter = painterResource(
        if (isShowPreview) R.mipmap.ic_wallpaper_preview_on
        else R.mipmap.ic_wallpaper_preview_off
    )
    Surface(
        modifier = Modifier.padding(end = 16.dp),
        shape = RoundedCornerShape(100.dp),
        color = Color(0xFF000001).copy(alpha = 0.1f)
    ) {
        // The clickable modifier comes before padding, so the whole pill, padding included,
        // responds to taps. The padding only insets the icon and label inside it.
        Row(
            Modifier
                .wrapContentSize()
                .clickable(onClick = onPreviewClick)
                .padding(start = 4.dp, top = 2.dp, end = 12.dp, bottom = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = previewIconPainter,
                contentDescription = null
            )
            Spacer(Modifier.width(2.dp))
            Text(
                text = stringResource(com.cs.bd.qixingbizhi.R.string.wallpaper_preview),
                color = Color.White,
                fontSize = 16.sp
            )
        }

    }
}

@Composable
fun WallpaperDetailTopBar(
    isShowPreview: Boolean,
    onBackClick: () -> Unit,
    onPreviewClick: () -> Unit,
) {
    // The status bar padding is applied before the height, so the 48dp row sits below the status
    // bar inset rather than being shrunk by it. SpaceBetween pushes the back button to the start
    // and the preview pill to the end.
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WallpaperDetailBackButton(onBackClick)
        WallpaperDetailPreviewButton(isShowPreview, onPreviewClick)
    }
}

/**
 * Stacks the on and off states with a 32dp gap so both can be compared in the IDE preview. The
 * callbacks do nothing.
 */
@Composable
@Preview
private fun WallpaperDetailTopBarPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WallpaperDetailTopBar(
            isShowPreview = true,
            onBackClick = {},
            onPreviewClick = {}
        )
        Spacer(Modifier.height(32.dp))
        WallpaperDetailTopBar(
            isShowPreview = false,
            onBackClick = {},
            onPreviewClick = {}
        )
    }
}
