/*
 * Singleton zero-argument callback whose invocation has no effect.
 */
package app.cart.ui3

object NoOpUnitLambda : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
