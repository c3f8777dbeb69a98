/*
 * Function object that just calls the wrapped callback when invoked. It is used as the back
 * button's click handler.
 */
package app.garlalia.compose

internal class InvokeCallback(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
