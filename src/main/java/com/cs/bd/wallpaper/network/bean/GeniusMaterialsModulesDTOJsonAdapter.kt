/*
 * Converts GeniusMaterialsModulesDTO to and from JSON through child adapters taken once from the
 * shared Moshi. Reading matches each key against options by index and gathers values into local
 * nullables, while a bit mask records which defaulted parameters were read. A full set of
 * defaulted values goes straight to the primary constructor; otherwise the mask is handed to a
 * reflectively found constructor so Kotlin supplies the missing defaults.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class GeniusMaterialsModulesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeniusMaterialsModulesDTO>() {

    /**
     * Positions here are the indices the read loop switches on, so reordering names means
     * renumbering every branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "label",
            "resources",
            "cover",
            "user_group",
            "channels",
            "order_sort",
            "create_time",
            "update_time")

    /**
     * Shared by id, create_time and update_time; the trailing string is the field name Moshi ties
     * to the adapter, not a JSON key.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Same String lookup as stringAdapter but typed nullable, so label and cover accept null while
     * name is checked by its caller.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    /**
     * Elements are typed nullable, so null entries inside the array are kept; only a null array
     * itself is rejected in fromJson.
     */
    private val listOfNullableGeniusMaterialsResourceDTOAdapter:
            JsonAdapter<List<GeniusMaterialsResourceDTO?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GeniusMaterialsResourceDTO::class.java), emptySet(), "resources")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "user_group")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "order_sort")

    /**
     * Capacity 47 equals the output length: 21 characters of prefix, 25 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("GeniusMaterialsModulesDTO").append(')') }

    @Volatile
    private var constructorRef: Constructor<GeniusMaterialsModulesDTO>? = null

    override fun fromJson(reader: JsonReader): GeniusMaterialsModulesDTO {
        reader.beginObject()
        // All bits start set and each defaulted parameter's branch clears its own bit, bit 2 for
        // label through bit 7 for order_sort, so a bit still set means that key never appeared.
        var mask = -1
        var id: Long? = null
        var name: String? = null
        var label: String? = null
        var resources: List<GeniusMaterialsResourceDTO?>? = null
        var cover: String? = null
        var userGroup: List<Int>? = null
        var channels: List<Int>? = null
        var orderSort: Int? = null
        var createTime: Long? = null
        var updateTime: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options give -1 and pass through these two reader calls without
                    // assigning any field.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null from the adapter fails at once; an absent key leaves id null until
                    // the check at construction, as for name and both times.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when null is read, so an explicit null is passed on
                    // rather than replaced by the default.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // Unlike the other defaulted fields, a null array throws here; only a missing
                    // key lets the empty ArrayList default apply.
                    resources = listOfNullableGeniusMaterialsResourceDTOAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("resources", "resources", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    userGroup = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    channels = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    orderSort = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    createTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("create_time", "create_time", reader)
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("update_time", "update_time", reader)
                }
            }
        }
        reader.endObject()
        // 0xffffff03 is -1 with bits 2 to 7 cleared, meaning all six defaulted keys were read.
        // Example: input lacking only resources keeps bit 3, giving 0xffffff0b, so the reflective
        // branch runs.
        if (mask == 0xffffff03.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GeniusMaterialsModulesDTO(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                label = label,
                resources = resources as List<GeniusMaterialsResourceDTO?>,
                cover = cover,
                user_group = userGroup,
                channels = channels,
                order_sort = orderSort,
                create_time = createTime ?: throw Util.missingProperty("create_time", "create_time", reader),
                update_time = updateTime ?: throw Util.missingProperty("update_time", "update_time", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                GeniusMaterialsModulesDTO::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, List::class.java,
                    String::class.java, List::class.java, List::class.java, Int::class.javaObjectType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Each bit still set in mask makes Kotlin's synthetic constructor use that parameter's
            // declared default, so a null passed for a missing resources becomes an empty
            // ArrayList.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                label,
                resources,
                cover,
                userGroup,
                channels,
                orderSort,
                createTime ?: throw Util.missingProperty("create_time", "create_time", reader),
                updateTime ?: throw Util.missingProperty("update_time", "update_time", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GeniusMaterialsModulesDTO?) {
        // Null is refused rather than written; wrapping with nullSafe() is required for nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named in options order regardless of value, nullable fields included.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("resources")
        listOfNullableGeniusMaterialsResourceDTOAdapter.toJson(writer, value_.resources)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("user_group")
        nullableListOfIntAdapter.toJson(writer, value_.user_group)
        writer.name("channels")
        nullableListOfIntAdapter.toJson(writer, value_.channels)
        writer.name("order_sort")
        nullableIntAdapter.toJson(writer, value_.order_sort)
        writer.name("create_time")
        longAdapter.toJson(writer, value_.create_time)
        writer.name("update_time")
        longAdapter.toJson(writer, value_.update_time)
        writer.endObject()
    }
}
