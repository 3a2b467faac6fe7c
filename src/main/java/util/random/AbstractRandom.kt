package util.random

import kotlin.random.Random

abstract class AbstractRandom : Random() {

    abstract fun getDelegate(): java.util.Random

    final override fun d(): Int = getDelegate().nextInt()

    /**
     * Returns values from 0 to 999.
     */
    final override fun e(): Int = getDelegate().nextInt(1000)
}
