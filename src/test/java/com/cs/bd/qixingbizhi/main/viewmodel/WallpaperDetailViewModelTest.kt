/*
 * Tests WallpaperDetailViewModel.downloadWallpaper against the stub server. A served image ends up
 * as a local file whose path downloadFlow publishes. A missing one leaves downloadFlow at the
 * empty string and shows the download-failed toast.
 */
package com.cs.bd.qixingbizhi.main.viewmodel

import androidx.test.core.app.ApplicationProvider
import com.cs.bd.testing.GeniusServerRule
import com.cs.bd.testing.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailViewModelTest {
    @get:Rule
    val server = GeniusServerRule()

    @Test
    fun downloadPublishesTheLocalFileOfTheServedImage() {
        val viewModel = WallpaperDetailViewModel(ApplicationProvider.getApplicationContext())
        viewModel.downloadWallpaper(server.baseUrl + "images/original-101.png")
        // The result arrives from another thread, and waitFor keeps the main looper running until
        // the flow holds a path.
        waitFor { viewModel.downloadFlow.value.isNotEmpty() }
        // The published path is compared byte for byte with the stub image it was served from.
        assertArrayEquals(File("stubs/genius/images/original-101.png").readBytes(), File(viewModel.downloadFlow.value).readBytes())
    }

    @Test
    fun aMissingFileGivesNoPathAndTheFailureToast() {
        val viewModel = WallpaperDetailViewModel(ApplicationProvider.getApplicationContext())
        // none.png names a file the stub folder does not hold, so the download fails.
        viewModel.downloadWallpaper(server.baseUrl + "images/none.png")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("壁纸下载失败", ShadowToast.getTextOfLatestToast())
        // On failure the flow stays at the empty string, the same value as before any download.
        assertEquals("", viewModel.downloadFlow.value)
    }
}
