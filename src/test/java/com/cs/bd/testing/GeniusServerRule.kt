package com.cs.bd.testing

import android.os.Looper
import com.bumptech.glide.Glide
import com.cs.bd.wallpaper.network.ApiManager
import genius.GeniusStubServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

/** Starts the stub Genius server on the given data folder and points the app's setting at it. */
class GeniusServerRule(private val dataDir: Path = Paths.get("stubs", "genius")) : ExternalResource() {
    private lateinit var server: GeniusStubServer

    val baseUrl get() = server.baseUrl()

    override fun before() {
        server = GeniusStubServer(dataDir)
        System.setProperty(ApiManager.BASE_URL_SETTING, server.baseUrl())
    }

    override fun after() {
        server.close()
        // Glide keeps its instance, bound to this test's application, across tests.
        Glide.tearDown()
    }
}

/** Runs the main looper until the condition holds, for work that finishes on other threads. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}
