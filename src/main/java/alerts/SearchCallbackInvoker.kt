/*
 * Click handler that reports TextFieldEvent.BlurEvent to the wrapped callback each time.
 */
package alerts

internal class SearchCallbackInvoker(val callback: (TextFieldEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke(TextFieldEvent.BlurEvent)
    }
}
