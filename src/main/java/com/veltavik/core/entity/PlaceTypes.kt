package com.veltavik.core.entity

/**
 * One type of a place, as the geocoder names it (for example "street_address").
 */
data class PlaceTypes(val value: String)
