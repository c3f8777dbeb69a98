/*
 * Calls b() on the handle when it is non-null, then always runs the completion callback.
 */
package app.cart.ui

import b2.y2_2

class DismissAction(
    private val handle: y2_2?,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        handle?.b()
        onDone()
    }
}
