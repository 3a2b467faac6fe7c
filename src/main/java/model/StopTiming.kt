package model

/** How long a step takes, in seconds, and whether the optimiser must place it (a required step). */
data class StopTiming(val duration: Long, val isIncluded: Boolean)
