/*
 * Builds the wallpaper page. A full-screen column shows the top bar above the wallpaper component,
 * both driven by one WallpaperPageState. A native feed ad may be overlaid at the bottom.
 */
package com.cs.bd.qixingbizhi.main.page.wallpaper.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.flavors.configs.ConfigAd
import com.cs.bd.qixingbizhi.main.NativeAdItem
import com.cs.bd.qixingbizhi.main.page.wallpaper.WallpaperPageState
import com.cs.bd.qixingbizhi.main.page.wallpaper.ui.widget.WallpaperComponent
import com.cs.bd.qixingbizhi.main.page.wallpaper.ui.widget.WallpaperTopBar

@Composable
fun WallpaperPageContent(wallpaperPageState: WallpaperPageState) {
    // The outer Box lets the ad stack on top of the column instead of taking space from it, since
    // both fill the same area.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WallpaperTopBar(wallpaperPageState.action.onSettingClick)

            WallpaperComponent(wallpaperPageState)
        }

        // Feed ad is shown only for organic installs
        if (BuySdkHelper.isOrganic()) {
            // Declared after the Column, so it draws above it. It is pinned to the bottom center
            // and uses the feedHome ad id from ConfigAd.adsCamera().
            NativeAdItem(
                ConfigAd.adsCamera().feedHome.adVirtualId,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

}
