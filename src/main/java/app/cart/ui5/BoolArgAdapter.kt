/*
 * Forwards each call to onChange with false added as the first argument.
 */
package app.cart.ui5

class BoolArgAdapter(private val onChange: Function3<Boolean, Int, Boolean, Unit>) : Function2<Int, Boolean, Unit> {
    override fun invoke(intValue: Int, booleanArg: Boolean) {
        onChange.invoke(false, intValue, booleanArg)
    }
}
