/*
 * Drives MainActivity against a stub Genius server whose data folder starts empty, so the first
 * catalogue load fails and the network-error text appears. The test then copies the catalogue stub
 * into that folder and taps retry. It expects wallpaper tile 101 to show without restarting the
 * server.
 */
package com.cs.bd.qixingbizhi.main

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.cs.bd.testing.GeniusServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class HomePageFailureTest {
    /**
     * The folder starts empty, so there is no materials.json and the first load fails.
     */
    private val data = Files.createTempDirectory("genius").toFile()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The outer rule starts the server before the compose rule launches MainActivity, so the
     * activity's first request already goes to the stub.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(GeniusServerRule(data.toPath())).around(compose)

    @Test
    fun aFailedLoadShowsTheNetworkErrorAndRetryBringsTheGrid() {
        // Any node without the tile tag matches here, so this only waits until the page has
        // composed something.
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("wallpaper_101").not()).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasText("网络异常，请检查网络后重试")).fetchSemanticsNodes().isNotEmpty()
        }

        // The server keeps reading this folder, so the file copied now is what the retry below
        // receives.
        File("stubs/genius/materials.json").copyTo(File(data, "materials.json"))
        compose.onNodeWithText("重试").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("wallpaper_101")).fetchSemanticsNodes().isNotEmpty() }
    }
}
