/*
 * Receives a query String and ignores it, returning Unit.
 */
package app.cart.ui5

object StringConsumerLambda : Function1<String, Unit> {
    override fun invoke(q: String) {}
}
