/*
 * Takes one Boolean argument and does nothing with it.
 */
package app.cart.ui5

object BooleanConsumerLambda2 : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
