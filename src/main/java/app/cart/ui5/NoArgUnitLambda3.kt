/*
 * Invoking it performs no work and returns Unit immediately.
 */
package app.cart.ui5

object NoArgUnitLambda3 : Function0<Unit> {
    override fun invoke() {}
}
