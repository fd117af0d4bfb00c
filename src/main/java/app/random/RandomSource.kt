/*
 * Supplies BaseRandom with the calling thread's ThreadLocalRandom rather than one shared
 * generator.
 */
package app.random

import app.randomcore.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomSource : BaseRandom() {
    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
