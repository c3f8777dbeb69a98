package alerts

/**
 * A tap on the back arrow sends FocusEvent, which the top bar turns into a reset.
 */
internal class BackArrowClickInvoker(val callback: (TextFieldEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke(TextFieldEvent.FocusEvent)
    }
}
