/*
 * Shows one wallpaper's detail screen and lets the user apply it as the wallpaper.
 * WallpaperDetailPageRoute keeps three remembered visibility flags and collects the downloaded
 * local image path and the setting result from WallpaperDetailViewModel. It hands these to the
 * stateless WallpaperDetailPage as parameters. On vivo devices, setting goes through a system
 * crop-and-set activity plus a broadcast receiver, and the success sheet appears only when
 * setterFlow turns true. On other devices a setter sheet decodes the downloaded file and applies
 * it directly. Every user step also posts a Statistic 104 event through the private helpers at the
 * end.
 */
package com.cs.bd.qixingbizhi.main.page.detail.wallpaper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.cs.bd.business.statistic.Art104
import com.cs.bd.framework.utils.LogUtils
import com.cs.bd.framework.utils.RomUtils
import com.cs.bd.framework.utils.ToastUtil
import com.cs.bd.qixingbizhi.R
import com.cs.bd.qixingbizhi.main.page.detail.wallpaper.ui.WallpaperDetailPageContent
import com.cs.bd.qixingbizhi.main.page.detail.wallpaper.ui.WallpaperDetailSetterSheet
import com.cs.bd.qixingbizhi.main.page.detail.wallpaper.ui.WallpaperDetailSuccessSheet
import com.cs.bd.qixingbizhi.main.viewmodel.WallpaperDetailViewModel
import com.cs.bd.wallpaper.WallpaperManager
import com.cs.bd.wallpaper.domain.model.WallpaperDataModel
import com.cs.bd.wallpaper.util.WallpaperType

/**
 * 壁纸详情页视图预览
 */
@Composable
@Preview(showBackground = true)
private fun WallpaperDetailPagePreview() {
    // Renders the stateless page with both sheets hidden and no-op callbacks, so the preview needs
    // no view model or Hilt.
    WallpaperDetailPage(
        isShowPreview = false,
        isShowSetterSheetDialog = false,
        isShowSuccessSheetDialog = false,
        model = WallpaperDataModel(tabCategory = -1, position = -1, thumbnailImageUrl = "", originalImageUrl = ""),
        onBackClick = {},
        onPreviewClick = {},
        onOpenSheetClick = {},
        onSetWallpaperClick = {},
        onSetBothClick = {},
        onGo2DesktopClick = {},
        onDismissSetterSheet = {},
        onDismissSuccessSheet = {},
    )
}

/**
 * Holds no state of its own: every flag and callback comes from WallpaperDetailPageRoute. Each
 * sheet receives only its own visibility flag and handlers, so flipping a flag in the route is
 * what opens or closes it.
 */
@Composable
private fun WallpaperDetailPage(
    isShowPreview: Boolean,
    isShowSetterSheetDialog: Boolean,
    isShowSuccessSheetDialog: Boolean,
    model: WallpaperDataModel,
    onBackClick: () -> Unit,
    onPreviewClick: () -> Unit,
    onOpenSheetClick: () -> Unit,
    onSetWallpaperClick: () -> Unit,
    onSetBothClick: () -> Unit,
    onGo2DesktopClick: () -> Unit,
    onDismissSetterSheet: () -> Unit,
    onDismissSuccessSheet: () -> Unit,
) {
    // 壁纸详情页视图内容
    WallpaperDetailPageContent(isShowPreview, model, onBackClick, onPreviewClick, onOpenSheetClick)
    // 设置壁纸半屏对话框
    WallpaperDetailSetterSheet(isShowSetterSheetDialog, onDismissSetterSheet, onSetWallpaperClick, onSetBothClick)
    // 设置壁纸成功半屏对话框
    WallpaperDetailSuccessSheet(isShowSuccessSheetDialog, onDismissSuccessSheet, onGo2DesktopClick)
}

/**
 * 壁纸详情页路由入口
 *
 * @param thumbnailImageUrl 展示图片
 * @param originalImageUrl  资源图片
 * @param basicModuleId     分类 ID
 * @param resourceId        资源 ID
 * @param onBackClick       返回按钮事件
 */
@Composable
fun WallpaperDetailPageRoute(thumbnailImageUrl: String, originalImageUrl: String, basicModuleId: Int, resourceId: Int, onBackClick: () -> Unit, viewModel: WallpaperDetailViewModel = hiltViewModel()) {
    // The context is reused for decoding, starting activities, and registering and unregistering
    // the vivo broadcast receiver.
    val context = LocalContext.current
    // 是否预览视图
    var isShowPreview by remember { mutableStateOf(false) }
    // 是否展示半屏弹窗
    var isShowSetterSheetDialog by remember { mutableStateOf(false) }
    // 展示设置壁纸成功弹窗
    var isShowSuccessSheetDialog by remember { mutableStateOf(false) }
    // 通过资源 URL，下载原图信息
    val localImagePath by viewModel.downloadFlow.collectAsState()
    // 是否设置壁纸成功
    val setterResult by viewModel.setterFlow.collectAsState()


    // 拦截回退事件
    BackHandler {}

    // Keyed on Unit, so this runs once when the route enters composition and not on recomposition.
    // The preview1_view event and the download therefore fire a single time per visit.
    LaunchedEffect(Unit) {
        // 打印 Statistic 104 统计第一次预览
        uploadStatistic104WallpaperPreview1View()
        // 执行原图下载
        viewModel.downloadWallpaper(originalImageUrl)
    }

    // Re-runs each time setterResult changes. Only the vivo crop flow relies on it, because the
    // other devices open the success sheet directly in their click handlers.
    LaunchedEffect(setterResult) {
        // If setterResult becomes true on a non-vivo device, this block is skipped, so the success
        // event is not posted twice.
        if (setterResult && RomUtils.isVivo) {
            isShowSuccessSheetDialog = true
            // 打印 Statistic 104 设置壁纸成功
            uploadStatistic104WallpaperSettingView()
            // vivo 手机设置完壁纸后，需要移除监听广播
            viewModel.unregisterBroadcastReceiver(context)
        }
    }

    // 壁纸详情页视图
    WallpaperDetailPage(
        isShowPreview = isShowPreview,
        isShowSetterSheetDialog = isShowSetterSheetDialog,
        isShowSuccessSheetDialog = isShowSuccessSheetDialog,
        model = WallpaperDataModel(tabCategory = basicModuleId, position = resourceId, thumbnailImageUrl = thumbnailImageUrl, originalImageUrl = originalImageUrl),
        onBackClick = {
            // 点击返回按钮传递 3，打印 Statistic 104 统计第一次预览
            uploadStatistic104WallpaperPreview1Click(entrance = 3)
            onBackClick()
        },
        onPreviewClick = {
            // 点击预览传递 2，打印 Statistic 104 统计第一次预览
            uploadStatistic104WallpaperPreview1Click(entrance = 2)
            isShowPreview = !isShowPreview
        },
        onOpenSheetClick = {
            // 点击设置壁纸按钮传递 1，打印 Statistic 104 统计第一次预览
            uploadStatistic104WallpaperPreview1Click(entrance = 1)
            // vivo 手机走系统裁剪设置壁纸，其余机型展示半屏弹窗
            if (RomUtils.isVivo) {
                // Any exception from decoding, caching or launching the crop activity is caught
                // below and turned into a failure report and a toast.
                try {
                    // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                    // decoded. While the download is unfinished, the path is empty, so nothing is
                    // launched and no toast appears.
                    val originalBitmap: Bitmap? = BitmapFactory.decodeFile(localImagePath)
                    if (originalBitmap != null) {
                        // The decoded bitmap is written to a cache file whose Uri the crop intent
                        // can receive.
                        val cachedFileUri = WallpaperManager.getCacheImageFilesUri(context, originalBitmap)
                        context.startActivity(WallpaperManager.getCropAndSetWallpaperIntent(context, cachedFileUri))
                        // The receiver is registered only after the activity starts, and the
                        // LaunchedEffect on setterResult unregisters it once setting succeeds.
                        viewModel.registerWallpaperBroadcastReceiver(context)
                    }
                } catch (e: Exception) {
                    // Only the exception message is logged here; the stack trace is printed after
                    // the toast.
                    LogUtils.d("Wallpaper", "[设置壁纸]：设置失败，${e.message}")
                    // 设置失败传递 2，打印 Statistic 104 点击设置事件
                    uploadStatistic104WallpaperSettingClick(entrance = 2, tabCategory = basicModuleId, position = resourceId)
                    ToastUtil.showToast(R.string.wallpaper_setter_failed)
                    e.printStackTrace()
                }
            } else {
                // Opening the sheet counts as the second preview view, reported before the flag
                // changes.
                uploadStatistic104WallpaperPreview2View()
                isShowSetterSheetDialog = true
            }
        },
        onSetWallpaperClick = {
            LogUtils.d("Wallpaper", "检查本地地址有效性：$localImagePath")
            uploadStatistic104WallpaperPreview2Click(entrance = 1, tabCategory = basicModuleId, position = resourceId)
            // 原图尚未下载完成
            if (localImagePath.isEmpty()) {
                // The download has not finished, so the sheet is closed and the user must reopen
                // it once localImagePath is filled.
                ToastUtil.showToast(R.string.wallpaper_setter_downloading)
                isShowSetterSheetDialog = false
            } else {
                // This call passes no WallpaperType argument, unlike the LOCK_SCREEN call in
                // onSetBothClick.
                WallpaperManager.setBitmapWallpaper(context, BitmapFactory.decodeFile(localImagePath))
                isShowSetterSheetDialog = false
                // The success sheet opens right after the call returns, without waiting for
                // setterFlow.
                isShowSuccessSheetDialog = true
                // Reported once per successful click, matching the vivo path's report in the
                // setterResult effect.
                uploadStatistic104WallpaperSettingView()
            }
        },
        onSetBothClick = {
            LogUtils.d("Wallpaper", "检查本地地址有效性：$localImagePath")
            uploadStatistic104WallpaperPreview2Click(entrance = 2, tabCategory = basicModuleId, position = resourceId)
            // 原图尚未下载完成
            if (localImagePath.isEmpty()) {
                // Same early exit as onSetWallpaperClick: toast, close the sheet, set nothing.
                ToastUtil.showToast(R.string.wallpaper_setter_downloading)
                isShowSetterSheetDialog = false
            } else {
                // The file is decoded separately for each of the two calls, so the image is read
                // twice.
                WallpaperManager.setBitmapWallpaper(context, BitmapFactory.decodeFile(localImagePath))
                // The LOCK_SCREEN type makes this second call target the lock screen, in addition
                // to the first call.
                WallpaperManager.setBitmapWallpaper(context, BitmapFactory.decodeFile(localImagePath), WallpaperType.LOCK_SCREEN)
                // Closing the setter sheet and opening the success sheet happen together, so the
                // two sheets are never flagged visible at once here.
                isShowSetterSheetDialog = false
                isShowSuccessSheetDialog = true
                uploadStatistic104WallpaperSettingView()
            }
        },
        onGo2DesktopClick = {
            // 点击跳转桌面，传递 1
            uploadStatistic104WallpaperSettingClick(entrance = 1, tabCategory = basicModuleId, position = resourceId)
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            context.startActivity(intent)
        },
        onDismissSetterSheet = { isShowSetterSheetDialog = false },
        onDismissSuccessSheet = { isShowSuccessSheetDialog = false }
    )
}

/**
 * Statistic 104 一次预览的点击事件
 *
 * @param entrance 传入点击对应的枚举值
 *    - 1：设置壁纸按钮
 *    - 2：点击预览按钮
 *    - 3：返回按钮
 */
private fun uploadStatistic104WallpaperPreview1Click(entrance: Int) = Art104.post104("wallpaper_preview1_click", entrance = entrance.toString())

/**
 * Statistic 104 一次预览的视图
 */
private fun uploadStatistic104WallpaperPreview1View() = Art104.post104("wallpaper_preview1_view")

/**
 * Statistic 104 二次预览的点击事件
 *
 * @param entrance    点击入口
 * @param tabCategory 分类 ID
 * @param position    资源 ID
 */
private fun uploadStatistic104WallpaperPreview2Click(entrance: Int, tabCategory: Int, position: Int) =
    Art104.post104(eventName = "wallpaper_preview2_click", entrance = entrance.toString(), tabCategory = tabCategory.toString(), position = position.toString())

/**
 * Statistic 104 打开设置壁纸可滑动 bottomSheet 时的视图
 */
private fun uploadStatistic104WallpaperPreview2View() = Art104.post104("wallpaper_preview2_view")

/**
 * Statistic 104 点击设置的事件
 *
 * @param entrance    点击入口
 * @param tabCategory 分类 ID
 * @param position    资源 ID
 */
private fun uploadStatistic104WallpaperSettingClick(entrance: Int, tabCategory: Int, position: Int) =
    Art104.post104(eventName = "wallpaper_setting_click", entrance = entrance.toString(), tabCategory = tabCategory.toString(), position = position.toString())

/**
 * Statistic 104 设置壁纸成功后展示的视图
 */
private fun uploadStatistic104WallpaperSettingView() = Art104.post104("wallpaper_setting_view")
