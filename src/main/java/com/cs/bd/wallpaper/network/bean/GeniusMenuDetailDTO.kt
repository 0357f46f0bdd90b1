/*
 * Holds one page of GeniusMenuContentDTO items together with paging totals, page index, size and a
 * has_next flag.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeniusMenuDetailDTO(
    val total_elements : Int,
    val total_pages : Int,
    val has_next : Boolean,
    val page : Int,
    val size : Int,
    val content : List<GeniusMenuContentDTO>
)
