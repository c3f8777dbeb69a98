/*
 * Function object that returns null for every index it receives.
 */
package app.cart.ui3

object NullKeyProvider : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = null
}
