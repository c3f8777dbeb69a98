/*
 * A single shared function that ignores its argument and returns null for every input.
 */
package app.cart.ui4

internal object NullResultMapper : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
