/*
 * A () -> Unit that does nothing; @JvmField exposes the shared INSTANCE to Java as a static field.
 */
package app.webview

class EmptyAction : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = EmptyAction()
    }
}
