/*
 * Exercises MainActivity's home page against the default stub Genius data: the first tab's grid
 * and feed ad, switching tabs, and the chain from settings icon to SettingActivity to
 * IntroActivity, plus a page routed through TheRouter. Robolectric records started activities
 * instead of running them. Each test therefore pops the recorded intent from the application's
 * shadow and builds the activity from it by hand when it needs its content.
 */
package com.cs.bd.qixingbizhi.main

import android.app.Application
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.business.providers.IApplicationStateStatisticProvider
import com.cs.bd.intro.IntroActivity
import com.cs.bd.setting.SettingActivity
import com.cs.bd.testing.GeniusServerRule
import com.cs.bd.web.WebActivity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(GeniusServerRule()).around(compose)

    /**
     * Tiles are tagged "wallpaper_<id>". The catalogue arrives over HTTP from the stub server, so
     * the test polls for up to 10 s instead of asserting at once.
     */
    private fun awaitTile(id: Int) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("wallpaper_$id")).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheTabsTheFirstTabsWallpapersAndTheFeedAd() {
        awaitTile(101)
        compose.onNodeWithText("风景").assertIsDisplayed()
        compose.onNodeWithText("动物").assertIsDisplayed()
        compose.onNodeWithTag("wallpaper_103").assertIsDisplayed()
        compose.onNodeWithText("Ad 8001").assertIsDisplayed()
    }

    @Test
    fun aTappedTabShowsItsOwnWallpapers() {
        awaitTile(101)
        compose.onNodeWithText("动物").performClick()
        awaitTile(303)
        // Tile 101 belongs to the first tab, so its absence shows the grid was replaced, not
        // appended to.
        compose.onNodeWithTag("wallpaper_101").assertDoesNotExist()
    }

    @Test
    fun theSettingsIconOpensSettingsWhoseEntryOpensTheIntroduction() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        awaitTile(101)
        // The settings icon is found through its content description.
        compose.onNodeWithContentDescription("Powered by Compose").performClick()
        // Each nextStartedActivity call removes the oldest recorded intent, so the following call
        // sees only later starts.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, settings.component!!.className)

        // setup() runs SettingActivity up to resumed, so its entry exists before the click.
        Robolectric.buildActivity(SettingActivity::class.java, settings).setup()
        compose.onNodeWithText("功能介绍").performClick()
        assertEquals(IntroActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The "url" extra is the string WebActivity hands to its WebView.
        TheRouter.build("feature/web").withString("url", "https://example.com/").navigation(app)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        // WebActivity's whole content is one WebView, so it is the first child of
        // android.R.id.content.
        val webView = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)
        assertNotNull(TheRouter.get(IApplicationStateStatisticProvider::class.java))
    }
}
