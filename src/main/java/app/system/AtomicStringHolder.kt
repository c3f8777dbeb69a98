/*
 * StringHolder backed by an AtomicReference, so every read and write of value goes through atomic
 * get and set.
 */
package app.system

import java.util.concurrent.atomic.AtomicReference

internal class AtomicStringHolder(initial: String) : StringHolder {
    private val atomic = AtomicReference(initial)

    override var value: String
        get() = atomic.get()
        set(v) = atomic.set(v)
}
