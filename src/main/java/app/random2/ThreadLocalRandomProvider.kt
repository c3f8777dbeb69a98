/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread gets its own generator without
 * contention on a shared one.
 */
package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
