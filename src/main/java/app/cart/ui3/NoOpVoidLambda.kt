/*
 * Singleton zero-argument callback with an empty body.
 */
package app.cart.ui3

object NoOpVoidLambda : Function0<Unit> {
    override fun invoke() {
    }
}
