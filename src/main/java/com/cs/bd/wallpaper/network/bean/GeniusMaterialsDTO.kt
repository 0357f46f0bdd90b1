package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonClass

import java.util.ArrayList

/**
 * 模块列表里的数据
 */
@JsonClass(generateAdapter = true)
data class GeniusMaterialsDTO(

    /**
     * 模块ID
     */
    val id: Long,

    /**
     * 模块名字
     */
    val name: String,

    /**
     * 角标标记
     */
    @GeniusApiSuperscript
    val superscript: Int,

    val remark: String? = null,

    /**
     * 每个模块下的子模块列表
     */
    val basic_modules: List<GeniusMaterialsModulesDTO> = ArrayList()
)
