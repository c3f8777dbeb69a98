/*
 * Singleton Boolean callback; invoke ignores the value and returns immediately.
 */
package app.cart.ui4

internal object BooleanConsumerAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Silent consumer
    }
}
