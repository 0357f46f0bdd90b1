/*
 * Tests the detail page of wallpaper 101 against the default stub data. It covers downloading the
 * original, toggling preview, going back, setting the home screen alone or both screens, and the
 * desktop button on the success sheet. On vivo the page starts the vendor crop activity instead,
 * and success is detected through the wallpaper-changed broadcast. Each test first opens the tile
 * and waits until the full original file exists in the cache before touching any button.
 */
package com.cs.bd.qixingbizhi.main.page.detail

import android.app.Application
import android.app.WallpaperManager
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.qixingbizhi.main.MainActivity
import com.cs.bd.testing.GeniusServerRule
import com.cs.bd.wallpaper.DefaultWallpaperChangeReceiver
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DetailPageTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(GeniusServerRule()).around(compose)

    private val original = File("stubs/genius/images/original-101.png").readBytes()

    /**
     * listFiles gives null until the download folder exists, and orEmpty turns that into no match.
     * The length check skips a file that is still being written, so a match means all bytes of the
     * stub have arrived.
     */
    private fun downloaded() = File(app.cacheDir, "download").listFiles().orEmpty()
        .firstOrNull { it.name.endsWith("original-101.png") && it.length() == original.size.toLong() }

    private fun openWallpaper101() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("wallpaper_101")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("wallpaper_101").performClick()
        compose.waitUntil(10_000) { downloaded() != null }
        // A complete file does not by itself mean the page has taken its path, so the test pauses
        // and idles the UI before pressing anything.
        Thread.sleep(200)
        compose.waitForIdle()
    }

    private fun awaitText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Reads what the wallpaper shadow recorded for one flag: a bitmap, or null when nothing was
     * set.
     */
    private fun bitmap(which: Int) = shadowOf(WallpaperManager.getInstance(app)).getBitmap(which)

    @Test
    fun aTappedWallpaperOpensItsDetailDownloadsTheOriginalTogglesPreviewAndGoesBack() {
        openWallpaper101()
        assertArrayEquals(original, downloaded()!!.readBytes())

        compose.onNodeWithText("设置壁纸").assertIsDisplayed()
        // Preview hides the set button, and a second tap brings it back.
        compose.onNodeWithText("预览").performClick()
        compose.onNodeWithText("设置壁纸").assertDoesNotExist()
        compose.onNodeWithText("预览").performClick()
        compose.onNodeWithText("设置壁纸").assertIsDisplayed()

        // The first clickable node is taken as the back control, and after it the grid tile shows
        // again.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.onNodeWithTag("wallpaper_101").assertIsDisplayed()
    }

    @Test
    fun setPutsTheImageOnTheHomeScreenOnlyThenTheSuccessSheetGoesToTheDesktop() {
        openWallpaper101()
        compose.onNodeWithText("设置壁纸").performClick()
        compose.onNodeWithText("设为桌面壁纸").performClick()

        assertNotNull(bitmap(WallpaperManager.FLAG_SYSTEM))
        // The home-screen option leaves the lock screen untouched.
        assertNull(bitmap(WallpaperManager.FLAG_LOCK))
        awaitText("壁纸设置成功")
        // The unmerged tree gives the message text's own bounds rather than those of a merged
        // parent.
        val message = compose.onNodeWithText("壁纸设置成功", useUnmergedTree = true).getBoundsInRoot()
        // The desktop button must sit below the message: its top is at or under the message's
        // bottom.
        assertTrue(compose.onNodeWithText("去桌面看看").getBoundsInRoot().top >= message.bottom)

        compose.onNodeWithText("去桌面看看").performClick()
        // The desktop button opens the launcher through an ACTION_MAIN intent with CATEGORY_HOME.
        val home = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun setBothPutsTheImageOnTheHomeAndLockScreens() {
        openWallpaper101()
        compose.onNodeWithText("设置壁纸").performClick()
        compose.onNodeWithText("同时设为桌面和锁屏").performClick()

        assertNotNull(bitmap(WallpaperManager.FLAG_SYSTEM))
        assertNotNull(bitmap(WallpaperManager.FLAG_LOCK))
        awaitText("壁纸设置成功")
    }

    @Test
    fun onVivoTheCropActivityStartsAndTheWallpaperChangedBroadcastOpensTheSuccessSheet() {
        // With the manufacturer set to vivo, tapping set starts an activity in com.vivo.gallery.
        ShadowBuild.setManufacturer("vivo")
        openWallpaper101()
        compose.onNodeWithText("设置壁纸").performClick()

        assertEquals("com.vivo.gallery", shadowOf(app).nextStartedActivity.component!!.packageName)
        // The crop activity never runs under Robolectric, so the test sends the wallpaper-changed
        // broadcast the page waits for by hand.
        app.sendBroadcast(Intent(Intent.ACTION_WALLPAPER_CHANGED))
        awaitText("壁纸设置成功")
        // Once the broadcast has been handled, no DefaultWallpaperChangeReceiver remains
        // registered.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is DefaultWallpaperChangeReceiver })
    }
}
