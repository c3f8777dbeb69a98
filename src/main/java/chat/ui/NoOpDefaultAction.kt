/*
 * Do-nothing default for CsatContent's onClose callback, ignoring close taps entirely.
 */
package chat.ui

internal object NoOpDefaultAction : () -> Unit {
    override fun invoke() {
    }
}
