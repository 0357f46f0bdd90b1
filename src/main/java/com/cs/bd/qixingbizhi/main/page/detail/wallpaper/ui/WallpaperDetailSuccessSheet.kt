/*
 * Shows a bottom sheet confirming that the wallpaper was set, with a success image, a bold message
 * and a pink rounded button that leads to the desktop. The public composable keeps no state of its
 * own. It passes visibility and dismissal straight to ComposeBottomSheetDialog and forwards the
 * button callback. The two private composables draw the content inside a white Surface, and the
 * only thing they remember is the button's interaction source.
 */
package com.cs.bd.qixingbizhi.main.page.detail.wallpaper.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cs.bd.framework.widget.compose.ComposeBottomSheetDialog
import com.cs.bd.qixingbizhi.R.string
import com.cs.bd.wallpaper.R.mipmap

/**
 * 设置壁纸成功弹窗
 */
@Composable
fun WallpaperDetailSuccessSheet(isShow: Boolean, onDismissRequest: () -> Unit, onGo2DesktopClick: () -> Unit) {
    // Visibility comes only from isShow on each recomposition, and onDismissRequest is passed on
    // unchanged, so the caller must set isShow to false for the sheet to close; the two true
    // arguments are passed by position.
    ComposeBottomSheetDialog(
        modifier = Modifier.fillMaxSize(),
        isShow,
        true,
        true,
        onDismissRequest = onDismissRequest
    ) {
        // The Column puts the button below the description.
        Surface(color = Color.White) {
            Column {
                WallpaperDetailSuccessSheetDesc()
                WallpaperDetailSuccessSheetButton(onGo2DesktopClick = onGo2DesktopClick)
            }
        }
    }
}

@Composable
private fun WallpaperDetailSuccessSheetDesc() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(mipmap.ic_wallpaper_success),
            contentDescription = null,
            modifier = Modifier.padding(top = 32.dp)
        )
        Text(
            text = stringResource(string.wallpaper_setter_succeed),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 8.dp)
        )
        // The 28dp spacer adds empty room below the message, making the description block taller.
        Spacer(modifier = Modifier.height(28.dp))
    }

}

@Composable
private fun WallpaperDetailSuccessSheetButton(onGo2DesktopClick: () -> Unit) {
    // The interaction source is remembered so the same instance survives recomposition; it is
    // needed by the clickable overload that also takes an indication.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // The button is 48dp high with 36dp side insets, and its 39dp corner radius is more than half
    // of 48dp (24dp), so the corners are clamped and the ends draw as full semicircles.
    Box(
        modifier = Modifier
            .padding(start = 36.dp, end = 36.dp, bottom = 12.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = Color(0xFFED579F),
                shape = RoundedCornerShape(39.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,   //禁用点击效果
                onClick = onGo2DesktopClick
            )
    ) {
        Text(
            text = stringResource(string.wallpaper_setter_go_to_desktop),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The preview draws the sheet already shown, with callbacks that do nothing.
 */
@Preview
@Composable
private fun WallpaperDetailSuccessSheetPreview() {
    WallpaperDetailSuccessSheet(
        isShow = true,
        onDismissRequest = {},
        onGo2DesktopClick = {}
    )
}
