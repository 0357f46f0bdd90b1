/*
 * Draws a fixed-height header with a logo at the start and a tappable settings icon at the end.
 * Its only input is the click callback, which the settings icon invokes; the logo has no action.
 */
package com.cs.bd.qixingbizhi.main.page.wallpaper.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cs.bd.flavors.R

@Composable
fun WallpaperTopBar(onSettingClick: () -> Unit) {
    // Both images share this 72dp box. Each applies statusBarsPadding itself, so the status bar
    // inset is taken from within the fixed height.
    Box(Modifier.fillMaxWidth().height(72.dp)) {
        // The logo keeps the Box's default top-start placement, 16dp from the start edge. It is
        // 44dp tall, and its width follows the image.
        Image(
            painter = painterResource(R.mipmap.ic_wallpaper_logo),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = 16.dp)
                .wrapContentWidth()
                .height(44.dp)
        )
        // The settings icon sits vertically centred at the end edge, 16dp in, and is tinted at 0.9
        // alpha. A tap calls onSettingClick.
        Image(
            painter = painterResource(R.mipmap.ic_setting),
            contentDescription = "Powered by Compose",
            modifier = Modifier
                .statusBarsPadding()
                .padding(end = 16.dp)
                .align(Alignment.CenterEnd)
                .clickable(onClick = onSettingClick),
            colorFilter = ColorFilter.tint(Color(0xFF000001).copy(alpha = .9f)),
        )

    }
}
