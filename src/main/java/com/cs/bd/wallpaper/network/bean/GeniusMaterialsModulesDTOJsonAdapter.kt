/*
 * Converts GeniusMaterialsModulesDTO to and from JSON through child adapters taken once from the
 * shared Moshi. Reading matches each key against options by index and gathers values into local
 * nullables, while a bit mask records which defaulted parameters were read. A full set of
 * defaulted values goes straight to the primary constructor; otherwise the mask is handed to a
 * reflectively found constructor so Kotlin supplies the missing defaults.
 */
package com.cs.bd.wallpaper.network.bean

import Il1ll1Il1l.I111IlIl1Il1I_2
import Il1ll1Il1l.IIIl1III1lI_2

import IllIll11IllI.I1IlI1Ill11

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
            moshi.adapter(IIIl1III1lI_2.ll1l1ll1I1lIl(List::class.java,
            GeniusMaterialsResourceDTO::class.java), emptySet(), "resources")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(IIIl1III1lI_2.ll1l1ll1I1lIl(List::class.java, Int::class.javaObjectType),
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
        reader.l1IIIIlllIII()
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
        while (reader.I1lII1lII111I()) {
            when (reader.l1l1IlIIl1l(options)) {
                -1 -> {
                    // Keys outside options give -1 and pass through these two reader calls without
                    // assigning any field.
                    reader.lI111lI11lIl1()
                    reader.ll1I1lllI1I()
                }
                0 -> {
                    // A null from the adapter fails at once; an absent key leaves id null until
                    // the check at construction, as for name and both times.
                    id = longAdapter.fromJson(reader) ?: throw I1IlI1Ill11.l111lllIIl1("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw I1IlI1Ill11.l111lllIIl1("name", "name",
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
                            throw I1IlI1Ill11.l111lllIIl1("resources", "resources", reader)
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
                            ?: throw I1IlI1Ill11.l111lllIIl1("create_time", "create_time", reader)
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                            ?: throw I1IlI1Ill11.l111lllIIl1("update_time", "update_time", reader)
                }
            }
        }
        reader.ll1l1ll1I1lIl()
        // 0xffffff03 is -1 with bits 2 to 7 cleared, meaning all six defaulted keys were read.
        // Example: input lacking only resources keeps bit 3, giving 0xffffff0b, so the reflective
        // branch runs.
        if (mask == 0xffffff03.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GeniusMaterialsModulesDTO(
                id = id ?: throw I1IlI1Ill11.ll1Il1lll1I("id", "id", reader),
                name = name ?: throw I1IlI1Ill11.ll1Il1lll1I("name", "name", reader),
                label = label,
                resources = resources as List<GeniusMaterialsResourceDTO?>,
                cover = cover,
                user_group = userGroup,
                channels = channels,
                order_sort = orderSort,
                create_time = createTime ?: throw I1IlI1Ill11.ll1Il1lll1I("create_time", "create_time", reader),
                update_time = updateTime ?: throw I1IlI1Ill11.ll1Il1lll1I("update_time", "update_time", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                GeniusMaterialsModulesDTO::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, List::class.java,
                    String::class.java, List::class.java, List::class.java, Int::class.javaObjectType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, I1IlI1Ill11.I1IlI1Ill11_3).also {
                this.constructorRef = it
            }
            // Each bit still set in mask makes Kotlin's synthetic constructor use that parameter's
            // declared default, so a null passed for a missing resources becomes an empty
            // ArrayList.
            return localConstructor.newInstance(
                id ?: throw I1IlI1Ill11.ll1Il1lll1I("id", "id", reader),
                name ?: throw I1IlI1Ill11.ll1Il1lll1I("name", "name", reader),
                label,
                resources,
                cover,
                userGroup,
                channels,
                orderSort,
                createTime ?: throw I1IlI1Ill11.ll1Il1lll1I("create_time", "create_time", reader),
                updateTime ?: throw I1IlI1Ill11.ll1Il1lll1I("update_time", "update_time", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: I111IlIl1Il1I_2, value_: GeniusMaterialsModulesDTO?) {
        // Null is refused rather than written; wrapping with nullSafe() is required for nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named in options order regardless of value, nullable fields included.
        writer.l1IIIIlllIII()
        writer.IIIlI1I1I1III("id")
        longAdapter.toJson(writer, value_.id)
        writer.IIIlI1I1I1III("name")
        stringAdapter.toJson(writer, value_.name)
        writer.IIIlI1I1I1III("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.IIIlI1I1I1III("resources")
        listOfNullableGeniusMaterialsResourceDTOAdapter.toJson(writer, value_.resources)
        writer.IIIlI1I1I1III("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.IIIlI1I1I1III("user_group")
        nullableListOfIntAdapter.toJson(writer, value_.user_group)
        writer.IIIlI1I1I1III("channels")
        nullableListOfIntAdapter.toJson(writer, value_.channels)
        writer.IIIlI1I1I1III("order_sort")
        nullableIntAdapter.toJson(writer, value_.order_sort)
        writer.IIIlI1I1I1III("create_time")
        longAdapter.toJson(writer, value_.create_time)
        writer.IIIlI1I1I1III("update_time")
        longAdapter.toJson(writer, value_.update_time)
        writer.ll1lI1l11ll11()
    }
}
