package com.veltavik.components.stops.details

/** Where a stop's chips are shown: the stop list shows only some kinds, the stop's details all. */
enum class StopChipPlacement { StopList, StopDetails }
