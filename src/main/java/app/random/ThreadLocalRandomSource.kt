/*
 * Gives each calling thread its own lazily created java.util.Random instead of one instance shared
 * across threads.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {
    private val randomStorage = RandomStorage()

    override fun getRandom(): Random = randomStorage.get()

    private class RandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
