/*
 * A shared callback for Int events that ignores its argument.
 */
package app.payment.ui2

object DefaultIndexCallback : (Int) -> Unit {

    override fun invoke(index: Int) {
    }
}
