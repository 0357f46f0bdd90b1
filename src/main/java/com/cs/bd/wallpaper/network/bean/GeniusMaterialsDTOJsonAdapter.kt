/*
 * Converts GeniusMaterialsDTO to and from JSON with Moshi, using one delegate adapter per field
 * type taken from the Moshi instance at construction. fromJson matches keys against a fixed
 * options table and skips unknown keys. It records in a bitmask which defaulted fields were
 * present. If either defaulted field was missing, it builds the object through the Kotlin
 * default-arguments constructor, found once by reflection and then cached. toJson writes the five
 * fields in a fixed order.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GeniusMaterialsDTOJsonAdapter(moshi: Moshi) : 
    JsonAdapter<GeniusMaterialsDTO>() {
    /**
     * Key order here must match the when branches in fromJson. selectName returns the index of the
     * matched key, or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "superscript",
        "remark", "basic_modules")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "superscript")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "remark")

    private val listOfNullableGeniusMaterialsModulesDTOAdapter:
            JsonAdapter<List<GeniusMaterialsModulesDTO?>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GeniusMaterialsModulesDTO::class.java), emptySet(), "basic_modules")

    /**
     * Volatile so a constructor found by one thread is seen by others. A race at worst repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GeniusMaterialsDTO>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GeniusMaterialsDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): GeniusMaterialsDTO {
        reader.beginObject()

        var id: Long? = null
        var name: String? = null
        var superscript: Int? = null
        var remark: String? = null
        var basic_modules: List<GeniusMaterialsModulesDTO?>? = null
        // All bits start set. Reading remark clears bit 3 and reading basic_modules clears bit 4,
        // so each cleared bit tells the constructor to use the parsed value instead of the
        // default. Both present gives -1 and ~8 and ~16 = -25.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value are consumed, so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws here. An absent key is caught only after the loop,
                // by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)

                2 -> superscript = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("superscript", "superscript", reader)

                3 -> {
                    remark = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so a JSON null remark still
                    // counts as given.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    basic_modules =
                        listOfNullableGeniusMaterialsModulesDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("basic_modules",
                            "basic_modules", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // -25 means both defaulted properties (remark, basic_modules) were read from the JSON
        return if (mask0 == -25) {
            @Suppress("UNCHECKED_CAST")
            GeniusMaterialsDTO(
                id = id ?: throw Util.missingProperty("id",
                    "id", reader),
                name = name ?: throw Util.missingProperty("name",
                    "name", reader),
                superscript = superscript ?:
                        throw Util.missingProperty("superscript", "superscript",
                            reader),
                remark = remark,
                basic_modules = basic_modules as List<GeniusMaterialsModulesDTO>
            )
        } else {
            // The parameter types mirror the default-arguments constructor: the five properties,
            // the int mask, then the marker.
            val localConstructor: Constructor<GeniusMaterialsDTO> =
                this.constructorRef ?:
                GeniusMaterialsDTO::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: only basic_modules present gives mask -17, with bit 3 still set, so remark
            // takes its default. A missing basic_modules arrives as null and is replaced by an
            // empty ArrayList.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                superscript ?: throw Util.missingProperty("superscript",
                    "superscript", reader),
                remark,
                basic_modules,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GeniusMaterialsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // remark is written even when null; whether a JSON null appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("superscript")
        intAdapter.toJson(writer, value_.superscript)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value_.remark)
        writer.name("basic_modules")
        listOfNullableGeniusMaterialsModulesDTOAdapter.toJson(writer, value_.basic_modules)
        writer.endObject()
    }
}
