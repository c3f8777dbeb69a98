/*
 * Wraps a no-argument callback and runs it unchanged each time this is invoked.
 */
package chat.ui

class UnitCallbackWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        return action()
    }
}
