/*
 * Shows the app's navigation inside a white Surface, handing AppNavHost the shared wallpaper view
 * model and a screen state that is remembered by default when none is passed.
 */
package com.cs.bd.qixingbizhi.main.screen

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.cs.bd.qixingbizhi.main.viewmodel.WallpaperViewModel
import com.cs.bd.qixingbizhi.route.AppNavHost

@Composable
fun MainScreen(
    wallpaperViewModel: WallpaperViewModel,
    mainScreenState: MainScreenState = rememberMainScreenState(),
) {
    Surface(color = Color.White) {
        AppNavHost(mainScreenState, wallpaperViewModel)
    }
}
