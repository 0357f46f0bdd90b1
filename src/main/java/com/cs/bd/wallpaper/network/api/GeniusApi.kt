/*
 * Retrofit service for material modules, menus and paged menu detail. Each call is a suspend
 * function returning Response, so callers check the HTTP status themselves.
 */
package com.cs.bd.wallpaper.network.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import com.cs.bd.wallpaper.network.bean.GeniusMaterialsDTO
import com.cs.bd.wallpaper.network.bean.GeniusMenuDTO
import com.cs.bd.wallpaper.network.bean.GeniusMenuDetailDTO

import retrofit2.Response

/**
 * getMenuDetail requests page 1 with size 200 unless the caller passes other values.
 */
interface GeniusApi {

    /**
     * 获取模块列表
     */
    @GET("/api/v1/genius/materials")
    suspend fun getMaterials(): Response<List<GeniusMaterialsDTO>>

    /**
     * 获取菜单列表
     */
    @GET("/api/v1/genius/menus")
    suspend fun getMenus(): Response<List<GeniusMenuDTO>>

    /**
     * 获取菜单详情
     */
    @GET("/api/v1/genius/menus/{id}")
    suspend fun getMenuDetail(
        @Path("id") id: String,
        @Query("page") pageIndex: Int = 1,
        @Query("size") pageSize: Int = 200
    ): Response<GeniusMenuDetailDTO>
}
