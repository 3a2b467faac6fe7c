/*
 * Callback that receives a single Int value.
 */
package app.util2

interface IntCallback {
    fun accept(value: Int)
}
