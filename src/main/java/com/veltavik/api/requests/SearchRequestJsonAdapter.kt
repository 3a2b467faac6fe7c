/*
 * Converts SearchRequest to and from a JSON object with Moshi, using one delegate adapter per
 * property type. fromJson reads each name by its index in options and records in a bit mask which
 * of the defaulted properties appeared. It then builds the object through the plain constructor,
 * or otherwise through a default-argument constructor found by reflection and cached in
 * constructorRef. toJson writes all five properties in a fixed order.
 */
package com.veltavik.api.requests

import com.veltavik.api.search.SearchMode
import com.veltavik.core.entity.FleetTaskId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SearchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRequest>() {
    /**
     * Order matters because selectName returns the index in this list and each when branch in
     * fromJson relies on it, so reordering names without reordering branches would send values
     * into the wrong properties.
     */
    private val options = JsonReader.Options.of("project", "query", "locations", "searchMode", "internalNavigationTaskId")

    /**
     * Shared by project and query, and both of them reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "project")

    private val nullableLocationsRequestAdapter: JsonAdapter<LocationsRequest?> = moshi.adapter(LocationsRequest::class.java, emptySet(), "locations")

    private val searchModeAdapter: JsonAdapter<SearchMode> = moshi.adapter(SearchMode::class.java, emptySet(), "searchMode")

    private val nullableFleetTaskIdAdapter: JsonAdapter<FleetTaskId?> = moshi.adapter(FleetTaskId::class.java, emptySet(), "internalNavigationTaskId")

    /**
     * Set on the first use of the default-argument path and reused afterwards; if two threads
     * race, each looks it up and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<SearchRequest>? = null

    override fun fromJson(reader: JsonReader): SearchRequest {
        // Starts with every bit set; a cleared bit marks a defaulted property that the JSON
        // supplied: 0x4 locations, 0x8 searchMode, 0x10 internalNavigationTaskId. A repeated name
        // overwrites the earlier value, and its bit stays cleared.
        var mask0 = -1
        var project: String? = null
        var query: String? = null
        var locations: LocationsRequest? = null
        var searchMode: SearchMode? = null
        var internalNavigationTaskId: FleetTaskId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    project = stringAdapter.fromJson(reader) ?: throw unexpectedNull("project", "project", reader)
                }
                1 -> {
                    query = stringAdapter.fromJson(reader) ?: throw unexpectedNull("query", "query", reader)
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so the object gets null rather
                    // than the constructor default.
                    locations = nullableLocationsRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    searchMode = searchModeAdapter.fromJson(reader) ?: throw unexpectedNull("searchMode", "searchMode", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    internalNavigationTaskId = nullableFleetTaskIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xffffffe3 is every bit except 0x1C, meaning all three defaulted properties appeared, so
        // the plain constructor is enough. For example, a body with only project, query and
        // searchMode leaves mask0 at 0xfffffff7, which does not match and takes the other branch.
        return if (mask0 == 0xffffffe3.toInt()) {
            val projectNonnull = project ?: throw missingProperty("project", "project", reader)
            val queryNonnull = query ?: throw missingProperty("query", "query", reader)
            // This cannot be null here, because bit 0x8 is cleared only after a non-null read.
            val searchModeNonnull = searchMode as SearchMode
            SearchRequest(
                    project = projectNonnull,
                    query = queryNonnull,
                    locations = locations,
                    searchMode = searchModeNonnull,
                    internalNavigationTaskId = internalNavigationTaskId
            )
        } else {
            // The extra Int carries mask0, whose set bits tell the constructor which parameters to
            // fill from their defaults; searchMode may be passed as null here only when its bit is
            // set.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SearchRequest> = this.constructorRef ?:
                SearchRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, LocationsRequest::class.java, SearchMode::class.java, FleetTaskId::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    project ?: throw missingProperty("project", "project", reader),
                    query ?: throw missingProperty("query", "query", reader),
                    locations,
                    searchMode,
                    internalNavigationTaskId,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchRequest?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("project")
        stringAdapter.toJson(writer, value.project)
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        // Null values go through the nullable adapters, and the writer's serializeNulls setting
        // decides whether the name is written.
        writer.name("locations")
        nullableLocationsRequestAdapter.toJson(writer, value.locations)
        writer.name("searchMode")
        searchModeAdapter.toJson(writer, value.searchMode)
        writer.name("internalNavigationTaskId")
        nullableFleetTaskIdAdapter.toJson(writer, value.internalNavigationTaskId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchRequest)"
}
