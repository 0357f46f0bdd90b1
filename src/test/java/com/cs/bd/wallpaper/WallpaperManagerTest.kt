/*
 * Tests the app's WallpaperManager wrapper against Robolectric's wallpaper shadow. The bitmap and
 * stream setters target the flag of the given WallpaperType, with the system wallpaper when no
 * type is passed. getCropAndSetWallpaperIntent picks a vendor package from the manufacturer and
 * falls back to the generic crop-and-set action.
 */
package com.cs.bd.wallpaper

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.wallpaper.util.WallpaperType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The platform manager is written out in full because the short name in this package is the
     * app's wrapper.
     */
    private val platform = android.app.WallpaperManager.getInstance(context)

    @Test
    fun lockScreenTypeSetsOnlyTheLockWallpaper() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        WallpaperManager.setBitmapWallpaper(context, bitmap, WallpaperType.LOCK_SCREEN)
        // assertSame holds because the shadow keeps the very bitmap object passed in.
        assertSame(bitmap, shadowOf(platform).getBitmap(android.app.WallpaperManager.FLAG_LOCK))
        assertNull(shadowOf(platform).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM))

        // Without a type the wrapper targets the system wallpaper.
        WallpaperManager.setBitmapWallpaper(context, bitmap)
        assertSame(bitmap, shadowOf(platform).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun aStreamTargetsTheGivenWallpaper() {
        File("stubs/genius/images/original-101.png").inputStream().use {
            WallpaperManager.setStreamWallpaper(context, it, WallpaperType.LOCK_SCREEN)
        }
        // A stream gives no bitmap object to compare with, so only its presence under the lock
        // flag is checked.
        assertNotNull(shadowOf(platform).getBitmap(android.app.WallpaperManager.FLAG_LOCK))
        assertNull(shadowOf(platform).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun cropAndSetIntentIsChosenByRom() {
        val uri = Uri.parse("content://media/external/images/media/1")
        val expected = mapOf(
            "HUAWEI" to "com.android.gallery3d",
            "Xiaomi" to "com.android.thememanager",
            "OPPO" to "com.coloros.wallpapers",
            "vivo" to "com.vivo.gallery",
        )
        // Each listed manufacturer gets an intent whose component is in the matching package and
        // whose data is the image uri.
        for ((manufacturer, pkg) in expected) {
            ShadowBuild.setManufacturer(manufacturer)
            val intent = WallpaperManager.getCropAndSetWallpaperIntent(context, uri)
            assertEquals(pkg, intent.component!!.packageName)
            assertEquals(uri, intent.data)
        }
        // A manufacturer not in the map, here Google, gets the generic CROP_AND_SET_WALLPAPER
        // action instead of a component.
        ShadowBuild.setManufacturer("Google")
        val intent = WallpaperManager.getCropAndSetWallpaperIntent(context, uri)
        assertEquals("android.service.wallpaper.CROP_AND_SET_WALLPAPER", intent.action)
        assertEquals(uri, intent.data)
    }
}
