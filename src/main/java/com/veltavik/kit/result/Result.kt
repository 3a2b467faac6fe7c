/*
 * A two-case result type with its combinators. Success and Failure fix the other type parameter to
 * Nothing, and the parameters are covariant. So a Success of Int is a Result of Int and any E, and
 * a Failure can be passed on as it is through map and andThen without being rebuilt.
 */
package com.veltavik.kit.result

import app.result.ApiError

/**
 * The outcome of an operation that can fail with an error of type [E]: a [Success] holding the
 * value or a [Failure] holding the error.
 */
sealed class Result<out V, out E> {
  data class Success<out V>(val value: V) : Result<V, Nothing>()
  data class Failure<out E>(val error: E) : Result<Nothing, E>()
}

/**
 * These aliases let code name the type and its cases without the Result prefix.
 */
typealias Result2<V, E> = Result<V, E>
typealias Success<V> = Result.Success<V>
typealias Failure<E> = Result.Failure<E>

/**
 * Null both for a failure and for a success that holds null.
 */
fun <V, E> Result<V, E>.valueOrNull(): V? = (this as? Result.Success)?.value

fun <V, E> Result<V, E>.getOrNull(): V? = valueOrNull()

/**
 * The value, or the failure thrown: an error that is a [Throwable] or an [ApiError] is thrown as
 * itself or its cause.
 */
fun <V, E> Result<V, E>.getOrThrow(): V = when (this) {
  is Result.Success -> value
  is Result.Failure -> throw when (val e = error) {
    is Throwable -> e
    is ApiError -> e.throwable
    else -> IllegalStateException("Failure: $e")
  }
}

/** The value, or the failure thrown, as [getOrThrow]. */
val <V, E> Result<V, E>.unwrap: V get() = getOrThrow()

/**
 * Only a success is transformed. A failure is returned as the same object, which type-checks
 * because Failure is a Result of Nothing and E.
 */
inline fun <V, E, R> Result<V, E>.map(transform: (V) -> R): Result<R, E> = when (this) {
  is Result.Success -> Result.Success(transform(value))
  is Result.Failure -> this
}

/** The value, or what [transform] makes of the error (it may also return from the caller). */
inline fun <V, E> Result<V, E>.getOrElse(transform: (E) -> V): V = when (this) {
  is Result.Success -> value
  is Result.Failure -> transform(error)
}

/** What [transform] makes of the value; a failure is passed on. */
inline fun <V, E, U> Result<V, E>.andThen(transform: (V) -> Result<U, E>): Result<U, E> = when (this) {
  is Result.Success -> transform(value)
  is Result.Failure -> this
}

/** What [transform] makes of the error; a success is passed on. */
inline fun <V, E, F> Result<V, E>.orElse(transform: (E) -> Result<V, F>): Result<V, F> = when (this) {
  is Result.Success -> this
  is Result.Failure -> transform(error)
}
