/*
 * Converts a GeniusMenuDetailDTO to and from a JSON object with six keys. fromJson matches each
 * key against options by index, stores it in a nullable local, fails on an explicit null and skips
 * unknown keys. Once the object closes, it requires all six keys before building the DTO. toJson
 * always writes the six keys in a fixed order. Both directions share the sub-adapters, which are
 * built once from Moshi in the constructor.
 */
package com.cs.bd.wallpaper.network.bean

import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class GeniusMenuDetailDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeniusMenuDetailDTO>() {
    /**
     * The position of a name in this list is the index that selectName returns, so this order must
     * match the when branches 0 to 5; for example, "has_next" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_elements", "total_pages",
            "has_next", "page", "size", "content")

    /**
     * This one Int adapter serves all four integer keys, and the string is only the field label
     * passed to Moshi.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
            "total_elements")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
            "has_next")

    private val listOfGeniusMenuContentDTOAdapter:
            JsonAdapter<List<GeniusMenuContentDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GeniusMenuContentDTO::class.java),
            setOf(), "content")

    public override fun fromJson(reader: JsonReader): GeniusMenuDetailDTO {
        // Each local stays null until its key is read, which is how a missing key is told apart
        // after the loop.
        var total_elements: Int? = null
        var total_pages: Int? = null
        var has_next: Boolean? = null
        var page: Int? = null
        var size: Int? = null
        var content: List<GeniusMenuContentDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null here fails at once instead of counting as a missing key.
                0 -> total_elements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_elements",
                "total_elements", reader)
                1 -> total_pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_pages",
                "total_pages", reader)
                2 -> has_next = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("has_next",
                "has_next", reader)
                3 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                4 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                5 -> content = listOfGeniusMenuContentDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so if several keys are absent, only the first one,
        // such as total_elements, is reported.
        return GeniusMenuDetailDTO(
            total_elements = total_elements ?: throw Util.missingProperty("total_elements", "total_elements",
            reader),
            total_pages = total_pages ?: throw Util.missingProperty("total_pages", "total_pages", reader),
            has_next = has_next ?: throw Util.missingProperty("has_next", "has_next", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; wrapping the adapter in nullSafe
     * handles that case.
     */
    public override fun toJson(writer: JsonWriter, value_: GeniusMenuDetailDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in this order whatever order they were read in.
        writer.beginObject()
        writer.name("total_elements")
        intAdapter.toJson(writer, value_.total_elements)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.total_pages)
        writer.name("has_next")
        booleanAdapter.toJson(writer, value_.has_next)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("content")
        listOfGeniusMenuContentDTOAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * The capacity of 41 only presizes the builder; the result is
     * "GeneratedJsonAdapter(GeniusMenuDetailDTO)".
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("GeniusMenuDetailDTO").append(')') }
}
