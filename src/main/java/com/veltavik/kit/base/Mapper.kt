/*
 * Conversion is split into one-way interfaces, so a class can implement only the direction it
 * needs. Mapper joins the two.
 */
package com.veltavik.kit.base

/** Maps a stored or received form [S] to the app's form [T]. */
interface ForwardMapper<S, T> {
  fun map(input: S): T
}

/** Maps the app's form [T] back to the stored form [S]. */
interface Unmapper<S, T> {
  fun unmap(output: T): S
}

/** Maps both ways between [S] and [T]. */
interface Mapper<S, T> : ForwardMapper<S, T>, Unmapper<S, T>

/** Maps [S] to [T] with the help of a second input [M], such as the document's id. */
interface DocumentMapper<S, M, T> {
  fun map(input: S, other: M): T
}
