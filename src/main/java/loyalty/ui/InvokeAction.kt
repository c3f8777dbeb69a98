package loyalty.ui

/**
 * Wraps a callback in a class instance; invoking it calls the wrapped action.
 */
class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
