/*
 * Holds one material resource parsed from JSON by Moshi, with snake_case properties matching the
 * JSON keys.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails on a missing non-null field that has no default, such as id or
 * create_time; omitted defaulted fields become null.
 */
@JsonClass(generateAdapter = true)
data class GeniusMaterialsResourceDTO(
    val id: Long,
    val name: String,
    val thumbnail: String,
    val superscript: Int,
    val pay: Boolean,
    val url: String?,
    val remark: String? = null,
    val more: String? = null,
    val user_group: List<Int>? = null,
    val channels: List<Int>? = null,
    val more_resource: String? = null,
    val order_sort: Int? = null,
    val create_time: Long,
    val update_time: Long
)
