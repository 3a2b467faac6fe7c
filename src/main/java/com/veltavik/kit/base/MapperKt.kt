/*
 * Extension helpers that apply mappers to single values, iterables and map values. The catching
 * variants wrap each item's mapping in a try, print any Exception's stack trace and drop that
 * item, so one bad input shortens the result instead of failing the call.
 */
package com.veltavik.kit.base

inline fun <S, T> ForwardMapper<S, T>.mapSingle(input: S): T {
  return map(input)
}

inline fun <S, M, T> DocumentMapper<S, M, T>.mapWith(input: S, other: M): T {
  return map(input, other)
}

fun <S, T> Mapper<S, T>.unmapSingle(output: T): S = unmap(output)

inline fun <S, T> Iterable<S>.mapAll(mapper: ForwardMapper<S, T>): List<T> {
  return map { mapper.mapSingle(it) }
}

fun <S, T, K> Map<K, S>.mapValues(mapper: ForwardMapper<S, T>): Map<K, T> {
  return mapValues { (_, value) -> mapper.mapSingle(value) }
}

fun <S, T, K> Map<K, T>.unmapValues(mapper: Unmapper<S, T>): Map<K, S>  {
  return mapValues { (_, value) -> mapper.unmap(value) }
}

/**
 * Unlike mapAll, an item whose mapping throws is skipped, and null results are dropped too.
 */
inline fun <S, T> Iterable<S>.mapCatching(mapper: ForwardMapper<S, T>): List<T> {
  return mapNotNullCatching { mapper.map(it) }
}

// Items whose mapping throws are logged and skipped.
fun <S, T> Iterable<S>.mapNotNullCatching(block: (S) -> T?): List<T> {
  return mapNotNull {
    try {
      block(it)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }
}

/**
 * LinkedHashSet keeps first-seen order and merges equal results; items whose block throws are
 * printed and skipped.
 */
inline fun <S, T> Iterable<S>.mapToSetCatching(block: (S) -> T): Set<T> {
  val set = LinkedHashSet<T>()
  for (item in this) {
    try {
      set.add(block(item))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  return set
}

/**
 * Items mapped to null are left out, so [1, null, 3] becomes [1, 3].
 */
inline fun <S, T> Iterable<S>.mapNotNull(mapper: ForwardMapper<S, T>): List<T> {
  return mapNotNull { mapper.mapSingle(it) }
}

inline fun <S, T> Iterable<T>.unmapAll(mapper: Mapper<S, T>): List<S> {
  return map { mapper.unmapSingle(it) }
}
