/*
 * A shared callback for String values that does nothing.
 */
package app.payment.ui2

object NoOpStringCallback : (String) -> Unit {

    override fun invoke(it: String) {
    }
}
