/*
 * Downloads an original wallpaper image and listens for system wallpaper changes, exposing each
 * result to the UI as a state flow. downloadWallpaper hands DownloadCenter an observer that writes
 * the finished file path into downloadFlow. registerWallpaperBroadcastReceiver sets setterFlow to
 * true on each wallpaper-changed broadcast. It is paired with unregisterBroadcastReceiver, which
 * needs the receiver stored in the field.
 */
package com.cs.bd.qixingbizhi.main.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.cs.bd.download.DownloadCenter
import com.cs.bd.download.DownloadState
import com.cs.bd.download.TaskData
import com.cs.bd.framework.utils.LogUtils
import com.cs.bd.framework.utils.ToastUtil
import com.cs.bd.qixingbizhi.R
import com.cs.bd.wallpaper.DefaultWallpaperChangeReceiver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WallpaperDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the local path of the last completed download, with the empty initial value meaning
     * none yet. Because StateFlow drops equal values, finishing the same path twice reaches
     * collectors once.
     */
    private val _downloadFlow = MutableStateFlow("")
    val downloadFlow: StateFlow<String> get() = _downloadFlow

    /**
     * Only ever set to true here and never reset, so collectors see a single change per view
     * model.
     */
    private val _setterFlow = MutableStateFlow(false)
    val setterFlow: StateFlow<Boolean> get() = _setterFlow

    /**
     * 下载壁纸到本地
     *
     * [originalImageUrl] 原图地址
     */
    fun downloadWallpaper(originalImageUrl: String) {
        viewModelScope.launch {
            LogUtils.d(TAG, "[下载壁纸] 开始下载")
            val taskDataObserver = object : Observer<TaskData> {
                override fun onChanged(taskData: TaskData) {
                    // Only COMPLETE publishes the path. SUCCESS only logs, FAILED logs and shows a
                    // toast, and other states are ignored.
                    when (taskData.state) {
                        DownloadState.COMPLETE -> {
                            val filePath = taskData.filePath.toString()
                            LogUtils.w(TAG, "[下载壁纸] 下载结束：$filePath")
                            // tryEmit on a MutableStateFlow always succeeds, so the callback needs
                            // no coroutine to update the flow.
                            _downloadFlow.tryEmit(filePath)
                        }
                        DownloadState.SUCCESS ->
                            LogUtils.d(TAG, "[下载壁纸] 下载成功：${taskData.filePath}")
                        DownloadState.FAILED -> {
                            LogUtils.e(TAG, "[下载壁纸] 下载失败：${taskData.exception?.message}")
                            ToastUtil.showToast(R.string.wallpaper_download_failed)
                        }
                        else -> Unit
                    }
                }
            }
            DownloadCenter.removeObserver(originalImageUrl, taskDataObserver)
            DownloadCenter.download(url = originalImageUrl, obs = taskDataObserver)
        }
    }

    // 广播接收器
    private var wallpaperBroadcastReceiver: BroadcastReceiver? = null

    fun registerWallpaperBroadcastReceiver(context: Context) {
        // The lambda runs for every matching broadcast and sets setterFlow to true.
        wallpaperBroadcastReceiver = DefaultWallpaperChangeReceiver {
            _setterFlow.tryEmit(true)
        }
        context.registerReceiver(
            wallpaperBroadcastReceiver,
            IntentFilter(Intent.ACTION_WALLPAPER_CHANGED)
        )
    }

    fun unregisterBroadcastReceiver(context: Context) {
        // Unregisters the receiver stored by the last register call. Clearing the field afterwards
        // lets a later register start fresh.
        context.unregisterReceiver(wallpaperBroadcastReceiver)
        wallpaperBroadcastReceiver = null
    }

    companion object {
        private const val TAG = "WallpaperDetailViewModel"
    }
}
