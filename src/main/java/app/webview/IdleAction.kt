/*
 * A do-nothing () -> Unit with one shared INSTANCE, which @JvmField exposes to Java callers as a
 * static field.
 */
package app.webview

class IdleAction : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = IdleAction()
    }
}
