package math

/** The value [fraction] of the way from this to [stop]: 0 gives this, 1 gives [stop]. */
fun Float.lerp(stop: Float, fraction: Float): Float = this + (stop - this) * fraction
