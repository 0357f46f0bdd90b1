/*
 * Exercises the Moshi adapters of the Genius DTOs with minimal JSON samples. It covers defaults
 * for absent optional keys, reading with optional keys present, rejection of a missing or null
 * required key, and round-tripping through toJson with unknown keys skipped.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonAdaptersTest {
    private val moshi = Moshi.Builder().build()

    private val menu = """{"id":5,"name":"每日推荐","hot":true,"create_date":9}"""
    /**
     * Only the required keys are present, so every optional field falls back to its default.
     */
    private val content = """{"id":1,"menu_id":5,"origin_image":"o","effect_image":"e","author":"a","superscript":0,
        "height":640,"width":360,"top_module_id":1,"basic_module_id":11,"resource_id":101}"""
    private val resource = """{"id":101,"name":"森林","thumbnail":"t","superscript":0,"pay":false,"url":null,
        "create_time":1,"update_time":2}"""
    private val module = """{"id":11,"name":"风景","create_time":1,"update_time":2}"""
    private val material = """{"id":1,"name":"精选壁纸","superscript":2}"""
    /**
     * The detail sample wraps the content sample as its single element.
     */
    private val detail = """{"total_elements":1,"total_pages":1,"has_next":false,"page":1,"size":200,"content":[$content]}"""

    /** A minimal object of each type; all but the last have a required "id". */
    private val samples = listOf(
        GeniusMenuDTO::class.java to menu,
        GeniusMenuContentDTO::class.java to content,
        GeniusMaterialsResourceDTO::class.java to resource,
        GeniusMaterialsModulesDTO::class.java to module,
        GeniusMaterialsDTO::class.java to material,
        GeniusMenuDetailDTO::class.java to detail,
    )

    /**
     * The non-null assertion means a JSON null at the top level would fail here.
     */
    private fun <T> read(type: Class<T>, json: String): T = moshi.adapter(type).fromJson(json)!!

    @Test
    fun absentOptionalKeysTakeTheirDefaults() {
        val menuDto = read(GeniusMenuDTO::class.java, menu)
        assertNull(menuDto.color)
        assertNull(menuDto.channels)
        val contentDto = read(GeniusMenuContentDTO::class.java, content)
        assertNull(contentDto.material)
        assertNull(contentDto.ext_resource2)
        assertNull(read(GeniusMaterialsResourceDTO::class.java, resource).more_resource)
        val moduleDto = read(GeniusMaterialsModulesDTO::class.java, module)
        // Absent list keys default to an empty list, not null.
        assertEquals(emptyList<Any>(), moduleDto.resources)
        assertNull(moduleDto.order_sort)
        assertEquals(emptyList<Any>(), read(GeniusMaterialsDTO::class.java, material).basic_modules)
        assertEquals(101L, read(GeniusMenuDetailDTO::class.java, detail).content[0].resource_id)
    }

    @Test
    fun allOptionalKeysPresentUseThePrimaryConstructor() {
        // dropLast(1) removes the closing brace so the optional keys can be appended before a new
        // one.
        val full = content.dropLast(1) +
            ""","material":"m","use_count":"3","description":"d","ext_resource1":"x","ext_resource2":"y"}"""
        val contentDto = read(GeniusMenuContentDTO::class.java, full)
        assertEquals("m", contentDto.material)
        assertEquals("y", contentDto.ext_resource2)
        val menuDto = read(GeniusMenuDTO::class.java, menu.dropLast(1) +
            ""","color":"c","image":"i","video":"v","video_cover":"vc","user_group":"u","channels":"ch","description":"d"}""")
        assertEquals("ch", menuDto.channels)
    }

    @Test
    fun missingOrNullRequiredKeysAreRejected() {
        // The detail sample is skipped because it has no id key.
        for ((type, json) in samples.dropLast(1)) {
            // Removes the id and its trailing comma, which every sample's id is followed by, so
            // the JSON stays valid.
            val missing = json.replaceFirst(Regex("\"id\":\\d+,"), "")
            val e = assertThrows(JsonDataException::class.java) { read(type, missing) }
            assertTrue(e.message, e.message!!.startsWith("Required value 'id' missing"))
            val nulled = json.replaceFirst(Regex("\"id\":\\d+"), "\"id\":null")
            val n = assertThrows(JsonDataException::class.java) { read(type, nulled) }
            // Either form of the path suffix is accepted in the message.
            assertTrue(n.message, n.message!!.endsWith("at \$.id") || n.message!!.endsWith("at path \$.id"))
        }
        // content is the last key, so cutting before it and closing the brace leaves valid JSON
        // without content.
        val noContent = detail.substringBefore(",\"content\"") + "}"
        assertThrows(JsonDataException::class.java) { read(GeniusMenuDetailDTO::class.java, noContent) }
        // A null page is rejected as well.
        assertThrows(JsonDataException::class.java) { read(GeniusMenuDetailDTO::class.java, detail.replace("\"page\":1", "\"page\":null")) }
    }

    @Test
    fun unknownKeysAreSkippedAndToJsonReadsBack() {
        for ((type, json) in samples) {
            @Suppress("UNCHECKED_CAST")
            val adapter = moshi.adapter(type as Class<Any>)
            // drop(1) removes the opening brace so the unknown nested key becomes the first entry.
            val value = adapter.fromJson("""{"extra":{"nested":[1,2]},""" + json.drop(1))!!
            // Equal values after toJson and a second fromJson show that no field is lost or
            // changed on the way.
            assertEquals(value, adapter.fromJson(adapter.toJson(value)))
        }
    }
}
