/*
 * Holds the ordered, read-only lists of interceptors, mappers, fetchers, decoders and keyers that
 * an image loader consults. Instances come only from the empty no-arg constructor or from Builder.
 * Builder copies an existing list into mutable lists, takes additions and seals them again with
 * build.
 */
package app.core2

import common.toImmutableList
import decoder.Decoder
import fetcher.Fetcher
import interceptor.Interceptor
import keyer.Keyer
import mapper.Mapper

class ComponentList private constructor(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<out Any, out Any>, Class<out Any>>>,
    val fetchers: List<Pair<Fetcher<out Any>, Class<out Any>>>,
    val decoders: List<Pair<Decoder.Factory<out Any>, Class<out Any>>>,
    val keyers: List<Keyer.Factory>
) {

    /**
     * Empty lists, the usual seed for Builder.
     */
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    /**
     * Copies each list, so edits never reach componentList. Kinds without an add method can be
     * changed through these public lists.
     */
    class Builder(componentList: ComponentList) {

        val interceptors = componentList.interceptors.toMutableList()
        val mappers = componentList.mappers.toMutableList()
        val fetchers = componentList.fetchers.toMutableList()
        val decoders = componentList.decoders.toMutableList()
        val keyers = componentList.keyers.toMutableList()

        // Appends instead of replacing, so earlier entries keep their place and duplicates stay.
        // The Class token records which input type the factory serves, and apply returns the
        // builder for chaining.
        fun <T : Any> addDecoder(decoder: Decoder.Factory<T>, type: Class<T>) = apply {
            decoders += decoder to type
        }
        fun <T : Any> addMapper(mapper: Mapper<T, *>, type: Class<T>) = apply {
            mappers += mapper to type
        }


        // Passes each list through toImmutableList, in the constructor's order.
        fun build() = ComponentList(
            interceptors.toImmutableList(),
            mappers.toImmutableList(),
            fetchers.toImmutableList(),
            decoders.toImmutableList(),
            keyers.toImmutableList()
        )
    }
}
