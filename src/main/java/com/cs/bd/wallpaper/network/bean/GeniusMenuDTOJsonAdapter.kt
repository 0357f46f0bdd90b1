/*
 * Converts GeniusMenuDTO to and from JSON field by field. The adapters are resolved from the given
 * Moshi once and reused on every call. fromJson matches each key against a fixed option list and
 * records in a bit mask which optional fields it saw. It then builds the object through the plain
 * constructor, or through a cached reflective constructor that lets absent fields take their
 * defaults. toJson writes all eleven fields in one fixed order.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class GeniusMenuDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeniusMenuDTO>() {
    /**
     * Key order fixes the indices that selectName returns and that the when branches in fromJson
     * switch on, so inserting or reordering a key shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of(
                "id",
                "name",
                "hot",
                "color",
                "image",
                "video",
                "video_cover",
                "user_group",
                "channels",
                "description",
                "create_date",
            )

    /**
     * Shared by both id and create_date.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hot",
    )

    /**
     * One adapter serves all seven optional string fields; a JSON null comes back as a Kotlin null
     * and is stored without error, unlike the stringAdapter read of name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "color",
    )

    @Volatile
    private var constructorRef: Constructor<GeniusMenuDTO>? = null

    override fun fromJson(reader: JsonReader): GeniusMenuDTO {
        var id: Long? = null
        var name: String? = null
        var hot: Boolean? = null
        var color: String? = null
        var image: String? = null
        var video: String? = null
        var videoCover: String? = null
        var userGroup: String? = null
        var channels: String? = null
        var description: String? = null
        var createDate: Long? = null
        // Starts with every bit set. Each optional field found clears its own bit, from color at
        // bit 3 through description at bit 9, so a bit still set later marks a field the JSON
        // lacked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value. An explicit JSON null for a
                    // required field throws here at once, rather than at the missing-field check
                    // after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )
                    }
                }

                2 -> {
                    hot = booleanAdapter.fromJson(reader)
                    if (hot == null) {
                        throw Util.unexpectedNull(
                            "hot",
                            "hot",
                            reader,
                        )
                    }
                }

                3 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is null, so an explicit
                    // null counts as seen and does not trigger the defaults path.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    video = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    videoCover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    userGroup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    channels = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    createDate = longAdapter.fromJson(reader)
                    if (createDate == null) {
                        throw Util.unexpectedNull(
                            "create_date",
                            "create_date",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffc07 is -1 with bits 3 to 9 cleared, which holds only when all seven optional keys
        // appeared; then the plain constructor receives every value directly and no reflection is
        // needed.
        if (mask0 == 0xfffffc07.toInt()) {
            // Required fields still null here never appeared in the object; the first one missing,
            // in argument order, throws through Util.missingProperty.
            return GeniusMenuDTO(
                id = id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
                name = name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader,
                ),
                hot = hot ?: throw Util.missingProperty(
                    "hot",
                    "hot",
                    reader,
                ),
                color = color,
                image = image,
                video = video,
                video_cover = videoCover,
                user_group = userGroup,
                channels = channels,
                description = description,
                create_date = createDate ?: throw Util.missingProperty(
                    "create_date",
                    "create_date",
                    reader,
                ),
            )
        } else {
            // Otherwise at least one default must apply, so Kotlin's synthetic defaults
            // constructor is used, whose extra parameters are the Int mask and a trailing marker;
            // it is looked up on the first such call and cached in constructorRef.
            val localConstructor = this.constructorRef
                ?: GeniusMenuDTO::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Each set bit in mask0 tells that constructor to replace its argument with the
            // declared default. For example, JSON lacking only video leaves bit 5 set, so mask0 is
            // 0xfffffc27 and video becomes null while the passed values are kept.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                hot ?: throw Util.missingProperty("hot", "hot", reader),
                color,
                image,
                video,
                videoCover,
                userGroup,
                channels,
                description,
                createDate ?: throw Util.missingProperty("create_date", "create_date", reader),
                mask0,
                /* DefaultConstructorMarker */null,
            )
        }
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: GeniusMenuDTO?,
    ) {
        // A null value is rejected rather than written, so callers with nullable values must wrap
        // the adapter as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields go out in declaration order, each as its key passed to name followed by
        // the value from the same adapter fromJson uses; optional fields are handed to the writer
        // even when null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("hot")
        booleanAdapter.toJson(writer, value_.hot)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("video")
        nullableStringAdapter.toJson(writer, value_.video)
        writer.name("video_cover")
        nullableStringAdapter.toJson(writer, value_.video_cover)
        writer.name("user_group")
        nullableStringAdapter.toJson(writer, value_.user_group)
        writer.name("channels")
        nullableStringAdapter.toJson(writer, value_.channels)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("create_date")
        longAdapter.toJson(writer, value_.create_date)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the built text: 21 characters for GeneratedJsonAdapter(,
     * 13 for GeniusMenuDTO and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GeniusMenuDTO").append(')')
    }
}
