/*
 * Accepts a list of any element type and ignores it.
 */
package app.cart.ui5

object ListConsumerLambda : Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {}
}
