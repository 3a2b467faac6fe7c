/*
 * Linear interpolation that clamps the fraction rather than the value, so a reversed source range
 * such as 1..0 also works.
 */
package mathutil

/**
 * Maps [value] from the range [fromStart]..[fromEnd] onto [toStart]..[toEnd], held inside the target
 * range: e.g. 0.25 of 0..0.5 onto 1..0 gives 0.5, and anything past 0.5 gives 0.
 */
fun lerp(fromStart: Float, fromEnd: Float, toStart: Float, toEnd: Float, value: Float): Float {
  val fraction = ((value - fromStart) / (fromEnd - fromStart)).coerceIn(0f, 1f)
  return toStart + (toEnd - toStart) * fraction
}
