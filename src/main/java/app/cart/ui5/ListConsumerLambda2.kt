/*
 * Takes a star-projected List and performs no action with it.
 */
package app.cart.ui5

object ListConsumerLambda2 : Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {}
}
