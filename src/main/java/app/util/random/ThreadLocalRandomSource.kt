/*
 * Random source drawing on the calling thread's ThreadLocalRandom at each getDelegate call.
 */
package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.AbstractRandom

class ThreadLocalRandomSource : AbstractRandom() {

    override fun getDelegate(): Random = ThreadLocalRandom.current()
}
