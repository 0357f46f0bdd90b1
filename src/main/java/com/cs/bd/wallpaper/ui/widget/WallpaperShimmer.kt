/*
 * Shows a loading placeholder: a Lottie animation loaded from a raw resource, looped forever and
 * cropped to fill its bounds.
 */
package com.cs.bd.wallpaper.ui.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cs.bd.wallpaper.R

@Composable
fun WallpaperShimmer(modifier: Modifier = Modifier) {
    // The delegated composition is null until the resource has loaded, and until then
    // LottieAnimation draws nothing.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.ic_wallpaper_frameloading_white)
    )
    // fillMaxSize is chained after the caller's modifier, so any size the caller sets limits the
    // fill.
    LottieAnimation(
        composition = composition,
        modifier = modifier.fillMaxSize(),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.Crop
    )
}

@Preview
@Composable
private fun WallpaperShimmerPreview() {
    WallpaperShimmer()
}
