/*
 * Single-instance String callback whose body ignores its argument entirely.
 */
package app.cart.ui3

internal object NonNullStringCheck : Function1<String, Unit> {
    override fun invoke(value: String) {
    }
}
