/*
 * Delegates locking to the supplied Lock, a new ReentrantLock by default; subclasses may override
 * lock but not unlock.
 */
package app.util5

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockHolder(private val lock: Lock = ReentrantLock()) : Lockable {
    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
