/*
 * Adapts a java.util.Random supplied by subclasses to Kotlin's Random, drawing every value through
 * getDelegate.
 */
package util.random

import kotlin.random.Random

abstract class AbstractRandom : Random() {

    abstract fun getDelegate(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        getDelegate().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    final override fun nextInt(): Int = getDelegate().nextInt()

    /**
     * Returns a value from 0 to 999.
     */
    fun e(): Int = getDelegate().nextInt(1000)
}
