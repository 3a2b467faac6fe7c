package app.result

/**
 * Outcome of a repository or API call: a value, or an error of type E. Callers import it as
 * Result2 (or Result) with Success and Failure.
 */
sealed class Result2<out V, out E> {
    data class Success<out V>(val value: V) : Result2<V, Nothing>()

    data class Failure<out E>(val error: E) : Result2<Nothing, E>()
}

typealias Result<V, E> = Result2<V, E>

typealias Success<V> = Result2.Success<V>

typealias Failure<E> = Result2.Failure<E>

fun <V, E> Result2<V, E>.valueOrNull(): V? = (this as? Result2.Success)?.value
