/*
 * Accepts each text value and discards it, so calling it has no effect.
 */
package chat.ui

object LogTextInput : (String) -> Unit {
    override fun invoke(text: String) {
        // No-op
    }
}
