/*
 * Do-nothing default for ReviewTextField's onValueChange; typed text is discarded.
 */
package chat.ui

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(arg: String) {
    }
}
