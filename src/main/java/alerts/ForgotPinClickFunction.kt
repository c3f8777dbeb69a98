/*
 * Wraps an action as a callback object, and each call runs it.
 */
package alerts

class ForgotPinClickFunction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
