/*
 * A list callback that discards its argument, so each call is a no-op.
 */
package app.cart.ui5

object ListConsumerLambda3 : Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {}
}
