package com.veltavik.kit.result

import app.result.ApiError

/**
 * The outcome of an operation that can fail with an error of type [E]: a [Success] holding the
 * value or a [Failure] holding the error.
 */
sealed class Result2<out V, out E> {
  data class Success<out V>(val value: V) : Result2<V, Nothing>()
  data class Failure<out E>(val error: E) : Result2<Nothing, E>()
}

typealias Result<V, E> = Result2<V, E>
typealias Success<V> = Result2.Success<V>
typealias Failure<E> = Result2.Failure<E>

fun <V, E> Result2<V, E>.valueOrNull(): V? = (this as? Result2.Success)?.value

fun <V, E> Result2<V, E>.getOrNull(): V? = valueOrNull()

/**
 * The value, or the failure thrown: an error that is a [Throwable] or an [ApiError] is thrown as
 * itself or its cause.
 */
fun <V, E> Result2<V, E>.getOrThrow(): V = when (this) {
  is Result2.Success -> value
  is Result2.Failure -> throw when (val e = error) {
    is Throwable -> e
    is ApiError -> e.throwable
    else -> IllegalStateException("Failure: $e")
  }
}

inline fun <V, E, R> Result2<V, E>.map(transform: (V) -> R): Result2<R, E> = when (this) {
  is Result2.Success -> Result2.Success(transform(value))
  is Result2.Failure -> this
}
