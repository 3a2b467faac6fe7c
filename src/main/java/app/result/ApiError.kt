/*
 * Common shape of API failures: each exposes one describing throwable.
 */
package app.result

interface ApiError {
    val throwable: Throwable
}
