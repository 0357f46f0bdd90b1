/*
 * Holds one menu entry with a required id, name, hot flag and create_date, plus seven optional
 * strings that default to null when absent.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeniusMenuDTO(
    val id: Long,
    val name: String,
    val hot: Boolean,
    val color: String? = null,
    val image: String? = null,
    val video: String? = null,
    val video_cover: String? = null,
    val user_group: String? = null,
    val channels: String? = null,
    val description: String? = null,
    val create_date: Long,
)
