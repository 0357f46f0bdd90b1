/*
 * Holds one materials module as read from JSON; fields with defaults may be absent, while id,
 * name, create_time and update_time have none.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeniusMaterialsModulesDTO(
    val id: Long,
    val name: String,
    val label: String? = null,
    val resources: List<GeniusMaterialsResourceDTO?> = ArrayList(),
    val cover: String? = null,
    val user_group: List<Int>? = null,
    val channels: List<Int>? = null,
    val order_sort: Int? = null,
    val create_time: Long,
    val update_time: Long,
)
