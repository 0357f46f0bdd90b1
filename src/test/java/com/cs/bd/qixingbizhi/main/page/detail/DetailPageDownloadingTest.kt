/*
 * Checks the detail page while the original image is still downloading. The stub folder holds the
 * catalogue and one thumbnail but no original, so the download never ends. Choosing the
 * home-screen option then shows the still-downloading toast, sets no system wallpaper and closes
 * the option sheet.
 */
package com.cs.bd.qixingbizhi.main.page.detail

import android.app.Application
import android.app.WallpaperManager
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.qixingbizhi.main.MainActivity
import com.cs.bd.testing.GeniusServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DetailPageDownloadingTest {
    /** The catalogue and its thumbnails, but no original image: the download never ends. */
    private val data = Files.createTempDirectory("genius").toFile().also {
        File("stubs/genius/materials.json").copyTo(File(it, "materials.json"))
        // Only tile 101's thumbnail is served, which is enough for the tile to show. copyTo
        // creates the images folder on the way.
        File("stubs/genius/images/thumb-101.png").copyTo(File(it, "images/thumb-101.png"))
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(GeniusServerRule(data.toPath())).around(compose)

    @Test
    fun beforeTheDownloadEndsSettingShowsTheDownloadingToastAndSetsNothing() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("wallpaper_101")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("wallpaper_101").performClick()
        // The first click opens the set sheet, the second chooses the home-screen option.
        compose.onNodeWithText("设置壁纸").performClick()
        compose.onNodeWithText("设为桌面壁纸").performClick()

        assertEquals("壁纸还在下载中，请稍候", ShadowToast.getTextOfLatestToast())
        val platform = shadowOf(WallpaperManager.getInstance(ApplicationProvider.getApplicationContext<Application>()))
        // The shadow returns null for a flag that was never set, so this proves nothing reached
        // the system wallpaper.
        assertNull(platform.getBitmap(WallpaperManager.FLAG_SYSTEM))
        // The sheet closes even though nothing was set.
        compose.onNodeWithText("设为桌面壁纸").assertDoesNotExist()
    }
}
