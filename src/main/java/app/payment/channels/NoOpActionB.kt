/*
 * A shared singleton no-argument action whose call does nothing at all.
 */
package app.payment.channels

object NoOpActionB : () -> Unit {
    override fun invoke() {
        // Left empty
    }
}
