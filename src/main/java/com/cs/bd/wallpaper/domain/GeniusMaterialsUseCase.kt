/*
 * Fetches genius materials on the IO dispatcher through safeApiCall and records each outcome as a
 * wallpaper_load statistic. It returns the response data on success and null on any other outcome.
 */
package com.cs.bd.wallpaper.domain

import com.cs.bd.business.statistic.Art104
import com.cs.bd.network.utils.NetworkResult
import com.cs.bd.network.utils.safeApiCall
import com.cs.bd.wallpaper.network.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeniusMaterialsUseCase {
    /**
     * Entrance 1 marks a successful load and 2 an unsuccessful one; the statistic object carries
     * the failure reason when there is one.
     */
    private fun uploadWallpaperLoad(entrance: Int, statisticObject: String? = null) {
        Art104.post104("wallpaper_load", statisticObject, entrance.toString())
    }

    suspend fun execute() = withContext(Dispatchers.IO) {
        when (val result = safeApiCall { ApiManager.getGeniusApi().getMaterials() }) {
            is NetworkResult.Failed -> {
                uploadWallpaperLoad(2, result.errorDesc)
                null
            }

            is NetworkResult.Success -> {
                uploadWallpaperLoad(1)
                result.data
            }

            is NetworkResult.SuccessWithNoData -> {
                uploadWallpaperLoad(2, "Success but no data.")
                null
            }
        }
    }
}
