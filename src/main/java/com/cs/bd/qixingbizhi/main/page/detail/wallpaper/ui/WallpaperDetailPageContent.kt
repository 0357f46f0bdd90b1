/*
 * The detail page's view: the wallpaper filling the page, the top bar over it and, unless the
 * preview is on, the set-wallpaper button at the bottom.
 */
package com.cs.bd.qixingbizhi.main.page.detail.wallpaper.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cs.bd.qixingbizhi.R
import com.cs.bd.qixingbizhi.main.page.detail.wallpaper.ui.widget.WallpaperDetailTopBar
import com.cs.bd.wallpaper.domain.model.WallpaperDataModel
import com.cs.bd.wallpaper.ui.widget.GlideImage

@Composable
fun WallpaperDetailPageContent(
    isShowPreview: Boolean,
    model: WallpaperDataModel,
    onBackClick: () -> Unit,
    onPreviewClick: () -> Unit,
    onOpenSheetClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        GlideImage(url = model.originalImageUrl ?: model.thumbnailImageUrl, modifier = Modifier.fillMaxSize())
        WallpaperDetailTopBar(isShowPreview, onBackClick, onPreviewClick)
        if (!isShowPreview) {
            WallpaperSheetButton(R.string.wallpaper_set, onOpenSheetClick, Modifier.align(Alignment.BottomCenter))
        }
    }
}
