/*
 * Closed set of int codes for the badge shown on a material module, used on
 * GeniusMaterialsDTO.superscript.
 */
package com.cs.bd.wallpaper.network.bean

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

@IntDef(
    GeniusApiSuperscript.None,
    GeniusApiSuperscript.Hot,
    GeniusApiSuperscript.New,
    GeniusApiSuperscript.Ad,
    GeniusApiSuperscript.Try,
)
/**
 * With SOURCE retention only lint checks the allowed values. At runtime the field is a plain int.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class GeniusApiSuperscript {
    companion object {
        /**
         * 无标记
         */
        const val None = 0

        /**
         * 热度
         */
        const val Hot = 1

        /**
         * 最新
         */
        const val New = 2

        /**
         * 广告
         */
        const val Ad = 3

        /**
         * 试用
         */
        const val Try = 4
    }
}
