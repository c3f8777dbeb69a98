/*
 * Receives an Int and a String and ignores both, returning Unit.
 */
package app.cart.ui5

object IntStringConsumerLambda : Function2<Int, String, Unit> {
    override fun invoke(i: Int, s: String) {}
}
