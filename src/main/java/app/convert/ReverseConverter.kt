/*
 * Single-method contract for mapping a converted value back to its source type.
 */
package app.convert

fun interface ReverseConverter<out S, in T> {
  fun convertBack(value: T): S
}
