/*
 * Builds the Retrofit service for the Genius API with the Moshi converter. The server's base URL
 * is a setting: the system property genius.base.url, read on each call, so a changed setting
 * gets a new service.
 */
package com.cs.bd.wallpaper.network

import com.cs.bd.wallpaper.network.api.GeniusApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiManager {

    const val BASE_URL_SETTING = "genius.base.url"

    private var geniusApi: Pair<String, GeniusApi>? = null

    @Synchronized
    fun getGeniusApi(): GeniusApi {
        val baseUrl = System.getProperty(BASE_URL_SETTING).orEmpty()
        geniusApi?.let { (url, api) -> if (url == baseUrl) return api }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(GeniusApi::class.java)
            .also { geniusApi = baseUrl to it }
    }
}
