/*
 * Shows an image that Glide loads from a URL, cropped to fill its bounds; a light placeholder
 * stands in until it arrives, and onLoadFailed runs if it cannot be loaded. The modifier stays on
 * one box throughout, so a press that spans the image's arrival still ends in a click.
 */
package com.cs.bd.wallpaper.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

@Composable
fun GlideImage(url: String, modifier: Modifier = Modifier, onLoadFailed: () -> Unit = {}) {
    val context = LocalContext.current.applicationContext
    val image by produceState<ImageBitmap?>(null, url) {
        value = try {
            withContext(Dispatchers.IO) { Glide.with(context).asBitmap().load(url).submit().get().asImageBitmap() }
        } catch (e: ExecutionException) {
            onLoadFailed()
            null
        }
    }
    Box(modifier.background(Color(0xFFEEEEEE))) {
        image?.let { Image(it, contentDescription = null, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop) }
    }
}
