/*
 * Shows an image loaded from coverUrl over the player and shows or hides it as player events
 * arrive. The image view is found and filled by Glide only once the cover is bound, so coverView
 * stays null before that. Player, error and window-attach callbacks all go through
 * setCoverVisibility, while setCoverVisible also changes the inner image view.
 */
package com.cs.bd.videoPlayer.cover

import playercover.BaseCover
import playercover.PlayerStateGetter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.cs.bd.videoPlayer.R

class LoadingCover(context: Context, private var coverUrl: String) : BaseCover(context) {
    private var coverView: ImageView? = null

    override fun onCreateCoverView(context: Context?): View {
        return View.inflate(context, R.layout.cover_loading, null)
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        // The lookup runs at bind time, not in onCreateCoverView, so until binding coverView is
        // null and the Glide load below is skipped.
        coverView = findViewById(R.id.cover_image) as ImageView?
        coverView?.let {
            Glide.with(it.context).load(coverUrl).into(it)
        }
    }

    override fun getCoverLevel(): Int {
        return 0
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {}

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // Every error event hides the cover, whatever its code.
        setCoverVisibility(View.GONE)
    }

    // Player event codes that show or hide the loading cover
    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // Codes not listed leave the visibility as it was.
        when (eventCode) {
            -99050, -99013, -99010, -99001 ->
                setCoverVisibility(View.VISIBLE)
            -99052, -99015, -99014, -99011, -99007 ->
                setCoverVisibility(View.GONE)
        }
    }

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
        // Read once into a local so the null check and the later calls use the same value.
        val playerStateGetter = playerStateGetter
        if (playerStateGetter != null && isInPlaybackState(playerStateGetter)) {
            // Outside a playback state nothing changes; inside one, the cover is shown only while
            // the player reports it is buffering.
            setCoverVisibility(if (playerStateGetter.isBuffering) View.VISIBLE else View.GONE)
        }
    }

    // States -2, -1, 0, 1 and 5 are not treated as playback states
    private fun isInPlaybackState(playerStateGetter: PlayerStateGetter): Boolean {
        val state = playerStateGetter.state
        return state != -2 && state != -1 && state != 0 && state != 1 && state != 5
    }

    fun setCoverVisible(visible: Boolean) {
        setCoverVisibility(if (visible) View.VISIBLE else View.GONE)
        // The image view's own visibility is changed only here, so after setCoverVisible(false)
        // the image stays hidden even if events later show the cover, until setCoverVisible(true).
        coverView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
