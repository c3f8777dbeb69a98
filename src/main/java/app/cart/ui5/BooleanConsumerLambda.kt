/*
 * Accepts a Boolean and ignores it, returning Unit without side effects.
 */
package app.cart.ui5

object BooleanConsumerLambda : Function1<Boolean, Unit> {
    override fun invoke(v: Boolean) {}
}
