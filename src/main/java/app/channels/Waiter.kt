/*
 * Boxes a Resumable, and toString prints it inside WaiterEB(...).
 */
package app.channels

import app.coroutines.Resumable

internal class Waiter(
    @JvmField val waiter: Resumable
) {
    override fun toString(): String = "WaiterEB(${waiter})"
}
