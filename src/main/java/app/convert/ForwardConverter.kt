/*
 * Single-method contract for turning a value of one type into another.
 */
package app.convert

fun interface ForwardConverter<in S, out T> {
  fun convert(value: S): T
}
