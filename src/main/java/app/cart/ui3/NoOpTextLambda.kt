/*
 * Singleton callback that accepts a String and ignores it.
 */
package app.cart.ui3

object NoOpTextLambda : Function1<String, Unit> {
    override fun invoke(value: String) {
    }
}
