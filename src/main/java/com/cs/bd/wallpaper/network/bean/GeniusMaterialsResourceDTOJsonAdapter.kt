/*
 * Converts GeniusMaterialsResourceDTO to and from JSON objects with Moshi, giving each of its
 * fourteen keys to a typed child adapter. Reading fills local variables in any key order, then
 * builds the object with either the primary constructor or a defaults constructor found by
 * reflection. A bit mask connects the two steps: it records which properties that have constructor
 * defaults were actually present. Writing always emits all fourteen keys in a fixed order. The
 * only state kept between calls is the cached constructor reference.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class GeniusMaterialsResourceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GeniusMaterialsResourceDTO>() {
    @Volatile
    private var constructorRef: Constructor<GeniusMaterialsResourceDTO>? = null

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson. Adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "thumbnail",
        "superscript", "pay", "url", "remark",
        "more", "user_group", "channels", "more_resource",
        "order_sort", "create_time", "update_time"
    )

    /**
     * The last argument is the property name that Moshi reports in errors. This adapter is also
     * reused for create_time and update_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * A primitive type gives a non-null adapter, while nullableIntAdapter below uses the boxed
     * type so that order_sort may be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "superscript")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pay")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * This adapter is shared by user_group and channels, and both may be JSON null.
     */
    private val nullableListOfIntAdapter = moshi.adapter<List<Int>?>(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "user_group"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "order_sort")

    override fun toString(): String = "GeneratedJsonAdapter(GeniusMaterialsResourceDTO)"

    /**
     * Required non-null keys throw unexpectedNull when they hold JSON null and missingProperty
     * when they are absent. Nullable keys simply stay null when absent.
     */
    override fun fromJson(reader: JsonReader): GeniusMaterialsResourceDTO {
        // Each cleared bit marks a property with a constructor default that was present in the JSON
        var mask = -1
        // Every local starts as null, so "absent" and "read" can be told apart once the object has
        // been read.
        var id: Long? = null
        var name: String? = null
        var thumbnail: String? = null
        var superscript: Int? = null
        var pay: Boolean? = null
        var url: String? = null
        var remark: String? = null
        var more: String? = null
        var user_group: List<Int>? = null
        var channels: List<Int>? = null
        var more_resource: String? = null
        var order_sort: Int? = null
        var create_time: Long? = null
        var update_time: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                3 -> superscript = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("superscript", "superscript", reader)
                4 -> pay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pay", "pay", reader)
                // url clears no bit. It is passed straight through in both construction paths.
                5 -> url = nullableStringAdapter.fromJson(reader)
                6 -> {
                    remark = nullableStringAdapter.fromJson(reader)
                    // Bit 6 matches remark's position among the constructor parameters, where id
                    // is 0. Each following defaulted property clears the next bit, up to bit 11
                    // for order_sort.
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    more = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    user_group = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    channels = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    more_resource = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    order_sort = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> create_time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("create_time", "create_time", reader)
                13 -> update_time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("update_time", "update_time", reader)
                -1 -> {
                    // Unknown keys are dropped along with their whole value, even nested objects,
                    // so extra server fields do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present, so the primary constructor can be used
        if (mask == -4033) {
            return GeniusMaterialsResourceDTO(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    superscript = superscript ?: throw Util.missingProperty("superscript", "superscript", reader),
                    pay = pay ?: throw Util.missingProperty("pay", "pay", reader),
                    url = url,
                    remark = remark,
                    more = more,
                    user_group = user_group,
                    channels = channels,
                    more_resource = more_resource,
                    order_sort = order_sort,
                    create_time = create_time ?: throw Util.missingProperty("create_time", "create_time", reader),
                    update_time = update_time ?: throw Util.missingProperty("update_time", "update_time", reader)
            )
        }

        // Otherwise go through the synthetic defaults constructor so absent properties get their defaults
        val localConstructor: Constructor<GeniusMaterialsResourceDTO> = this.constructorRef
                ?: GeniusMaterialsResourceDTO::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Example: if only remark and more are present, the mask is -1 & ~0x40 & ~0x80 = -193.
        // Bits 8 through 11 are still set, so user_group, channels, more_resource and order_sort
        // take their declared defaults, and the nulls passed for them are ignored. The trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                superscript ?: throw Util.missingProperty("superscript", "superscript", reader),
                pay ?: throw Util.missingProperty("pay", "pay", reader),
                url,
                remark,
                more,
                user_group,
                channels,
                more_resource,
                order_sort,
                create_time ?: throw Util.missingProperty("create_time", "create_time", reader),
                update_time ?: throw Util.missingProperty("update_time", "update_time", reader),
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeniusMaterialsResourceDTO?) {
        // Passing null is rejected here rather than written as JSON null. Callers who need
        // nullable output must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list. Nullable properties are handed
        // to their adapters as-is, so how a null is rendered is left to the writer.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)

        writer.name("superscript")
        intAdapter.toJson(writer, value_.superscript)

        writer.name("pay")
        booleanAdapter.toJson(writer, value_.pay)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("remark")
        nullableStringAdapter.toJson(writer, value_.remark)

        writer.name("more")
        nullableStringAdapter.toJson(writer, value_.more)

        writer.name("user_group")
        nullableListOfIntAdapter.toJson(writer, value_.user_group)

        writer.name("channels")
        nullableListOfIntAdapter.toJson(writer, value_.channels)

        writer.name("more_resource")
        nullableStringAdapter.toJson(writer, value_.more_resource)

        writer.name("order_sort")
        // order_sort is written as a number or null through the boxed adapter, never as the
        // primitive intAdapter.
        nullableIntAdapter.toJson(writer, value_.order_sort)

        writer.name("create_time")
        longAdapter.toJson(writer, value_.create_time)

        writer.name("update_time")
        longAdapter.toJson(writer, value_.update_time)

        // Closing the object completes the pairing with beginObject. Leaving it out would leave
        // the writer inside an unfinished object.
        writer.endObject()
    }
}
