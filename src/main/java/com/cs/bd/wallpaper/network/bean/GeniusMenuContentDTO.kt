/*
 * Holds one item of a menu's detail page: required ids, images, author and size, plus five
 * optional strings that default to null when absent.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeniusMenuContentDTO(
    val id: Long,
    val menu_id: Long,
    val origin_image: String,
    val effect_image: String,
    val author: String,
    val material: String? = null,
    val superscript: Int,
    val height: Int,
    val width: Int,
    val top_module_id: Long,
    val basic_module_id: Long,
    val resource_id: Long,
    val use_count: String? = null,
    val description: String? = null,
    val ext_resource1: String? = null,
    val ext_resource2: String? = null,
)
