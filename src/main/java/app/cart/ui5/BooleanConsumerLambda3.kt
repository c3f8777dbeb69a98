/*
 * A Boolean callback whose body is empty, so every call is a no-op.
 */
package app.cart.ui5

object BooleanConsumerLambda3 : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
