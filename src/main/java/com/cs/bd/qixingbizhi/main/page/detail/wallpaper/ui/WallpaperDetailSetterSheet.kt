/*
 * The bottom sheet that sets the downloaded wallpaper: on the home screen, or on both the home and
 * the lock screen. WallpaperSheetButton is the pink pill the detail page's buttons share.
 */
package com.cs.bd.qixingbizhi.main.page.detail.wallpaper.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cs.bd.framework.widget.compose.ComposeBottomSheetDialog
import com.cs.bd.qixingbizhi.R.string

/**
 * Both dismiss flags are passed as true, so the back key and a tap outside the surface both call
 * onDismissRequest. The sheet never hides itself: the caller has to set isShow to false.
 */
@Composable
fun WallpaperDetailSetterSheet(
    isShow: Boolean,
    onDismissRequest: () -> Unit,
    onSetWallpaperClick: () -> Unit,
    onSetBothClick: () -> Unit,
) {
    // fillMaxSize makes the dialog's clickable box cover the whole window, so a tap on the empty
    // area above the surface reaches the outside-click handler and dismisses.
    ComposeBottomSheetDialog(
        modifier = Modifier.fillMaxSize(),
        isShow,
        true,
        true,
        onDismissRequest = onDismissRequest
    ) {
        // Only the top corners are rounded, because the surface rests on the dialog's bottom edge
        // through the BottomCenter alignment.
        Surface(color = Color.White, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)) {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 12.dp)) {
                // Neither button closes the sheet; closing it after a choice is left to the
                // callbacks.
                WallpaperSheetButton(string.wallpaper_setter_set, onSetWallpaperClick)
                WallpaperSheetButton(string.wallpaper_setter_set_both, onSetBothClick)
            }
        }
    }
}

/**
 * Shared by this sheet and the detail page. The caller's modifier comes first, so its alignment
 * applies to the whole pill. The padding comes before the background and clickable, so the 36dp
 * sides and the 12dp bottom lie outside both the pink fill and the tap area.
 */
@Composable
fun WallpaperSheetButton(@StringRes text: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(start = 36.dp, end = 36.dp, bottom = 12.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(color = Color(0xFFED579F), shape = RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
    ) {
        // Centred in the 48dp pill, which has a 24dp corner radius, half its height, so its ends
        // are fully round.
        Text(
            text = stringResource(text),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
