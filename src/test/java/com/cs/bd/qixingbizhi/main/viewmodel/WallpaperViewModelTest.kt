/*
 * Tests WallpaperViewModel against a stub server whose data folder each test fills itself. A good
 * catalogue yields tabs and the first tab's wallpapers and records a load statistic. Selecting a
 * tab switches the shown list without a new load. An error, an empty catalogue or one without
 * modules fails both flows, and refreshMaterialsData loads again from whatever the folder holds at
 * that moment.
 */
package com.cs.bd.qixingbizhi.main.viewmodel

import androidx.test.core.app.ApplicationProvider
import com.cs.bd.testing.GeniusServerRule
import com.cs.bd.testing.waitFor
import com.cs.bd.wallpaper.WallpaperResDataState
import com.cs.bd.wallpaper.WallpaperTabDataState
import com.cs.bd.wallpaper.di.WallpaperUseCaseModule
import com.cs.statistic.StatisticsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class WallpaperViewModelTest {
    private val data = Files.createTempDirectory("genius").toFile()

    @get:Rule
    val server = GeniusServerRule(data.toPath())

    /**
     * Builds the view model directly, with use cases from WallpaperUseCaseModule's provider
     * functions.
     */
    private fun newViewModel() = WallpaperViewModel(
        ApplicationProvider.getApplicationContext(),
        WallpaperUseCaseModule.provideGeniusMenuUseCase(),
        WallpaperUseCaseModule.provideGeniusMenuDetailUseCase(),
        WallpaperUseCaseModule.provideGeniusMaterialsUseCase(),
    )

    /**
     * Polls until the resource flow leaves Loading and returns the state it settled in. Callers
     * cast or test that state for the expected outcome.
     */
    private fun WallpaperViewModel.awaitResult(): WallpaperResDataState {
        waitFor { getWallpaperResDataStateFlow().value != WallpaperResDataState.Loading }
        return getWallpaperResDataStateFlow().value
    }

    /**
     * Overwrite is on, so this also replaces a materials.json a test wrote earlier.
     */
    private fun serveCatalogue() = File("stubs/genius/materials.json").copyTo(File(data, "materials.json"), true)

    @Test
    fun loadsTheWallpaperCategoryTabsAndTheFirstTabsWallpapers() {
        serveCatalogue()
        val viewModel = newViewModel()
        // The tab flow is still Loading right after construction, before the first load completes.
        assertEquals(WallpaperTabDataState.Loading, viewModel.getWallpaperTabDataStateFlow().value)

        val res = viewModel.awaitResult() as WallpaperResDataState.FetchSucceed
        val tabs = viewModel.getWallpaperTabDataStateFlow().value as WallpaperTabDataState.FetchSucceed
        assertEquals(listOf("风景", "城市", "动物"), tabs.tabList.map { it.label })
        assertEquals(listOf(101, 102, 103), res.resData.map { it.position })
        val first = res.resData.first()
        // tabCategory is the id of the first module, 11.
        assertEquals(11, first.tabCategory)
        assertTrue(first.originalImageUrl!!.endsWith("/images/original-101.png"))
        assertTrue(first.thumbnailImageUrl.endsWith("/images/thumb-101.png"))
        // A successful load stores a wallpaper_load event, kept as the "||"-joined string checked
        // here.
        assertTrue(StatisticsManager.getStoredEvents().contains("104||wallpaper_load||null||1||null||null"))
    }

    @Test
    fun changeSelectTabShowsThatTabsWallpapersWithoutReloading() {
        serveCatalogue()
        val viewModel = newViewModel()
        viewModel.awaitResult()

        // 13 is a tab id, not an index. It selects the third tab, so the index becomes 2 and tiles
        // 301 to 303 show.
        viewModel.changeSelectTab(13)
        val res = viewModel.awaitResult() as WallpaperResDataState.FetchSucceed
        assertEquals(listOf(301, 302, 303), res.resData.map { it.position })
        assertEquals(2, viewModel.currentSelectedTabIndex)
        assertEquals(listOf(301, 302, 303), viewModel.getCachedWallpaperDataList().map { it.position })

        // An unknown id leaves the selection where it was.
        viewModel.changeSelectTab(99)
        assertEquals(2, viewModel.currentSelectedTabIndex)

        // The new catalogue has a single module, so after refresh the old index 2 no longer exists
        // and the selection resets to 0.
        File(data, "materials.json").writeText(
            """[{"id":1,"name":"精选壁纸","superscript":2,"basic_modules":[{"id":11,"name":"风景","resources":[],"create_time":1,"update_time":1}]}]"""
        )
        viewModel.refreshMaterialsData()
        assertTrue(viewModel.awaitResult() is WallpaperResDataState.FetchSucceed)
        assertEquals(0, viewModel.currentSelectedTabIndex)
    }

    @Test
    fun anErrorOrAnEmptyCatalogueFailsBothFlowsAndRefreshReloads() {
        val viewModel = newViewModel()
        // There is no materials.json yet, so the server answers 404 and both flows fail. The
        // stored statistic then begins with the HTTP error text.
        assertTrue(viewModel.awaitResult() is WallpaperResDataState.FetchFailed)
        assertTrue(viewModel.getWallpaperTabDataStateFlow().value is WallpaperTabDataState.FetchFailed)
        assertTrue(StatisticsManager.getStoredEvents().last().startsWith("104||wallpaper_load||HTTP 404"))

        // An empty array fails as well.
        File(data, "materials.json").writeText("[]")
        viewModel.refreshMaterialsData()
        assertTrue(viewModel.awaitResult() is WallpaperResDataState.FetchFailed)

        // So does a catalogue whose only entry has no basic modules.
        File(data, "materials.json").writeText("""[{"id":2,"name":"热门头像","superscript":0,"basic_modules":[]}]""")
        viewModel.refreshMaterialsData()
        assertTrue(viewModel.awaitResult() is WallpaperResDataState.FetchFailed)

        // With the stub catalogue back, a refresh recovers both flows.
        serveCatalogue()
        viewModel.refreshMaterialsData()
        assertTrue(viewModel.awaitResult() is WallpaperResDataState.FetchSucceed)
        assertTrue(viewModel.getWallpaperTabDataStateFlow().value is WallpaperTabDataState.FetchSucceed)
    }
}
