/*
 * Loads wallpaper materials from a use case as soon as the ViewModel is built, maps them into tab
 * models and per-tab wallpaper lists, and publishes tab state and wallpaper state through two
 * separate StateFlows. A full load clears the caches, emits Loading on both flows, suspends on the
 * request, and then emits either FetchFailed or FetchSucceed on both. A tab switch works from the
 * cached tabs without a new request. It rebuilds the wallpaper cache, moves the selected index,
 * and then re-emits Loading followed by the selected tab's wallpapers. The index must be updated
 * before that re-emit, because the extraction reads it.
 */
package com.cs.bd.qixingbizhi.main.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cs.bd.framework.utils.LogUtils
import com.cs.bd.wallpaper.WallpaperResDataState
import com.cs.bd.wallpaper.WallpaperTabDataState
import com.cs.bd.wallpaper.domain.GeniusMaterialsUseCase
import com.cs.bd.wallpaper.domain.GeniusMenuDetailUseCase
import com.cs.bd.wallpaper.domain.GeniusMenusUseCase
import com.cs.bd.wallpaper.domain.mapper.WallpaperDTOMapper
import com.cs.bd.wallpaper.domain.model.WallpaperDataModel
import com.cs.bd.wallpaper.domain.model.WallpaperTabModel
import com.cs.bd.wallpaper.network.bean.GeniusMaterialsDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WallpaperViewModel(
    application: Application,
    private val tabMenuUseCase: GeniusMenusUseCase,
    private val tabContentUseCase: GeniusMenuDetailUseCase,
    private val materialUseCase: GeniusMaterialsUseCase,
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "WallpaperViewModel"
    }

    /**
     * 当前选中tab的下标
     */
    var currentSelectedTabIndex = 0
        /**
         * updateCurrentSelectedIndex changes this, and each full load sets it back to 0, so every
         * load shows the first tab's wallpapers.
         */
        private set

    // tab stateFlow
    private val wallpaperTabStateFlow = MutableStateFlow<WallpaperTabDataState>(WallpaperTabDataState.Init)

    // tab下的资源 stateFlow
    private val wallpaperResStateFlow = MutableStateFlow<WallpaperResDataState>(WallpaperResDataState.Init)

    /**
     * 壁纸 Tab 列表缓存
     */
    private val tabsList = arrayListOf<WallpaperTabModel>()

    /**
     * 壁纸列表缓存
     */
    private val wallpaperDataList = arrayListOf<WallpaperDataModel>()

    /**
     * Observers get Loading and then a result without calling refreshMaterialsData first.
     */
    init {
        getMaterialsData()
    }

    /**
     * 从当前选中的 tab 中提取壁纸资源模型
     */
    private fun extractResModelList(tabList: List<WallpaperTabModel>): List<WallpaperDataModel> {
        // The index is read when this runs and must be within tabList's bounds, or the list access
        // throws.
        val targetTabModel = tabList[currentSelectedTabIndex]
        return WallpaperDTOMapper.toWallpaperDataList(
            targetTabModel.tabContent,
            targetTabModel.basicModuleId
        )
    }

    /**
     * （拟）刷新壁纸数据，不重新请求
     */
    private fun fakeRefreshMaterialsData() {
        LogUtils.d(TAG, "[获取壁纸数据] （拟）刷新数据")
        viewModelScope.launch {
            // 发送 loading 状态
            wallpaperResStateFlow.tryEmit(WallpaperResDataState.Loading)
            val resDataList = extractResModelList(tabsList)
            wallpaperResStateFlow.tryEmit(WallpaperResDataState.FetchSucceed(resData = resDataList))
        }
    }

    /**
     * 获取服务器的壁纸数据
     */
    private fun getMaterialsData() {
        LogUtils.d(TAG, "[获取壁纸数据] 开始获取")
        // The caches are cleared before the request starts, so getCachedTabsList returns an empty
        // list while the load is in flight.
        tabsList.clear()
        wallpaperDataList.clear()
        currentSelectedTabIndex = 0
        viewModelScope.launch {
            // 发送 loading 状态
            wallpaperTabStateFlow.tryEmit(WallpaperTabDataState.Loading)
            wallpaperResStateFlow.tryEmit(WallpaperResDataState.Loading)
            // 发请求
            val response = materialUseCase.execute()
            // 请求结果处理
            handleRemoteData(resDataDTO = response)
        }
    }

    /**
     * 服务器的数据处理
     */
    private fun handleRemoteData(resDataDTO: List<GeniusMaterialsDTO>?) {
        LogUtils.w(TAG, "[获取壁纸数据] 处理远端回传: $resDataDTO")
        // A null response and an empty one are both treated as failure. Both flows get the same
        // message, so the tab UI and the content UI fail together.
        if (resDataDTO.isNullOrEmpty()) {
            LogUtils.e(TAG, "[获取壁纸数据] Failed, 远端回传无效数据")
            wallpaperTabStateFlow.tryEmit(WallpaperTabDataState.FetchFailed(msg = "Error, No valid data."))
            wallpaperResStateFlow.tryEmit(WallpaperResDataState.FetchFailed(msg = "Error, No valid data."))
            return
        }

        // dto -> tab-model
        val tabModelList =
            WallpaperDTOMapper.toWallpaperTabsList(response = resDataDTO)
        if (tabModelList.isEmpty()) {
            LogUtils.e(TAG, "[获取壁纸数据] Failed, 远端响应成功，但无有效数据")
            wallpaperTabStateFlow.tryEmit(WallpaperTabDataState.FetchFailed(msg = "Error, No valid data."))
            wallpaperResStateFlow.tryEmit(WallpaperResDataState.FetchFailed(msg = "Error, No valid data."))
            return
        } else {
            LogUtils.d(TAG, "[获取壁纸数据] Succeed, 处理完成")
            // This uses the freshly mapped list rather than the cache, with the current selected
            // index applied to it.
            val resModelList = extractResModelList(tabModelList)
            // tabsList is filled only on success, replacing what an earlier load left in it.
            // changeSelectTab and fakeRefreshMaterialsData both read it.
            tabsList.clear()
            tabsList.addAll(tabModelList)
            wallpaperTabStateFlow.tryEmit(WallpaperTabDataState.FetchSucceed(tabList = tabModelList))
            wallpaperResStateFlow.tryEmit(WallpaperResDataState.FetchSucceed(resData = resModelList))
        }

    }

    /**
     * 更新当前选中tab下标
     */
    private fun updateCurrentSelectedIndex(typeId: Long) {
        val targetIndex =
            tabsList.indexOfFirst {
                // Tabs are matched by topModuleId, while wallpapers are mapped with basicModuleId.
                it.topModuleId == typeId
            }
        LogUtils.d(TAG, "[更新当前选中下标] from: $currentSelectedTabIndex -> $targetIndex")
        // indexOfFirst gives -1 when nothing matches. From changeSelectTab the id was already
        // found, so a real index is stored.
        currentSelectedTabIndex = targetIndex
    }

    /**
     * 切换 tab
     */
    fun changeSelectTab(tabId: Long) {
        // 拿到对应的tab
        val tabModel = tabsList.find { it.topModuleId == tabId }
        val resData = tabModel?.tabContent
        // An unknown id, or a tab whose content is null or empty, returns early and leaves the
        // selection and the list unchanged. Non-empty content implies the tab was found, which the
        // !! below relies on.
        if (resData.isNullOrEmpty()) return
        // 使用对应的tab刷新壁纸
        val newData =
            WallpaperDTOMapper.toWallpaperDataList(
                wallpaperDTOs = resData,
                targetTabId = tabModel!!.basicModuleId
            )
        // 更新数据并刷新列表
        wallpaperDataList.clear()
        // The contents are replaced in place, so a list obtained earlier from
        // getCachedWallpaperDataList shows the new items.
        wallpaperDataList.addAll(newData)
        // 更新下标
        updateCurrentSelectedIndex(typeId = tabId)
        // 重新刷新拉取
        fakeRefreshMaterialsData()
    }


    /**
     * 获取缓存的 tabList 数据
     */
    fun getCachedTabsList(): List<WallpaperTabModel> {
        // The backing ArrayList is returned as a read-only type, so later clears and adds show
        // through it.
        return this.tabsList
    }

    fun getCachedWallpaperDataList(): List<WallpaperDataModel> {
        return this.wallpaperDataList
    }

    /**
     * 获取资源加载 state
     */
    fun getWallpaperResDataStateFlow(): StateFlow<WallpaperResDataState> =
        wallpaperResStateFlow

    /**
     * 获取 tab 加载 state
     */
    fun getWallpaperTabDataStateFlow(): StateFlow<WallpaperTabDataState> =
        wallpaperTabStateFlow

    /**
     * 刷新 materials 服务器的数据
     */
    fun refreshMaterialsData() {
        // This repeats the initial load: both caches are emptied and both flows go through Loading
        // again.
        LogUtils.d(TAG, "[获取壁纸数据] 刷新数据")
        getMaterialsData()
    }

}
