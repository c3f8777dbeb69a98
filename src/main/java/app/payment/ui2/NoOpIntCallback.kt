/*
 * A shared callback for Int values that does nothing.
 */
package app.payment.ui2

object NoOpIntCallback : (Int) -> Unit {

    override fun invoke(index: Int) {
    }
}
