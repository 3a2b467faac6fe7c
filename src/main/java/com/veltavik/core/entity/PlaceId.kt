package com.veltavik.core.entity

data class PlaceId(val id: String, val placeTypes: List<PlaceTypes> = emptyList())
