/*
 * Receives a page number and ignores it, so calls have no effect.
 */
package app.cart.ui5

object IntConsumerLambda : Function1<Int, Unit> {
    override fun invoke(page: Int) {}
}
