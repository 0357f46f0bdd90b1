/*
 * The app's navigation graph: the wallpaper home page, and the detail page of a tapped wallpaper.
 * The home destination builds the page state from WallpaperViewModel's flows.
 */
package com.cs.bd.qixingbizhi.route

import android.net.Uri
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.cs.bd.qixingbizhi.main.page.detail.wallpaper.WallpaperDetailPageRoute
import com.cs.bd.qixingbizhi.main.page.wallpaper.WallpaperPageAction
import com.cs.bd.qixingbizhi.main.page.wallpaper.WallpaperPageDataState
import com.cs.bd.qixingbizhi.main.page.wallpaper.WallpaperPageState
import com.cs.bd.qixingbizhi.main.page.wallpaper.WallpaperPageUiState
import com.cs.bd.qixingbizhi.main.page.wallpaper.ui.WallpaperPageContent
import com.cs.bd.qixingbizhi.main.screen.MainScreenState
import com.cs.bd.qixingbizhi.main.viewmodel.WallpaperViewModel
import com.cs.bd.wallpaper.domain.model.WallpaperDataModel
import com.therouter.TheRouter

/**
 * Start destination of the graph, which shows the wallpaper grid.
 */
private const val HOME = "home"
/**
 * In this template the two ids are path segments parsed as Int, and the image URLs are optional
 * query arguments. Every navigate call must build a route of the same shape, as the home callback
 * does.
 */
private const val DETAIL = "detail/{basicModuleId}/{resourceId}?thumbnail={thumbnail}&original={original}"

@Composable
fun AppNavHost(mainScreenState: MainScreenState, wallpaperViewModel: WallpaperViewModel) {
    val navController = mainScreenState.navController
    NavHost(navController, startDestination = HOME) {
        composable(HOME) {
            // tabCategory fills basicModuleId and position fills resourceId. Uri.encode keeps
            // slashes, ? and & inside the URLs from breaking the route. Example: tab 5, position
            // 12 and thumbnail a/b.jpg with a null original give
            // detail/5/12?thumbnail=a%2Fb.jpg&original=.
            WallpaperHome(wallpaperViewModel) { model ->
                navController.navigate(
                    "detail/${model.tabCategory}/${model.position}" +
                        "?thumbnail=${Uri.encode(model.thumbnailImageUrl)}&original=${Uri.encode(model.originalImageUrl.orEmpty())}"
                )
            }
        }
        // thumbnail and original default to empty, so a route without them still matches. The two
        // ids have no default and must always be present.
        composable(
            DETAIL,
            arguments = listOf(
                navArgument("basicModuleId") { type = NavType.IntType },
                navArgument("resourceId") { type = NavType.IntType },
                navArgument("thumbnail") { defaultValue = "" },
                navArgument("original") { defaultValue = "" },
            )
        ) { entry ->
            val args = entry.arguments!!
            // orEmpty covers getString's nullable return, so an absent URL reaches the detail page
            // as an empty string. Back pops this entry, which returns to the home grid.
            WallpaperDetailPageRoute(
                thumbnailImageUrl = args.getString("thumbnail").orEmpty(),
                originalImageUrl = args.getString("original").orEmpty(),
                basicModuleId = args.getInt("basicModuleId"),
                resourceId = args.getInt("resourceId"),
                onBackClick = { navController.popBackStack() },
            )
        }
    }
}

/**
 * Builds the page state again on each recomposition. Both flows are collected as Compose state, so
 * a new emission recomposes this function, while the remembered list and grid states keep their
 * scroll across these rebuilds.
 */
@Composable
private fun WallpaperHome(viewModel: WallpaperViewModel, onGridItemClick: (WallpaperDataModel) -> Unit) {
    val context = LocalContext.current
    val tabDataState by viewModel.getWallpaperTabDataStateFlow().collectAsState()
    val resDataState by viewModel.getWallpaperResDataStateFlow().collectAsState()
    // currentSelectedTabIndex is read as a plain property, so a new value is picked up only on a
    // recomposition, such as one caused by either flow. onTabClick maps the index to that tab's
    // topModuleId through the cached tab list, so the index must be within that list's range.
    WallpaperPageContent(
        WallpaperPageState(
            data = WallpaperPageDataState(viewModel.currentSelectedTabIndex, tabDataState, resDataState),
            uiState = WallpaperPageUiState(rememberLazyListState(), rememberLazyGridState()),
            action = WallpaperPageAction(
                onTabClick = { index -> viewModel.changeSelectTab(viewModel.getCachedTabsList()[index].topModuleId) },
                onGridItemClick = onGridItemClick,
                onGridItemErrorClick = viewModel::refreshMaterialsData,
                onRetryClick = viewModel::refreshMaterialsData,
                onSettingClick = { TheRouter.build("feature/setting").navigation(context) },
            )
        )
    )
}
