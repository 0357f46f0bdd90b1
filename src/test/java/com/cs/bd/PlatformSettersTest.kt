/*
 * Verifies that each PlatformSetters helper passes its value on to the platform object. Clip and
 * extras go onto a ContentInfo.Builder and are read back from the built ContentInfo. A content
 * description goes onto a BigPictureStyle and is read back from the extras of the Notification
 * built with that style.
 */
package com.cs.bd

import android.app.Application
import android.app.Notification
import android.content.ClipData
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ContentInfo
import androidx.compose.ui.graphics.PlatformSetters
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlatformSettersTest {
    @Test
    fun eachHelperPassesItsValueOn() {
        val clip = ClipData.newPlainText("label", "text")
        val extras = Bundle().apply { putString("key", "value") }
        // The builder starts with a different clip, so the identity check below can only pass if
        // setClip replaced it.
        val builder = ContentInfo.Builder(ClipData.newPlainText("old", "old"), ContentInfo.SOURCE_APP)
        PlatformSetters.setClip(builder, clip)
        PlatformSetters.setExtras(builder, extras)
        val info = builder.build()
        assertSame(clip, info.clip)
        assertEquals("value", info.extras!!.getString("key"))

        // A 2×2 bitmap is enough to give the style a picture to carry.
        val style = Notification.BigPictureStyle().bigPicture(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        PlatformSetters.setContentDescription(style, "a wallpaper")
        val notification = Notification.Builder(ApplicationProvider.getApplicationContext<Application>(), "channel")
            .setStyle(style).build()
        // The description reaches the notification only through the style, which
        // Notification.Builder applies while building.
        assertEquals("a wallpaper", notification.extras.getCharSequence(Notification.EXTRA_PICTURE_CONTENT_DESCRIPTION))
    }
}
