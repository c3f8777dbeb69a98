/*
 * An (Int) -> Unit ignoring its argument; default for onCardSelected.
 */
package app.payment.ui2

internal object NoOpIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
