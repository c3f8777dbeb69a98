/*
 * Sends TextFieldEvent.FocusEvent to the given handler each time it is invoked.
 */
package alerts

internal class FocusEventLambda(
    private val onEvent: (TextFieldEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(TextFieldEvent.FocusEvent)
    }
}
