/*
 * Singleton callback that accepts a String and does nothing with it.
 */
package app.cart.ui3

object NoOpStringLambda : (String) -> Unit {
    override fun invoke(value: String) {
        // No-op
    }
}
