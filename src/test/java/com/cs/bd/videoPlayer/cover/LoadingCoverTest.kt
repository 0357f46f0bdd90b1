/*
 * Drives LoadingCover with player events fed by hand and a PlayerStateGetter whose state and
 * buffering flag the test changes between steps. It checks when the cover view is visible and that
 * its image loads from the stub server. Each attach, made with setContentView, also decides
 * visibility from the getter.
 */
package com.cs.bd.videoPlayer.cover

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.cs.bd.testing.GeniusServerRule
import com.cs.bd.testing.waitFor
import com.cs.bd.videoPlayer.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import playercover.PlayerStateGetter

@RunWith(RobolectricTestRunner::class)
class LoadingCoverTest {
    @get:Rule
    val server = GeniusServerRule()

    @Test
    fun coverLoadsItsImageAndFollowsPlayerEvents() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var state = 0
        var buffering = true
        val cover = LoadingCover(activity, server.baseUrl + "images/thumb-101.png")
        // The getter reads the local variables on every call, so later changes to them change what
        // the cover sees.
        cover.bind(object : PlayerStateGetter {
            override fun getState() = state

            override fun isBuffering() = buffering
        })
        val image = cover.view.findViewById<ImageView>(R.id.cover_image)!!

        // Event -99052 hides the cover even before it is attached.
        cover.onPlayerEvent(-99052, null)
        assertEquals(View.GONE, cover.view.visibility)
        state = 3
        activity.setContentView(cover.view)
        // With state 3 and buffering true, attaching makes the cover visible.
        assertEquals(View.VISIBLE, cover.view.visibility)
        waitFor { image.drawable != null }

        // -99015 hides the cover and -99001 shows it again.
        cover.onPlayerEvent(-99015, null)
        assertEquals(View.GONE, cover.view.visibility)
        cover.onPlayerEvent(-99001, null)
        assertEquals(View.VISIBLE, cover.view.visibility)
        buffering = false
        // Putting a plain View in place detaches the cover, so the next call attaches it afresh.
        activity.setContentView(View(activity))
        activity.setContentView(cover.view)
        // The only change since the visible attach is buffering turning false, and this time the
        // cover stays hidden.
        assertEquals(View.GONE, cover.view.visibility)
        cover.onPlayerEvent(-99001, null)
        // An unrecognised code such as 1234 leaves the visibility set by -99001 unchanged.
        cover.onPlayerEvent(1234, null)
        assertEquals(View.VISIBLE, cover.view.visibility)
        // Error event -88000 hides the cover.
        cover.onErrorEvent(-88000, null)
        assertEquals(View.GONE, cover.view.visibility)

        // setCoverVisible(false) hides only the image. The later -99050 shows the cover view while
        // the image stays hidden.
        cover.setCoverVisible(false)
        assertEquals(View.GONE, image.visibility)
        cover.onPlayerEvent(-99050, null)
        assertEquals(View.VISIBLE, cover.view.visibility)
        assertEquals(View.GONE, image.visibility)
    }
}
