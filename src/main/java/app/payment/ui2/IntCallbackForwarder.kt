/*
 * Wraps an (Int) -> Unit and passes each index straight to it.
 */
package app.payment.ui2

internal class IntCallbackForwarder(
    private val onIndexSelected: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onIndexSelected.invoke(value)
    }
}
