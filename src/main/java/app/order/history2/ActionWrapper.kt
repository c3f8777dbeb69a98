/*
 * Wraps a lambda in a class instance; invoking the wrapper calls that lambda once.
 */
package app.order.history2

public class ActionWrapper(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
