/*
 * Receives an int and a string and returns Unit without using them.
 */
package app.cart.ui5

internal object IgnoreIntAndString : Function2<Int, String, Unit> {
    override fun invoke(i: Int, str: String) {
    }
}
