/*
 * Wraps a no-argument action so it can be passed as a function value.
 */
package app.payment.ui2

class ActionForwarder(val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
