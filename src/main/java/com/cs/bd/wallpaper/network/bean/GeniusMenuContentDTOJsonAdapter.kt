/*
 * Converts GeniusMenuContentDTO to and from JSON with Moshi, mapping sixteen snake_case keys onto
 * the type's constructor parameters. fromJson matches each key against a precomputed name table
 * and records which optional string properties appeared in a bit mask. If all of them appeared, it
 * calls the primary constructor; otherwise it calls a defaults constructor found by reflection and
 * cached in constructorRef. toJson writes every property back under the same keys in a fixed
 * order. The per-type adapters are built once from the Moshi instance given to the constructor,
 * and each is shared by all fields of its type.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class GeniusMenuContentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GeniusMenuContentDTO>() {

    /**
     * selectName returns a key's index in this table. Index n must match branch n in fromJson and,
     * for optional keys, bit n of the mask, so reordering one without the others sends values to
     * the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "menu_id", "origin_image",
            "effect_image", "author", "material", "superscript",
            "height", "width", "top_module_id", "basic_module_id",
            "resource_id", "use_count", "description", "ext_resource1", "ext_resource2")
    /**
     * One adapter serves all five Long fields (id, menu_id, top_module_id, basic_module_id,
     * resource_id), and fromJson still null-checks every result it returns.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "origin_image")
    /**
     * Only this adapter's results are stored without a null check. It backs the five optional
     * properties: material, use_count, description, ext_resource1 and ext_resource2.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "material")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "superscript")

    @Volatile
    private var constructorRef: Constructor<GeniusMenuContentDTO>? = null

    override fun fromJson(reader: JsonReader): GeniusMenuContentDTO {
        var id: Long? = null
        var menuId: Long? = null
        var originImage: String? = null
        var effectImage: String? = null
        var author: String? = null
        var material: String? = null
        var superscript: Int? = null
        var height: Int? = null
        var width: Int? = null
        var topModuleId: Long? = null
        var basicModuleId: Long? = null
        var resourceId: Long? = null
        var useCount: String? = null
        var description: String? = null
        var extResource1: String? = null
        var extResource2: String? = null
        reader.beginObject()
        // All 32 bits start set. Each optional key that is read clears the bit at its parameter
        // index: material 5, use_count 12, description 13, ext_resource1 14 and ext_resource2 15.
        // A bit still set later tells the defaults constructor to use that parameter's declared
        // default.
        var mask0 = -1
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in the table come back as -1 and are skipped together with their
                    // whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        // A required key that is present but holds JSON null fails here with
                        // unexpectedNull. This is separate from the missingProperty error raised
                        // after the loop when the key never appeared.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    menuId = longAdapter.fromJson(reader)
                    if (menuId == null) {
                        throw Util.unexpectedNull("menu_id", "menu_id", reader)
                    }
                }
                2 -> {
                    originImage = stringAdapter.fromJson(reader)
                    if (originImage == null) {
                        throw Util.unexpectedNull(
                                "origin_image", "origin_image", reader)
                    }
                }
                3 -> {
                    effectImage = stringAdapter.fromJson(reader)
                    if (effectImage == null) {
                        throw Util.unexpectedNull(
                                "effect_image", "effect_image", reader)
                    }
                }
                4 -> {
                    author = stringAdapter.fromJson(reader)
                    if (author == null) {
                        throw Util.unexpectedNull("author", "author", reader)
                    }
                }
                5 -> {
                    material = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor instead of the declared default.
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    superscript = intAdapter.fromJson(reader)
                    if (superscript == null) {
                        throw Util.unexpectedNull(
                                "superscript", "superscript", reader)
                    }
                }
                7 -> {
                    height = intAdapter.fromJson(reader)
                    if (height == null) {
                        throw Util.unexpectedNull(
                                "height", "height", reader)
                    }
                }
                8 -> {
                    width = intAdapter.fromJson(reader)
                    if (width == null) {
                        throw Util.unexpectedNull(
                                "width", "width", reader)
                    }
                }
                9 -> {
                    topModuleId = longAdapter.fromJson(reader)
                    if (topModuleId == null) {
                        throw Util.unexpectedNull(
                                "top_module_id", "top_module_id", reader)
                    }
                }
                10 -> {
                    basicModuleId = longAdapter.fromJson(reader)
                    if (basicModuleId == null) {
                        throw Util.unexpectedNull(
                                "basic_module_id", "basic_module_id", reader)
                    }
                }
                11 -> {
                    resourceId = longAdapter.fromJson(reader)
                    if (resourceId == null) {
                        throw Util.unexpectedNull(
                                "resource_id", "resource_id", reader)
                    }
                }
                12 -> {
                    useCount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    extResource1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    extResource2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was present: the primary constructor can be used directly.
        if (mask0 == -0xf021) {
            // Required keys still need checking here because the mask only tracks optional ones. A
            // missing id, for example, leaves id null without touching mask0.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (menuId == null) {
                throw Util.missingProperty("menu_id", "menu_id", reader)
            }
            if (originImage == null) {
                throw Util.missingProperty("origin_image", "origin_image", reader)
            }
            if (effectImage == null) {
                throw Util.missingProperty("effect_image", "effect_image", reader)
            }
            if (author == null) {
                throw Util.missingProperty("author", "author", reader)
            }
            if (superscript == null) {
                throw Util.missingProperty("superscript", "superscript", reader)
            }
            if (height == null) {
                throw Util.missingProperty("height", "height", reader)
            }
            if (width == null) {
                throw Util.missingProperty("width", "width", reader)
            }
            if (topModuleId == null) {
                throw Util.missingProperty("top_module_id", "top_module_id", reader)
            }
            if (basicModuleId == null) {
                throw Util.missingProperty("basic_module_id", "basic_module_id", reader)
            }
            if (resourceId == null) {
                throw Util.missingProperty("resource_id", "resource_id", reader)
            }

            return GeniusMenuContentDTO(id, menuId, originImage, effectImage, author, material,
                    superscript, height, width, topModuleId, basicModuleId, resourceId, useCount,
                    description, extResource1, extResource2)
        }
        // Reading the volatile field once into a local gives a single consistent value. The
        // parameter list repeats the primary constructor's types and adds a trailing Int mask and
        // Util.DEFAULT_CONSTRUCTOR_MARKER, which is the shape of the constructor Kotlin provides
        // for filling in default arguments.
        val localConstructor = this.constructorRef ?: GeniusMenuContentDTO::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // Required values are checked in parameter order, so only the first absent one is
        // reported; if both id and menu_id are missing, the error names id. mask0 goes in the mask
        // slot and null in the marker slot. Optional parameters whose bit is still set take their
        // defaults, whatever local value is passed.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                menuId ?: throw Util.missingProperty("menu_id", "menu_id", reader),
                originImage ?: throw Util.missingProperty("origin_image", "origin_image",
                        reader),
                effectImage ?: throw Util.missingProperty("effect_image", "effect_image", reader),
                author ?: throw Util.missingProperty("author", "author", reader), material,
                superscript ?: throw Util.missingProperty("superscript", "superscript", reader),
                height ?: throw Util.missingProperty("height", "height", reader),
                width ?: throw Util.missingProperty("width", "width", reader),
                topModuleId ?: throw Util.missingProperty("top_module_id", "top_module_id", reader),
                basicModuleId
                        ?: throw Util.missingProperty("basic_module_id", "basic_module_id", reader),
                resourceId ?: throw Util.missingProperty("resource_id", "resource_id", reader),
                useCount, description, extResource1, extResource2, mask0, null)
    }

    /**
     * Writes a fixed layout: all sixteen names always appear, in the same order as the options
     * table, whatever the property values are.
     */
    override fun toJson(writer: JsonWriter, value_: GeniusMenuContentDTO?) {
        if (value_ == null) {
            // A null top-level value is rejected outright, so callers that need null output must
            // wrap this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("menu_id")
        longAdapter.toJson(writer, value_.menu_id)
        writer.name("origin_image")
        stringAdapter.toJson(writer, value_.origin_image)
        writer.name("effect_image")
        stringAdapter.toJson(writer, value_.effect_image)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("material")
        // Nullable properties are passed to nullableStringAdapter, which together with the writer
        // decides how a null value is emitted.
        nullableStringAdapter.toJson(writer, value_.material)
        writer.name("superscript")
        intAdapter.toJson(writer, value_.superscript)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("top_module_id")
        longAdapter.toJson(writer, value_.top_module_id)
        writer.name("basic_module_id")
        longAdapter.toJson(writer, value_.basic_module_id)
        writer.name("resource_id")
        longAdapter.toJson(writer, value_.resource_id)
        writer.name("use_count")
        nullableStringAdapter.toJson(writer, value_.use_count)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("ext_resource1")
        nullableStringAdapter.toJson(writer, value_.ext_resource1)
        writer.name("ext_resource2")
        nullableStringAdapter.toJson(writer, value_.ext_resource2)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 20 for the
        // type name and 1 for ")".
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("GeniusMenuContentDTO").append(')')
        }
    }
}
